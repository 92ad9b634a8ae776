/*
 * Reacts to location switch changes and to consent status refreshes on the privacy settings
 * screen. A switch change is compared with the stored preference, and turning on while it is off
 * opens the info dialog. Turning off while it is on opens the keep-location dialog. A switch
 * turned on in any other case still opens the info dialog when location permission is missing.
 */
package com.belbezo.callscreen.dialer.privacy_setting

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.ump.ConsentInformation
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton

class PrivacySettingActivityListener(val activity: PrivacySettingActivity) : SwitchButton.OnCheckedChangeListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onCheckedChanged(button: SwitchButton, isChecked: Boolean) {
        if (isChecked && Preferences.isLocationPermissionEnable(activity.applicationContext) == false) {
            activity.openLocationInfoDialog()
        } else if (!isChecked && Preferences.isLocationPermissionEnable(activity.applicationContext) == true) {
            activity.openKeepLocationOnDialog()
        } else {
            if (isChecked && (Preferences.isLocationPermissionEnable(activity.applicationContext) == false || !FunctionHelper.hasLocationPermission(activity.applicationContext))) {
                activity.openLocationInfoDialog()
            }
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        // The privacy options row is shown only when the status is REQUIRED, and it is hidden
        // otherwise, including when consentInformation is null.
        if (activity.consentInformation?.getPrivacyOptionsRequirementStatus() ===
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        ) {
            (activity.binding.layoutPrivacyOptions as ConstraintLayout).visibility = View.VISIBLE
        } else {
            (activity.binding.layoutPrivacyOptions as ConstraintLayout).visibility = View.GONE
        }
    }


}

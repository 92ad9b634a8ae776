/*
 * Routes clicks on the privacy settings screen by the integer id each listener is built with, not
 * by the clicked view. Id 0 closes the activity, and 1 shows an explanatory snackbar that stays
 * until dismissed. Id 2 picks a location dialog by the switch's current state, and any other id
 * opens the consent SDK's privacy options form.
 */
package com.belbezo.callscreen.dialer.privacy_setting

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.ump.UserMessagingPlatform
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.ringtone.SnackbarDismissClickListener
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton

class PrivacySettingActivityClickListener(val activity: PrivacySettingActivity, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // One class serves several views, and any id without its own branch falls through to the
        // privacy options form.
        when (id) {
            0 -> {
                activity.finish()
            }

            1 -> {
                val message = activity.getString(R.string.location_permission_description)
                val snackbar = Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction("X", SnackbarDismissClickListener(snackbar, 6))
                val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
                // The first child of the snackbar layout is cast to SnackbarContentLayout to reach
                // its message view, and the cast throws if that child is of another type.
                val snackTv = snackbarLayout.getChildAt(0) as SnackbarContentLayout
                // Raising the line limit lets the longer permission description show in full
                // instead of being cut short.
                snackTv.messageView.maxLines = 5
                snackbar.show()
            }

            2 -> {
                if ((activity.binding.switchLocation as SwitchButton).isChecked) {
                    activity.openKeepLocationOnDialog()
                } else {
                    activity.openLocationInfoDialog()
                }
            }

            else -> {
                // Shows the consent SDK's privacy options form.
                // The dismissal listener does nothing, so closing the form leaves this screen
                // unchanged.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, PrivacySettingActivityConsentFormListener())
            }
        }
    }
}

/*
 * Handles button presses in the location dialogs of the privacy settings screen. The branch is
 * chosen by the id given at construction, and the which argument is never read. Each branch that
 * changes the location switch also writes the same value to the stored preference, so the two stay
 * in step. Where a branch would turn location on, it does so directly only when permission is
 * already held. Otherwise it calls askLocationPermission and leaves the switch as it is.
 */
package com.belbezo.callscreen.dialer.privacy_setting

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton

class PrivacySettingActivityDialogListener(val activity: PrivacySettingActivity, val id: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (id) {
            0 -> {
                // Without permission the switch is left untouched here, and askLocationPermission
                // is passed false, while ids 2 and 8 pass true.
                if (!FunctionHelper.hasLocationPermission(activity.applicationContext)) {
                    activity.askLocationPermission(false)
                } else {
                    (activity.binding.switchLocation as SwitchButton).isChecked = true
                    Preferences.setLocationPermissionEnable(activity.applicationContext, true)
                }
            }

            1 -> {
                (activity.binding.switchLocation as SwitchButton).isChecked = false
                Preferences.setLocationPermissionEnable(activity.applicationContext, false)
            }

            2 -> {
                if (!FunctionHelper.hasLocationPermission(activity.applicationContext)) {
                    activity.askLocationPermission(true)
                } else {
                    (activity.binding.switchLocation as SwitchButton).isChecked = true
                    Preferences.setLocationPermissionEnable(activity.applicationContext, true)
                }
            }

            // Builds an are-you-sure dialog that reuses this class for its buttons. Keep gets id
            // 8, which turns location on or asks for permission. Proceed gets id 9, which has no
            // branch of its own and falls to else, turning location off.
            3 -> {
                val dialogLeft =
                    MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme).setTitle(
                        activity.getString(
                            R.string.are_you_sure
                        )
                    ).setMessage(
                        activity.getString(R.string.location_permission_sure_dialog_description)
                    ).setPositiveButton(
                        activity.getString(R.string.keep),
                        PrivacySettingActivityDialogListener(activity, 8)
                    ).setNegativeButton(
                        activity.getString(R.string.proceed),
                        PrivacySettingActivityDialogListener(activity, 9)
                    )

                // The dialog is not shown while the activity is finishing, so it is never attached
                // to a window that is going away.
                if (!activity.isFinishing) {
                    dialogLeft.show()
                }
            }

            4 -> {
                try {
                    // Opens this app's details page in system settings, and its result returns to
                    // the activity under request code 102.
                    val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    myAppSettings.setData(Uri.fromParts("package", activity.packageName, null))
                    activity.startActivityForResult(myAppSettings, 102)
                } catch (_: Exception) {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.no_apps_found_for_call_setting),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            5 -> {
                (activity.binding.switchLocation as SwitchButton).isChecked = false
                Preferences.setLocationPermissionEnable(activity.applicationContext, false)
            }

            // This is the same settings intent as id 4 and differs only in the toast text shown
            // when it fails.
            6 -> {
                try {
                    val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    myAppSettings.setData(Uri.fromParts("package", activity.packageName, null))
                    activity.startActivityForResult(myAppSettings, 102)
                } catch (_: Exception) {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.no_apps_found_for_this_setting),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            7 -> {
                (activity.binding.switchLocation as SwitchButton).isChecked = false
                Preferences.setLocationPermissionEnable(activity.applicationContext, false)
            }

            8 -> {
                if (!FunctionHelper.hasLocationPermission(activity.applicationContext)) {
                    activity.askLocationPermission(true)
                } else {
                    (activity.binding.switchLocation as SwitchButton).isChecked = true
                    Preferences.setLocationPermissionEnable(activity.applicationContext, true)
                }
            }

            else -> {
                (activity.binding.switchLocation as SwitchButton).isChecked = false
                Preferences.setLocationPermissionEnable(activity.applicationContext, false)
            }
        }
    }
}

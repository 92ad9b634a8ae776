/*
 * Handles a press on the ringtone screen's dialogs by choosing the action from the value fixed at
 * construction, never from the pressed button, because the which argument is never read. Value 0
 * starts the system request to become the default dialer. When no screen can take that request, it
 * shows a fallback dialog whose button is a new listener with value 1, so control comes back into
 * this class to open the system settings. Any other value only reports that the ringtone is
 * already set.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.telecom.TelecomManager
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R

/**
 * 0 asks for the dialer role, 1 opens the system settings, and any other value shows the toast
 * saying the ringtone is already set.
 */
class RingtoneActivityDialogClickListener(private val activity: RingtoneActivity, private val allowPermission: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (allowPermission) {
            0 -> {
                // The request starts only while the activity is alive, so a press that arrives
                // after finish does nothing.
                if (!activity.isFinishing) {
                    val intent: Intent
                    // From Android Q the dialer role is requested through RoleManager. Older
                    // versions use the TelecomManager change-default-dialer intent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        intent = (activity.getSystemService(Context.ROLE_SERVICE) as RoleManager).createRequestRoleIntent(RoleManager.ROLE_DIALER)

                    } else {

                        intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.packageName)

                    }

                    try {
                        // Request code 1 is how the activity recognises the result of the role
                        // request.
                        activity.startActivityForResult(intent, 1)
                    } catch (e2: ActivityNotFoundException) {


                        // Only ActivityNotFoundException reaches this fallback; any other
                        // exception from startActivityForResult propagates to the caller.
                        val builder = MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                        builder.setTitle(activity.getString(R.string.alert))
                        builder.setMessage(activity.getString(R.string.no_default_dialer_activity_message))
                        // The fallback button reuses this listener with value 1, so pressing it
                        // opens the general settings screen.
                        builder.setPositiveButton(
                            activity.getString(R.string.go_to_setting), RingtoneActivityDialogClickListener(activity,1)
                        )
                        // This skips showing the dialog if the activity began finishing while the
                        // request was failing, which avoids attaching a window to a dying
                        // activity.
                        if (!activity.isFinishing)

                            builder.show()
                    }

                }
            }
            1 -> {
                // Unlike value 0, this branch does not check isFinishing before starting the
                // settings screen.
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            else -> {

                // The toast is built on the application context rather than on the activity.
                Toast.makeText(
                    activity.applicationContext,
                    activity.getString(R.string.ringtone_already_set),
                    Toast.LENGTH_LONG
                ).show()

            }
        }
    }
}

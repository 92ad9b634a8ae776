/*
 * Handles dialog button presses for AnnouncerSettingActivity, with the action chosen by classId.
 * Id 0 requests that this app become the default dialer. If no screen can handle that request, it
 * shows an alert offering system Settings instead. Id 1 opens system Settings directly. Id 2 and
 * every other value dismiss the dialog and finish the activity, and those two branches are
 * identical.
 */
package com.belbezo.callscreen.dialer.announcer

import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.telecom.TelecomManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R

class AnnouncerSettingDialogListener(private val activity: AnnouncerSettingActivity, private val classId: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        when (classId) {
            0 -> {
                // Ask the user to make this app the default dialer
                if(!activity.isFinishing){
                    val intent: Intent
                    // On Android 10 and newer, the request uses RoleManager's dialer-role intent.
                    // Older versions use TelecomManager's change-default-dialer action, with this
                    // package name as the extra.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val roleManager = activity.getSystemService(Context.ROLE_SERVICE) as RoleManager
                        intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                    } else {
                        intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.packageName)
                    }
                    try {
                        // Request code 1 marks this result when it returns to the activity.
                        activity.startActivityForResult(intent, 1)
                    } catch (e: ActivityNotFoundException) {
                        // Reached when no installed activity can handle the dialer request. The
                        // isFinishing check is repeated because the first check ran before the
                        // launch attempt.
                        val builder = MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                            .setTitle(activity.getString(R.string.alert))
                            .setMessage(activity.getString(R.string.no_default_dialer_activity_message))
                            .setPositiveButton(activity.getString(R.string.go_to_setting)) { _, _ ->
                                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
                            }
                        if (!activity.isFinishing) {
                            builder.show()
                        }
                    }
                }
            }
            // Opens general system Settings without dismissing the dialog or finishing the
            // activity.
            1 -> activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            2 -> {
                di?.dismiss()
                activity.finish()
            }
            else -> {
                di?.dismiss()
                activity.finish()
            }
        }
    }
}

/*
 * Shows and handles the positive button of the call blocker's dialogs. With action 0 it builds a
 * request to make this app the default dialer and starts it for a result, so the fragment's
 * onActivityResult sees the outcome. If no activity can take that request, it shows a second
 * dialog whose button reuses this listener with another action to open the system settings.
 */
package com.belbezo.callscreen.dialer.call_blocker.fragment

import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.telecom.TelecomManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R

// action 0 asks to become the default dialer, any other value opens the system settings
class CallBlockerDialogClickListener(private val fragment: CallBlockerFragment, private val action: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> if (fragment.isAdded) {
                val intent: Intent
                // RoleManager is only used from Android Q on; older versions use the telecom
                // change-default-dialer intent carrying this app's package name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val roleManager = if (fragment.activity != null) fragment.requireActivity().getSystemService(
                        Context.ROLE_SERVICE) as RoleManager else null
                    intent = roleManager!!.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                } else {
                    intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                        .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                            if (fragment.activity != null) fragment.requireActivity().packageName else null)
                }
                try {
                    // The request code must equal defaultDialerPermissionCode, because
                    // CallBlockerFragment.onActivityResult only loads the list for that code.
                    fragment.startActivityForResult(intent, fragment.defaultDialerPermissionCode)
                } catch (e: ActivityNotFoundException) {
                    // The builder is null when the fragment has no activity, and then each later
                    // setter is skipped by the safe calls.
                    val alertDialog = if (fragment.activity != null) MaterialAlertDialogBuilder(fragment.requireActivity(), R.style.AlertDialogTheme) else null
                    alertDialog?.setTitle(fragment.getString(R.string.alert))
                    alertDialog?.setMessage(fragment.getString(R.string.no_default_dialer_activity_message))
                    // Action 1 falls into the else branch below, which opens the system settings
                    // screen.
                    alertDialog?.setPositiveButton(fragment.getString(R.string.go_to_setting), CallBlockerDialogClickListener(fragment, 1))
                    if (fragment.isAdded && alertDialog != null) {
                        alertDialog.show()
                    }
                }
            }
            else -> fragment.startActivity(Intent("android.settings.SETTINGS"))
        }
    }

}

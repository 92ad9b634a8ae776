/*
 * Handles button and list choices from the call blocker screen's dialogs, with classId choosing
 * which dialog the click came from. Value 0 asks the system to make this app the default dialer.
 * If no screen can handle that request, it shows an alert whose button reuses this class with
 * classId 1 to open system settings. Any other value treats the click index as a choice between
 * typing a number by hand and picking a contact, and the manual dialog hands the trimmed text to
 * the activity's edit method.
 */
package com.belbezo.callscreen.dialer.call_blocker

import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_picker.ContactPickActivity
import com.belbezo.callscreen.dialer.databinding.LayoutDialogAddEditCallMessgaeBinding

class CallBlockerDialogClickListener(private val callBlocker: CallBlockerActivity, private val classId: Int):
    DialogInterface.OnClickListener {

    /**
     * i is the clicked index or button, but only the number-entry branch reads it, so for classId
     * 0 and 1 any button leads to the same screen.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        if (this.classId != 0) {
            if (classId != 1) {
                // Index 0 opens the manual entry dialog, and every other index opens the contact
                // picker.
                if (i == 0) {
                    callNumberManuallyDialog()
                    return
                }
                // The picker is started for a result under request code 12345, with a slide-down
                // transition in place of the default animation.
                val intent = Intent(callBlocker.applicationContext, ContactPickActivity::class.java)
                callBlocker.startActivityForResult(intent, 12345)
                callBlocker.overridePendingTransition(R.anim.slide_from_up, R.anim.slide_to_down)
                return
            }
            callBlocker.startActivity(Intent("android.settings.SETTINGS"))
            return
        }
        // Skipped when the activity is finishing, so no system screen or alert opens over a
        // closing activity.
        if (!callBlocker.isFinishing) {
            val intent2: Intent
            // From API 29 the dialer role is requested through RoleManager. Older versions use the
            // telecom change-default-dialer action, which needs this app's package name as an
            // extra.
            if (Build.VERSION.SDK_INT >= 29) {
                val roleManager = callBlocker.getSystemService("role") as RoleManager
                intent2 = roleManager.createRequestRoleIntent("android.app.role.DIALER")
            } else {
                intent2 = Intent("android.telecom.action.CHANGE_DEFAULT_DIALER")
                intent2.putExtra(
                    "android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME",
                    callBlocker.packageName,
                )
            }

            // The result comes back under the activity's defaultDialerPermissionCode. A device
            // with no screen for these intents throws ActivityNotFoundException, which leads to
            // the alert below.
            try {
                callBlocker.startActivityForResult(intent2, callBlocker.defaultDialerPermissionCode)
            } catch (e: ActivityNotFoundException) {
                MaterialAlertDialogBuilder(callBlocker, R.style.AlertDialogTheme)
                    .setTitle((callBlocker as Context).getString(R.string.alert))
                    .setMessage((callBlocker as Context).getString(R.string.no_default_dialer_activity_message))
                    .setPositiveButton((callBlocker as Context).getString(R.string.go_to_setting),
                        CallBlockerDialogClickListener(callBlocker, 1)
                    ).apply {
                        if (!callBlocker.isFinishing) {
                            this.show()
                        }
                    }
            }
        }
    }

    // Dialog for entering a number to block by hand
    private fun callNumberManuallyDialog() {
        val builder = MaterialAlertDialogBuilder(callBlocker, R.style.AlertDialogTheme)
        val view = callBlocker.layoutInflater.inflate(R.layout.layout_dialog_add_block_number_manually, null, false)
        // missingId is updated before each lookup, so the exception below names the first required
        // view that was not found.
        var missingId = R.id.block
        val block = ViewBindings.findChildViewById<View>(view, R.id.block) as MaterialButton?
        if (block != null) {
            missingId = R.id.cancel
            val cancel = ViewBindings.findChildViewById<View>(view, R.id.cancel) as MaterialButton?
            if (cancel != null) {
                missingId = R.id.edit_text_mobile_number
                val editTextMobileNumber = ViewBindings.findChildViewById<View>(view, R.id.edit_text_mobile_number) as TextInputEditText?
                if (editTextMobileNumber != null) {
                    missingId = R.id.text_input_mobile_number
                    val textInputMobileNumber = ViewBindings.findChildViewById<View>(view, R.id.text_input_mobile_number) as TextInputLayout?
                    if (textInputMobileNumber != null) {
                        // Built only after all four views were found, so the click handlers below
                        // use them without null checks.
                        val dialogBinding = LayoutDialogAddEditCallMessgaeBinding(
                            view as ConstraintLayout, block, cancel, editTextMobileNumber, textInputMobileNumber
                        )
                        builder.setTitle(callBlocker.getString(R.string.block_manually_dialog_title))
                        // Not cancelable, so a back press or outside tap does not close it; only
                        // the two buttons dismiss it.
                        builder.setCancelable(false)
                        val dialog = builder.create()

                        block.setOnClickListener {
                            // Leading and trailing spaces are dropped, and an empty field still
                            // passes an empty string to edit, since no check is made here.
                            val primaryNumber = editTextMobileNumber.text.toString().trim()
                            callBlocker.edit(primaryNumber)
                            dialog.dismiss()
                        }
                        cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.setView(dialogBinding.root)
                        if (!callBlocker.isFinishing) dialog.show()
                        dialog.setOnCancelListener { }
                        return
                    }
                }
            }
        }
        // Reached only when a required view is missing from the inflated layout, and the message
        // carries that view's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

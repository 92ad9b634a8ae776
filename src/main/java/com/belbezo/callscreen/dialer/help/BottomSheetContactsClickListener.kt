package com.belbezo.callscreen.dialer.help

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad.BottomSheetFragmentContacts

/**
 * One screen's click action, split out of the listener that R8 merged for many screens
 * (see HelpActivityClickListener).
 */
class BottomSheetContactsClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val contacts = target as BottomSheetFragmentContacts
        // The sheet is collapsed before the dialog is dismissed.
        val behavior: BottomSheetBehavior<*> = contacts.behavior
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val dialog: AppCompatDialog = contacts.dialog
        dialog.dismiss()
    }
}

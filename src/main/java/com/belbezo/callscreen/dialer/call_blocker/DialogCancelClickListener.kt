/*
 * Closes the given AlertDialog from a view click, so a custom button inside the dialog's layout
 * can act as its cancel button.
 */
package com.belbezo.callscreen.dialer.call_blocker

import android.view.View

import androidx.appcompat.app.AlertDialog

class DialogCancelClickListener(
    @JvmField val dialog: AlertDialog,
    @JvmField val classId: Int
) : View.OnClickListener {

    /**
     * Both classId values do the same thing: cancel fires the dialog's cancel listener, then
     * dismiss closes it.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                dialog.cancel()
                dialog.dismiss()
            }
            else -> {
                dialog.cancel()
                dialog.dismiss()
            }
        }
    }
}

/*
 * Dialog button listener with an empty onClick, for buttons such as cancel whose only effect is
 * the dialog's own dismissal.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.content.DialogInterface

/**
 * The id is stored but never read, so every instance behaves the same.
 */
class NoOpDialogClickListener(private val id: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // Every variant of this listener does nothing; the dialog just closes.
    }
}

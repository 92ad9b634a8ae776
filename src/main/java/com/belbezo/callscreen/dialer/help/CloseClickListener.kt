package com.belbezo.callscreen.dialer.help

import android.view.View
import com.belbezo.callscreen.dialer.success.SuccessDialog

/**
 * One screen's click action, split out of the listener that R8 merged for many screens
 * (see HelpActivityClickListener).
 */
class CloseClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as SuccessDialog).dismiss()
    }
}

package com.belbezo.callscreen.dialer.help

import android.view.View
import com.belbezo.callscreen.dialer.utils.IncomingCallAlert

/**
 * One screen's click action, split out of the listener that R8 merged for many screens
 * (see HelpActivityClickListener).
 */
class IncomingCallAlertClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // The clicked view is passed along so the alert can tell which of its views was
        // tapped.
        IncomingCallAlert.onAlertViewClick(target as IncomingCallAlert, view)
    }
}

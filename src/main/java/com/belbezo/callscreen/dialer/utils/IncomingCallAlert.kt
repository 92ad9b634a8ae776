/*
 * Hides the tapped view with GONE, which also frees its layout space, and can be called from Java
 * as a static method.
 */
package com.belbezo.callscreen.dialer.utils

import android.view.View

/**
 * Alert shown for an incoming call; a tap on one of its views closes that view.
 */
class IncomingCallAlert {
    companion object {
        @JvmStatic
        fun onAlertViewClick(alert: IncomingCallAlert, view: View) {
            view.visibility = View.GONE
        }
    }
}

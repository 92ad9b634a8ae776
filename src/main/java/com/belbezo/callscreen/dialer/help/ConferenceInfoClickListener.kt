package com.belbezo.callscreen.dialer.help

import android.view.View
import com.belbezo.callscreen.dialer.call_screen.fragments.ConferenceInfoDialog

/**
 * One screen's click action, split out of the listener that R8 merged for many screens
 * (see HelpActivityClickListener).
 */
class ConferenceInfoClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as ConferenceInfoDialog).dismissNow()
    }
}

package com.belbezo.callscreen.dialer.help

import android.view.View
import android.app.Activity
import android.content.Intent
import com.belbezo.callscreen.dialer.announcer.AnnouncerDurationActivity

/**
 * One screen's click action, split out of the listener that R8 merged for many screens
 * (see HelpActivityClickListener).
 */
class AnnouncerDurationClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity: Activity = target as AnnouncerDurationActivity
        // Result code 0 is RESULT_CANCELED, so the caller learns no choice was made; the
        // empty Intent carries no extras.
        activity.setResult(0, Intent())
        activity.finish()
    }
}

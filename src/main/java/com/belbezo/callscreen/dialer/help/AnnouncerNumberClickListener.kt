package com.belbezo.callscreen.dialer.help

import android.view.View
import android.app.Activity
import android.content.Intent
import com.belbezo.callscreen.dialer.announcer.AnnouncerNumberActivity

/**
 * One screen's click action, split out of the listener that R8 merged for many screens
 * (see HelpActivityClickListener).
 */
class AnnouncerNumberClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity: Activity = target as AnnouncerNumberActivity
        activity.setResult(0, Intent())
        activity.finish()
    }
}

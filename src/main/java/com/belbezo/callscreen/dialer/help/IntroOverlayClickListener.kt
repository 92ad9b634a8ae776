package com.belbezo.callscreen.dialer.help

import android.view.View
import com.belbezo.callscreen.dialer.new_intro.IntroOverlayPermissionActivity
import com.belbezo.callscreen.dialer.utils.OverlayPermissionManager

/**
 * One screen's click action, split out of the listener that R8 merged for many screens
 * (see HelpActivityClickListener).
 */
class IntroOverlayClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as IntroOverlayPermissionActivity
        // A new OverlayPermissionManager is created on each click, bound to this activity.
        OverlayPermissionManager(activity).requestOverlay()
    }
}

package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.call_button.CallButtonActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class CallButtonOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // This screen only toggles two views on collapse. Its toolbar background is never
        // changed here.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val callButtonActivity = activityClassReference as CallButtonActivity

        if (offsetDiff == 0) {
            (callButtonActivity.binding.txtCallLogContactDate as MaterialTextView).visibility = View.VISIBLE
            (callButtonActivity.binding.view as View).visibility = View.VISIBLE
        } else {
            (callButtonActivity.binding.txtCallLogContactDate as MaterialTextView).visibility = View.GONE
            (callButtonActivity.binding.view as View).visibility = View.GONE
        }
    }
}

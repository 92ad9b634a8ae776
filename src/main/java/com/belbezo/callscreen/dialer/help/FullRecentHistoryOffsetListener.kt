package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.view.View
import com.belbezo.callscreen.dialer.full_recent_history.FullRecentHistoryActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class FullRecentHistoryOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // A single view is toggled, and no toolbar colour change is made.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val fullRecentHistoryActivity =
            activityClassReference as FullRecentHistoryActivity

        if (offsetDiff == 0) {
            (fullRecentHistoryActivity.binding.leftEdge as View).visibility = View.VISIBLE
        } else {
            (fullRecentHistoryActivity.binding.leftEdge as View).visibility = View.GONE
        }
    }
}

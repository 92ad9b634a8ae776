package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.view.View
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.RecentFragment
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class RecentFragmentOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only the bottom line follows the collapse state for this fragment.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val recentFragment = activityClassReference as RecentFragment

        if (offsetDiff == 0) {
            recentFragment.binding.viewBottomLine.visibility = View.VISIBLE
        } else {
            recentFragment.binding.viewBottomLine.visibility = View.GONE
        }
    }
}

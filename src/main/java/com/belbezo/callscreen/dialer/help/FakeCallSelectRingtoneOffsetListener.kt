package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.view.View
import com.belbezo.callscreen.dialer.fake_call.FakeCallSelectRingtoneActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class FakeCallSelectRingtoneOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only the title and bottom line follow the collapse state here.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val fakeCallSelectRingtoneActivity =
            activityClassReference as FakeCallSelectRingtoneActivity

        if (offsetDiff == 0) {
            fakeCallSelectRingtoneActivity.binding.toolbarTitle.visibility = View.VISIBLE
            fakeCallSelectRingtoneActivity.binding.viewBottomLine.visibility = View.VISIBLE
        } else {
            fakeCallSelectRingtoneActivity.binding.toolbarTitle.visibility = View.GONE
            fakeCallSelectRingtoneActivity.binding.viewBottomLine.visibility = View.GONE
        }
    }
}

package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.view.View
import com.belbezo.callscreen.dialer.fake_call.FakeCallAudioListActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class FakeCallAudioListOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // This screen only toggles the title and bottom line. The toolbar background is left
        // unchanged.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val fakeCallAudioListActivity = activityClassReference as FakeCallAudioListActivity

        if (offsetDiff == 0) {
            fakeCallAudioListActivity.binding.toolbarTitle.visibility = View.VISIBLE
            fakeCallAudioListActivity.binding.viewBottomLine.visibility = View.VISIBLE
        } else {
            fakeCallAudioListActivity.binding.toolbarTitle.visibility = View.GONE
            fakeCallAudioListActivity.binding.viewBottomLine.visibility = View.GONE
        }
    }
}

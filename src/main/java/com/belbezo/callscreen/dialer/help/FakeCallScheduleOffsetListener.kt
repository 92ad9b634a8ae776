package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.fake_call.FakeCallScheduleActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class FakeCallScheduleOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same for the schedule screen, id 18.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val fakeCallScheduleActivity = activityClassReference as FakeCallScheduleActivity

        if (offsetDiff == 0) {
            fakeCallScheduleActivity.binding.toolbarTitle.visibility = View.VISIBLE
            fakeCallScheduleActivity.binding.viewBottomLine.visibility = View.VISIBLE
            fakeCallScheduleActivity.binding.toolbar
                .background = ColorDrawable(
                ContextCompat.getColor(
                    fakeCallScheduleActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            fakeCallScheduleActivity.binding.toolbarTitle.visibility = View.GONE
            fakeCallScheduleActivity.binding.viewBottomLine.visibility = View.GONE
            fakeCallScheduleActivity.binding.toolbar
                .background = ColorDrawable(
                ContextCompat.getColor(
                    fakeCallScheduleActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

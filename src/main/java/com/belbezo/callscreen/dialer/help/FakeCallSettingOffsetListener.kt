package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.fake_call.FakeCallSettingActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class FakeCallSettingOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same for the fake call setting screen.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val fakeCallSettingActivity = activityClassReference as FakeCallSettingActivity

        if (offsetDiff == 0) {
            fakeCallSettingActivity.binding.textHelp.visibility = View.VISIBLE
            fakeCallSettingActivity.binding.viewPager.visibility = View.VISIBLE
            fakeCallSettingActivity.binding.toolbar
                .background = ColorDrawable(
                ContextCompat.getColor(
                    fakeCallSettingActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            fakeCallSettingActivity.binding.textHelp.visibility = View.GONE
            fakeCallSettingActivity.binding.viewPager.visibility = View.GONE
            fakeCallSettingActivity.binding.toolbar
                .background = ColorDrawable(
                ContextCompat.getColor(
                    fakeCallSettingActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_blocker.CallBlockerActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class CallBlockerOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same for the call blocker screen.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val callBlockerActivity = activityClassReference as CallBlockerActivity

        if (offsetDiff == 0) {
            callBlockerActivity.binding.txtCallLogClear.visibility = View.VISIBLE
            callBlockerActivity.binding.viewBottomLine.visibility = View.VISIBLE
            (callBlockerActivity.binding.segmentedControlRecent as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    callBlockerActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            callBlockerActivity.binding.txtCallLogClear.visibility = View.GONE
            callBlockerActivity.binding.viewBottomLine.visibility = View.GONE
            (callBlockerActivity.binding.segmentedControlRecent as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    callBlockerActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

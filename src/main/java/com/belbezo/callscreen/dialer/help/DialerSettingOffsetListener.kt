package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.dialer_setting.DialerSettingActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class DialerSettingOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same for the dialer setting screen.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val dialerSettingActivity = activityClassReference as DialerSettingActivity

        if (offsetDiff == 0) {
            (dialerSettingActivity.binding.segmentedControlRecent as MaterialTextView).visibility = View.VISIBLE
            dialerSettingActivity.binding.viewBottomLine.visibility = View.VISIBLE
            (dialerSettingActivity.binding.recyclerviewCallLog as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    dialerSettingActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            (dialerSettingActivity.binding.segmentedControlRecent as MaterialTextView).visibility = View.GONE
            dialerSettingActivity.binding.viewBottomLine.visibility = View.GONE
            (dialerSettingActivity.binding.recyclerviewCallLog as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    dialerSettingActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.mode.DarkModeActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class DarkModeOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same. The instance must be a DarkModeActivity.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val activity = activityClassReference as DarkModeActivity

        if (offsetDiff == 0) {
            (activity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
            (activity.binding.viewBottomLine as View).visibility = View.VISIBLE
            (activity.binding.toolbar as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    activity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            (activity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
            (activity.binding.viewBottomLine as View).visibility = View.GONE
            (activity.binding.toolbar as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    activity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.flashlight.FlashLightActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class FlashLightOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same for the flashlight screen.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val flashLightActivity = activityClassReference as FlashLightActivity

        if (offsetDiff == 0) {
            (flashLightActivity.binding.imageNumberStar as MaterialTextView).visibility = View.VISIBLE
            flashLightActivity.binding.viewBottomLine.visibility = View.VISIBLE
            (flashLightActivity.binding.toolbar as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    flashLightActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            (flashLightActivity.binding.imageNumberStar as MaterialTextView).visibility = View.GONE
            flashLightActivity.binding.viewBottomLine.visibility = View.GONE
            (flashLightActivity.binding.toolbar as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    flashLightActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

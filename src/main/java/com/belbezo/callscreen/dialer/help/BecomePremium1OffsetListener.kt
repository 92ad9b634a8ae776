package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity1
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class BecomePremium1OffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same for the second premium screen, id 6.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val becomePremium1Activity = activityClassReference as BecomePremiumActivity1

        if (offsetDiff == 0) {
            (becomePremium1Activity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
            becomePremium1Activity.binding.viewBottomLine.visibility = View.VISIBLE
            becomePremium1Activity.binding.toolbar
                .background = ColorDrawable(
                ContextCompat.getColor(
                    becomePremium1Activity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            (becomePremium1Activity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
            becomePremium1Activity.binding.viewBottomLine.visibility = View.GONE
            becomePremium1Activity.binding.toolbar
                .background = ColorDrawable(
                ContextCompat.getColor(
                    becomePremium1Activity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

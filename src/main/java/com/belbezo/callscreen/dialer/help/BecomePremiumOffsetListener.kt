package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity1
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class BecomePremiumOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same. The instance must be a BecomePremiumActivity, not
        // BecomePremiumActivity1, which has its own id.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val becomePremiumActivity = activityClassReference as BecomePremiumActivity

        if (offsetDiff == 0) {
            (becomePremiumActivity.binding.recyclerviewCallLog as MaterialTextView).visibility = View.VISIBLE
            becomePremiumActivity.binding.dividerAddContact.visibility = View.VISIBLE
            (becomePremiumActivity.binding.imageWhatsappCaller as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    becomePremiumActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            (becomePremiumActivity.binding.recyclerviewCallLog as MaterialTextView).visibility = View.GONE
            becomePremiumActivity.binding.dividerAddContact.visibility = View.GONE
            (becomePremiumActivity.binding.imageWhatsappCaller as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    becomePremiumActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

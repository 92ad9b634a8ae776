package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.quick_response.QuickResponseActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class QuickResponseOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same, and the instance must be a QuickResponseActivity.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val quickResponseAcitivity = activityClassReference as QuickResponseActivity

        // Full collapse shows both views and colours the toolbar with colorPrimary. Any other
        // offset reverses all three changes.
        if (offsetDiff == 0) {
            (quickResponseAcitivity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
            (quickResponseAcitivity.binding.viewBottomLine as View).visibility = View.VISIBLE
            (quickResponseAcitivity.binding.toolbar as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    quickResponseAcitivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            (quickResponseAcitivity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
            (quickResponseAcitivity.binding.viewBottomLine as View).visibility = View.GONE
            (quickResponseAcitivity.binding.toolbar as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    quickResponseAcitivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

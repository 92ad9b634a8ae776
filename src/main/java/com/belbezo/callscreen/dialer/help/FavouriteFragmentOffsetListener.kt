package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.dialer_feature.fragments.favourites.FavouriteFragment
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class FavouriteFragmentOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Two views are toggled at full collapse, and the toolbar colour is left as it is.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val favFragment = activityClassReference as FavouriteFragment

        if (offsetDiff == 0) {
            (favFragment.binding.txtCallLogContactDate as MaterialTextView).visibility = View.VISIBLE
            (favFragment.binding.view as View).visibility = View.VISIBLE
        } else {
            (favFragment.binding.txtCallLogContactDate as MaterialTextView).visibility = View.GONE
            (favFragment.binding.view as View).visibility = View.GONE
        }
    }
}

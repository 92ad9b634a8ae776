package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.announcer.AnnouncerNumberActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class AnnouncerNumberOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is 0 only when abs(verticalOffset) equals totalScrollRange.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val announcerNumberActivity = activityClassReference as AnnouncerNumberActivity

        if (offsetDiff == 0) {
            announcerNumberActivity.binding.toolbarTitle.visibility = View.VISIBLE
            announcerNumberActivity.binding.viewBottomLine.visibility = View.VISIBLE
            announcerNumberActivity.binding.toolbar
                .background = ColorDrawable(
                ContextCompat.getColor(
                    announcerNumberActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            announcerNumberActivity.binding.toolbarTitle.visibility = View.GONE
            announcerNumberActivity.binding.viewBottomLine.visibility = View.GONE
            announcerNumberActivity.binding.toolbar
                .background = ColorDrawable(
                ContextCompat.getColor(
                    announcerNumberActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.announcer.AnnouncerDurationActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class AnnouncerDurationOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // This uses the same full-collapse test as the help screen. Partial scrolling counts
        // as expanded.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val announcerDurationActivity = activityClassReference as AnnouncerDurationActivity

        // At full collapse the title and bottom line appear and the toolbar takes
        // colorPrimary. Otherwise they are GONE and the toolbar blends with
        // screen_background_color.
        if (offsetDiff == 0) {
            announcerDurationActivity.binding.toolbarTitle.visibility = View.VISIBLE
            announcerDurationActivity.binding.viewBottomLine.visibility = View.VISIBLE
            announcerDurationActivity.binding.toolbar
                .background = ColorDrawable(
                ContextCompat.getColor(
                    announcerDurationActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            // GONE rather than INVISIBLE, so these views give up their layout space while the
            // bar is open.
            announcerDurationActivity.binding.toolbarTitle.visibility = View.GONE
            announcerDurationActivity.binding.viewBottomLine.visibility = View.GONE
            announcerDurationActivity.binding.toolbar
                .background = ColorDrawable(
                ContextCompat.getColor(
                    announcerDurationActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

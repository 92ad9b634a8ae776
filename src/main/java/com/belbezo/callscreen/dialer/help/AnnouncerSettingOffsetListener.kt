package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.announcer.AnnouncerSettingActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class AnnouncerSettingOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same, and the instance must be an AnnouncerSettingActivity.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val announcerSettingActivity = activityClassReference as AnnouncerSettingActivity

        if (offsetDiff == 0) {
            announcerSettingActivity.binding.toolbarTitle.visibility = View.VISIBLE
            announcerSettingActivity.binding.viewBottomLine.visibility = View.VISIBLE
            announcerSettingActivity.binding.toolbar
                .background = ColorDrawable(
                ContextCompat.getColor(
                    announcerSettingActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            announcerSettingActivity.binding.toolbarTitle.visibility = View.GONE
            announcerSettingActivity.binding.viewBottomLine.visibility = View.GONE
            announcerSettingActivity.binding.toolbar
                .background = ColorDrawable(
                ContextCompat.getColor(
                    announcerSettingActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.announcer.AnnouncerLanguageActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class AnnouncerLanguageOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // This uses the same full-collapse test. The cast requires the caller to have passed
        // an AnnouncerLanguageActivity with id 2.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val announcerLanguageActivity = activityClassReference as AnnouncerLanguageActivity

        if (offsetDiff == 0) {
            (announcerLanguageActivity.binding.invalidDay as MaterialTextView).visibility = View.VISIBLE
            (announcerLanguageActivity.binding.rangeFill as View).visibility = View.VISIBLE
            (announcerLanguageActivity.binding.todayYear as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    announcerLanguageActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            (announcerLanguageActivity.binding.invalidDay as MaterialTextView).visibility = View.GONE
            (announcerLanguageActivity.binding.rangeFill as View).visibility = View.GONE
            (announcerLanguageActivity.binding.todayYear as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    announcerLanguageActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

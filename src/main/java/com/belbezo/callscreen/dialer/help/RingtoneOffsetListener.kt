package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.ringtone.RingtoneActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class RingtoneOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // This is reached by RINGTONE_ACTIVITY and by any unknown id. An unknown id paired
        // with a non-RingtoneActivity instance throws ClassCastException here.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val ringtoneActivity = activityClassReference as RingtoneActivity

        // Full collapse shows the title and bottom line and sets colorPrimary. Otherwise they
        // are hidden and the background colour is restored.
        if (offsetDiff == 0) {
            (ringtoneActivity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
            ringtoneActivity.binding.viewBottomLine.visibility = View.VISIBLE
            (ringtoneActivity.binding.toolbar as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    ringtoneActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            (ringtoneActivity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
            ringtoneActivity.binding.viewBottomLine.visibility = View.GONE
            (ringtoneActivity.binding.toolbar as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    ringtoneActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

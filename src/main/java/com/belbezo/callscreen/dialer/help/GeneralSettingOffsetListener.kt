package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.general_setting.GeneralSettingActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class GeneralSettingOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same for the general setting screen.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val generalSettingActivity = activityClassReference as GeneralSettingActivity

        if (offsetDiff == 0) {
            generalSettingActivity.binding.textSingleCallState.visibility = View.VISIBLE
            generalSettingActivity.binding.videoBackground.visibility = View.VISIBLE
            (generalSettingActivity.binding.textSingleTimer as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    generalSettingActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            generalSettingActivity.binding.textSingleCallState.visibility = View.GONE
            generalSettingActivity.binding.videoBackground.visibility = View.GONE
            (generalSettingActivity.binding.textSingleTimer as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    generalSettingActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

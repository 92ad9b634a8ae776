package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.dialer_feature.fragments.setting.SettingFragment
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class SettingFragmentOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // This fragment's branch uses setBackgroundColor with the toolbar's own context. The
        // activity branches instead create a ColorDrawable from applicationContext. Both set a
        // solid colour background.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val settingFragment = activityClassReference as SettingFragment

        if (offsetDiff == 0) {
            settingFragment.binding.toolbarTitle.visibility = View.VISIBLE
            settingFragment.binding.viewBottomLine.visibility = View.VISIBLE
            // The toolbar's context is used to resolve the colour, so a theme applied to that
            // view is honoured.
            settingFragment.binding.toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    settingFragment.binding.toolbar.context,
                    R.color.colorPrimary
                )
            )
        } else {
            settingFragment.binding.toolbarTitle.visibility = View.GONE
            settingFragment.binding.viewBottomLine.visibility = View.GONE
            settingFragment.binding.toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    settingFragment.binding.toolbar.context,
                    R.color.screen_background_color
                )
            )
        }
    }
}

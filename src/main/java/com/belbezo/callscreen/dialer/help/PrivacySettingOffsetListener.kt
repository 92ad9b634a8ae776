package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.privacy_setting.PrivacySettingActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class PrivacySettingOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same as in onOffsetChanged.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val privacySettingActivity = activityClassReference as PrivacySettingActivity
        // Here the toolbar binding itself is hidden when expanded. The background colour is
        // applied to a separate MaterialToolbar binding.
        if (offsetDiff == 0) {
            (privacySettingActivity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
            privacySettingActivity.binding.toolbar.visibility = View.VISIBLE
            // setBackgroundColor is used with the view's own context, as in the setting fragment
            // branch.
            val shimmerFrameLayout = privacySettingActivity.binding.shimmerFrameLayout as MaterialToolbar
            shimmerFrameLayout.setBackgroundColor(
                ContextCompat.getColor(
                    shimmerFrameLayout.context,
                    R.color.colorPrimary
                )
            )
        } else {
            (privacySettingActivity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
            // This mirrors the collapsed branch so that each view returns to GONE when the bar
            // opens again.
            privacySettingActivity.binding.toolbar.visibility = View.GONE
            val shimmerFrameLayout = privacySettingActivity.binding.shimmerFrameLayout as MaterialToolbar
            shimmerFrameLayout.setBackgroundColor(
                ContextCompat.getColor(
                    shimmerFrameLayout.context,
                    R.color.screen_background_color
                )
            )
        }
    }
}

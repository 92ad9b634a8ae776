package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.privacy_policy.PrivacyPolicyActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class PrivacyPolicyOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The bar counts as collapsed only when the offset magnitude equals the whole scroll
        // range.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val privacyPolicyActivity = activityClassReference as PrivacyPolicyActivity

        // Only visibility is toggled for this screen. No background colour is set.
        if (offsetDiff == 0) {
            (privacyPolicyActivity.binding.mTmpAnchorPos as MaterialTextView).visibility = View.VISIBLE
            (privacyPolicyActivity.binding.mContentView as View).visibility = View.VISIBLE
        } else {
            (privacyPolicyActivity.binding.mTmpAnchorPos as MaterialTextView).visibility = View.GONE
            (privacyPolicyActivity.binding.mContentView as View).visibility = View.GONE
        }
    }
}

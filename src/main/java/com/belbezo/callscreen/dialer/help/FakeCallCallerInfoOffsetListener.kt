package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.fake_call.FakeCallCallerInfoActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class FakeCallCallerInfoOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same, and the instance must be a
        // FakeCallCallerInfoActivity.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val fakeCallCallerInfoActivity =
            activityClassReference as FakeCallCallerInfoActivity

        if (offsetDiff == 0) {
            (fakeCallCallerInfoActivity.binding.shimmerFrameLayout as MaterialTextView).visibility = View.VISIBLE
            fakeCallCallerInfoActivity.binding.viewBottomLine.visibility = View.VISIBLE
            (fakeCallCallerInfoActivity.binding.toolbar as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    fakeCallCallerInfoActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            (fakeCallCallerInfoActivity.binding.shimmerFrameLayout as MaterialTextView).visibility = View.GONE
            fakeCallCallerInfoActivity.binding.viewBottomLine.visibility = View.GONE
            (fakeCallCallerInfoActivity.binding.toolbar as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    fakeCallCallerInfoActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

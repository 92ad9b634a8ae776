package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.fake_call.FakeCallRingtoneActivity
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class FakeCallRingtoneOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The collapse test is the same for the fake call ringtone screen.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val fakeCallRingtoneActivity = activityClassReference as FakeCallRingtoneActivity

        if (offsetDiff == 0) {
            (fakeCallRingtoneActivity.binding.txtCallLogEdit as MaterialTextView).visibility = View.VISIBLE
            fakeCallRingtoneActivity.binding.segmentedControlRecent.visibility = View.VISIBLE
            (fakeCallRingtoneActivity.binding.recyclerviewCallLog as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    fakeCallRingtoneActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            (fakeCallRingtoneActivity.binding.txtCallLogEdit as MaterialTextView).visibility = View.GONE
            fakeCallRingtoneActivity.binding.segmentedControlRecent.visibility = View.GONE
            (fakeCallRingtoneActivity.binding.recyclerviewCallLog as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    fakeCallRingtoneActivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }
}

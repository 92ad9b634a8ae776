package com.belbezo.callscreen.dialer.help

import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R

import kotlin.math.abs

/**
 * The help screen's collapsing-title listener. The other screens' branches, once merged into this
 * class, stand in their own listeners (`<Screen>OffsetListener` in this package); the ids stay here.
 */
class HelpActivityOffsetListener(val activityClassReference: Any, val activityClassId: Int) :
    AppBarLayout.OnOffsetChangedListener {

    /**
     * One id per screen that had a branch in the merged listener; each must stay unique.
     */
    companion object {
        const val HELP_ACTIVITY = 0
        const val ANNOUNCER_DURATION_ACTIVITY = 1
        const val ANNOUNCER_LANGUAGE_ACTIVITY = 2
        const val ANNOUNCER_NUMBER_ACTIVITY = 3
        const val ANNOUNCER_SETTING_ACTIVITY = 4
        const val BECOME_PREMIUM_ACTIVITY = 5
        const val BECOME_PREMIUM_1_ACTIVITY = 6
        const val CALL_BLOCKER_ACTIVITY = 7
        const val CALL_BUTTON_ACTIVITY = 8
        const val CONTACT_INFO_ACTIVITY = 9
        const val CONTACTS_FRAGMENT = 10
        const val FAV_FRAGMENT = 11
        const val RECENT_FRAGMENT = 12
        const val SETTING_FRAGMENT = 13
        const val DIALER_SETTING_ACTIVITY = 14
        const val FAKE_CALL_AUDIO_LIST_ACTIVITY = 15
        const val FAKE_CALL_CALLER_INFO_ACTIVITY = 16
        const val FAKE_CALL_RINGTONE_ACTIVITY = 17
        const val FAKE_CALL_SCHEDULE_SETTING_ACTIVITY = 18
        const val FAKE_CALL_SELECT_RINGTONE_ACTIVITY = 19
        const val FAKE_CALL_SETTING_ACTIVITY = 20
        const val FLASH_LIGHT_ACTIVITY = 21
        const val FULL_RECENT_HISTORY_ACTIVITY = 22
        const val GENERAL_SETTING_ACTIVITY = 23
        const val DARK_MODE_ACTIVITY = 24
        const val PRIVACY_POLICY_ACTIVITY = 25
        const val PRIVACY_SETTING_ACTIVITY = 26
        const val QUICK_RESPONSE_ACTIVITY = 27
        const val RINGTONE_ACTIVITY = 28
    }

    // Shows the collapsed toolbar title and bottom line once the app bar is fully collapsed
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        if (activityClassId == HELP_ACTIVITY) {
            // AppBarLayout reports verticalOffset from 0 when fully expanded down to
            // -totalScrollRange when fully collapsed. abs(offset) minus the range is therefore 0
            // only at full collapse. For example, a range of 240 with an offset of -240 gives 0,
            // while -239 gives -1. A bar with no scroll range always gives 0, so it is always
            // treated as collapsed.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val helpActivity = activityClassReference as HelpActivity

            // The collapsed state shows the title and line and paints the toolbar with
            // colorPrimary. Every other offset hides them and paints screen_background_color, so
            // the two branches must stay symmetric or views stay stuck after scrolling back.
            if (offsetDiff == 0) {
                (helpActivity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
                (helpActivity.binding.viewBottomLine as View).visibility = View.VISIBLE
                (helpActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        helpActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                (helpActivity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
                (helpActivity.binding.viewBottomLine as View).visibility = View.GONE
                (helpActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        helpActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        }
    }
}

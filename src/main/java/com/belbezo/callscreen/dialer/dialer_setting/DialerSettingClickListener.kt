/*
 * Handles clicks on the dialer settings screen, where each listener instance is built with one
 * classId that fixes what every click does. Id 0 closes the activity without saving anything. Any
 * other id stores a start-screen choice through Preferences and moves the checkmark drawable onto
 * the matching option, clearing it from the other four rows.
 */
package com.belbezo.callscreen.dialer.dialer_setting

import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * Reads activity.binding on each click, so the activity's binding must be set before any click
 * arrives.
 */
class DialerSettingClickListener(
    private val activity: DialerSettingActivity,
    private val classId: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored: the result depends only on classId, so each option row needs
     * its own listener instance.
     */
    override fun onClick(view: View?) {
        when (classId) {
            // Back button Click
            0 -> {
                // The stored setting is left unchanged, and no checkmark is touched.
                activity.finish()
            }
            // favourites option click
            1 -> {
                // For ids 1 to 4 the stored value equals classId, so id 1 stores 1.
                Preferences.setDialerSetting(activity.applicationContext, 1)
                activity.binding.apply {
                    // Arguments run left, top, right, bottom, and 0 means no drawable, so the
                    // checkmark sits on the right of this row while the calls below clear it from
                    // the other rows, leaving one marked option.
                    textFavourites.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_black_24dp, 0)
                    (textRecent as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    textContacts.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    (textKeypad as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    (textLastOpened as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            // recent option click
            2 -> {
                Preferences.setDialerSetting(activity.applicationContext, 2)
                activity.binding.apply {
                    textFavourites.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    (textRecent as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_black_24dp, 0)
                    textContacts.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    (textKeypad as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    (textLastOpened as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            // contact option click
            3 -> {
                Preferences.setDialerSetting(activity.applicationContext, 3)
                activity.binding.apply {
                    textFavourites.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    (textRecent as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    textContacts.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_black_24dp, 0)
                    (textKeypad as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    (textLastOpened as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

            }

            // keypad option click
            4 -> {
                Preferences.setDialerSetting(activity.applicationContext, 4)
                activity.binding.apply {
                    textFavourites.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    (textRecent as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    textContacts.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    (textKeypad as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_black_24dp, 0)
                    (textLastOpened as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            // last opened option click
            else -> {
                // Any classId outside 0 to 4 lands here, so an id of 5, 9 or -1 all store 5.
                Preferences.setDialerSetting(activity.applicationContext, 5)
                activity.binding.apply {
                    textFavourites.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    (textRecent as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    textContacts.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    (textKeypad as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    (textLastOpened as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_black_24dp, 0)
                }
            }
        }
    }
}

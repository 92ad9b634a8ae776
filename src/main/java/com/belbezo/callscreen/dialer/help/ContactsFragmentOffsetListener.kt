package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.dialer_feature.fragments.contacts.ContactsFragment
import kotlin.math.abs

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class ContactsFragmentOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only one view is toggled for this fragment, and no toolbar colour is set.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val contactsFragment = activityClassReference as ContactsFragment

        if (offsetDiff == 0) {
            (contactsFragment.binding.viewBottomLine as MaterialTextView).visibility = View.VISIBLE
        } else {
            (contactsFragment.binding.viewBottomLine as MaterialTextView).visibility = View.GONE
        }
    }
}

package com.belbezo.callscreen.dialer.help

import com.google.android.material.appbar.AppBarLayout
import android.view.View
import com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity

/**
 * The collapsing-title offset listener of one screen, split out of the listener that R8 merged for all
 * screens (see HelpActivityOffsetListener).
 */
class ContactInfoOffsetListener(val activityClassReference: Any) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val contactInfoActivity = activityClassReference as ContactInfoActivity
        // 0 when the app bar is fully collapsed
        val sum = appBarLayout.y / appBarLayout.totalScrollRange + 1
        // An exact float comparison. Any partial collapse, however close, keeps the large
        // header shown.
        if (sum == 0f) {
            // When collapsed, every large-header view is hidden first. Only the small name is
            // forced visible, and the small picture or initials are picked just below.
            contactInfoActivity.binding.imgContactDetailsContact.visibility = View.GONE
            contactInfoActivity.binding.textFirstCharName.visibility = View.GONE
            contactInfoActivity.binding.imageFirstCharName.visibility = View.GONE
            contactInfoActivity.binding.textContactName.visibility = View.GONE
            contactInfoActivity.binding.textContactNameSmall.visibility = View.VISIBLE
            // The picture is chosen when a thumbnail URI exists, or when the name yields no
            // initials to draw. The initials view is used only when there is no thumbnail and
            // toTwoChar returns non-empty text. The same test is repeated in the expanded
            // branch below, so both header sizes always agree on picture versus initials.
            if (!contactInfoActivity.thumbUri.isNullOrEmpty() ||
                ContactInfoActivity.toTwoChar(contactInfoActivity.name).isNullOrEmpty()
            ) {
                // Show picture
                contactInfoActivity.binding.imgContactDetailsContactSmall.visibility =
                    View.VISIBLE
                // The small picture and the small initials pair are mutually exclusive.
                // Exactly one of the two is VISIBLE after this block.
                contactInfoActivity.binding.textFirstCharNameSmall.visibility =
                    View.GONE
                contactInfoActivity.binding.imageFirstCharNameSmall.visibility =
                    View.GONE
            } else {
                // Show character
                contactInfoActivity.binding.imgContactDetailsContactSmall.visibility =
                    View.GONE
                contactInfoActivity.binding.textFirstCharNameSmall.visibility =
                    View.VISIBLE
                contactInfoActivity.binding.imageFirstCharNameSmall.visibility =
                    View.VISIBLE
            }
        } else {
            // When not collapsed, all small-header views are hidden and the large name is
            // shown. This keeps only one header size visible at any offset.
            contactInfoActivity.binding.imgContactDetailsContactSmall.visibility =
                View.GONE
            contactInfoActivity.binding.textFirstCharNameSmall.visibility =
                View.GONE
            contactInfoActivity.binding.imageFirstCharNameSmall.visibility =
                View.GONE
            contactInfoActivity.binding.textContactNameSmall.visibility =
                View.GONE
            contactInfoActivity.binding.textContactName.visibility =
                View.VISIBLE
            if (!contactInfoActivity.thumbUri.isNullOrEmpty() ||
                ContactInfoActivity.toTwoChar(contactInfoActivity.name).isNullOrEmpty()
            ) {
                // Show picture
                contactInfoActivity.binding.imgContactDetailsContact.visibility =
                    View.VISIBLE
                // The large picture and the large initials pair are kept mutually exclusive,
                // mirroring the collapsed branch.
                contactInfoActivity.binding.textFirstCharName.visibility =
                    View.GONE
                contactInfoActivity.binding.imageFirstCharName.visibility =
                    View.GONE
            } else {
                // Show character
                contactInfoActivity.binding.imgContactDetailsContact.visibility =
                    View.GONE
                contactInfoActivity.binding.textFirstCharName.visibility =
                    View.VISIBLE
                contactInfoActivity.binding.imageFirstCharName.visibility =
                    View.VISIBLE
            }
        }
    }
}

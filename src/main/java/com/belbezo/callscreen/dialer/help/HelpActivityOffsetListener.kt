/*
 * Keeps the header of many screens in step with their collapsing AppBarLayout. One listener class
 * serves activities and fragments alike: it picks the screen by an integer id given at
 * construction and casts the stored object to that screen's type. On every offset callback the
 * chosen branch checks whether the bar is fully collapsed. If it is, the branch shows a compact
 * title, a bottom divider line and a primary-coloured toolbar; otherwise it hides them and paints
 * the toolbar with the screen background colour. The contact info branch instead swaps between
 * large and small avatar and name views, and the listener keeps no state beyond its two
 * constructor values.
 */
package com.belbezo.callscreen.dialer.help

import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.announcer.AnnouncerDurationActivity
import com.belbezo.callscreen.dialer.announcer.AnnouncerLanguageActivity
import com.belbezo.callscreen.dialer.announcer.AnnouncerNumberActivity
import com.belbezo.callscreen.dialer.announcer.AnnouncerSettingActivity
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity1
import com.belbezo.callscreen.dialer.call_blocker.CallBlockerActivity
import com.belbezo.callscreen.dialer.call_button.CallButtonActivity
import com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
import com.belbezo.callscreen.dialer.dialer_feature.fragments.contacts.ContactsFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.favourites.FavouriteFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.RecentFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.setting.SettingFragment
import com.belbezo.callscreen.dialer.dialer_setting.DialerSettingActivity
import com.belbezo.callscreen.dialer.fake_call.FakeCallAudioListActivity
import com.belbezo.callscreen.dialer.fake_call.FakeCallCallerInfoActivity
import com.belbezo.callscreen.dialer.fake_call.FakeCallRingtoneActivity
import com.belbezo.callscreen.dialer.fake_call.FakeCallScheduleActivity
import com.belbezo.callscreen.dialer.fake_call.FakeCallSelectRingtoneActivity
import com.belbezo.callscreen.dialer.fake_call.FakeCallSettingActivity
import com.belbezo.callscreen.dialer.flashlight.FlashLightActivity
import com.belbezo.callscreen.dialer.full_recent_history.FullRecentHistoryActivity
import com.belbezo.callscreen.dialer.general_setting.GeneralSettingActivity
import com.belbezo.callscreen.dialer.mode.DarkModeActivity
import com.belbezo.callscreen.dialer.privacy_policy.PrivacyPolicyActivity
import com.belbezo.callscreen.dialer.privacy_setting.PrivacySettingActivity
import com.belbezo.callscreen.dialer.quick_response.QuickResponseActivity
import com.belbezo.callscreen.dialer.ringtone.RingtoneActivity

import kotlin.math.abs

/**
 * activityClassReference is typed Any and is cast with `as` only inside the branch that
 * activityClassId selects, so the two values must agree. For example, passing CONTACTS_FRAGMENT
 * together with an activity object is accepted at construction but throws ClassCastException on
 * the first offset callback. Both values are read-only for the listener's lifetime.
 */
class HelpActivityOffsetListener(val activityClassReference: Any, val activityClassId: Int) :
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Screen ids 0 to 28, one per supported screen. onOffsetChanged compares activityClassId
     * against them in an if-else chain, so the values only need to be distinct from one another.
     * RINGTONE_ACTIVITY appears in no comparison.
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

    // Shows the collapsed toolbar title and bottom line once the app bar is fully collapsed;
    // any id not listed above is treated as the ringtone activity
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        // The chain tests ids in companion order and stops at the first match, so a single
        // callback touches the views of exactly one screen. Each branch repeats its own collapse
        // test rather than sharing one computed before the chain.
        if (activityClassId == HELP_ACTIVITY) {
            // AppBarLayout reports verticalOffset from 0 when fully expanded down to minus
            // totalScrollRange when fully collapsed. With totalScrollRange 300, an offset of -300
            // gives 300 - 300 = 0 and the collapsed look. An offset of -299 gives -1 and the
            // expanded look, so any partial scroll counts as expanded. When totalScrollRange is 0
            // the offset stays 0, the difference is 0 and the collapsed look is shown.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            // Throws ClassCastException unless the listener was built with a HelpActivity. The
            // binding fields below are then cast again to MaterialTextView, View and Toolbar
            // before use.
            val helpActivity = activityClassReference as HelpActivity

            // When collapsed, the title and divider become VISIBLE and the toolbar gets a new
            // ColorDrawable of colorPrimary, resolved through the application context. At any
            // other offset all three are reversed. A fresh drawable is allocated on every callback
            // in either state.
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
        } else if (activityClassId == ANNOUNCER_DURATION_ACTIVITY) {
            // Same collapse test as the help branch: the result is 0 only when abs(verticalOffset)
            // equals totalScrollRange.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            // Unlike the help branch, this one uses the binding fields directly, without the extra
            // casts.
            val announcerDurationActivity = activityClassReference as AnnouncerDurationActivity

            // Both states set the same three views to opposite values, so the header always ends
            // in one of exactly two looks, whatever path the scroll took.
            if (offsetDiff == 0) {
                announcerDurationActivity.binding.toolbarTitle.visibility = View.VISIBLE
                announcerDurationActivity.binding.viewBottomLine.visibility = View.VISIBLE
                announcerDurationActivity.binding.toolbar
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        announcerDurationActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                // Expanded or partly scrolled: the compact title and divider are removed from
                // layout with GONE, not merely made invisible.
                announcerDurationActivity.binding.toolbarTitle.visibility = View.GONE
                announcerDurationActivity.binding.viewBottomLine.visibility = View.GONE
                // The toolbar blends into the screen by taking screen_background_color while the
                // large header is showing.
                announcerDurationActivity.binding.toolbar
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        announcerDurationActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == ANNOUNCER_LANGUAGE_ACTIVITY) {
            // Language screen: same collapse test, reading verticalOffset and totalScrollRange
            // afresh on each callback.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            // This branch follows the help branch exactly, including its casts of each binding
            // field.
            val announcerLanguageActivity = activityClassReference as AnnouncerLanguageActivity

            if (offsetDiff == 0) {
                (announcerLanguageActivity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
                (announcerLanguageActivity.binding.viewBottomLine as View).visibility = View.VISIBLE
                (announcerLanguageActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        announcerLanguageActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                (announcerLanguageActivity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
                (announcerLanguageActivity.binding.viewBottomLine as View).visibility = View.GONE
                (announcerLanguageActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        announcerLanguageActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == ANNOUNCER_NUMBER_ACTIVITY) {
            // Number screen: same test. A value of 0 means fully collapsed, and any negative value
            // means some of the large header is still showing.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val announcerNumberActivity = activityClassReference as AnnouncerNumberActivity

            // Same three-view toggle as the duration branch, applied to AnnouncerNumberActivity's
            // binding.
            if (offsetDiff == 0) {
                announcerNumberActivity.binding.toolbarTitle.visibility = View.VISIBLE
                announcerNumberActivity.binding.viewBottomLine.visibility = View.VISIBLE
                announcerNumberActivity.binding.toolbar
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        announcerNumberActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                announcerNumberActivity.binding.toolbarTitle.visibility = View.GONE
                announcerNumberActivity.binding.viewBottomLine.visibility = View.GONE
                announcerNumberActivity.binding.toolbar
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        announcerNumberActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == ANNOUNCER_SETTING_ACTIVITY) {
            // Announcer setting screen: same collapse test and the same title, divider and toolbar
            // toggle.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val announcerSettingActivity = activityClassReference as AnnouncerSettingActivity

            // colorPrimary is applied only at exact full collapse; every other offset, including
            // 0, applies screen_background_color.
            if (offsetDiff == 0) {
                announcerSettingActivity.binding.toolbarTitle.visibility = View.VISIBLE
                announcerSettingActivity.binding.viewBottomLine.visibility = View.VISIBLE
                announcerSettingActivity.binding.toolbar
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        announcerSettingActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                announcerSettingActivity.binding.toolbarTitle.visibility = View.GONE
                announcerSettingActivity.binding.viewBottomLine.visibility = View.GONE
                announcerSettingActivity.binding.toolbar
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        announcerSettingActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == BECOME_PREMIUM_ACTIVITY) {
            // Premium screen: the title and toolbar are cast before use, while the divider is used
            // as its binding type.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val becomePremiumActivity = activityClassReference as BecomePremiumActivity

            // Collapsed state: the compact title and divider are shown over a primary-coloured
            // toolbar.
            if (offsetDiff == 0) {
                (becomePremiumActivity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
                becomePremiumActivity.binding.viewBottomLine.visibility = View.VISIBLE
                (becomePremiumActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        becomePremiumActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                (becomePremiumActivity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
                becomePremiumActivity.binding.viewBottomLine.visibility = View.GONE
                (becomePremiumActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        becomePremiumActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == BECOME_PREMIUM_1_ACTIVITY) {
            // Second premium screen: same test, with only the title cast to MaterialTextView.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val becomePremium1Activity = activityClassReference as BecomePremiumActivity1

            // The toolbar here is used directly from the binding, while the title keeps a cast.
            if (offsetDiff == 0) {
                (becomePremium1Activity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
                becomePremium1Activity.binding.viewBottomLine.visibility = View.VISIBLE
                becomePremium1Activity.binding.toolbar
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        becomePremium1Activity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                (becomePremium1Activity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
                becomePremium1Activity.binding.viewBottomLine.visibility = View.GONE
                becomePremium1Activity.binding.toolbar
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        becomePremium1Activity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == CALL_BLOCKER_ACTIVITY) {
            // Call blocker screen: its header uses different views for the same roles.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val callBlockerActivity = activityClassReference as CallBlockerActivity

            // txtCallLogClear is toggled in the title's place alongside viewBottomLine.
            // segmentedControlRecent is cast to Toolbar and receives the background colour, so
            // that binding field must be a Toolbar at run time or the cast throws.
            if (offsetDiff == 0) {
                callBlockerActivity.binding.txtCallLogClear.visibility = View.VISIBLE
                callBlockerActivity.binding.viewBottomLine.visibility = View.VISIBLE
                (callBlockerActivity.binding.segmentedControlRecent as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        callBlockerActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                callBlockerActivity.binding.txtCallLogClear.visibility = View.GONE
                callBlockerActivity.binding.viewBottomLine.visibility = View.GONE
                (callBlockerActivity.binding.segmentedControlRecent as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        callBlockerActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == CALL_BUTTON_ACTIVITY) {
            // Call button screen: no toolbar colour change, only two views toggled.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val callButtonActivity = activityClassReference as CallButtonActivity

            // Both views are looked up with findViewById by id on every callback instead of
            // through a binding. If either id is absent from the activity's current layout,
            // findViewById yields null and the cast to a non-null type throws.
            if (offsetDiff == 0) {
                (callButtonActivity.findViewById<View>(R.id.txt_call_log_contact_date) as MaterialTextView).visibility = View.VISIBLE
                (callButtonActivity.findViewById<View>(R.id.view) as View).visibility = View.VISIBLE
            } else {
                (callButtonActivity.findViewById<View>(R.id.txt_call_log_contact_date) as MaterialTextView).visibility = View.GONE
                (callButtonActivity.findViewById<View>(R.id.view) as View).visibility = View.GONE
            }
        } else if (activityClassId == CONTACT_INFO_ACTIVITY) {
            // This branch ignores verticalOffset. It reads appBarLayout.y, a Float, and divides it
            // by totalScrollRange, which converts the Int to Float.
            val contactInfoActivity = activityClassReference as ContactInfoActivity
            // 0 when the app bar is fully collapsed
            val sum = appBarLayout.y / appBarLayout.totalScrollRange + 1
            // With totalScrollRange 300, y = -300 gives -1 + 1 = 0f and the compact header, while
            // y = -150 gives 0.5f and the full header. An exact 0f is required, so anything short
            // of full collapse counts as expanded. If totalScrollRange is 0, the division yields
            // NaN or an infinity, never 0f, so the full header stays.
            if (sum == 0f) {
                // Collapsed: every large-header view is hidden (the photo, the initials text and
                // its backing image, and the full name) and the small name is shown. The small
                // photo or the small initials are chosen next.
                contactInfoActivity.binding.imgContactDetailsContact.visibility = View.GONE
                contactInfoActivity.binding.textFirstCharName.visibility = View.GONE
                contactInfoActivity.binding.imageFirstCharName.visibility = View.GONE
                contactInfoActivity.binding.textContactName.visibility = View.GONE
                contactInfoActivity.binding.textContactNameSmall.visibility = View.VISIBLE
                // The photo is chosen when a thumbnail URI exists. It is also chosen when
                // toTwoChar of the name gives null or empty, so a contact with neither a thumbnail
                // nor usable initials still gets the photo view. Initials appear only when there
                // is no thumbnail and toTwoChar returns text.
                if (!contactInfoActivity.thumbUri.isNullOrEmpty() ||
                    ContactInfoActivity.toTwoChar(contactInfoActivity.name).isNullOrEmpty()
                ) {
                    // Show picture
                    contactInfoActivity.binding.imgContactDetailsContactSmall.visibility =
                        View.VISIBLE
                    // The initials text and its backing image are always toggled together,
                    // opposite to the photo view.
                    contactInfoActivity.binding.textFirstCharNameSmall.visibility =
                        View.GONE
                    contactInfoActivity.binding.imageFirstCharNameSmall.visibility =
                        View.GONE
                } else {
                    // Show character
                    contactInfoActivity.binding.imgContactDetailsContactSmall.visibility =
                        View.GONE
                    // Initials case: the small photo is hidden and both parts of the small
                    // initials badge are shown.
                    contactInfoActivity.binding.textFirstCharNameSmall.visibility =
                        View.VISIBLE
                    contactInfoActivity.binding.imageFirstCharNameSmall.visibility =
                        View.VISIBLE
                }
            } else {
                // Expanded: the mirror of the collapsed case. All small-header views, including
                // the small name, are hidden before the full name is shown and the large photo or
                // large initials are chosen.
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
                // Same picture-or-initials rule as the collapsed case. thumbUri and name are read
                // again on each callback, so a change to either shows up at the next offset
                // change.
                if (!contactInfoActivity.thumbUri.isNullOrEmpty() ||
                    ContactInfoActivity.toTwoChar(contactInfoActivity.name).isNullOrEmpty()
                ) {
                    // Show picture
                    contactInfoActivity.binding.imgContactDetailsContact.visibility =
                        View.VISIBLE
                    // Picture case: the large initials text and its image are hidden so that only
                    // the large photo remains.
                    contactInfoActivity.binding.textFirstCharName.visibility =
                        View.GONE
                    contactInfoActivity.binding.imageFirstCharName.visibility =
                        View.GONE
                } else {
                    // Show character
                    contactInfoActivity.binding.imgContactDetailsContact.visibility =
                        View.GONE
                    // Initials case: the large photo is hidden and both parts of the large
                    // initials badge are shown.
                    contactInfoActivity.binding.textFirstCharName.visibility =
                        View.VISIBLE
                    contactInfoActivity.binding.imageFirstCharName.visibility =
                        View.VISIBLE
                }
            }
        } else if (activityClassId == CONTACTS_FRAGMENT) {
            // Contacts list: only the toolbar title follows the collapse state. The divider and
            // background are not touched.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val contactsFragment = activityClassReference as ContactsFragment

            // The title is visible only when abs(verticalOffset) equals totalScrollRange.
            if (offsetDiff == 0) {
                (contactsFragment.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
            } else {
                (contactsFragment.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
            }
        } else if (activityClassId == FAV_FRAGMENT) {
            // Favourites: the small title is found under the binding root by R.id.toolbarTitle
            // instead of through a binding field.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val favFragment = activityClassReference as FavouriteFragment

            // toolbarBigTitle is toggled in the same direction as the small title, so both are
            // visible only at full collapse and both are gone otherwise.
            if (offsetDiff == 0) {
                (favFragment.binding.root.findViewById<View>(R.id.toolbarTitle) as MaterialTextView).visibility = View.VISIBLE
                (favFragment.binding.toolbarBigTitle as View).visibility = View.VISIBLE
            } else {
                (favFragment.binding.root.findViewById<View>(R.id.toolbarTitle) as MaterialTextView).visibility = View.GONE
                (favFragment.binding.toolbarBigTitle as View).visibility = View.GONE
            }
        } else if (activityClassId == RECENT_FRAGMENT) {
            // Recents: only the divider line follows the collapse state.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val recentFragment = activityClassReference as RecentFragment

            if (offsetDiff == 0) {
                recentFragment.binding.viewBottomLine.visibility = View.VISIBLE
            } else {
                recentFragment.binding.viewBottomLine.visibility = View.GONE
            }
        } else if (activityClassId == SETTING_FRAGMENT) {
            // Setting fragment: same collapse test applied to the fragment's binding.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val settingFragment = activityClassReference as SettingFragment

            if (offsetDiff == 0) {
                settingFragment.binding.toolbarTitle.visibility = View.VISIBLE
                settingFragment.binding.viewBottomLine.visibility = View.VISIBLE
                // The colour is resolved from the toolbar's own context and applied with
                // setBackgroundColor, instead of the new ColorDrawable built from
                // applicationContext that the activity branches use.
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
        } else if (activityClassId == DIALER_SETTING_ACTIVITY) {
            // Dialer setting screen: the title and toolbar are cast, and the divider is used as
            // its binding type.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val dialerSettingActivity = activityClassReference as DialerSettingActivity

            // Collapsed: compact title and divider shown over colorPrimary. Otherwise they are
            // hidden over screen_background_color.
            if (offsetDiff == 0) {
                (dialerSettingActivity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
                dialerSettingActivity.binding.viewBottomLine.visibility = View.VISIBLE
                (dialerSettingActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        dialerSettingActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                (dialerSettingActivity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
                dialerSettingActivity.binding.viewBottomLine.visibility = View.GONE
                (dialerSettingActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        dialerSettingActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == FAKE_CALL_AUDIO_LIST_ACTIVITY) {
            // Fake call audio list: only the title and divider are toggled, and the toolbar
            // background is left as it is.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val fakeCallAudioListActivity = activityClassReference as FakeCallAudioListActivity

            if (offsetDiff == 0) {
                fakeCallAudioListActivity.binding.toolbarTitle.visibility = View.VISIBLE
                fakeCallAudioListActivity.binding.viewBottomLine.visibility = View.VISIBLE
            } else {
                fakeCallAudioListActivity.binding.toolbarTitle.visibility = View.GONE
                fakeCallAudioListActivity.binding.viewBottomLine.visibility = View.GONE
            }
        } else if (activityClassId == FAKE_CALL_CALLER_INFO_ACTIVITY) {
            // Caller info screen: same test and the same three-view toggle as the dialer setting
            // branch.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val fakeCallCallerInfoActivity =
                activityClassReference as FakeCallCallerInfoActivity

            if (offsetDiff == 0) {
                (fakeCallCallerInfoActivity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
                fakeCallCallerInfoActivity.binding.viewBottomLine.visibility = View.VISIBLE
                (fakeCallCallerInfoActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        fakeCallCallerInfoActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                (fakeCallCallerInfoActivity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
                fakeCallCallerInfoActivity.binding.viewBottomLine.visibility = View.GONE
                (fakeCallCallerInfoActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        fakeCallCallerInfoActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == FAKE_CALL_RINGTONE_ACTIVITY) {
            // Fake call ringtone screen: same test. The title and toolbar are cast while the
            // divider is not.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val fakeCallRingtoneActivity = activityClassReference as FakeCallRingtoneActivity

            if (offsetDiff == 0) {
                (fakeCallRingtoneActivity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
                fakeCallRingtoneActivity.binding.viewBottomLine.visibility = View.VISIBLE
                (fakeCallRingtoneActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        fakeCallRingtoneActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                (fakeCallRingtoneActivity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
                fakeCallRingtoneActivity.binding.viewBottomLine.visibility = View.GONE
                (fakeCallRingtoneActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        fakeCallRingtoneActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == FAKE_CALL_SCHEDULE_SETTING_ACTIVITY) {
            // Schedule screen: same test, with every binding field used directly.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val fakeCallScheduleActivity = activityClassReference as FakeCallScheduleActivity

            if (offsetDiff == 0) {
                fakeCallScheduleActivity.binding.toolbarTitle.visibility = View.VISIBLE
                fakeCallScheduleActivity.binding.viewBottomLine.visibility = View.VISIBLE
                fakeCallScheduleActivity.binding.toolbar
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        fakeCallScheduleActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                fakeCallScheduleActivity.binding.toolbarTitle.visibility = View.GONE
                fakeCallScheduleActivity.binding.viewBottomLine.visibility = View.GONE
                fakeCallScheduleActivity.binding.toolbar
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        fakeCallScheduleActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == FAKE_CALL_SELECT_RINGTONE_ACTIVITY) {
            // Select ringtone screen: only the title and divider are toggled, with no background
            // change.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val fakeCallSelectRingtoneActivity =
                activityClassReference as FakeCallSelectRingtoneActivity

            if (offsetDiff == 0) {
                fakeCallSelectRingtoneActivity.binding.toolbarTitle.visibility = View.VISIBLE
                fakeCallSelectRingtoneActivity.binding.viewBottomLine.visibility = View.VISIBLE
            } else {
                fakeCallSelectRingtoneActivity.binding.toolbarTitle.visibility = View.GONE
                fakeCallSelectRingtoneActivity.binding.viewBottomLine.visibility = View.GONE
            }
        } else if (activityClassId == FAKE_CALL_SETTING_ACTIVITY) {
            // Fake call setting screen: the full three-view toggle, driven by the same
            // zero-difference test.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val fakeCallSettingActivity = activityClassReference as FakeCallSettingActivity

            if (offsetDiff == 0) {
                fakeCallSettingActivity.binding.toolbarTitle.visibility = View.VISIBLE
                fakeCallSettingActivity.binding.viewBottomLine.visibility = View.VISIBLE
                fakeCallSettingActivity.binding.toolbar
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        fakeCallSettingActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                fakeCallSettingActivity.binding.toolbarTitle.visibility = View.GONE
                fakeCallSettingActivity.binding.viewBottomLine.visibility = View.GONE
                fakeCallSettingActivity.binding.toolbar
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        fakeCallSettingActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == FLASH_LIGHT_ACTIVITY) {
            // Flashlight screen: imageNumberStar is cast to MaterialTextView and toggled in the
            // title's place, along with the divider and the toolbar colour.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val flashLightActivity = activityClassReference as FlashLightActivity

            if (offsetDiff == 0) {
                (flashLightActivity.binding.imageNumberStar as MaterialTextView).visibility = View.VISIBLE
                flashLightActivity.binding.viewBottomLine.visibility = View.VISIBLE
                (flashLightActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        flashLightActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                (flashLightActivity.binding.imageNumberStar as MaterialTextView).visibility = View.GONE
                flashLightActivity.binding.viewBottomLine.visibility = View.GONE
                (flashLightActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        flashLightActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == FULL_RECENT_HISTORY_ACTIVITY) {
            // Full recent history: a single view, R.id.left_edge, follows the collapse state.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val fullRecentHistoryActivity =
                activityClassReference as FullRecentHistoryActivity

            // left_edge is found by id on every callback. If the layout lacks it, the cast of the
            // null result throws.
            if (offsetDiff == 0) {
                (fullRecentHistoryActivity.findViewById<View>(R.id.left_edge) as View).visibility = View.VISIBLE
            } else {
                (fullRecentHistoryActivity.findViewById<View>(R.id.left_edge) as View).visibility = View.GONE
            }
        } else if (activityClassId == GENERAL_SETTING_ACTIVITY) {
            // General setting screen: only the toolbar is cast, while the title and divider are
            // used as their binding types.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val generalSettingActivity = activityClassReference as GeneralSettingActivity

            if (offsetDiff == 0) {
                generalSettingActivity.binding.toolbarTitle.visibility = View.VISIBLE
                generalSettingActivity.binding.viewBottomLine.visibility = View.VISIBLE
                (generalSettingActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        generalSettingActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                generalSettingActivity.binding.toolbarTitle.visibility = View.GONE
                generalSettingActivity.binding.viewBottomLine.visibility = View.GONE
                (generalSettingActivity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        generalSettingActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == DARK_MODE_ACTIVITY) {
            // Dark mode screen: the local is simply named activity. It uses the same casts and
            // three-view toggle as the help branch.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val activity = activityClassReference as DarkModeActivity

            if (offsetDiff == 0) {
                (activity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
                (activity.binding.viewBottomLine as View).visibility = View.VISIBLE
                (activity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        activity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                (activity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
                (activity.binding.viewBottomLine as View).visibility = View.GONE
                (activity.binding.toolbar as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        activity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        } else if (activityClassId == PRIVACY_POLICY_ACTIVITY) {
            // The last three named screens delegate to private helpers below. They receive the
            // same arguments and repeat the collapse test themselves.
            onPrivacyPolicyOffsetChanged(appBarLayout, verticalOffset)
        } else if (activityClassId == PRIVACY_SETTING_ACTIVITY) {
            onPrivacySettingOffsetChanged(appBarLayout, verticalOffset)
        } else if (activityClassId == QUICK_RESPONSE_ACTIVITY) {
            onQuickResponseOffsetChanged(appBarLayout, verticalOffset)
        } else {
            // Fall-through branch: the activity's layout must contain toolbar_title,
            // view_bottom_line and toolbar, because all three are fetched with findViewById on
            // every callback. The cast also throws if the stored object is not a RingtoneActivity.
            val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
            val ringtoneActivity = activityClassReference as RingtoneActivity

            // Collapsed: the title and divider are shown and the toolbar is painted colorPrimary.
            // Any other offset hides them and applies screen_background_color.
            if (offsetDiff == 0) {
                (ringtoneActivity.findViewById<View>(R.id.toolbar_title) as MaterialTextView).visibility = View.VISIBLE
                ringtoneActivity.findViewById<View>(R.id.view_bottom_line).visibility = View.VISIBLE
                (ringtoneActivity.findViewById<View>(R.id.toolbar) as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        ringtoneActivity.applicationContext,
                        R.color.colorPrimary
                    )
                )
            } else {
                (ringtoneActivity.findViewById<View>(R.id.toolbar_title) as MaterialTextView).visibility = View.GONE
                ringtoneActivity.findViewById<View>(R.id.view_bottom_line).visibility = View.GONE
                (ringtoneActivity.findViewById<View>(R.id.toolbar) as Toolbar)
                    .background = ColorDrawable(
                    ContextCompat.getColor(
                        ringtoneActivity.applicationContext,
                        R.color.screen_background_color
                    )
                )
            }
        }
    }

    /***
     * Used By Privacy Policy Activity
     */
    private fun onPrivacyPolicyOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only reached from onOffsetChanged when activityClassId is PRIVACY_POLICY_ACTIVITY, so
        // the cast below relies on the same id-and-object pairing.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val privacyPolicyActivity = activityClassReference as PrivacyPolicyActivity

        // Only the title and divider are toggled, so the privacy policy toolbar keeps whatever
        // background it already has.
        if (offsetDiff == 0) {
            (privacyPolicyActivity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
            (privacyPolicyActivity.binding.viewBottomLine as View).visibility = View.VISIBLE
        } else {
            (privacyPolicyActivity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
            (privacyPolicyActivity.binding.viewBottomLine as View).visibility = View.GONE
        }
    }

    /***
     *   Used By Privacy Setting Activity
     *   Function change privacy setting activity toolbar and title visibility
     */
    private fun onPrivacySettingOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Same zero-difference test. With totalScrollRange 200, an offset of -200 gives the
        // collapsed look and -50 gives the expanded look.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val privacySettingActivity = activityClassReference as PrivacySettingActivity
        if (offsetDiff == 0) {
            (privacySettingActivity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
            privacySettingActivity.binding.viewBottomLine.visibility = View.VISIBLE
            // The toolbar binding field is cast to MaterialToolbar and kept in a local named
            // shimmerFrameLayout. Its own context resolves the colour passed to
            // setBackgroundColor.
            val shimmerFrameLayout = privacySettingActivity.binding.toolbar as MaterialToolbar
            shimmerFrameLayout.setBackgroundColor(
                ContextCompat.getColor(
                    shimmerFrameLayout.context,
                    R.color.colorPrimary
                )
            )
        } else {
            (privacySettingActivity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
            privacySettingActivity.binding.viewBottomLine.visibility = View.GONE
            // Expanded: the same view is cast again in this branch, and it receives
            // screen_background_color resolved through its own context.
            val shimmerFrameLayout = privacySettingActivity.binding.toolbar as MaterialToolbar
            shimmerFrameLayout.setBackgroundColor(
                ContextCompat.getColor(
                    shimmerFrameLayout.context,
                    R.color.screen_background_color
                )
            )
        }
    }

/***
 *   Used By QuickResponse Activity
 */
    private fun onQuickResponseOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only reached from onOffsetChanged for QUICK_RESPONSE_ACTIVITY. It uses the same collapse
        // test as every other branch.
        val offsetDiff: Int = abs(verticalOffset) - appBarLayout.totalScrollRange
        val quickResponseAcitivity = activityClassReference as QuickResponseActivity

        // Full three-view toggle. Each callback allocates a new ColorDrawable from the application
        // context, colorPrimary when collapsed and screen_background_color otherwise.
        if (offsetDiff == 0) {
            (quickResponseAcitivity.binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
            (quickResponseAcitivity.binding.viewBottomLine as View).visibility = View.VISIBLE
            (quickResponseAcitivity.binding.toolbar as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    quickResponseAcitivity.applicationContext,
                    R.color.colorPrimary
                )
            )
        } else {
            (quickResponseAcitivity.binding.toolbarTitle as MaterialTextView).visibility = View.GONE
            (quickResponseAcitivity.binding.viewBottomLine as View).visibility = View.GONE
            (quickResponseAcitivity.binding.toolbar as Toolbar)
                .background = ColorDrawable(
                ContextCompat.getColor(
                    quickResponseAcitivity.applicationContext,
                    R.color.screen_background_color
                )
            )
        }
    }

}

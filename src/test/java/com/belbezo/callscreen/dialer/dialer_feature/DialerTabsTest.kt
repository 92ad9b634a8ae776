/*
 * Robolectric tests that launch the dialer activity (and once the add-call keypad), drive its
 * views by clicks, long clicks and raw touch events, and check the result on screen, in the test
 * providers or in the next started intent. Before each test, setUp grants permissions, stores
 * preferences and assigns fresh contacts and call-log providers that each test fills before
 * launching. openDialer stores the dialer setting, builds the activity and then runs idle. Lists
 * are read only after list has measured and laid out the RecyclerView, and started screens are
 * read through nextStarted, which skips the premium screen.
 */
package com.belbezo.callscreen.dialer.dialer_feature

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.CallLog
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.add_call_dialer.AddCallDialerDialerActivity
import com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
import com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad.KeypadFragment
import com.belbezo.callscreen.dialer.full_recent_history.FullRecentHistoryActivity
import com.belbezo.callscreen.dialer.help.HelpActivity
import com.belbezo.callscreen.dialer.language_select.LanguageSelectActivity
import com.belbezo.callscreen.dialer.select_sim.SelectSimActivity
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

/** The dialer tabs (keypad, recents, favourites, contacts, settings), each opened the way the dialer setting chooses, and the add-call keypad. */
@RunWith(RobolectricTestRunner::class)
class DialerTabsTest {
    /**
     * The application context shared by setUp, the preference calls and the shadow lookups;
     * shadowOf(app) is also where permissions are granted or denied and where started activities
     * and popups are read.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned in setUp, so each test gets its own contacts and call-log providers and fills them
     * before it builds an activity.
     */
    private lateinit var contacts: TestContactsProvider
    private lateinit var calls: TestCallLogProvider

    @Before
    fun setUp() {
        // All permissions the screens ask for are granted here, so a test that wants the
        // permission dialog has to deny some of them again before launching.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.POST_NOTIFICATIONS
        )
        ShadowSettings.setCanDrawOverlays(true)
        // These preferences are stored in setUp so they are in place before any test builds an
        // activity.
        Preferences.setIntro(app, true)
        Preferences.setLanguageSelected(app, true)
        contacts = DialerProviders.contacts()
        calls = DialerProviders.callLog()
    }

    private fun idle() {
        // Five rounds of a 50 ms sleep followed by draining the main looper, about 250 ms in all,
        // give work on other threads time to post its results back before the looper runs them.
        repeat(5) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    private fun openDialer(setting: Int): DialerActivity {
        // The setting has to be stored before the activity is built, because it chooses which tab
        // the dialer opens with.
        Preferences.setDialerSetting(app, setting)
        val activity = Robolectric.buildActivity(DialerActivity::class.java, Intent(app, DialerActivity::class.java)).setup().get()
        idle()
        return activity
    }

    private fun list(activity: android.app.Activity, id: Int): RecyclerView {
        val rv = activity.findViewById<RecyclerView>(id)
        // Measuring and laying out at an exact 1000 by 3000 pixels makes the RecyclerView bind its
        // view holders. Without a layout pass, findViewHolderForAdapterPosition returns null; the
        // tall height lets every row of these short lists be bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 3000)
        return rv
    }

    private fun nextStarted(activity: android.app.Activity): Intent? {
        var intent = shadowOf(activity).nextStartedActivity
        // The premium screen opens on the first launch of non-pro users; skip it.
        while (intent != null && intent.component?.className?.endsWith("BecomePremiumActivity") == true) {
            intent = shadowOf(activity).nextStartedActivity
        }
        // Falls back to the application's started activities when the activity itself started
        // none, for screens started through the application context.
        return intent ?: shadowOf(app).nextStartedActivity
    }

    @Test
    fun keypadTypesMatchesAContactAndCallsThroughTheSimChooser() {
        contacts.add(1, "Anna Berg", "2662374")
        val activity = openDialer(4)
        val keypad = activity.supportFragmentManager.fragments.filterIsInstance<KeypadFragment>().single()
        // Typing 2, 6, 6 gives "266", a prefix of Anna Berg's number 2662374, so her name appears
        // in the contact-name field.
        for (id in listOf(R.id.image_number_2, R.id.image_number_6, R.id.image_number_6)) activity.findViewById<View>(id).performClick()
        idle()
        assertEquals("266", keypad.binding.editTextPhoneNumber.text.toString())
        assertEquals("Anna Berg", keypad.binding.textDialContactName.text.toString())
        activity.findViewById<View>(R.id.image_number_0).performLongClick()
        assertEquals("266+", keypad.binding.editTextPhoneNumber.text.toString())
        // Cancel removes only the last character, so "266+" goes back to "266".
        activity.findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals("266", keypad.binding.editTextPhoneNumber.text.toString())

        activity.findViewById<View>(R.id.btn_call).performClick()
        idle()
        val started = nextStarted(activity)!!
        assertEquals(SelectSimActivity::class.java.name, started.component?.className)
        assertEquals("266", started.getStringExtra("contactNumber"))
    }

    @Test
    fun recentsGroupCallsAndDeleteAGroup() {
        contacts.add(1, "Anna Berg", "5551234")
        calls.add("5551234", 3000)
        calls.add("5551234", 2000)
        calls.add("5559999", 1000, CallLog.Calls.MISSED_TYPE)
        val activity = openDialer(2)
        val rv = list(activity, R.id.recyclerview_call_log)
        idle()
        // Two calls to 5551234 form one group, and the single missed call to 5559999 forms a
        // second; the trailing "show all history" row brings the count to 3.
        assertEquals(3, rv.adapter!!.itemCount) // two groups and the "show all history" row
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Anna Berg (2)", first.findViewById<TextView>(R.id.txt_call_log_contact_name_number).text.toString())

        first.findViewById<View>(R.id.rowFG).performClick()
        val started = nextStarted(activity)!!
        assertEquals("5551234", started.getStringExtra("contactNumber"))

        // "Missed" lists the missed call alone; "show all history" opens the full history.
        activity.findViewById<View>(R.id.segmentMissed).performClick()
        idle()
        val missed = list(activity, R.id.recyclerview_call_log)
        // With the missed filter on, only the group for 5559999 is left, plus the "show all
        // history" row at position 1.
        assertEquals(2, missed.adapter!!.itemCount)
        missed.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.button_show_all_history).performClick()
        assertEquals(FullRecentHistoryActivity::class.java.name, nextStarted(activity)!!.component?.className)
        activity.findViewById<View>(R.id.segmentAll).performClick()
        idle()

        // Edit mode shows the delete button on each row. Deleting the first group removes both of
        // its calls, so 3 calls become 1.
        activity.findViewById<View>(R.id.txt_call_log_edit).performClick()
        list(activity, R.id.recyclerview_call_log).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.img_call_log_delete).performClick()
        idle()
        assertEquals(1, calls.count())
    }

    @Test
    fun favouritesListStarredContactsAndCallOnTap() {
        contacts.add(1, "Anna Berg", "5551234", starred = true)
        contacts.add(2, "Bo Ek", "5550000")
        val activity = openDialer(1)
        val rv = list(activity, R.id.recyclerview_favourites)
        // Bo Ek is not starred, so only Anna Berg is listed.
        assertEquals(1, rv.adapter!!.itemCount)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Anna Berg", row.findViewById<TextView>(R.id.txt_contact_name).text.toString())
        row.findViewById<View>(R.id.rowFG).performClick()
        idle()
        assertEquals("5551234", nextStarted(activity)!!.getStringExtra("contactNumber"))
    }

    @Test
    fun contactsListAllAndOpenTheContactScreen() {
        contacts.add(1, "Anna Berg", "5551234")
        contacts.add(2, "Bo Ek", "5550000")
        // A contact saved with an empty name is listed first, under an empty section title.
        contacts.add(3, "", "5550001")
        val activity = openDialer(3)
        val rv = list(activity, R.id.recyclerview_contacts)
        // Three rows in total: the empty-named contact sorts first, so Anna Berg is at 1 and Bo Ek
        // at 2.
        assertEquals(3, rv.adapter!!.itemCount)
        val row = rv.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Bo Ek", row.findViewById<TextView>(R.id.txt_contact_name).text.toString())
        row.performClick()
        val started = nextStarted(activity)!!
        assertEquals(ContactInfoActivity::class.java.name, started.component?.className)
        // The contact screen receives the tapped row's lookup key under the "lookupkey" extra.
        assertEquals("lookup2", started.getStringExtra("lookupkey"))
    }

    @Test
    fun settingsRowsStartTheirScreens() {
        Preferences.setDialerSettingLastOpen(app, 6)
        val activity = openDialer(5)
        activity.findViewById<View>(R.id.layout_help).performClick()
        assertEquals(HelpActivity::class.java.name, nextStarted(activity)!!.component?.className)
        activity.findViewById<View>(R.id.layout_language_select).performClick()
        val language = nextStarted(activity)!!
        assertEquals(LanguageSelectActivity::class.java.name, language.component?.className)
        // The language screen is told it was opened from settings, not from first-run onboarding.
        assertTrue(language.getBooleanExtra("isFromSetting", false))
        // The default-dialer card asks for the dialer role.
        activity.findViewById<View>(R.id.card_default_dialer).performClick()
        val role = nextStarted(activity)!!
        assertEquals(android.app.role.RoleManager.ACTION_REQUEST_ROLE, role.action)
        // The role request intent carries the role name in this extra.
        assertEquals(android.app.role.RoleManager.ROLE_DIALER, role.getStringExtra("android.intent.extra.ROLE_NAME"))
    }

    @Test
    fun missingPermissionsShowTheirSectionsInTheDialog() {
        // Only these two permissions are denied, so only their sections show; the contacts and
        // phone sections stay hidden because setUp granted those permissions.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.POST_NOTIFICATIONS)
        openDialer(4)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layout_call_log).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layout_notifications).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_contacts).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_phone).visibility)
    }

    @Test
    fun backShowsTheRateDialogOnTheFifthTime() {
        Preferences.setRateDialogCount(app, 5)
        val activity = openDialer(4)
        // With the count stored at 5, the first back press shows the rate dialog instead of
        // finishing, and the stored count becomes 1. The second back press then finishes the
        // activity.
        activity.onBackPressed()
        idle()
        assertFalse(activity.isFinishing)
        assertEquals(1, Preferences.getRateDialogCount(app))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun addCallOpensTheKeypadWithoutSettingsAndPlacesTheSecondCall() {
        // Built without the dialer-setting intent, because the add-call screen shows the keypad
        // alone.
        val activity = Robolectric.buildActivity(AddCallDialerDialerActivity::class.java).setup().get()
        idle()
        assertEquals(View.GONE, activity.binding.groupSettings.visibility)
        for (id in listOf(R.id.image_number_1, R.id.image_number_2)) activity.findViewById<View>(id).performClick()
        activity.findViewById<View>(R.id.btn_call).performClick()
        idle()
        assertEquals("12", nextStarted(activity)!!.getStringExtra("contactNumber"))
    }

    /**
     * Reads the name text of every row in adapter order. It expects list to have bound all rows
     * first, or the view-holder lookup fails.
     */
    private fun names(rv: RecyclerView): List<String> = (0 until rv.adapter!!.itemCount).map {
        rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txt_contact_name).text.toString()
    }

    @Test
    fun contactsSearchFiltersTheList() {
        contacts.add(1, "Anna Berg", "5551234")
        contacts.add(2, "Bo Ek", "5550000")
        contacts.add(3, "Dan Bolt", "5557777")
        val activity = openDialer(3)
        assertEquals(listOf("Anna Berg", "Bo Ek", "Dan Bolt"), names(list(activity, R.id.recyclerview_contacts)))
        activity.findViewById<TextView>(R.id.edit_text_search).text = "bo"
        idle()
        // The filter ignores case and matches anywhere in the name: "bo" matches "Bo Ek" and "Dan
        // Bolt" but not "Anna Berg".
        assertEquals(listOf("Bo Ek", "Dan Bolt"), names(list(activity, R.id.recyclerview_contacts)))
    }

    @Test
    fun favouriteSwipeOptionUnstarsTheContact() {
        contacts.add(1, "Anna Berg", "5551234", starred = true)
        contacts.add(2, "Bo Ek", "5550000", starred = true)
        val activity = openDialer(1)
        val rv = list(activity, R.id.recyclerview_favourites)
        assertEquals(listOf("Anna Berg", "Bo Ek"), names(rv))
        // Swipe the first row left to open its rowBG option, then tap the option.
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        val y = row.top + row.height / 2f
        // Event times rise by one with each call, so the RecyclerView receives the events in
        // order.
        var t = 0L
        fun touch(action: Int, x: Float) = rv.dispatchTouchEvent(MotionEvent.obtain(0, t++, action, x, y, 0))
        // The first 30-pixel move starts the gesture, and the move to 500 drags the row 400 pixels
        // left, revealing the option on its right side.
        touch(MotionEvent.ACTION_DOWN, 900f); touch(MotionEvent.ACTION_MOVE, 870f)
        touch(MotionEvent.ACTION_MOVE, 500f); touch(MotionEvent.ACTION_UP, 500f)
        idle()
        // A tap at x = 900 lands on the option revealed at the right edge of the row.
        touch(MotionEvent.ACTION_DOWN, 900f); touch(MotionEvent.ACTION_UP, 900f)
        idle()
        // The unstar is checked in the test provider's own table, and then on screen, where only
        // Bo Ek is left.
        contacts.db.rawQuery("SELECT starred FROM data WHERE contact_id = 1", null).use {
            it.moveToFirst(); assertEquals(0, it.getInt(0))
        }
        assertEquals(listOf("Bo Ek"), names(list(activity, R.id.recyclerview_favourites)))
    }

    @Test
    fun keypadPastesTheClipboardNumber() {
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("number", "5551234"))
        val activity = openDialer(4)
        val keypad = activity.supportFragmentManager.fragments.filterIsInstance<KeypadFragment>().single()
        // The long click must be handled, returning true, and it shows a popup whose content view
        // performs the paste.
        assertTrue(activity.findViewById<View>(R.id.paste_layout).performLongClick())
        shadowOf(app).latestPopupWindow.contentView.performClick()
        assertEquals("5551234", keypad.binding.editTextPhoneNumber.text.toString())
    }
}

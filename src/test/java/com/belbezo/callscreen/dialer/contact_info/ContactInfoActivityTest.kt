/*
 * Runs ContactInfoActivity under Robolectric against in-process contacts, blocked-number and
 * call-log providers that are seeded before each test. Each test then drives the screen's buttons,
 * popup menus and dialogs and checks both the visible text and the provider rows. The setup grants
 * the contacts and call-log permissions and makes the app the default dialer before any activity
 * is built. Each test starts the activity from an intent and lets queued work finish by idling the
 * main looper. It reads RecyclerView rows only after forcing a measure and layout.
 */
package com.belbezo.callscreen.dialer.contact_info

import android.Manifest
import android.content.Intent
import android.provider.CallLog
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import androidx.appcompat.app.AlertDialog

/** The contact screen opened from contacts/favourites/after-call (lookup key) or for an unsaved number. */
@RunWith(RobolectricTestRunner::class)
class ContactInfoActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var contacts: ContactsProvider
    private lateinit var blocked: BlockedNumbersProvider

    /**
     * Seeds Alice as contact 1 under lookup key alice, with two numbers and one email. It also
     * adds a 65-second outgoing call to her first number and a WhatsApp data row whose data3 text
     * the source list is expected to show.
     */
    @Before
    fun providers() {
        contacts = TestProviders.contacts()
        blocked = TestProviders.blockedNumbers()
        TestProviders.callLog().addCall("5550100", 1_700_000_000_000, 65, CallLog.Calls.OUTGOING_TYPE)
        contacts.addContact(1, "alice", "Alice Smith", listOf("5550100", "5550111"), listOf("alice@example.org"))
        contacts.db.execSQL("INSERT INTO data (contact_id, lookup, display_name, mimetype, account_type_and_data_set, data3) " +
            "VALUES (1, 'alice', 'Alice Smith', 'vnd.android.cursor.item/vnd.com.whatsapp.profile', 'com.whatsapp', 'Message +1 555-0100')")
        // Permissions and default-dialer status are set here, before start builds any activity, so
        // the first load already runs with them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG)
        TestProviders.makeDefaultDialer(app)
    }

    private fun start(intent: Intent): ContactInfoActivity {
        val activity = Robolectric.buildActivity(ContactInfoActivity::class.java, intent.setClass(app, ContactInfoActivity::class.java)).setup().get()
        // Idles the main looper twenty times with 50 ms sleeps, about one second in all, so work
        // posted from background loading lands before the assertions.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        return activity
    }

    private fun texts(list: RecyclerView, id: Int): List<String> {
        // An unattached RecyclerView has no children until it is laid out, so it is forced into a
        // 1000 by 3000 box, and only rows that fit there are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun savedContactShowsDetailsAndActs() {
        // Opens the saved contact by lookup key; AS is the expected initials for Alice Smith.
        val a = start(Intent().putExtra("lookupkey", "alice").putExtra("needToShowRecent", true))
        assertEquals("Alice Smith", a.binding.textContactName.text.toString())
        assertEquals("AS", a.binding.textFirstCharName.text.toString())
        assertEquals(listOf("5550100", "5550111"), texts(a.binding.recyclerviewPhoneNumber, R.id.txt_contact_details_contact_number))
        assertEquals(listOf("Mobile", "Mobile"), texts(a.binding.recyclerviewPhoneNumber, R.id.txt_contact_details_contact_type))
        assertEquals(listOf("alice@example.org"), texts(a.binding.recyclerviewEmail, R.id.txt_contact_details_contact_number))
        assertEquals(listOf("Outgoing call"), texts(a.binding.recyclerviewCallLog, R.id.call_type))
        // The expected date comes from DateUtils for the same timestamp, so the check does not
        // depend on the current time.
        assertEquals(listOf(DateUtils.getRelativeTimeSpanString(1_700_000_000_000).toString()), texts(a.binding.recyclerviewCallLog, R.id.call_date))
        assertEquals(listOf("Message +1 555-0100"), texts(a.binding.recyclerviewSource, R.id.contact_source_label))

        // Star, then block the contact's number.
        a.binding.txtOptionAddFavourites.performClick()
        assertEquals("Remove from favourites", a.binding.txtOptionAddFavourites.text.toString())
        // Checks the starred flag in the provider's data table, not just the label; MAX is 1 once
        // any alice row is starred.
        contacts.db.rawQuery("SELECT MAX(starred) FROM data WHERE lookup = 'alice'", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
        a.binding.txtOptionBlockContact.performClick()
        // Blocking has no confirmation step, so the number is in the block list right after the
        // click.
        assertEquals(listOf("5550100"), blocked.numbers())
        assertEquals("Unblock number", a.binding.txtOptionBlockContact.text.toString())

        // Unblocking through the same option asks first and turns the label back.
        a.binding.txtOptionBlockContact.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles the looper after the button click so any posted work finishes before the block
        // list is read.
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), blocked.numbers())
        assertEquals("Block number", a.binding.txtOptionBlockContact.text.toString())
        a.binding.txtOptionBlockContact.performClick()
        // Blocks the number again so that the row menu below offers unblocking.
        assertEquals(listOf("5550100"), blocked.numbers())

        // The number row's menu offers unblocking it again, after a confirmation.
        a.binding.recyclerviewPhoneNumber.getChildAt(0).findViewById<View>(R.id.image_more).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // While the number is blocked, the first menu item reads Unblock number, and item 0 is
        // then clicked.
        assertEquals(listOf("Unblock number", "Copy number"), (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() })
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), blocked.numbers())

        // WhatsApp asks which number and opens the chosen one.
        a.binding.cardWhatsapp.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // List position 1 is the second number, 5550111, which ends up as the phone parameter of
        // the WhatsApp link.
        assertEquals("https://api.whatsapp.com/send?phone=5550111", shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun unsavedNumberOffersAddContact() {
        // For an unsaved number, the number itself is shown as the name, Add contact is visible
        // and Delete is hidden.
        val a = start(Intent().putExtra("mobile_number", "5550199").putExtra("needToShowRecent", true))
        assertEquals("5550199", a.binding.textContactName.text.toString())
        assertEquals(View.VISIBLE, a.binding.txtContactDetailsAddContact.visibility)
        assertEquals(View.GONE, a.binding.txtOptionDeleteContact.visibility)
        a.binding.txtContactDetailsAddContact.performClick()
        val add = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, add.action)
        assertEquals("5550199", add.getStringExtra(android.provider.ContactsContract.Intents.Insert.PHONE))
    }
}

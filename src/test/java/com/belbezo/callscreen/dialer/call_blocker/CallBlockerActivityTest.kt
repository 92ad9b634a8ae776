/*
 * Tests the call blocker screen against fake blocked-number and contacts providers. It covers
 * listing blocked numbers with contact names, the empty state, asking for the dialer role, and
 * adding numbers by hand or from a picked contact. Each test seeds the providers in providers(),
 * starts the activity and lets loading settle with idle. Rows are read back from the fragment's
 * list and from the blocked provider itself.
 */
package com.belbezo.callscreen.dialer.call_blocker

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.provider.BlockedNumberContract.BlockedNumbers
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_blocker.fragment.CallBlockerFragment
import com.belbezo.callscreen.dialer.contact_info.BlockedNumbersProvider
import com.belbezo.callscreen.dialer.contact_info.TestProviders
import com.belbezo.callscreen.dialer.contact_picker.ContactPickActivity
import com.google.android.material.textfield.TextInputEditText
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

/** B1-B3: the call blocker screen from the settings row: list, add (by hand or from contacts), unblock. */
@RunWith(RobolectricTestRunner::class)
class CallBlockerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var blocked: BlockedNumbersProvider

    @Before
    fun providers() {
        blocked = TestProviders.blockedNumbers()
        // One contact with lookup key alice and two numbers. This is why 5550100 gets a name in
        // the list, and why picking the contact blocks both numbers.
        TestProviders.contacts().addContact(1, "alice", "Alice", listOf("5550100", "5550111"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    private fun start(): CallBlockerActivity {
        val activity = Robolectric.buildActivity(CallBlockerActivity::class.java, Intent(app, CallBlockerActivity::class.java)).setup().get()
        idle()
        return activity
    }

    private fun idle() {
        // Twenty rounds of looper idle and a 50 ms sleep, about a second, for loading that
        // finishes off the main looper.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
    }

    /**
     * The fragment sits in the container whose id is recyclerview_call_log, so it is looked up by
     * that id.
     */
    private fun fragment(a: CallBlockerActivity) = a.supportFragmentManager.findFragmentById(R.id.recyclerview_call_log) as CallBlockerFragment

    /**
     * Returns each laid-out row as name|number. A number with no contact gives an empty name, as
     * in |5550199.
     */
    private fun rows(a: CallBlockerActivity): List<String> {
        val list = fragment(a).binding.recyclerviewCallBlocker
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.txt_contact_name).text.toString() + "|" + row.findViewById<TextView>(R.id.txt_contact_number).text
        }
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun listsBlockedNumbersWithNamesAndUnblocks() {
        // Without the default-dialer role the screen shows the permission layout, as
        // withoutDialerRoleAsksForIt checks, so this test takes the role first.
        TestProviders.makeDefaultDialer(app)
        for (n in listOf("5550100", "5550199")) {
            app.contentResolver.insert(BlockedNumbers.CONTENT_URI, ContentValues().apply { put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, n) })
        }
        val activity = start()
        assertEquals(listOf("Alice|5550100", "|5550199"), rows(activity))

        // Unblock the second row after confirming.
        fragment(activity).binding.recyclerviewCallBlocker.getChildAt(1).findViewById<View>(R.id.delete_blocked_contact).performClick()
        // Unblocking asks first; only the positive button removes the number from the provider and
        // the list.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("5550100"), blocked.numbers())
        assertEquals(listOf("Alice|5550100"), rows(activity))
    }

    @Test
    fun emptyListShowsEmptyState() {
        TestProviders.makeDefaultDialer(app)
        val binding = fragment(start()).binding
        // With the role and no blocked numbers, the empty layout shows and the permission layout
        // stays hidden.
        assertEquals(View.VISIBLE, binding.noBlockListLayout.visibility)
        assertEquals(View.GONE, binding.layoutPermission.visibility)
    }

    @Test
    fun withoutDialerRoleAsksForIt() {
        val activity = start()
        val binding = fragment(activity).binding
        assertEquals(View.VISIBLE, binding.layoutPermission.visibility)
        binding.buttonGrantPermission.performClick()
        // Confirming the explanation dialog starts the system role request.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("android.app.role.action.REQUEST_ROLE", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun addsNumbersByHandAndFromContacts() {
        TestProviders.makeDefaultDialer(app)
        val activity = start()
        // Opens the add chooser: item 0 is entry by hand and item 1 is picking from contacts.
        fun chooseAdd(item: Int) {
            activity.binding.buttonGrantPermission.performClick()
            val list = dialog().listView
            list.performItemClick(list.adapter.getView(item, null, list), item, item.toLong())
            idle()
        }
        // By hand: an invalid entry is refused, a valid one is blocked.
        for (typed in listOf("call me", "555 0123")) {
            chooseAdd(0)
            val d = dialog()
            d.findViewById<TextInputEditText>(R.id.edit_text_mobile_number)!!.setText(typed)
            d.findViewById<View>(R.id.block)!!.performClick()
            idle()
        }
        assertEquals(listOf("555 0123"), blocked.numbers())

        // From contacts: the picker returns a lookup key and each of the contact's numbers is blocked.
        chooseAdd(1)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ContactPickActivity::class.java.name, pick.intent.component!!.className)
        // The picker is started for result with request code 12345, and the returned lookupkey
        // alice resolves to the seeded contact.
        assertEquals(12345, pick.requestCode)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("lookupkey", "alice"))
        idle()
        // The contact's numbers are added after the hand-entered one, and the list then shows
        // three rows.
        assertEquals(listOf("555 0123", "5550100", "5550111"), blocked.numbers())
        assertEquals(3, rows(activity).size)
    }
}

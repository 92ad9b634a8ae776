/*
 * Checks that the contact picker lists the provider's contacts and, when a row is tapped, finishes
 * with RESULT_OK and the "lookupkey" extra of that contact. The test seeds two contacts, grants
 * READ_CONTACTS, starts the activity and waits for its list to fill. It then finds the
 * RecyclerView in the window and clicks the second row.
 */
package com.belbezo.callscreen.dialer.contact_picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.contact_info.TestProviders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J8 picker: favourites, speed dial, fake caller and blocker open it; it returns the tapped contact's lookup key. */
@RunWith(RobolectricTestRunner::class)
class ContactPickActivityTest {
    /**
     * Searches the view tree depth-first and returns the first RecyclerView it meets, or null if
     * there is none.
     */
    private fun recycler(v: View): RecyclerView? =
        v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    @Test
    fun returnsLookupKeyOfTappedContact() {
        val app = RuntimeEnvironment.getApplication()
        TestProviders.contacts().apply {
            addContact(1, "alice", "Alice", listOf("5550100"))
            addContact(2, "bob", "Bob", listOf("5550111"))
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val activity = Robolectric.buildActivity(ContactPickActivity::class.java, Intent(app, ContactPickActivity::class.java)).setup().get()
        // Pumps the main looper 20 times with 50 ms pauses, about one second, so the contact load
        // started at setup can post its rows.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        val list = recycler(activity.window.decorView)!!
        // Without measure and layout the list has no child views, and getChildAt(1) below would
        // return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        // The second row is expected to be Bob, so the returned key must be "bob".
        list.getChildAt(1).performClick()
        assertEquals(true, activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("bob", shadowOf(activity).resultIntent.getStringExtra("lookupkey"))
    }
}

/*
 * Opens the contact-details screen with a number in its data bundle and checks which contact
 * screen it starts in turn. A number that matches a saved contact in the contacts provider leads
 * to ContactInfoActivity with that contact's lookup key. Any other number is passed on as a bare
 * number with no key.
 */
package com.belbezo.callscreen.dialer.contact_details

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
import com.belbezo.callscreen.dialer.contact_info.TestProviders
import com.belbezo.callscreen.dialer.utils.ConstantsExtra
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J8 from recents: the info button of a call-log row opens the contact screen for that number. */
@RunWith(RobolectricTestRunner::class)
class ContactDetailsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Wraps the number in the bundle the screen reads, runs it through setup, and returns the
     * first activity it started.
     */
    private fun open(number: String): Intent {
        val intent = Intent(app, ContactDetailsActivity::class.java)
            .putExtra(ConstantsExtra.mData, Bundle().apply { putString(ConstantsExtra.mNumber, number) })
        val activity = Robolectric.buildActivity(ContactDetailsActivity::class.java, intent).setup().get()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun opensSavedContactByLookupKeyElseTheBareNumber() {
        // Registers a contacts provider holding one contact whose phone row matches the first
        // number.
        TestProviders.contacts().addContact(1, "alice", "Alice", listOf("5550100"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val saved = open("5550100")
        assertEquals(ContactInfoActivity::class.java.name, saved.component!!.className)
        assertEquals("alice", saved.getStringExtra("lookupkey"))
        // The info screen is asked to list recent calls for the contact as well.
        assertEquals(true, saved.getBooleanExtra("needToShowRecent", false))
        // A number with no matching phone row sends no lookup key, only the number itself.
        val unknown = open("5550199")
        assertEquals(null, unknown.getStringExtra("lookupkey"))
        assertEquals("5550199", unknown.getStringExtra("mobile_number"))
    }
}

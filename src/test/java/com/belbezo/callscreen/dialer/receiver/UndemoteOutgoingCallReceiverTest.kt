/*
 * Checks that an outgoing-call broadcast makes the receiver look up the dialed number and undemote
 * the matching contact. FakeContacts is registered under the contacts authority and answers every
 * query with contact 42. It records call and update invocations in a shared companion list, which
 * the test reads.
 */
package com.belbezo.callscreen.dialer.receiver

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UndemoteOutgoingCallReceiverTest {
    /** Contacts provider that knows one contact (id 42) and records pinned-position calls. */
    class FakeContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.PhoneLookup._ID)).apply { addRow(arrayOf(42L)) }
        override fun call(method: String, arg: String?, extras: android.os.Bundle?): android.os.Bundle? {
            // Records the method and its argument; for example, undemote with argument 42 becomes
            // undemote:42. Returns no bundle.
            calls.add("$method:$arg"); return null
        }
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?): Int {
            // Records the uri and the UNDEMOTE_METHOD value, so an undemote made through update
            // would show up as a different entry and fail the check.
            calls.add("update:$uri:${v?.get(ContactsContract.PinnedPositions.UNDEMOTE_METHOD)}"); return 1
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        companion object { val calls = mutableListOf<String>() }
    }

    @Test
    fun outgoingCallUndemotesTheCalledContact() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)

        UndemoteOutgoingCallReceiver().onReceive(
            app, Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5551234")
        )
        // The undemote may land after onReceive returns, so this polls up to 100 times at 20 ms
        // intervals, about 2 s, and stops sleeping once anything is recorded.
        repeat(100) { if (FakeContacts.calls.isEmpty()) Thread.sleep(20) }
        // Exactly one entry is allowed: the provider's call method with the found id, and no
        // update.
        assertEquals(listOf("undemote:42"), FakeContacts.calls)
    }
}

/*
 * Checks that ContactUpdateService marks a chosen phone-number data row as super-primary. A
 * recording provider is registered under the contacts authority, the service's work method is
 * called directly with the row id, and the single recorded update must name that row and carry
 * IS_SUPER_PRIMARY 1.
 */
package com.belbezo.callscreen.dialer.service

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.belbezo.callscreen.dialer.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class ContactUpdateServiceTest {
    /** Contacts provider that records updates. */
    class RecordingContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Records each update as "<uri> <IS_SUPER_PRIMARY>", giving "null" when that value is
         * absent, and reports one row changed.
         */
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?): Int {
            updates.add("$uri ${v?.getAsInteger(ContactsContract.Data.IS_SUPER_PRIMARY)}"); return 1
        }
        /**
         * The remaining operations do nothing, so any update the service makes is the only visible
         * effect.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        /**
         * Kept in the companion because the provider instance is created by Robolectric, so the
         * test can only reach the records statically.
         */
        companion object { val updates = mutableListOf<String>() }
    }

    @Test
    fun chosenNumberBecomesTheContactsDefault() {
        Robolectric.setupContentProvider(RecordingContacts::class.java, ContactsContract.AUTHORITY)
        val service = Robolectric.setupService(ContactUpdateService::class.java)
        // onHandleWork is called by reflection, which runs the work synchronously on the test
        // thread instead of through a queue.
        ReflectionHelpers.callInstanceMethod<Unit>(
            service, "onHandleWork",
            ClassParameter(Intent::class.java, Intent().putExtra(Constants.EXTRA_PHONE_NUMBER_DATA_ID, 7L))
        )
        assertEquals(listOf("content://com.android.contacts/data/7 1"), RecordingContacts.updates)
    }
}

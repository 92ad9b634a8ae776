/*
 * Checks how AsyncContactNameLoader handles a number. It looks the number up through the Contacts
 * PhoneLookup provider and reports the contact's name through its callback. When no contact
 * matches, it reports the number itself, and it returns a name it found earlier straight away. A
 * fake provider registered under ContactsContract.AUTHORITY answers the lookups, and READ_CONTACTS
 * is granted first.
 */
package com.belbezo.callscreen.dialer.utils

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AsyncContactNameLoaderTest {
    /** Contacts provider answering PhoneLookup by exact number. */
    class PhoneLookupProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection ?: arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME))
            // Only a lookup URI whose last segment is exactly 5551234 gets a row, holding Anna in
            // DISPLAY_NAME and null in every other requested column; any other number gets an
            // empty cursor.
            if (uri.lastPathSegment == "5551234") cursor.addRow(projection!!.map { if (it == ContactsContract.PhoneLookup.DISPLAY_NAME) "Anna" else null })
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Pairs the loader's immediate return value with the name later given to the callback. It
     * idles the main looper and sleeps 10 ms up to 100 times, about a second in all, and stops
     * once the callback has fired or the immediate value is non-empty.
     */
    private fun load(loader: AsyncContactNameLoader, number: String): Pair<String?, String?> {
        var result: String? = null
        val now = loader.loadDrawableForContact(number, object : AsyncContactNameLoader.ImageCallback {
            override fun imageLoaded(imageName: String?, number: String?) { result = imageName }
        })
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (result != null || now != "") break
            Thread.sleep(10)
        }
        return now to result
    }

    @Test
    fun recentsShowContactNameOrNumberAndKeepFoundNames() {
        Robolectric.setupContentProvider(PhoneLookupProvider::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val loader = AsyncContactNameLoader(Robolectric.buildActivity(Activity::class.java).get(), "")

        assertEquals("" to "Anna", load(loader, "5551234"))
        assertEquals("" to "5559999", load(loader, "5559999"))
        // A found name is given back at once the next time.
        assertEquals("Anna" to null, load(loader, "5551234"))
    }
}

/*
 * Drives SpeedDialActivity from tapping slot 3 to a stored number and back. A fake contacts
 * provider answers the number lookup, the dialog's positive button launches the contact picker for
 * a result, and feeding back a lookup key stores the number under "speed_dial3" in the
 * "preference" file; the negative button removes it.
 */
package com.belbezo.callscreen.dialer.speed_dial

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_picker.ContactPickActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Answers every query with a one-column "data1" cursor holding +15550123 when the first selection
 * argument is "anna", and an empty cursor otherwise.
 */
class FakeContacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(arrayOf("data1")).apply { if (a?.firstOrNull() == "anna") addRow(arrayOf("+15550123")) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class SpeedDialActivityTest {
    /**
     * Clicks a button of the most recently shown AlertDialog and idles the looper so its handler
     * has run.
     */
    private fun clickDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun assignFromContactsThenRemove() {
        // Registered under the contacts authority so the activity's lookup reaches this provider.
        Robolectric.buildContentProvider(FakeContacts::class.java).create("com.android.contacts")
        val activity = Robolectric.buildActivity(SpeedDialActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("preference", Context.MODE_PRIVATE)
        activity.findViewById<android.view.View>(R.id.image_number_3).performClick()
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        // nextStartedActivityForResult holds the intent and request code of the activity launched
        // for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ContactPickActivity::class.java.name, pick.intent.component!!.className)
        // 12345 is the request code the activity has to use for its result to be handled.
        assertEquals(12345, pick.requestCode)
        // The picker's answer is the lookup key "anna", the one key FakeContacts resolves.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("lookupkey", "anna"))
        assertEquals("+15550123", prefs.getString("speed_dial3", null))

        activity.findViewById<android.view.View>(R.id.image_number_3).performClick()
        // Tapping the assigned slot again offers removal through the negative button.
        clickDialog(AlertDialog.BUTTON_NEGATIVE)
        assertNull(prefs.getString("speed_dial3", null))
    }
}

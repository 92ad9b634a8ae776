/*
 * Checks FunctionHelper.makeCallWithDialpad: a typed number opens SelectSimActivity with that
 * number as contactNumber, and an empty number opens it with the newest number in the call log. A
 * fake call-log provider is registered under CallLog.AUTHORITY, and READ_PHONE_STATE is granted
 * before the helper runs.
 */
package com.belbezo.callscreen.dialer.utils

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CallLog
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.select_sim.SelectSimActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MakeCallWithDialpadTest {
    /** Call log whose newest call is to 5550001. */
    class CallLogProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the URI, projection, selection and sort order, so whatever query the helper
         * makes, the first row it reads holds 5550001.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(CallLog.Calls.NUMBER)).apply { addRow(arrayOf("5550001")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun typedNumberGoesToSimChooserAndEmptyFieldRedialsLastCall() {
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()

        FunctionHelper.makeCallWithDialpad("5551234", activity)
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(SelectSimActivity::class.java.name, started.component?.className)
        assertEquals("5551234", started.getStringExtra("contactNumber"))

        FunctionHelper.makeCallWithDialpad("", activity)
        // nextStartedActivity removes each intent it returns, so this read sees the launch from
        // the empty field rather than the earlier one again.
        started = shadowOf(activity).nextStartedActivity
        assertEquals("5550001", started.getStringExtra("contactNumber"))
    }
}

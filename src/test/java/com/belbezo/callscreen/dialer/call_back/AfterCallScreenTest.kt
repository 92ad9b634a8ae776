package com.belbezo.callscreen.dialer.call_back

import android.Manifest
import android.app.job.JobParameters
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import android.telephony.TelephonyManager
import android.view.View
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.service.CallMonitorJobService
import com.belbezo.callscreen.dialer.utils.JobSchedulerHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AfterCallScreenTest {
    /** Contacts provider without any contact. */
    class NoContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(p ?: arrayOf("_id"))
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun phoneState(state: String) {
        app.sendBroadcast(
            Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234")
        )
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun missedCallOpensTheAfterCallScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Preferences.setCallBackScreenEnable(app, true)
        JobSchedulerHelper.scheduleBackgroundJob(app)
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        repeat(100) { if (scheduler.getPendingJob(1220) == null) Thread.sleep(20) }
        val job = scheduler.getPendingJob(1220)
        assertNotNull(job)

        // The system starts the job with the extras it was scheduled with.
        val params = Shadow.newInstanceOf(JobParameters::class.java)
        ReflectionHelpers.setField(params, "extras", PersistableBundle(job!!.extras))
        Robolectric.setupService(CallMonitorJobService::class.java).onStartJob(params)

        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CallBackActivity::class.java.name, intent.component?.className)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG)
        Robolectric.setupContentProvider(NoContacts::class.java, ContactsContract.AUTHORITY)
        val screen = Robolectric.buildActivity(CallBackActivity::class.java, intent).setup().get()
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (screen.binding.txtOptionAddFavourites.visibility == View.GONE) return@repeat
            Thread.sleep(20)
        }
        assertEquals("5551234", screen.binding.textCallerName.text.toString())
        assertEquals(
            String.format(app.getString(R.string.call_duration_type), app.getString(R.string.call_type_missed_call), "0:00"),
            screen.binding.textCallerNumber.text.toString()
        )
        // An unsaved number offers to add it as a contact, not the saved-contact options.
        assertEquals(View.VISIBLE, screen.binding.txtContactDetailsAddContact.visibility)
        assertEquals(View.GONE, screen.binding.txtOptionAddFavourites.visibility)
        assertEquals(View.GONE, screen.binding.txtOptionDeleteContact.visibility)
    }
}

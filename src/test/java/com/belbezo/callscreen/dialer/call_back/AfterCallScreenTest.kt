/*
 * Tests the after-call screen. A missed call caught by the scheduled call monitor opens it. For a
 * saved caller, it shows the name, the apps linked to the contact, and the favourite and delete
 * options. Contact data comes from fake providers installed on the contacts authority, or from the
 * SQLite-backed fakes in DialerProviders. Call state arrives as phone-state broadcasts. Screen
 * work is awaited by idling the looper and sleeping in bounded loops until a view reaches the
 * asserted state.
 */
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
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.service.CallMonitorJobService
import com.belbezo.callscreen.dialer.dialer_feature.DialerActivity
import com.belbezo.callscreen.dialer.dialer_feature.DialerProviders
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AfterCallScreenTest {
    /** Contacts provider without any contact. */
    class NoContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query with an empty cursor shaped by the requested projection, falling
         * back to a lone _id column, so no lookup finds a contact.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(p ?: arrayOf("_id"))
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    /** Contacts provider with one saved contact (id 7, raw contact 70) holding two WhatsApp data rows. */
    class SavedContact : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            val c = MatrixCursor(p ?: arrayOf("_id"))
            // Adds one row by column name. Each column the cursor holds gets the value paired with
            // its name, or null if none was given.
            fun row(vararg v: Pair<String, Any?>) = c.addRow(c.columnNames.map { n -> v.toMap()[n] })
            // Dispatches on the first path segment. A phone lookup yields contact 7; raw_contacts
            // answers only when the first selection argument is 7, and data only when it is 70.
            // The screen must therefore chain the lookup, raw contact and data queries to reach
            // the two rows, and any other URI gets an empty cursor.
            when (uri.pathSegments[0]) {
                "phone_lookup" -> row("_id" to 7, "lookup" to "lk7", "display_name" to "Ann Smith")
                "raw_contacts" -> if (a?.get(0) == "7") row("_id" to 70, "contact_id" to 7, "account_name" to "ann@x", "deleted" to 0)
                "data" -> if (a?.get(0) == "70") {
                    row("_id" to 701, "mimetype" to CHAT, "account_type_and_data_set" to "com.whatsapp", "data3" to "Message 5551234")
                    row("_id" to 702, "mimetype" to VOIP, "account_type_and_data_set" to "com.whatsapp", "data3" to "Voice call 5551234")
                }
            }
            return c
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Mimetypes of the two WhatsApp data rows. VOIP is also the type the chosen row's view
         * intent must carry.
         */
        const val CHAT = "vnd.android.cursor.item/vnd.com.whatsapp.profile"
        const val VOIP = "vnd.android.cursor.item/vnd.com.whatsapp.voip.call"
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Broadcasts a phone-state change carrying the number, then runs the main looper so registered
     * receivers handle it before the next step.
     */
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
        shadowOf(app).grantPermissions(
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.POST_NOTIFICATIONS
        )
        // Turns the after-call screen on in preferences before the monitor runs.
        Preferences.setCallBackScreenEnable(app, true)
        // A first start of the dialer past the intro, with every permission granted, schedules the monitor.
        ShadowSettings.setCanDrawOverlays(true)
        Preferences.setIntro(app, true)
        Preferences.setLanguageSelected(app, true)
        Robolectric.buildActivity(DialerActivity::class.java).setup()
        // Drops whatever DialerActivity started, so the next started activity read below is the
        // one the call opens.
        shadowOf(app).clearNextStartedActivities()
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // The job appears later, so this polls up to 100 times, every 20 ms, for the job with id
        // 1220.
        repeat(100) { if (scheduler.getPendingJob(1220) == null) Thread.sleep(20) }
        val job = scheduler.getPendingJob(1220)
        assertNotNull(job)

        // The system starts the job with the extras it was scheduled with.
        val params = Shadow.newInstanceOf(JobParameters::class.java)
        ReflectionHelpers.setField(params, "extras", PersistableBundle(job!!.extras))
        Robolectric.setupService(CallMonitorJobService::class.java).onStartJob(params)

        // Ringing followed by idle, with no offhook in between, is the missed call the monitor
        // reacts to.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CallBackActivity::class.java.name, intent.component?.className)
        // The empty provider is installed before the screen is built, so its lookups find nothing
        // and the number counts as unsaved.
        Robolectric.setupContentProvider(NoContacts::class.java, ContactsContract.AUTHORITY)
        val screen = Robolectric.buildActivity(CallBackActivity::class.java, intent).setup().get()
        // Polls until the add-favourites option is GONE, the state asserted below, for at most 100
        // rounds of idle and a 20 ms sleep.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (screen.binding.txtOptionAddFavourites.visibility == View.GONE) return@repeat
            Thread.sleep(20)
        }
        assertEquals("5551234", screen.binding.textCallerName.text.toString())
        // The second line formats the missed-call label with duration 0:00.
        assertEquals(
            String.format(app.getString(R.string.call_duration_type), app.getString(R.string.call_type_missed_call), "0:00"),
            screen.binding.textCallerNumber.text.toString()
        )
        // An unsaved number offers to add it as a contact, not the saved-contact options.
        assertEquals(View.VISIBLE, screen.binding.txtContactDetailsAddContact.visibility)
        assertEquals(View.GONE, screen.binding.txtOptionAddFavourites.visibility)
        assertEquals(View.GONE, screen.binding.txtOptionDeleteContact.visibility)
    }

    @Test
    fun savedCallerShowsNameAndSourceAppsWithAChooser() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG)
        Robolectric.setupContentProvider(SavedContact::class.java, ContactsContract.AUTHORITY)
        val screen = Robolectric.buildActivity(
            CallBackActivity::class.java, Intent().putExtra(CallBackActivity.EXTRA_NUMBER, "5551234")
        ).setup().get()
        val list = screen.binding.recyclerviewSource as RecyclerView
        // Waits for the source list's adapter, which is set after the contact's data rows are
        // read.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (list.adapter != null) return@repeat
            Thread.sleep(20)
        }
        assertEquals("Ann Smith", screen.binding.textCallerName.text.toString())
        // Opened without the call's type and duration, that line stays blank.
        assertTrue(screen.binding.textCallerNumber.text.isBlank())
        assertEquals(View.VISIBLE, screen.binding.cardSource.visibility)
        // Both rows belong to WhatsApp, so the card shows one row for the app.
        assertEquals(1, list.adapter!!.itemCount)
        // Width exact and height at most 1000, then a layout, so row 0 gets a view holder that can
        // be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        // The app holds two rows for the contact, so a chooser lists both.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val rows = dialog.listView
        // Each chooser row stands for one data row, and its label shows that row's data3 text.
        assertEquals(2, rows.adapter.count)
        val label = rows.adapter.getView(1, null, rows).findViewById<TextView>(R.id.contact_source_label)
        assertEquals("Voice call 5551234", label.text.toString())
        // Choosing row 1 picks the VOIP entry. The screen views that data row by its content URI
        // with id 702, with the VOIP mimetype as the type.
        rows.performItemClick(null, 1, 1)
        ShadowLooper.idleMainLooper()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("content://com.android.contacts/data/702"), started.data)
        assertEquals(VOIP, started.type)
    }

    @Test
    fun savedCallerRowsFavouriteAndDeleteAfterAsking() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG)
        // The DialerProviders fakes keep SQLite tables, so the test seeds them with SQL and reads
        // the starred flag and data rows back directly.
        val contacts = DialerProviders.contacts()
        contacts.add(1, "Ann Smith", "5551234")
        val calls = DialerProviders.callLog()
        // The duration is 65 seconds, shown as 1:05 in the row. The date is epoch milliseconds,
        // shown relative to now.
        calls.db.execSQL("INSERT INTO calls (number, date, duration, type) VALUES ('5551234', 1700000000000, 65, 3)")
        val screen = Robolectric.buildActivity(
            CallBackActivity::class.java, Intent().putExtra(CallBackActivity.EXTRA_NUMBER, "5551234")
        ).setup().get()
        val list = screen.binding.recyclerviewCallLog as RecyclerView
        repeat(100) {
            ShadowLooper.idleMainLooper()
            // Waits for both the call-log adapter and a visible delete option, which the
            // unsaved-number test shows hidden.
            if (list.adapter != null && screen.binding.txtOptionDeleteContact.visibility == View.VISIBLE) return@repeat
            Thread.sleep(20)
        }
        // The call's row tells when it was and how long it lasted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(DateUtils.getRelativeTimeSpanString(1700000000000).toString(), row.findViewById<TextView>(R.id.call_date).text.toString())
        assertEquals("1:05", row.findViewById<TextView>(R.id.call_duration).text.toString())

        screen.binding.txtOptionAddFavourites.performClick()
        // Adding to favourites sets starred on the contact's data row and flips the label to
        // remove-from-favourites.
        contacts.db.rawQuery("SELECT starred FROM data WHERE contact_id = 1", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
        assertEquals(app.getString(R.string.remove_from_favourites), screen.binding.txtOptionAddFavourites.text.toString())

        // Delete asks first; the contact goes only once confirmed.
        screen.binding.txtOptionDeleteContact.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Before confirming, the data row is still there. The positive button deletes it and
        // finishes the screen.
        assertEquals(1, contacts.db.rawQuery("SELECT * FROM data", null).use { it.count })
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, contacts.db.rawQuery("SELECT * FROM data", null).use { it.count })
        assertTrue(screen.isFinishing)
    }
}

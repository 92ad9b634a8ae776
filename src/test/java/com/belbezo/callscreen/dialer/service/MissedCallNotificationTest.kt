/*
 * Follows a missed call from Telecom's broadcast to the notification and on to its two ways out.
 * The receiver forwards the broadcast to CallLogNotificationsService, whose intent handler is then
 * run directly; the notification is read back under id 1 with the missed count kept in the
 * "preference" file. Swiping runs the delete intent through the same service, while the call-back
 * action starts an activity that clears the notification and the count and then opens the SIM
 * chooser with the number.
 */
package com.belbezo.callscreen.dialer.service

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.receiver.MissedCallNotificationReceiver
import com.belbezo.callscreen.dialer.select_sim.SelectSimActivity
import com.belbezo.callscreen.dialer.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class MissedCallNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * onHandleIntent is called by reflection so the service's work finishes synchronously before
     * the test reads notifications.
     */
    private fun runService(intent: Intent) {
        val service = Robolectric.setupService(CallLogNotificationsService::class.java)
        ReflectionHelpers.callInstanceMethod<Unit>(service, "onHandleIntent", ClassParameter(Intent::class.java, intent))
    }

    /** Telecom's missed-call broadcast, as the system sends it, and the notification it posts. */
    private fun postMissedCall(number: String = "5551234"): Notification {
        // Call-log permissions are granted first so the service can read and update missed calls.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)
        MissedCallNotificationReceiver().onReceive(
            app,
            Intent(Constants.ACTION_SHOW_MISSED_CALLS_NOTIFICATION)
                .putExtra(Constants.EXTRA_NOTIFICATION_COUNT, 1)
                .putExtra(Constants.EXTRA_NOTIFICATION_PHONE_NUMBER, number)
        )
        // The receiver does not post anything itself; it forwards to the service, whose started
        // intent is taken from the shadow and run by hand.
        val forwarded = shadowOf(app).nextStartedService
        assertEquals(CallLogNotificationsService::class.java.name, forwarded.component?.className)
        runService(forwarded)
        return shadowOf(nm).getNotification(1)
    }

    @Test
    fun telecomMissedCallBroadcastPostsNotificationAndSwipeClearsIt() {
        val notification = postMissedCall()
        assertEquals("5551234", shadowOf(notification).contentText.toString())
        assertEquals(2, notification.actions.size)
        // The missed count is kept under "MissedCount" in the "preference" file and must be 1
        // after one missed call.
        val prefs = app.getSharedPreferences("preference", Context.MODE_PRIVATE)
        assertEquals(1, prefs.getInt("MissedCount", 0))

        // Swiping the notification away starts its delete intent, which marks the calls old.
        val delete = shadowOf(notification.deleteIntent).savedIntent
        // The delete PendingIntent's saved intent is run through the same service that posted the
        // notification.
        runService(delete)
        assertNull(shadowOf(nm).getNotification(1))
        // -1 as default separates a count reset to 0 from a key that was never written.
        assertEquals(0, prefs.getInt("MissedCount", -1))
    }

    @Test
    fun callBackActionClearsTheNotificationAndOpensTheSimChooser() {
        // An earlier missed call from another number whose call back was not used.
        postMissedCall("5550000")
        // Both posts use notification id 1, so the second replaces the first and its first action
        // calls back 5551234.
        val action = postMissedCall().actions[0]
        assertEquals(app.getString(R.string.notification_missedCall_call_back), action.title.toString())
        // The tap starts what the action holds, and the system runs it.
        action.actionIntent.send()
        val started = shadowOf(app).nextStartedActivity
        // The started activity's class is only known by name at run time, so the cast to
        // Class<Activity> is unchecked.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup()
        // Building that activity is what clears the notification and resets the count.
        assertNull(shadowOf(nm).getNotification(1))
        assertEquals(0, app.getSharedPreferences("preference", Context.MODE_PRIVATE).getInt("MissedCount", -1))
        // The activity then starts the SIM chooser with the number from the latest notification,
        // not 5550000 from the earlier one.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(SelectSimActivity::class.java.name, chooser.component?.className)
        assertEquals("5551234", chooser.getStringExtra("contactNumber"))
    }
}

/*
 * Checks the incoming-call notification actions for a ringing call created through TestCalls.
 * Accept opens CallScreen1Activity, which answers the call. Decline sent to
 * NotificationActionService rejects the call. SMS starts a sendto intent for the number and leaves
 * no notification with id 1. TestCalls records each call command as a string, and the assertions
 * search that list.
 */
package com.belbezo.callscreen.dialer.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.telecom.Call
import com.belbezo.callscreen.dialer.call_screen.CallScreen1Activity
import com.belbezo.callscreen.dialer.service.TestCalls
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class NotificationActionServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Runs the action on a worker thread, as the IntentService does, while the main looper turns. */
    private fun handle(intent: Intent) {
        // onHandleIntent is invoked by reflection on a worker thread. The test thread keeps idling
        // the main looper every 5 ms until the worker ends, so anything the service posts to the
        // main thread still runs.
        val service = Robolectric.setupService(NotificationActionService::class.java)
        val worker = Thread {
            ReflectionHelpers.callInstanceMethod<Unit>(
                service, "onHandleIntent", ClassParameter(Intent::class.java, intent)
            )
        }
        worker.start()
        while (worker.isAlive) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
    }

    @Test
    fun notificationActionsAnswerDeclineAndMessage() {
        Preferences.setCallSettingBanner(app, true)
        val calls = TestCalls()
        calls.add(calls.newCall(Call.STATE_RINGING, "5551234"))
        // Runs the ringing-call handling posted to the main looper so the notification exists
        // before it is read.
        ShadowLooper.idleMainLooper()

        // Android 12+: Accept opens the call screen itself, which answers.
        val accept = shadowOf(nm).getNotification(1008).actions[1].actionIntent
        assertTrue(shadowOf(accept).isActivityIntent)
        val acceptIntent = shadowOf(accept).savedIntent
        assertEquals(CallScreen1Activity::class.java.name, acceptIntent.component?.className)
        // Setting up the activity with the saved intent plays the tap on Accept. answerCall(0) is
        // the command TestCalls records when the call is answered.
        Robolectric.buildActivity(CallScreen1Activity::class.java, acceptIntent).setup()
        assertTrue(calls.commands.contains("answerCall(0)"))

        handle(Intent(app, NotificationActionService::class.java).setAction("Decline"))
        // The recorded string embeds reject's arguments: false, then an empty text.
        assertTrue(calls.commands.contains("rejectCall(false,)"))

        handle(Intent(app, NotificationActionService::class.java).setAction("SMS").putExtra("number", "5551234"))
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("sms:5551234", sms.dataString)
        // The SMS action also requires that no notification with id 1 remains.
        assertNull(shadowOf(nm).getNotification(1))
    }
}

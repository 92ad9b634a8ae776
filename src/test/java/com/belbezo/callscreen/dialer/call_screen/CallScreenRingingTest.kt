/*
 * Opens the call screen on one ringing call and checks the two decline-with-action flows, each
 * shown as a list dialog. Quick reply rejects the call with the picked text. Remind-me rejects
 * without text and schedules an alarm whose pending intent later posts a reminder notification.
 * The third test checks that a second reminder adds its own alarm instead of replacing the first.
 * waitForDialog polls the looper because each dialog appears only after background work posts back
 * to the main thread.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.telecom.Call
import androidx.appcompat.app.AlertDialog
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.service.TestCalls
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CallScreenRingingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val calls = TestCalls()
    private lateinit var activity: CallScreen1Activity
    private lateinit var ringing: Call

    @Before
    fun ring() {
        // The banner preference is switched on before the screen opens, as in CallScreenTest, so
        // the screen is set up the same way in both.
        Preferences.setCallSettingBanner(app, true)
        ringing = calls.add(calls.newCall(Call.STATE_RINGING, "5551234"))
        // The ringing call exists before the activity is built, so the screen starts in its
        // incoming layout.
        activity = Robolectric.buildActivity(CallScreen1Activity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Polls up to 100 times, 20 ms apart, for the newest dialog to be showing, and fails with "no
     * dialog" after about two seconds.
     */
    private fun waitForDialog(): AlertDialog {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            (ShadowDialog.getLatestDialog() as AlertDialog?)?.let { if (it.isShowing) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no dialog")
    }

    @Test
    fun quickReplyRejectsWithTheChosenText() {
        activity.binding.imgMessage.performClick()
        val dialog = waitForDialog()
        // The saved replies, or the built-in ones when the table is empty.
        val text = dialog.listView.adapter.getItem(0).toString()
        shadowOf(dialog.listView).performItemClick(0)
        // The recorded command carries the reject-with-message flag and the exact text of the
        // first list item, so whichever list was loaded, the test compares against what was shown.
        assertTrue(calls.commands.toString(), calls.commands.contains("rejectCall(true,$text)"))
    }

    @Test
    fun remindMeDeclinesAndPostsTheReminderLater() {
        activity.binding.imgFunctionSpeaker.performClick()
        val dialog = waitForDialog()
        shadowOf(dialog.listView).performItemClick(0)
        // Remind-me rejects without a message: the flag is false and the text after the comma is
        // empty.
        assertTrue(calls.commands.contains("rejectCall(false,)"))

        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarm = shadowOf(alarmManager).nextScheduledAlarm
        assertNotNull(alarm)
        // The first entry of the remind_time array is in minutes; for example, 10 minutes means
        // the alarm must fall between 540000 and 600000 ms from now, which allows a minute for the
        // time the test itself takes.
        val minutes = app.resources.getIntArray(R.array.remind_time)[0]
        assertTrue(alarm!!.triggerAtTime - System.currentTimeMillis() in (minutes - 1) * 60_000L..minutes * 60_000L)

        // Firing the pending intent by hand stands for the alarm going off; idling the looper lets
        // the receiver post the notification.
        alarm.operation!!.send()
        ShadowLooper.idleMainLooper()
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The reminder is looked up by its notification id, and it must carry two actions.
        val reminder = shadowOf(nm).getNotification(1002)
        assertNotNull(reminder)
        assertEquals(2, reminder.actions.size)
    }

    @Test
    fun aSecondReminderKeepsTheFirst() {
        activity.binding.imgFunctionSpeaker.performClick()
        shadowOf(waitForDialog().listView).performItemClick(0)
        Thread.sleep(5) // each reminder's request code comes from the clock
        calls.add(calls.newCall(Call.STATE_RINGING, "5559876"))
        // The first call is removed so that the second ringing call is the one the screen offers
        // the next reminder for.
        calls.remove(ringing)
        activity.binding.imgFunctionSpeaker.performClick()
        shadowOf(waitForDialog().listView).performItemClick(0)

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Both alarms stay scheduled in order, each with its own number, because their request
        // codes differ.
        assertEquals(listOf("5551234", "5559876"), alarms.map { shadowOf(it.operation).savedIntent.getStringExtra("NUMBER") })
    }
}

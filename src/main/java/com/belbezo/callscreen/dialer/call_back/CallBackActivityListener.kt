/*
 * Handles a choice in the call screen's remind-me or quick-response dialog, acting on whichever
 * call CallManager reports as ringing in CallScreen1Activity.calls. The two secondary constructors
 * decide which array is present: the minutes form serves ids 3 and 5, and the messages form serves
 * every other id. The which index of the dialog selects the entry in that array. For a reminder it
 * arms a one-shot alarm that broadcasts the number and name to CallReminderReceiver, then declines
 * the call; for any other id it declines the call with the chosen text.
 */
package com.belbezo.callscreen.dialer.call_back

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.belbezo.callscreen.dialer.call_screen.CallScreen1Activity
import com.belbezo.callscreen.dialer.receiver.CallReminderReceiver
import com.belbezo.callscreen.dialer.utils.CallManager
import com.belbezo.callscreen.dialer.utils.FunctionHelper

/**
 * Item listener of the call screen's dialogs. Ids 3 and 5 (remind me): declines the ringing call
 * and sets an alarm that shows the call-reminder notification after the chosen number of
 * minutes. Ids 4 and 6 (quick response): declines the ringing call with the chosen text.
 */
class CallBackActivityListener private constructor(
    private val classId: Int,
    private val activity: Activity,
    private val minutes: IntArray?,
    private val messages: List<CharSequence?>?
) : DialogInterface.OnClickListener {

    constructor(classId: Int, activity: Activity, minutes: IntArray) :
            this(classId, activity, minutes, null)

    constructor(classId: Int, messages: List<CharSequence?>, activity: Activity) :
            this(classId, activity, null, messages)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val ringingCall = CallManager.getRingingCall(CallScreen1Activity.calls)
        when (classId) {
            3, 5 -> {
                val number = ringingCall?.details?.handle?.schemeSpecificPart
                val intent = Intent(activity, CallReminderReceiver::class.java)
                    .putExtra("NUMBER", number)
                    .putExtra("NAME", FunctionHelper.getContactNameOrNumber(activity, number))
                // The request code is the current time truncated to Int, so reminders set at
                // different moments get separate PendingIntents and FLAG_UPDATE_CURRENT does not
                // overwrite one another's extras.
                val pendingIntent = PendingIntent.getBroadcast(
                    activity, System.currentTimeMillis().toInt(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Example: if minutes[which] is 10, the alarm fires 600,000 ms from now, and
                // RTC_WAKEUP wakes the device for it.
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + minutes!![which] * 60_000L,
                    pendingIntent
                )
                CallManager.releaseTTS()
                CallManager.cancelCall(ringingCall)
            }

            else -> {
                CallManager.cancelCall(ringingCall, true, messages!![which].toString())
            }
        }
    }
}

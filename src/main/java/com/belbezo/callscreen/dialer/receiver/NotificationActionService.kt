/*
 * Handles taps on call and missed-call notification buttons by branching on the intent's action
 * string. "Accept" and "Decline" act on the current telecom call through CallManager, and when no
 * call exists they only remove the notification with ID 1008. "CALL_BACK" and "SMS" start a
 * dialing or messaging flow for the "number" extra, then remove the notifications with IDs 1002
 * and 1 whether or not a number was supplied. Any other action does nothing, and every exception
 * is printed and swallowed.
 */
package com.belbezo.callscreen.dialer.receiver

import android.app.IntentService
import android.content.Intent
import com.belbezo.callscreen.dialer.call_screen.CallScreen1Activity
import com.belbezo.callscreen.dialer.utils.CallLogNotificationsHelper
import com.belbezo.callscreen.dialer.utils.CallManager
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.NotificationUtils
import com.belbezo.callscreen.dialer.utils.TelecomAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class NotificationActionService : IntentService(NotificationActionService::class.java.name) {

    /**
     * IntentService calls this on its worker thread, one intent at a time; a null intent gives a
     * null action and matches no branch.
     */
    override fun onHandleIntent(intent: Intent?) {
        try {
            val action = intent?.action
            if (action == "Accept") {
                // runBlocking on Dispatchers.Main runs the call work on the main thread and holds
                // the worker thread until it finishes, so queued intents are still handled in
                // order.
                runBlocking(Dispatchers.Main) {
                    val calls = TelecomAdapter.getInstance()?.allCalls
                    // isNullOrEmpty covers both a missing TelecomAdapter instance and an empty
                    // call list.
                    if (!calls.isNullOrEmpty()) {
                        try {
                            CallManager.acceptCall(CallManager.getActionableCall(calls))
                            // The call screen is opened only when exactly one call exists; with
                            // two or more calls, the call is accepted without launching the
                            // activity here.
                            if (calls.size == 1) {
                                try {
                                    val callPickedIntent =
                                        Intent(this@NotificationActionService, CallScreen1Activity::class.java)
                                    // NEW_TASK is required to start an activity from a service
                                    // context, and REORDER_TO_FRONT brings an existing instance
                                    // forward instead of stacking a new one.
                                    callPickedIntent.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                    startActivity(callPickedIntent)
                                    LiveEventBus.get("update_call_list", Boolean::class.java).post(true)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // Reached after a successful accept for any call count; if acceptCall
                            // throws, the inner catch skips this.
                            CallManager.releaseTTS()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        NotificationUtils.removeNotificationFromID(
                            this@NotificationActionService,
                            1008
                        )
                    }
                }
            } else if (action == "Decline") {
                runBlocking(Dispatchers.Main) {
                    val calls = TelecomAdapter.getInstance()?.allCalls
                    if (!calls.isNullOrEmpty()) {
                        // Unlike Accept, this has no inner try, so a failure here goes to the
                        // outer catch and releaseTTS is skipped.
                        CallManager.cancelCall(CallManager.getActionableCall(calls))
                        CallManager.releaseTTS()
                    } else {
                        NotificationUtils.removeNotificationFromID(
                            this@NotificationActionService,
                            1008
                        )
                    }
                }
            } else if (action == "CALL_BACK") {
                // hasExtra only proves the key exists; a null value stored under "number" is
                // passed on as null.
                if (intent != null && intent.hasExtra("number")) {
                    CallLogNotificationsHelper.removeMissedCallNotifications(applicationContext)
                    FunctionHelper.startPhoneAccountChooseActivity(applicationContext, intent.getStringExtra("number"))
                    NotificationUtils.removeNotificationFromID(
                        applicationContext,
                        1002
                    )
                    NotificationUtils.removeNotificationFromID(
                        applicationContext,
                        1
                    )
                } else {
                    NotificationUtils.removeNotificationFromID(
                        applicationContext,
                        1002
                    )
                    NotificationUtils.removeNotificationFromID(
                        applicationContext,
                        1
                    )
                }
            } else if (action == "SMS") {
                if (intent != null && intent.hasExtra("number")) {
                    CallLogNotificationsHelper.removeMissedCallNotifications(applicationContext)
                    val number = intent.getStringExtra("number")
                    // Guards getSendSmsIntent against a null value; the notifications below are
                    // removed either way.
                    if (number != null) {
                        FunctionHelper.startActivityWithErrorToast(
                            applicationContext,
                            FunctionHelper.getSendSmsIntent(number).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                    NotificationUtils.removeNotificationFromID(
                        applicationContext,
                        1002
                    )
                    NotificationUtils.removeNotificationFromID(
                        applicationContext,
                        1
                    )
                } else {
                    NotificationUtils.removeNotificationFromID(
                        applicationContext,
                        1002
                    )
                    NotificationUtils.removeNotificationFromID(
                        applicationContext,
                        1
                    )
                }
            }
        } catch (e: Exception) {
            // Catches failures from any branch so the service finishes normally instead of
            // crashing.
            e.printStackTrace()
        }
    }
}

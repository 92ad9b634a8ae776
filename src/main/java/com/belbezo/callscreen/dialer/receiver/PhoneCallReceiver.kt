/*
 * Turns phone-state broadcasts into call lifecycle callbacks that subclasses implement. Each
 * broadcast is mapped to a TelephonyManager call state and compared with lastState, and only a
 * change fires a callback. The previous state, start time and direction live in the companion
 * object because every broadcast may reach a new receiver instance. Nothing runs unless
 * Preferences.isCallBackScreenEnable returns true.
 */
package com.belbezo.callscreen.dialer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Log
import com.belbezo.callscreen.dialer.utils.Preferences
import java.util.Date

abstract class PhoneCallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.e("AAAAAAAAAAAAA", "PhoneCallReceiver onReceive " + intent.getStringExtra(TelephonyManager.EXTRA_STATE))
        // Comparing with true treats a null preference as disabled.
        if (Preferences.isCallBackScreenEnable(context) != true) return
        // New-outgoing-call broadcasts are skipped entirely; only phone-state broadcasts drive the
        // state machine.
        if (intent.action != Intent.ACTION_NEW_OUTGOING_CALL) {
            // savedNumber is local, so it is never carried between broadcasts; the OFFHOOK and
            // IDLE callbacks get whatever number the current broadcast holds.
            var savedNumber: String? = intent.extras?.getString(TelephonyManager.EXTRA_INCOMING_NUMBER)
            val stateStr: String? = intent.extras?.getString(TelephonyManager.EXTRA_STATE)

            val number = intent.extras?.getString(TelephonyManager.EXTRA_INCOMING_NUMBER)
            // A missing or unknown state string leaves 0, which equals CALL_STATE_IDLE, so such a
            // broadcast is handled as idle.
            var state: Int = 0
            if (stateStr == TelephonyManager.EXTRA_STATE_IDLE) {
                state = TelephonyManager.CALL_STATE_IDLE
            } else if (stateStr == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                state = TelephonyManager.CALL_STATE_OFFHOOK
            } else if (stateStr == TelephonyManager.EXTRA_STATE_RINGING) {
                state = TelephonyManager.CALL_STATE_RINGING
            }
            val incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
            val phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
            val number2 = phoneNumber ?: incomingNumber
            // A broadcast with no number returns before lastState is updated, so it neither fires
            // a callback nor counts as a transition.
            if (number2 == null || number2.isEmpty()) {
                return
            }
            // A repeated broadcast for the same state is ignored, e.g. a second RINGING while
            // already RINGING.
            if (lastState != state) {
                when (state) {
                    TelephonyManager.CALL_STATE_RINGING -> {
                        isIncoming = true
                        callStartTime = Date()
                        savedNumber = number
                        onIncomingCallStarted(context, savedNumber, callStartTime)
                    }

                    TelephonyManager.CALL_STATE_OFFHOOK ->                         // Transition of ringing->offhook are pickups
                        // of incoming calls.
                        if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                            isIncoming = false
                            callStartTime = Date()
                            onOutgoingCallStarted(context, savedNumber, callStartTime)
                        } else {
                            isIncoming = true
                            callStartTime = Date()
                            onIncomingCallAnswered(context, savedNumber, callStartTime)
                        }

                    TelephonyManager.CALL_STATE_IDLE ->                         // Went to idle-state. this is the end of a call.
                        // What type depends on previous state(s).
                        if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                            // Ring but no pickup- a miss
                            onMissedCall(context, savedNumber, callStartTime)
                        } else if (isIncoming) {
                            onIncomingCallEnded(
                                context, savedNumber, callStartTime,
                                Date()
                            )
                        } else {
                            onOutgoingCallEnded(
                                context, savedNumber, callStartTime,
                                Date()
                            )
                        }
                }
                // Updated only on an actual transition, after the callback has seen the previous
                // value.
                lastState = state
            }
        }
    }

    /**
     * number may be null when the broadcast lacks the incoming-number extra.
     */
    abstract fun onIncomingCallStarted(ctx: Context, number: String?, start: Date?)

    abstract fun onOutgoingCallStarted(ctx: Context, number: String?, start: Date?)

    abstract fun onIncomingCallEnded(
        ctx: Context,
        number: String?,
        start: Date?,
        end: Date?
    )

    abstract fun onOutgoingCallEnded(
        ctx: Context,
        number: String?,
        start: Date?,
        end: Date?
    )

    abstract fun onMissedCall(ctx: Context, number: String?, start: Date?)

    abstract fun onIncomingCallAnswered(ctx: Context, number: String?, start: Date?)

    companion object {
        // The receiver will be recreated whenever android feels like it. We need a
        // static variable to remember data between instantiations
        @JvmField
        var lastState: Int = TelephonyManager.CALL_STATE_IDLE
        // Null until the first RINGING or OFFHOOK transition in this process, so the end callbacks
        // can receive a null start.
        @JvmField
        var callStartTime: Date? = null
        // Chooses between onIncomingCallEnded and onOutgoingCallEnded when the state returns to
        // idle.
        @JvmField
        var isIncoming: Boolean = false
    }
}

/*
 * Turns the end of a phone call into a launch of the after-call screen. The base receiver decides
 * which callback fires. Only the ended and missed callbacks act, each passing a localized
 * call-type label to one helper that computes the duration and starts the activity.
 */
package com.belbezo.callscreen.dialer.receiver

import android.content.Context
import android.content.Intent
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_back.CallBackActivity
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import java.util.Date

/**
 * Phone-state receiver that CallMonitorJobService registers: once a call ends or is missed, the
 * after-call screen opens with the number, the kind of call and how long it lasted.
 */
class CallReceiver : PhoneCallReceiver() {

    /**
     * Start and answer events are ignored, so nothing opens while a call is in progress.
     */
    override fun onIncomingCallStarted(ctx: Context, number: String?, start: Date?) {}

    override fun onOutgoingCallStarted(ctx: Context, number: String?, start: Date?) {}

    override fun onIncomingCallAnswered(ctx: Context, number: String?, start: Date?) {}

    override fun onIncomingCallEnded(ctx: Context, number: String?, start: Date?, end: Date?) {
        openCallBackScreen(ctx, number, ctx.getString(R.string.call_type_incoming_call), start, end)
    }

    override fun onOutgoingCallEnded(ctx: Context, number: String?, start: Date?, end: Date?) {
        openCallBackScreen(ctx, number, ctx.getString(R.string.call_type_outgoing_call), start, end)
    }

    override fun onMissedCall(ctx: Context, number: String?, start: Date?) {
        // A missed call has no times, so its duration is 0.
        openCallBackScreen(ctx, number, ctx.getString(R.string.call_type_missed_call), null, null)
    }

    private fun openCallBackScreen(ctx: Context, number: String?, callType: String, start: Date?, end: Date?) {
        // Needs both times; for example, start 10:00:00.000 and end 10:01:05.000 give 65000 ms,
        // otherwise 0 ms goes to the formatter.
        val durationMs = if (start != null && end != null) end.time - start.time else 0L
        // NEW_TASK is required because a receiver's context is not an activity.
        val intent = Intent(ctx, CallBackActivity::class.java)
            .putExtra(CallBackActivity.EXTRA_NUMBER, number)
            .putExtra(CallBackActivity.EXTRA_CALL_TYPE, callType)
            .putExtra(CallBackActivity.EXTRA_CALL_DURATION, FunctionHelper.formatMilliSecond(durationMs))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }
}

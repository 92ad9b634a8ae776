/*
 * Forwards per-call telecom events to LiveEventBus. Every state change is posted as a CallObject
 * on "update_call_state", and conference membership changes post the affected call on
 * "update_call_to_conference".
 */
package com.belbezo.callscreen.dialer.service

import android.os.Bundle
import android.telecom.Call

import com.belbezo.callscreen.dialer.utils.CallObject
import com.belbezo.callscreen.dialer.utils.FlashHelper
import com.jeremyliao.liveeventbus.LiveEventBus

class CallServiceCallback : Call.Callback() {
    override fun onStateChanged(call: Call, state: Int) {
        // The flash alert started for a ringing call stops once it stops ringing.
        if (state != Call.STATE_RINGING) {
            FlashHelper().closeFlash(true)
        }
        LiveEventBus.get("update_call_state", CallObject::class.java).post(CallObject(call, state))
    }

    override fun onCallDestroyed(call: Call) {
    }

    override fun onConferenceableCallsChanged(call: Call, conferenceableCalls: List<Call>) {
    }

    override fun onConnectionEvent(call: Call, event: String?, extras: Bundle?) {
    }

    override fun onChildrenChanged(call: Call?, children: List<Call?>?) {
        // The call whose child list changed is posted, even when that list is now empty.
        call?.let {
            LiveEventBus.get("update_call_to_conference", Call::class.java).post(call)
        }
    }

    override fun onParentChanged(call: Call?, parent: Call?) {
        // Only a new parent is posted, so a call leaving a conference, which gets a null parent,
        // posts nothing.
        parent?.let {
            LiveEventBus.get("update_call_to_conference", Call::class.java).post(parent)
        }
    }
}

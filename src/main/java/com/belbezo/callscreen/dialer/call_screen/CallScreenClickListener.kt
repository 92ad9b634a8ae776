/*
 * Click handler whose classId picks the action: 0 opens the keypad, and any other value releases
 * text-to-speech and accepts the ringing call found in CallScreen1Activity.calls.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.view.View

import com.belbezo.callscreen.dialer.utils.CallManager

class CallScreenClickListener(private val activity: CallScreen1Activity, private val classId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                activity.showKeypad(true)
            }

            else -> {
                CallManager.releaseTTS()
                CallManager.acceptCall(CallManager.getRingingCall(CallScreen1Activity.calls))
            }
        }
    }
}

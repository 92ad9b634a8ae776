/*
 * Handles a tap on an item of the quick-message dialog: it takes the ringing call from
 * CallScreen1Activity.calls and passes it to CallManager.cancelCall with true and the chosen
 * message text.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.content.DialogInterface

import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.CallManager

class CancelMessageClickListener(
    private val activity: CallScreen1Activity,
    private val type: Int
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                // The tapped item's position, which, indexes the R.array.message_text string
                // array, so the dialog items must follow that array's order.
                CallManager.cancelCall(
                    CallManager.getRingingCall(CallScreen1Activity.calls),
                    true,
                    activity.resources.getStringArray(R.array.message_text)[which]
                )
            }

            else -> {
                CallManager.cancelCall(
                    CallManager.getRingingCall(CallScreen1Activity.calls),
                    true,
                    activity.resources.getStringArray(R.array.message_text)[which]
                )
            }
        }
    }

}

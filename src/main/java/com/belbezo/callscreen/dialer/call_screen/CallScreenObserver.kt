/*
 * A single LiveData observer class whose classId names the source it watches, and so the type it
 * casts the value to. Call state objects (0) go to updateCallState. The values for 1 and 2 both
 * trigger onCallListChange. Any other id expects the quick-response list and builds a dialog of
 * reply texts. A tapped default reply cancels the ringing call with that text, while stored
 * replies are handed to CallBackActivityListener. A classId that does not match its source fails
 * with ClassCastException.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.telecom.Call

import androidx.lifecycle.Observer

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_back.CallBackActivityListener
import com.belbezo.callscreen.dialer.database.QuickResponseEntity
import com.belbezo.callscreen.dialer.utils.CallManager
import com.belbezo.callscreen.dialer.utils.CallObject

class CallScreenObserver(
    private val activity: CallScreen1Activity,
    private val classId: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                val state = value as CallObject
                activity.updateCallState(state)
            }

            1 -> {
                val isSpeaker = value as Boolean
                activity.onCallListChange()
            }

            2 -> {
                val call = value as Call
                activity.onCallListChange()
            }

            else -> {
                val quickResponseList: List<QuickResponseEntity>? = value as List<QuickResponseEntity>?
                val quickResponseString = ArrayList<String?>()
                // With no stored replies, the dialog falls back to the built-in
                // R.array.message_text entries. Choosing one cancels the ringing call, passing
                // true and the chosen text to cancelCall.
                if (quickResponseList.isNullOrEmpty()) {
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setItems(activity.resources.getStringArray(R.array.message_text)) { dialog, position ->
                        CallManager.cancelCall(
                            CallManager.getRingingCall(CallScreen1Activity.calls),
                            true,
                            activity.resources.getStringArray(R.array.message_text)[position]
                        )
                    }
                    activity.quickResponseDialog = builder.create()
                    // No dialog is shown while the activity is finishing, though it is still built
                    // and stored.
                    if (!activity.isFinishing)
                        activity.quickResponseDialog?.show()
                } else {
                    // Copies messageText at the same index, so a null entity or null text becomes
                    // a null item in the list.
                    for (i in 0 until quickResponseList.size) {
                        quickResponseString.add(i, quickResponseList[i]?.messageText)
                    }

                    if (quickResponseString.isNotEmpty()) {
                        val builder = MaterialAlertDialogBuilder(activity)
                        builder.setItems(
                            quickResponseString.toTypedArray(),
                            CallBackActivityListener(6, quickResponseString, activity)
                        )
                        // The dialog is kept on the activity so it can be reached after this
                        // callback returns. Each new emission replaces that reference with a fresh
                        // dialog.
                        activity.quickResponseDialog = builder.create()
                        if (!activity.isFinishing)
                            activity.quickResponseDialog?.show()
                    } else {
                        val builder = MaterialAlertDialogBuilder(activity)
                        builder.setItems(activity.resources.getStringArray(R.array.message_text)) { dialog, position ->
                            CallManager.cancelCall(
                                CallManager.getRingingCall(CallScreen1Activity.calls),
                                true,
                                activity.resources.getStringArray(R.array.message_text)[position]
                            )
                        }
                        activity.quickResponseDialog = builder.create()
                        if (!activity.isFinishing)
                            activity.quickResponseDialog?.show()
                    }
                }
            }
        }
    }
}

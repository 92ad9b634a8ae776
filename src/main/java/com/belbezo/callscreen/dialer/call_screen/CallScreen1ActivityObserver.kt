/*
 * Reacts to observed values for the call screen, and the meaning of each value depends on the
 * classId chosen at construction. Id 0 passes a CallObject to updateCallState, ids 1 and 2 trigger
 * onCallListChange, and any other id builds the quick-response dialog. The dialog is built from
 * saved QuickResponseEntity rows, or from built-in messages when no rows exist. The dialog is
 * stored in activity.quickResponseDialog and shown only if the activity is still running and the
 * dialog is not already visible.
 */
package com.belbezo.callscreen.dialer.call_screen

import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_back.CallBackActivityListener
import com.belbezo.callscreen.dialer.database.QuickResponseEntity
import com.belbezo.callscreen.dialer.utils.CallObject

class CallScreen1ActivityObserver(activity: CallScreen1Activity, classId: Int) :
    Observer<Any?> {
    private val classId = classId
    private val activity = activity
    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                // For classId 0 the value must be a CallObject; any other type makes the cast
                // throw.
                val call = value as CallObject
                activity.updateCallState(call)
            }
            1 -> {
                activity.onCallListChange()
            }

            2 -> {
                activity.onCallListChange()
            }
            else -> {
                val listTitleName = ArrayList<CharSequence?>()

                val list = value as List<*>?
                if (list != null && list.isNotEmpty()) {
                    for (i in 0 until list.size) {
                        // A null entry adds a null title, which keeps every title at the same
                        // index as its row for CallBackActivityListener mode 4.
                        val quickResponseEntity = list[i] as QuickResponseEntity?
                        listTitleName.add(i, quickResponseEntity?.messageText)
                    }
                    if (!listTitleName.isEmpty()) {
                        val builder = MaterialAlertDialogBuilder(activity)
                        builder.setItems(
                            listTitleName.toTypedArray(),
                            CallBackActivityListener(4, listTitleName, activity)
                        )
                        activity.quickResponseDialog = builder.create()
                    } else {
                        // no saved responses, fall back to the built-in messages
                        val builder = MaterialAlertDialogBuilder(activity)
                        builder.setItems(
                            activity.resources
                                .getStringArray(R.array.message_text),
                            CancelMessageClickListener(activity, 0)
                        )
                        activity.quickResponseDialog = builder.create()
                    }
                } else {
                    // A null or empty list falls back to the built-in message_text array with
                    // CancelMessageClickListener mode 1, while the fallback above uses mode 0.
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setItems(
                        activity.resources
                            .getStringArray(R.array.message_text),
                        CancelMessageClickListener(activity, 1)
                    )
                    activity.quickResponseDialog = builder.create()
                }

                // The show check runs for all three branches, so a dialog that is already visible
                // is never shown twice.
                if (!activity.isFinishing) {
                    val alertDialog = activity.quickResponseDialog
                    if (alertDialog != null && !alertDialog.isShowing) {
                        activity.quickResponseDialog?.show()
                    }
                }
                }
            }
        }
    }

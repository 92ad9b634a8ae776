/*
 * Fetches call log entries via showCallLogs, stores the first entry's duration and a readable type
 * label on the activity, and either lists the entries in the call log card or hides that card.
 * View changes run on the main dispatcher and are skipped when the activity is finishing.
 */
package com.belbezo.callscreen.dialer.call_back

import android.provider.CallLog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_info.adapter.SourceAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CallBackActivity.loadCallLogs() {
    val callLogs = showCallLogs()

    // A null result and an empty list are treated alike: both take the else branch and hide the
    // card.
    if (callLogs != null && callLogs.isNotEmpty()) {
        // The type is mapped from the call log. Unknown types fall back to the
        // generic call label. Only the first entry's type is used.
        val callTypeString = run {
            when (callLogs.firstOrNull()?.call_type) {
                CallLog.Calls.INCOMING_TYPE -> getString(R.string.call_type_incoming)
                CallLog.Calls.OUTGOING_TYPE -> getString(R.string.call_type_outgoing)
                CallLog.Calls.MISSED_TYPE -> getString(R.string.call_type_missed)
                CallLog.Calls.REJECTED_TYPE -> getString(R.string.call_type_rejected)
                else -> getString(R.string.call)
            }
        }

        callDuration = callLogs.firstOrNull()?.call_duration
        callType = callTypeString

        // Views may only be touched on the main thread, so the adapter is attached there, and
        // isFinishing stops updates to a closing screen.
        withContext(Dispatchers.Main) {
            if (!isFinishing) {
                binding.cardListCallLogs.visibility = View.VISIBLE
                val adapter = SourceAdapter(
                    callLogs,
                    1
                )

                (binding.recyclerviewCallLog as RecyclerView).adapter = adapter
            }
        }

    } else {
        withContext(Dispatchers.Main) {
            if (!isFinishing) {
                binding.cardListCallLogs.visibility = View.GONE
            }
        }
    }
}

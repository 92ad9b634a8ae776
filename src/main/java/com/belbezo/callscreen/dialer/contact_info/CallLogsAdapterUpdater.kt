/*
 * Swaps the contact screen's call-log list to a new SourceAdapter over the given entries, unless
 * the activity is already finishing.
 */
package com.belbezo.callscreen.dialer.contact_info

import com.belbezo.callscreen.dialer.contact_info.adapter.SourceAdapter

class CallLogsAdapterUpdater(
    private val activity: ContactInfoActivity,
    private val callLogs: ArrayList<Any>,
) {
    fun update() {
        if (!activity.isFinishing) {
            val adapter = SourceAdapter(callLogs, 1)
            activity.binding.recyclerviewCallLog.adapter = adapter
        }
    }

}

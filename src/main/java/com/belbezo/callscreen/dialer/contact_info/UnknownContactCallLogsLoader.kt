/*
 * For an unknown contact, asks the activity to show call logs only if READ_CALL_LOG is granted,
 * and otherwise leaves the screen unchanged.
 */
package com.belbezo.callscreen.dialer.contact_info

import android.Manifest
import com.belbezo.callscreen.dialer.utils.FunctionHelper

class UnknownContactCallLogsLoader(
    private val activity: ContactInfoActivity,
) {
    suspend fun load() {
        val hasReadCallLogPermission =
            FunctionHelper.hasPermission(activity.applicationContext, Manifest.permission.READ_CALL_LOG)
        hasReadCallLogPermission.let {
            if (it) {
                activity.showCallLogs()
            }
        }
    }
}

/*
 * Handles call-log notification intents on the IntentService worker thread. After a READ_CALL_LOG
 * permission check, one action refreshes the missed-call notification from the count and number
 * extras, and the other removes missed-call notifications.
 */
package com.belbezo.callscreen.dialer.service

import android.app.IntentService
import android.content.Intent

import com.belbezo.callscreen.dialer.utils.CallLogNotificationsHelper
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.NotificationUtils

class CallLogNotificationsService : IntentService(CallLogNotificationsService::class.java.name) {

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return

        // Without call-log read permission the intent is dropped silently, so neither action runs.
        if (!FunctionHelper.hasPermission(applicationContext, "android.permission.READ_CALL_LOG")) {
            return
        }

        when (intent.action) {
            "com.belbezo.callscreen.service.UPDATE_MISSED_CALL_NOTIFICATIONS" -> {
                // A missing count extra arrives as -1 and a missing number as null, and both are
                // passed on unchanged; an unknown action matches no branch and does nothing.
                val count = intent.getIntExtra("MISSED_CALL_COUNT", -1)
                val number = intent.getStringExtra("MISSED_CALL_NUMBER")
                NotificationUtils.updateMissedCallNotification(count, number, applicationContext)
            }
            "com.belbezo.callscreen.service.ACTION_MARK_NEW_MISSED_CALLS_AS_OLD" -> CallLogNotificationsHelper.removeMissedCallNotifications(applicationContext)
        }
    }
}

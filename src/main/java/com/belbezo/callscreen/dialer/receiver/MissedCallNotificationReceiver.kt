/*
 * Relays the system's show-missed-calls broadcast to the notification service as an update command
 * carrying the count and the number.
 */
package com.belbezo.callscreen.dialer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belbezo.callscreen.dialer.service.CallLogNotificationsService
import com.belbezo.callscreen.dialer.utils.Constants

/**
 * Telecom sends the missed-call broadcast to the default dialer; it is handed on to
 * CallLogNotificationsService, which posts the notification.
 */
class MissedCallNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action != Constants.ACTION_SHOW_MISSED_CALLS_NOTIFICATION) return
        val serviceIntent = Intent(context, CallLogNotificationsService::class.java)
            .setAction("com.belbezo.callscreen.service.UPDATE_MISSED_CALL_NOTIFICATIONS")
            .putExtra("MISSED_CALL_COUNT", intent.getIntExtra(Constants.EXTRA_NOTIFICATION_COUNT, -1))
            .putExtra("MISSED_CALL_NUMBER", intent.getStringExtra(Constants.EXTRA_NOTIFICATION_PHONE_NUMBER))
        context.startService(serviceIntent)
    }
}

/*
 * Receives the reminder alarm broadcast and passes the whole intent to the notification helper,
 * which builds the reminder notification from it.
 */
package com.belbezo.callscreen.dialer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belbezo.callscreen.dialer.utils.NotificationUtils

/** Fires when a "remind me" delay set on the call screen is over. */
class CallReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NotificationUtils.showCallReminderNotification(context, intent)
    }
}

/*
 * Started service that reacts to the fake-call notification buttons and stops itself after each
 * command.
 */
package com.belbezo.callscreen.dialer.receiver

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.belbezo.callscreen.dialer.fake_call.FakeCallScreenActivity
import com.belbezo.callscreen.dialer.utils.NotificationUtils

/**
 * Handles the accept and decline buttons of the fake-call notification: both remove the
 * notification, and accept opens the fake call screen already answered.
 */
class FakeNotificationActionService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Removed first, for accept, decline or a null intent alike.
        NotificationUtils.removeNotificationFromID(this, 1009)
        // Any other action only clears the notification.
        if (intent?.action == "FakeAccept") {
            // NEW_TASK is needed because a service has no activity task to start into.
            startActivity(
                Intent(this, FakeCallScreenActivity::class.java)
                    .setAction("FakeAccept")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // stopSelf with startId stops only if no newer command has arrived, and NOT_STICKY keeps
        // the system from restarting the service.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}

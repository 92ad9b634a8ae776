// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService: a plain Service
// whose onMessageReceived a test calls with a RemoteMessage.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

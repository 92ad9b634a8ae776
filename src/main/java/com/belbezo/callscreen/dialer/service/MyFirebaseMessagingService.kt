/*
 * Turns incoming Firebase data messages into one notification that opens DialerActivity.
 * onMessageReceived branches on the "type" key. For general, ringtone, wallpaper and call_button,
 * it copies only the type into the launch intent. For update, it also copies the version, title,
 * message and package name, and it shows the notification only when current_version parses to an
 * integer above 77. A message with no type or an unrecognized type produces nothing.
 * showNotification creates the channel on API 26 and later, then posts an auto-cancelling
 * notification whose tap fires the intent through a PendingIntent.
 */
package com.belbezo.callscreen.dialer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.dialer_feature.DialerActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Only the data payload is read, so every value here is a nullable string looked up by
        // key.
        val data = message.data

        var intent = Intent(applicationContext, DialerActivity::class.java)

        if (data.containsKey("type")) {
            // Kotlin's equals on a nullable receiver returns false for null, so none of these
            // comparisons can throw.
            if (data["type"].equals("general")) {
                intent.putExtra("type", data["type"])
                showNotification(data["title"], data["message"], intent)
            } else if (data["type"].equals("ringtone")) {
                intent.putExtra("type", data["type"])
                showNotification(data["title"], data["message"], intent)
            } else if (data["type"].equals("wallpaper")) {
                intent.putExtra("type", data["type"])
                showNotification(data["title"], data["message"], intent)
            } else if (data["type"].equals("call_button")) {
                intent.putExtra("type", data["type"])
                showNotification(data["title"], data["message"], intent)
            } else if (data["type"].equals("update") && data.containsKey("current_version")) {
                val currentVersion = data["current_version"]
                if (currentVersion != null) {
                    try {
                        // Non-numeric text makes toInt throw NumberFormatException, which is
                        // caught below, so such an update message shows nothing.
                        if (currentVersion.toInt() > 77) {
                            intent.putExtra("type", data["type"])
                            intent.putExtra("current_version", data["current_version"])
                            intent.putExtra("title", data["title"])
                            intent.putExtra("message", data["message"])
                            intent.putExtra("package_name", data["package_name"])
                            showNotification(
                                data["title"],
                                data["message"],
                                intent
                            )
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun showNotification(title: String?, message: String?, intent: Intent) {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Because the ID is fixed, each new notification replaces any earlier one from this
        // service that is still showing.
        val notificationID = 1
        val channelID = "Notification"
        val description = "Demo"
        // Check if API level 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(channelID, description, importance)
            // This runs on every message, but creating a channel whose ID already exists does not
            // add a second channel.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Construct a notification
        val notification = NotificationCompat.Builder(applicationContext, channelID)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_call_white_24dp)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
        // The task stack builder wraps the single intent so that tapping the notification launches
        // DialerActivity with the extras set above.
        val stackBuilder = TaskStackBuilder.create(applicationContext)
        stackBuilder.addNextIntent(intent)
        // Request code 0 with FLAG_UPDATE_CURRENT means a later notification's extras overwrite
        // those held by the existing PendingIntent, and FLAG_IMMUTABLE stops other apps from
        // changing the intent.
        val pendingIntent = stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        notification.setContentIntent(pendingIntent)
        notificationManager.notify(notificationID, notification.build())
    }
}

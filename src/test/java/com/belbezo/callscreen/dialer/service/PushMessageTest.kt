/*
 * Checks how MyFirebaseMessagingService turns push data into a notification under id 1. The
 * message's title becomes the notification title, and its content intent opens DialerActivity
 * carrying the message type; an update message is shown only for a high enough current_version and
 * passes package_name on.
 */
package com.belbezo.callscreen.dialer.service

import android.app.NotificationManager
import android.content.Context
import com.belbezo.callscreen.dialer.dialer_feature.DialerActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun pushShowsNotificationOpeningTheDialerWithItsType() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The message carries only data fields, which the service reads by key.
        service.onMessageReceived(RemoteMessage(mapOf("type" to "wallpaper", "title" to "New", "message" to "Wallpapers")))

        val notification = shadowOf(nm).getNotification(1)
        assertEquals("New", shadowOf(notification).contentTitle.toString())
        // savedIntent is the intent the PendingIntent wraps, read through its shadow without
        // sending it.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(DialerActivity::class.java.name, opens.component?.className)
        assertEquals("wallpaper", opens.getStringExtra("type"))
    }

    @Test
    fun updatePushNeedsANewerVersion() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // With current_version 77 nothing is posted; with 78 a notification appears, so the
        // service's version check turns away 77 and accepts 78.
        service.onMessageReceived(RemoteMessage(mapOf("type" to "update", "current_version" to "77", "title" to "Update")))
        assertNull(shadowOf(nm).getNotification(1))
        service.onMessageReceived(RemoteMessage(mapOf("type" to "update", "current_version" to "78", "title" to "Update", "package_name" to "p")))
        // package_name travels from the message into the content intent's extras.
        assertEquals("p", shadowOf(shadowOf(nm).getNotification(1).contentIntent).savedIntent.getStringExtra("package_name"))
    }
}

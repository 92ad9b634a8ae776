package com.belbezo.callscreen.dialer.service

import android.app.NotificationManager
import android.content.Context
import android.telecom.Call
import com.belbezo.callscreen.dialer.call_screen.CallScreen1Activity
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CallServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun incomingCallPostsAcceptDeclineNotificationAndOpensCallScreen() {
        Preferences.setCallSettingBanner(app, false)
        val calls = TestCalls()
        calls.add(calls.newCall(Call.STATE_RINGING, "5551234"))
        ShadowLooper.idleMainLooper()

        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(nm).getNotification(1008)
        assertNotNull(notification)
        assertEquals(2, notification.actions.size)
        assertEquals(
            CallScreen1Activity::class.java.name,
            shadowOf(app).nextStartedActivity.component?.className
        )
    }

    @Test
    fun bannerSettingShowsOnlyTheNotification() {
        Preferences.setCallSettingBanner(app, true)
        val calls = TestCalls()
        calls.add(calls.newCall(Call.STATE_RINGING, "5551234"))
        ShadowLooper.idleMainLooper()

        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(nm).getNotification(1008))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}

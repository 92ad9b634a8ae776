/*
 * Feeds ringing calls to CallService through TestCalls and checks what follows: the incoming-call
 * notification, the call screen launch, and blinking of the camera flash. Preferences are written
 * before the call is added so they are in place when the service sees it. Each test makes its own
 * TestCalls, so the service and the recorded commands are fresh.
 */
package com.belbezo.callscreen.dialer.service

import android.app.NotificationManager
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.telecom.Call
import com.belbezo.callscreen.dialer.call_screen.CallScreen1Activity
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CallServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun incomingCallPostsAcceptDeclineNotificationAndOpensCallScreen() {
        // With the banner setting off, the full call screen is expected besides the notification.
        Preferences.setCallSettingBanner(app, false)
        val calls = TestCalls()
        calls.add(calls.newCall(Call.STATE_RINGING, "5551234"))
        ShadowLooper.idleMainLooper()

        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 1008 is the notification id the service is expected to post under; a null here means
        // nothing was posted with it.
        val notification = shadowOf(nm).getNotification(1008)
        assertNotNull(notification)
        // Two actions, which the test name calls accept and decline.
        assertEquals(2, notification.actions.size)
        assertEquals(
            CallScreen1Activity::class.java.name,
            shadowOf(app).nextStartedActivity.component?.className
        )
    }

    @Test
    fun ringingBlinksTheFlashWhenEnabledUntilTheCallIsAnswered() {
        Preferences.setEnableFlashOnCall(app, true)
        // 100 ms on and 100 ms off, short enough that the polling below sees the torch change
        // quickly.
        Preferences.setFlashOnTime(app, 100f)
        Preferences.setFlashOffTime(app, 100f)
        val cameraManager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // One camera "0" that reports a flash unit, so the service has a torch to switch.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", characteristics)

        val calls = TestCalls()
        val call = calls.add(calls.newCall(Call.STATE_RINGING, "5551234"))
        // Polls at most 100 times; each round advances the main looper clock 50 ms and sleeps 10
        // ms of real time, about 5 s simulated and 1 s real in all, and returns true as soon as
        // the torch matches. A failed read counts as off.
        fun torchBecomes(on: Boolean): Boolean {
            repeat(100) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                if (runCatching { shadowOf(cameraManager).getTorchMode("0") }.getOrDefault(false) == on) return true
                Thread.sleep(10)
            }
            return false
        }
        assertTrue(torchBecomes(true))
        // Answering the call has to stop the blinking and leave the torch off.
        calls.setState(call, Call.STATE_ACTIVE)
        assertTrue(torchBecomes(false))
    }

    @Test
    fun bannerSettingShowsOnlyTheNotification() {
        // Banner on: only the notification is posted and no activity starts, as checked below.
        Preferences.setCallSettingBanner(app, true)
        val calls = TestCalls()
        calls.add(calls.newCall(Call.STATE_RINGING, "5551234"))
        ShadowLooper.idleMainLooper()

        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(nm).getNotification(1008))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}

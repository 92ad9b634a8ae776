/*
 * Walks one ringing call through answer, keypad, mute and hang-up on the call screen, checking
 * both the commands sent through TestCalls and the texts on the screen. State changes that Telecom
 * would make are applied by the test with setState and remove, and the looper is idled so the
 * screen's callbacks run. The test ends by checking that the activity finishes once no call
 * remains.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.telecom.Call
import com.belbezo.callscreen.dialer.service.TestCalls
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.utils.TelecomAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CallScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Lets the background name lookup hand its result back to the main thread. */
    private fun settle(check: () -> Boolean) {
        // Polls up to 100 times, 20 ms apart; it returns early on success and otherwise leaves the
        // failure to the following assertion.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun answerControlsAndCloseWhenNoCallIsLeft() {
        Preferences.setCallSettingBanner(app, true)
        val calls = TestCalls()
        val call = calls.add(calls.newCall(Call.STATE_RINGING, "5551234"))
        val activity = Robolectric.buildActivity(CallScreen1Activity::class.java).setup().get()
        val b = activity.binding
        // The number shows only after the lookup posts back, so the test waits for it before
        // asserting.
        settle { b.txtCallNumber.text.toString() == "5551234" }

        assertEquals("5551234", b.txtCallNumber.text.toString())
        assertEquals(FunctionHelper.getStateName(app, Call.STATE_RINGING), b.txtCallerName.text.toString())

        b.btnIncomingAccept.performClick()
        // Accepting answers with video state 0, which is an audio-only answer.
        assertTrue(calls.commands.contains("answerCall(0)"))

        calls.setState(call, Call.STATE_ACTIVE)
        ShadowLooper.idleMainLooper()
        // Once the call is active the keypad sends a DTMF tone per key and echoes the digit in the
        // dial field.
        b.imgNum5.performClick()
        assertTrue(calls.commands.contains("playDtmfTone(5)"))
        assertEquals("5", b.txtKeypadDial.text.toString())

        // With one active call the same button that resumes a held call instead toggles mute,
        // which is read from the adapter's audio state.
        b.imgFunctionAddCallMergeCall.performClick()
        assertTrue(TelecomAdapter.instance.audioState.isMuted)

        b.btnDecline.performClick()
        assertTrue(calls.commands.contains("disconnectCall()"))

        // After disconnection and removal the screen has nothing to show and finishes itself;
        // settle waits because this is posted work.
        calls.setState(call, Call.STATE_DISCONNECTED)
        calls.remove(call)
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}

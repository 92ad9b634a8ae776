/*
 * Drives the call screen's in-call buttons under Robolectric against calls kept in TestCalls, and
 * checks both the commands each click sends and how the screen redraws when the test then changes
 * call states. Each test seeds calls first and opens the activity afterwards, so the screen finds
 * them on its first layout. It advances the main looper so posted work runs. It reads back the
 * commands TestCalls recorded per call. Every opened screen is kept so the @After hook can destroy
 * it.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_screen.adapter.ConferenceCallAdapter
import com.belbezo.callscreen.dialer.call_screen.fragments.AudioSelectorDialog
import com.belbezo.callscreen.dialer.service.TestCalls
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInCallService
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Hold, merge, swap, the conference list and the audio-route sheet, run from the call screen's buttons. */
@RunWith(RobolectricTestRunner::class)
class CallScreenFunctionsTest {
    /**
     * The application context, used to read the same string resources the screen shows, so
     * assertions follow the current locale's text.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One call registry per test instance; JUnit creates a fresh instance for each test, so calls
     * never carry over between tests.
     */
    private val calls = TestCalls()

    /** Lets the background name lookups hand their results back to the main thread. */
    private fun settle(check: () -> Boolean) {
        // Polls up to 100 times with a 20 ms pause, about two seconds in all, and returns as soon
        // as the check passes; it never fails by itself, so the assertion after it reports the
        // real mismatch.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(20)
        }
    }

    /**
     * Every controller built by open, so close can destroy them all even when an assertion stops a
     * test early.
     */
    private val screens = mutableListOf<ActivityController<CallScreen1Activity>>()

    /**
     * setup() runs create, start, resume and visible, so the binding is fully laid out once open
     * returns.
     */
    private fun open() = Robolectric.buildActivity(CallScreen1Activity::class.java).setup().also { screens.add(it) }.get()

    /** A screen left open would keep answering the next test's call events. */
    @After
    fun close() = screens.forEach { it.destroy() }

    @Test
    fun heldCallIsShownAndTheHoldButtonResumesIt() {
        // A single held call: the screen should label the lower button Hold, mark the add/merge
        // button as activated and show the holding state name as the caller line.
        val call = calls.add(calls.newCall(Call.STATE_HOLDING, "5551234"))
        val activity = open()
        val b = activity.binding
        assertEquals(app.getString(R.string.hold), b.txtHoldCallerName.text.toString())
        assertTrue(b.imgFunctionAddCallMergeCall.isActivated)
        assertEquals(FunctionHelper.getStateName(app, Call.STATE_HOLDING), b.txtCallerName.text.toString())

        // On a held call the add/merge button resumes it: exactly one unholdCall() is recorded and
        // the label switches to Mute.
        b.imgFunctionAddCallMergeCall.performClick()
        assertEquals(listOf("unholdCall()"), calls.sentTo(call))
        assertEquals(app.getString(R.string.mute), b.txtHoldCallerName.text.toString())

        // The state change alone makes the screen redraw for an active call; idling the looper
        // delivers the callback before the checks.
        calls.setState(call, Call.STATE_ACTIVE)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, b.imgRemindMe.visibility)
        assertFalse(b.imgFunctionAddCallMergeCall.isActivated)
    }

    @Test
    fun swapResumesTheHeldCallAndMergeConferencesTheTwo() {
        // Two calls, one active and one held, give the two-call layout with swap and merge.
        val first = calls.add(calls.newCall(Call.STATE_ACTIVE, "5551111"))
        val second = calls.add(calls.newCall(Call.STATE_HOLDING, "5552222"))
        // Adding the active call to the held call's conferenceable list through reflection is what
        // offers Merge in the screen.
        ReflectionHelpers.getField<MutableList<Call>>(second, "mConferenceableCalls").add(first)
        val activity = open()
        val b = activity.binding
        // The caller line is filled in by a background name lookup, so the test waits until the
        // held number appears.
        settle { b.txtBtnAccept.text.toString() == "5552222" }
        assertEquals("5552222", b.txtBtnAccept.text.toString())
        assertEquals(View.VISIBLE, b.groupHoldDetails.visibility)
        assertEquals(app.getString(R.string.swap), (b.slideToAnswerBackground as TextView).text.toString())
        assertEquals(app.getString(R.string.merge), b.txtHold.text.toString())

        // Swap: the held call is resumed; Telecom then holds the other one.
        b.imgFunctionBgHoldMute.performClick()
        // Only the held call receives a command; the active one gets none, because putting it on
        // hold is left to Telecom.
        assertEquals(listOf("unholdCall()"), calls.sentTo(second))
        assertTrue(calls.sentTo(first).isEmpty())
        // The test plays Telecom's part by swapping the two states, and the screen then shows the
        // other number.
        calls.setState(first, Call.STATE_HOLDING)
        calls.setState(second, Call.STATE_ACTIVE)
        settle { b.txtBtnAccept.text.toString() == "5551111" }
        assertEquals("5551111", b.txtBtnAccept.text.toString())

        // Merge: the active call is conferenced with the held one.
        b.imgContactPicture.performClick()
        // The merge command goes to the call that is now active, and the recorder names the first
        // call as call0; the earlier unholdCall() stays in the list because sentTo returns the
        // full history.
        assertEquals(listOf("unholdCall()", "conference(call0)"), calls.sentTo(second))
    }

    @Test
    fun conferenceListEndsAndSplitsParticipants() {
        val conference = calls.add(calls.newCall(Call.STATE_ACTIVE, "5550000"))
        val one = calls.add(calls.newCall(Call.STATE_ACTIVE, "5551111"))
        val two = calls.add(calls.newCall(Call.STATE_ACTIVE, "5552222"))
        for (child in listOf(one, two)) {
            // Gives both children the capabilities to be split off and disconnected from the
            // conference, since the list rows offer end and split only then.
            ReflectionHelpers.setField(
                child.details, "mCallCapabilities",
                Call.Details.CAPABILITY_SEPARATE_FROM_CONFERENCE or Call.Details.CAPABILITY_DISCONNECT_FROM_CONFERENCE
            )
        }
        // Makes the first call the parent of the other two, so the screen shows one conference
        // entry instead of three calls.
        calls.setConference(conference, one, two)
        val activity = open()
        val b = activity.binding
        assertEquals(app.getString(R.string.conference_call), b.txtCallNumber.text.toString())
        assertEquals(View.VISIBLE, b.btnConferenceInfo.visibility)

        // The info button opens the bottom sheet; idling the looper lets the fragment transaction
        // commit before its binding is read.
        b.btnConferenceInfo.performClick()
        ShadowLooper.idleMainLooper()
        val list = activity.bottomSheetFragment!!.binding.recyclerviewConferenceCall
        assertTrue(list.adapter is ConferenceCallAdapter)
        // Without a window the RecyclerView creates no rows; a manual measure and layout in a 1000
        // × 1000 box forces both children into being.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.childCount)
        val rowOne = list.getChildAt(0)
        val rowTwo = list.getChildAt(1)
        assertEquals("5551111", rowOne.findViewById<TextView>(R.id.textContactNameOrNumber).text.toString())
        assertEquals("5552222", rowTwo.findViewById<TextView>(R.id.textContactNameOrNumber).text.toString())

        // End and split are sent to the participant of each row, never to the parent conference.
        rowOne.findViewById<View>(R.id.imageEndCall).performClick()
        rowTwo.findViewById<View>(R.id.imageSplitCall).performClick()
        assertEquals(listOf("disconnectCall()"), calls.sentTo(one))
        assertEquals(listOf("splitFromConference()"), calls.sentTo(two))
        assertTrue(calls.sentTo(conference).isEmpty())

        // Telecom ends the first and splits off the second: no conference is left, the list closes.
        calls.setConference(conference)
        calls.setState(one, Call.STATE_DISCONNECTED)
        calls.remove(one)
        ShadowLooper.idleMainLooper()
        assertFalse(activity.bottomSheetFragment!!.isAdded)
        assertEquals(View.GONE, b.btnConferenceInfo.visibility)
    }

    @Test
    fun audioRouteSheetSetsTheChosenRoute() {
        calls.add(calls.newCall(Call.STATE_ACTIVE, "5551234"))
        // The shadow of the in-call service lets the test set the supported routes and read back
        // the Bluetooth device it was asked to use.
        val shadowService = Shadow.extract<ShadowInCallService>(calls.service as InCallService)
        // Earpiece, speaker and Bluetooth are supported; the wired-headset bit is left out.
        val mask = CallAudioState.ROUTE_EARPIECE or CallAudioState.ROUTE_SPEAKER or CallAudioState.ROUTE_BLUETOOTH
        shadowService.setSupportedRouteMask(mask)
        // A remote device built from a fixed address, offered as the one paired headset.
        val headset: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB")
        // Reflection reaches the constructor that also takes the active Bluetooth device (none
        // here) and the collection of supported devices, which holds the headset.
        val state = ReflectionHelpers.callConstructor(
            CallAudioState::class.java,
            ClassParameter(Boolean::class.javaPrimitiveType, false),
            ClassParameter(Int::class.javaPrimitiveType, CallAudioState.ROUTE_EARPIECE),
            ClassParameter(Int::class.javaPrimitiveType, mask),
            ClassParameter(BluetoothDevice::class.java, null),
            ClassParameter(Collection::class.java, listOf(headset))
        )
        // The audio state is delivered before the screen opens, so the sheet reflects it from its
        // first display.
        calls.service.onCallAudioStateChanged(state)
        val activity = open()

        // Opens the route sheet from the contact-slot button and finds it by the tag the screen
        // uses for it.
        fun openSheet(): View {
            activity.binding.imgFunctionBgContact.performClick()
            ShadowLooper.idleMainLooper()
            val sheet = activity.supportFragmentManager
                .findFragmentByTag("AudioRouteSelectorDialogFragment") as AudioSelectorDialog
            return sheet.requireView()
        }

        var sheet = openSheet()
        // The paired headset on top, then speaker and phone; no wired headset is plugged in.
        assertEquals(app.getString(R.string.audio_route_bluetooth), ((sheet as LinearLayout).getChildAt(0) as TextView).text)
        // The wired-headset row is hidden because its route bit is missing from the mask.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.audio_route_headset).visibility)
        // The current route, earpiece, is the selected row.
        assertTrue(sheet.findViewById<View>(R.id.audio_route_earpiece).isSelected)

        // Choosing a route sets it on the service and dismisses the sheet, so the tag no longer
        // resolves.
        sheet.findViewById<View>(R.id.audio_route_speaker).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(CallAudioState.ROUTE_SPEAKER, calls.service.callAudioState.route)
        assertNull(activity.supportFragmentManager.findFragmentByTag("AudioRouteSelectorDialogFragment"))

        // The sheet is opened again because the first one was dismissed; its first child is the
        // headset row, and clicking it asks the service for that device.
        sheet = openSheet()
        (sheet as LinearLayout).getChildAt(0).performClick()
        assertEquals(headset, shadowService.bluetoothAudio)
    }
}

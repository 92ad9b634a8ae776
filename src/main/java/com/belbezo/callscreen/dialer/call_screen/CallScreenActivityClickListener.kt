/*
 * Handles clicks on the in-call screen by switching on the integer fixed at construction, not on
 * the clicked view, to run one call action. The actions are merge or add call, keypad, quick
 * responses, a remind dialog, a conference sheet, DTMF keys, hang up, reject, answer, contact
 * pick, hold or mute, audio route and swap. Most branches pass the shared static list
 * CallScreen1Activity.calls through CallManager helpers to pick the active, ringing, held or
 * actionable call. They then hand that call to CallManager or TelecomAdapter.instance. The
 * listener reads flags and the conference call from the activity and writes back remindDialog,
 * bottomSheetFragment, conferenceCall and isHoldCallFunctionEnable.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.content.Intent
import android.os.Bundle
import android.telecom.Call
import android.telecom.CallAudioState
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.add_call_dialer.AddCallDialerDialerActivity
import com.belbezo.callscreen.dialer.call_back.CallBackActivityListener
import com.belbezo.callscreen.dialer.call_screen.fragments.AudioSelectorDialog
import com.belbezo.callscreen.dialer.call_screen.fragments.ConferenceInfoDialog
import com.belbezo.callscreen.dialer.utils.AudioModeProvider
import com.belbezo.callscreen.dialer.utils.CallManager
import com.belbezo.callscreen.dialer.utils.TelecomAdapter
import kotlinx.coroutines.launch

/**
 * Because onClick ignores its view, each clickable view needs its own instance carrying the
 * classId of the action it should run.
 */
class CallScreenActivityClickListener(
    private val activity: CallScreen1Activity,
    private val classId: Int
) : View.OnClickListener {
    /**
     * Any classId outside 0 to 27 falls to the else branch, which answers the ringing call.
     */
    override fun onClick(view: View) {
        when(classId) {
            0 -> {
                // The same button merges when the activity has merge enabled, and otherwise opens
                // the dialer to add another call.
                if(activity.isMergeCallFunctionEnable) {
                    val activeCall = CallManager.getActiveCall(
                        CallScreen1Activity.calls)
                    // If TelecomAdapter.instance is null, the safe call skips the merge and
                    // nothing visible happens.
                    TelecomAdapter.instance?.merge(activeCall)
                } else {
                    // The Boolean? result gives three cases because the adapter may be absent;
                    // false and null both show the same cant_add_call toast.
                    when(TelecomAdapter.instance?.canAddCall()) {
                        true -> {
                            val intent = Intent(
                                activity,
                                AddCallDialerDialerActivity::class.java
                            )
                            activity.startActivity(intent)
                        }
                        false -> Toast.makeText(
                            activity.applicationContext, activity.getString(
                                R.string.cant_add_call
                            ), Toast.LENGTH_SHORT).show()
                        null -> Toast.makeText(
                            activity.applicationContext, activity.getString(
                                R.string.cant_add_call
                            ), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1 -> activity.showKeypad(false)
            // Runs in the activity's lifecycleScope, so the work is cancelled if the activity is
            // destroyed.
            2 -> activity.lifecycleScope.launch {
                loadQuickResponses(activity)
            }
            3 -> {
                // The text and minute arrays are used in parallel by position, so item i of
                // remind_text pairs with entry i of remind_time; both resources must keep the same
                // length and order.
                val remindList = activity.resources.getStringArray(R.array.remind_text)
                val minuteArray = activity.resources.getIntArray(R.array.remind_time)
                val dialogBuilder = MaterialAlertDialogBuilder(activity, 0)
                dialogBuilder.setItems(
                    remindList, CallBackActivityListener(
                        5,
                        activity,
                        minuteArray
                    )
                )
                // The dialog is stored on the activity before showing, replacing any earlier
                // reference held there.
                activity.remindDialog = dialogBuilder.create()
                // Showing a dialog on a finishing activity can fail because its window is going
                // away, so the dialog is built but not shown then.
                if (!activity.isFinishing) {
                    activity.remindDialog?.show()
                }
            }
            4 -> {
                // The sheet is cached on the activity: the first click creates and shows it, and
                // later clicks reuse the same instance with a refreshed call list.
                var fragment = activity.bottomSheetFragment
                if (fragment == null) {
                    // With no conference call, children is null and the new sheet starts with a
                    // null list.
                    val callList = activity.conferenceCall?.children
                    fragment = ConferenceInfoDialog()
                    fragment.mCallList = callList
                    activity.bottomSheetFragment = fragment
                    if (!activity.isFinishing) {
                        activity.bottomSheetFragment?.let {
                            fragment.show(
                                activity.supportFragmentManager,
                                activity.bottomSheetFragment?.tag
                            )
                        }
                    }
                } else {
                    val callList = activity.conferenceCall?.children
                    fragment.mCallList = callList
                    // The rows are rebuilt only when a list exists; if the conference is gone,
                    // mCallList becomes null but the recycler keeps its old rows.
                    callList?.let {
                        fragment.initRecyclerView(
                            it
                        )
                    }
                    fragment.let {
                        // Only a sheet that is not already added is shown; an added sheet keeps
                        // showing with its refreshed list.
                        when (it.isAdded) {
                            true -> {
                                if (!activity.isFinishing && !it.isAdded) {
                                    activity.bottomSheetFragment?.let { fragment ->
                                        fragment.show(
                                            activity.supportFragmentManager,
                                            activity.bottomSheetFragment?.tag
                                        )
                                    }
                                }
                            }
                            // A sheet that was dismissed but is still cached is shown again as the
                            // same instance.
                            false -> {
                                if (!activity.isFinishing) {
                                    activity.bottomSheetFragment?.let { fragment ->
                                        fragment.show(
                                            activity.supportFragmentManager,
                                            activity.bottomSheetFragment?.tag
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Keys 5 to 16 send DTMF characters to the active call: classId minus 5 gives the
            // digit, so 12 sends '7', and 15 and 16 send '*' and '#'.
            5 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(
                    CallScreen1Activity.calls),
                    '0')
            }
            6 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(
                    CallScreen1Activity.calls),
                    '1')
            }
            7 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(
                    CallScreen1Activity.calls),
                    '2')
            }
            8 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(
                    CallScreen1Activity.calls),
                    '3')
            }
            9 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(
                    CallScreen1Activity.calls),
                    '4')
            }
            10 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(
                    CallScreen1Activity.calls),
                    '5')
            }
            11 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(
                    CallScreen1Activity.calls),
                    '6')
            }
            12 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(
                    CallScreen1Activity.calls),
                    '7')
            }
            13 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(
                    CallScreen1Activity.calls),
                    '8')
            }
            14 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(
                    CallScreen1Activity.calls),
                    '9')
            }
            15 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(
                    CallScreen1Activity.calls),
                    '*')
            }
            16 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(
                    CallScreen1Activity.calls),
                    '#')
            }
            17 -> {
                // CallManager.releaseTTS is called first in every hang-up, reject and answer
                // branch (17 to 23 and else).
                CallManager.releaseTTS()
                // Example: a held conference plus an active call ends the call from
                // getActionableCall; a held conference alone, or a conference in any other state,
                // ends the conference itself.
                if (activity.conferenceCall != null) {
                    if (activity.conferenceCall?.state == Call.STATE_HOLDING) {
                        if (CallManager.getActiveCall(CallScreen1Activity.calls) != null) {
                            CallManager.cancelCall(
                                CallManager.getActionableCall(CallScreen1Activity.calls)
                            )
                        } else {
                            CallManager.cancelCall(
                                activity.conferenceCall
                            )
                        }
                    } else {
                        CallManager.cancelCall(
                            activity.conferenceCall
                        )
                    }
                } else if (CallScreen1Activity.calls != null && CallScreen1Activity.calls!!.isNotEmpty()) {
                    // With no conference and two or more calls, getActionableCall picks which one
                    // to end; a single call is ended directly.
                    if (CallScreen1Activity.calls!!.size > 1) {
                        CallManager.cancelCall(
                            CallManager.getActionableCall(CallScreen1Activity.calls)
                        )
                    } else {
                        CallManager.cancelCall(CallScreen1Activity.calls?.get(0))
                    }
                } else {
                    // With no calls left there is nothing to hang up, so the screen just closes.
                    activity.finish()
                }
            }
            // Cases 18 to 21 all reject the ringing call the same way.
            18 -> {
                CallManager.releaseTTS()
                CallManager.cancelCall(CallManager.getRingingCall(CallScreen1Activity.calls))
            }
            19 -> {
                CallManager.releaseTTS()
                CallManager.cancelCall(CallManager.getRingingCall(CallScreen1Activity.calls))
            }
            20 -> {
                CallManager.releaseTTS()
                CallManager.cancelCall(CallManager.getRingingCall(CallScreen1Activity.calls))
            }
            21 -> {
                CallManager.releaseTTS()
                CallManager.cancelCall(CallManager.getRingingCall(CallScreen1Activity.calls))
            }
            22 -> {
                CallManager.releaseTTS()
                // The active call is ended before the ringing one is answered, so this is
                // end-and-answer rather than hold-and-answer.
                CallManager.cancelCall(CallManager.getActiveCall(CallScreen1Activity.calls))
                CallManager.acceptCall(CallManager.getRingingCall(CallScreen1Activity.calls))
            }
            23 -> {
                CallManager.releaseTTS()
                CallManager.acceptCall(CallManager.getRingingCall(CallScreen1Activity.calls))
            }
            24 -> {
                // Unlike case 0, this path opens the dialer with the contact action without
                // checking canAddCall.
                val intent = Intent(
                    activity,
                    AddCallDialerDialerActivity::class.java
                ).setAction("com.android.phone.action.CONTACT")
                activity.startActivity(intent)
            }
            25 -> {
                // One button serves as unhold while hold mode is on and as mute otherwise. After
                // unholding, it is reset to the mute look: icon, inactive background and the
                // mute_small label.
                if(activity.isHoldCallFunctionEnable) {
                    if(activity.conferenceCall != null) {
                        TelecomAdapter.instance?.unholdCall(activity.conferenceCall)
                    } else {
                        // With no conference, the call found by getHoldCall is resumed.
                        TelecomAdapter.instance?.unholdCall(CallManager.getHoldCall(
                            CallScreen1Activity.calls))
                    }
                    activity.isHoldCallFunctionEnable = false
                    Glide.with(activity.applicationContext).load(R.drawable.ic_function_mute_white).into(
                        activity.binding.imgFunctionHoldMute
                    )
                    activity.binding.imgFunctionBgHoldMute.isActivated = false
                    activity.binding.txtFunctionHoldMute.text = activity.getString(R.string.mute_small)
                } else {
                    // Mute is toggled by sending the inverse of the current state; audioState!!
                    // throws if AudioModeProvider has no state yet.
                    TelecomAdapter.instance?.mute(
                        !AudioModeProvider
                        .getInstance()
                        .audioState!!
                        .isMuted)
                }
            }
            26 -> {
                val telecomAdapter = TelecomAdapter.instance
                when {
                    // Without Bluetooth, toggle the speaker directly instead of showing the route picker
                    telecomAdapter?.audioState?.let {
                        // Kotlin infix and binds tighter than ==, so this tests the Bluetooth bit.
                        // Example: mask 9 (earpiece 1 + speaker 8) and 2 is 0, so the speaker
                        // toggles. A null audioState makes the let yield null, which is not true,
                        // so the picker path runs.
                        it.supportedRouteMask and CallAudioState.ROUTE_BLUETOOTH == 0
                    } == true
                    -> {
                        // Any route other than speaker switches to speaker; speaker switches to
                        // ROUTE_WIRED_OR_EARPIECE, leaving the choice between headset and earpiece
                        // to the system.
                        TelecomAdapter.instance?.setAudioRoute(
                            if (AudioModeProvider
                                    .getInstance()
                                    .audioState!!
                                    .route !=
                                CallAudioState.ROUTE_SPEAKER
                            )
                                CallAudioState.ROUTE_SPEAKER
                            else CallAudioState.ROUTE_WIRED_OR_EARPIECE)
                    }
                    // If the activity is finishing and Bluetooth is supported, the click does
                    // nothing.
                    !activity.isFinishing -> {
                        val audioState = AudioModeProvider
                            .getInstance()
                            .audioState
                        val dialog = AudioSelectorDialog()
                            .apply {
                                arguments = Bundle().apply {
                                    // The dialog must read the state back under the same
                                    // "audio_state" key; the value may be null.
                                    putParcelable("audio_state", audioState)
                                }
                            }
                        val fragmentManager = activity.supportFragmentManager
                        // commitAllowingStateLoss lets the add go through after state is saved,
                        // and a remaining IllegalStateException is swallowed so a click during
                        // teardown does not crash.
                        try {
                            fragmentManager.beginTransaction()
                                .add(dialog, "AudioRouteSelectorDialogFragment")
                                .commitAllowingStateLoss()
                        } catch (ignored: IllegalStateException) {}
                    }
                }
            }
            27 -> {
                if(activity.isSwapCallFunctionEnable) {
                    // The activity's conference call is first refreshed from the static
                    // CallScreen1Activity value before the swap decision.
                    activity.conferenceCall = CallScreen1Activity.conferenceCall
                    val holdCall = CallManager.getHoldCall(CallScreen1Activity.calls)
                    if(activity.conferenceCall != null) {
                        // A held conference is resumed; otherwise, or with no conference, the call
                        // from getHoldCall is resumed.
                        if(activity.conferenceCall!!.state == Call.STATE_HOLDING) {
                            TelecomAdapter.instance?.unholdCall(activity.conferenceCall)
                        } else {
                            TelecomAdapter.instance?.unholdCall(holdCall)
                        }
                    } else {
                        TelecomAdapter.instance?.unholdCall(holdCall)
                    }
                }
            }
            else -> {
                // The default branch answers the ringing call, so an unlisted classId behaves like
                // case 23.
                CallManager.releaseTTS()
                CallManager.acceptCall(CallManager.getRingingCall(CallScreen1Activity.calls))
            }
        }
    }
}

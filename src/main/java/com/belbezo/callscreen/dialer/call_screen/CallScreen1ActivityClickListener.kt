/*
 * Turns each button tap on the call screen into a call action, based on an integer action code
 * fixed when the listener is built. The actions are: ending or declining calls, the reminder list,
 * the conference sheet, keypad tones, accepting calls, merge or add call, hold or mute, audio
 * routing, swap, keypad visibility and quick responses. It reads the shared call list in
 * CallScreen1Activity.calls and the activity's conferenceCall, and passes its decisions to
 * CallManager and the TelecomAdapter singleton. Button state is kept in activity fields such as
 * remindDialog, bottomSheetFragment and isHoldCallFunctionEnable, so the next tap sees what an
 * earlier tap left behind.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.content.Intent
import android.os.Bundle
import android.telecom.Call
import android.telecom.CallAudioState
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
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
 * One instance is built per button, and its action code must match the view it is attached to; any
 * code outside 0 to 27 falls through to the quick-response dialog.
 */
class CallScreen1ActivityClickListener(activity: CallScreen1Activity, clickAction: Int) :
    View.OnClickListener {
    private val clickAction = clickAction
    private val activity = activity

    /**
     * The tapped view is ignored, so the result depends only on clickAction and on the call state
     * at the moment of the tap.
     */
    override fun onClick(v: View?) {
        when (clickAction) {
            // Hang-up picks one target in priority order and never ends more than one call per
            // tap.
            0 -> {
                val callManager = CallManager
                callManager.releaseTTS()
                val calls = CallScreen1Activity.calls
                val conferenceCall = activity.conferenceCall
                // With a conference, the conference is ended unless it is on hold while another
                // call is active; in that case the actionable call is ended instead, so the call
                // in the foreground goes first.
                if (conferenceCall != null) {
                    val state = conferenceCall.state
                    if (state == Call.STATE_HOLDING) {
                        if (callManager.getActiveCall(calls) != null) {
                            callManager.cancelCall(callManager.getActionableCall(calls))
                        } else {
                            callManager.cancelCall(activity.conferenceCall)
                        }
                    } else {
                        callManager.cancelCall(activity.conferenceCall)
                    }
                } else {
                    // With no conference, a ringing call wins; otherwise the actionable call is
                    // ended when there are two or more calls, or the only call at index 0.
                    if (callManager.getRingingCall(calls) != null) {
                        callManager.cancelCall(callManager.getRingingCall(CallScreen1Activity.calls))
                    } else if (!calls.isNullOrEmpty()) {
                        if (calls.size > 1) {
                            callManager.cancelCall(callManager.getActionableCall(CallScreen1Activity.calls))
                        } else {
                            callManager.cancelCall(CallScreen1Activity.calls?.get(0))
                        }
                    } else {
                        // When the list is null or empty there is nothing to hang up, so the
                        // screen is closed instead.
                        activity.finish()
                    }
                }
            }
            // The reminder choices come from two parallel resource arrays: the label list and the
            // time list, which is handed to CallBackActivityListener with mode 3.
            1 -> {
                val alertDialogBuilder = MaterialAlertDialogBuilder(activity)
                val resources = activity.resources
                val textList = resources.getStringArray(R.array.remind_text)
                val timesList = resources.getIntArray(R.array.remind_time)
                alertDialogBuilder.setItems(textList, CallBackActivityListener(3, activity, timesList))
                // The dialog is stored on the activity, and it is shown only while the activity is
                // not finishing and the dialog is not already on screen.
                activity.remindDialog = alertDialogBuilder.create()
                if (!activity.isFinishing) {
                    val alertDialog = activity.remindDialog
                    if (alertDialog != null && !alertDialog.isShowing) {
                        activity.remindDialog?.show()
                    }
                }
            }
            // Acts as a toggle: if the conference sheet is already attached it is dismissed,
            // otherwise a new one is created.
            2 -> {
                if (!activity.isFinishing) {
                    val bottomSheetFragment = activity.bottomSheetFragment
                    if (bottomSheetFragment != null && bottomSheetFragment.isAdded) {
                        try {
                            activity.bottomSheetFragment?.dismissNow()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            val conferenceCall = activity.conferenceCall
                            // children is null when there is no conference, so the dialog receives
                            // a null list in that case.
                            val children = conferenceCall?.children

                            // create the dialog
                            val dialogFragment = ConferenceInfoDialog()
                            dialogFragment.mCallList = children

                            // The fragment is stored before show(), so the next tap finds it added
                            // and takes the dismiss branch.
                            activity.bottomSheetFragment = dialogFragment
                            dialogFragment.show(activity.getSupportFragmentManager(), ConferenceInfoDialog::class.java.name)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Keypad codes do not follow digit order: 3, 4 and 5 send '0' to '2', code 6 is a
            // decline action, and 7 to 15 send '3' to '9', then '*' and '#'. Each tone goes to the
            // active call.
            3 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(CallScreen1Activity.calls), '0')
            }
            4 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(CallScreen1Activity.calls), '1')
            }
            5 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(CallScreen1Activity.calls), '2')
            }
            // Codes 6, 16 and 17 all end the ringing call.
            6 -> {
                val callManager = CallManager
                callManager.releaseTTS()
                callManager.cancelCall(callManager.getRingingCall(CallScreen1Activity.calls))
            }
            7 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(CallScreen1Activity.calls), '3')
            }
            8 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(CallScreen1Activity.calls), '4')
            }
            9 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(CallScreen1Activity.calls), '5')
            }
            10 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(CallScreen1Activity.calls), '6')
            }
            11 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(CallScreen1Activity.calls), '7')
            }
            12 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(CallScreen1Activity.calls), '8')
            }
            13 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(CallScreen1Activity.calls), '9')
            }
            14 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(CallScreen1Activity.calls), '*')
            }
            15 -> {
                activity.onCharacterPressed(CallManager.getActiveCall(CallScreen1Activity.calls), '#')
            }
            16 -> {
                val callManager = CallManager
                callManager.releaseTTS()
                callManager.cancelCall(callManager.getRingingCall(CallScreen1Activity.calls))
            }
            17 -> {
                val callManager = CallManager
                callManager.releaseTTS()
                callManager.cancelCall(callManager.getRingingCall(CallScreen1Activity.calls))
            }
            // Ends the active call first, then answers the ringing one, so only one call is live
            // at a time.
            18 -> {
                val callManager = CallManager
                callManager.releaseTTS()
                callManager.cancelCall(callManager.getActiveCall(CallScreen1Activity.calls))
                callManager.acceptCall(callManager.getRingingCall(CallScreen1Activity.calls))
            }
            // Codes 19, 24 and 25 answer the ringing call and leave any active call alone.
            19 -> {
                val callManager = CallManager
                callManager.releaseTTS()
                callManager.acceptCall(callManager.getRingingCall(CallScreen1Activity.calls))
            }
            // When merging is enabled, the active call is merged. Otherwise an add-call screen is
            // opened if telecom allows another call.
            20 -> {
                val available = activity.isMergeCallFunctionEnable
                if (available) {
                    TelecomAdapter.instance?.merge(CallManager.getActiveCall(CallScreen1Activity.calls))
                } else {
                    val canAdd = TelecomAdapter.instance?.canAddCall()
                    // canAdd is null when no TelecomAdapter instance exists, and that case falls
                    // through to the toast.
                    if (canAdd == true) {
                        val intent = Intent(activity.applicationContext, AddCallDialerDialerActivity::class.java)
                        activity.startActivity(intent)
                    } else {
                        val toast = Toast.makeText(activity.applicationContext, activity.getString(R.string.cant_add_call), Toast.LENGTH_SHORT)
                        toast.show()
                    }

                }
            }
            // While hold is enabled, this button resumes the conference or the held call. It then
            // clears the flag and switches the button's icon, activation and label to mute, so
            // later taps take the else branch.
            21 -> {
                val available = activity.isHoldCallFunctionEnable
                if (available) {
                    val conferenceCall = activity.conferenceCall
                    if (conferenceCall != null) {
                       TelecomAdapter.instance?.unholdCall(activity.conferenceCall)
                    } else {
                        val holdCall: Call? = CallManager.getHoldCall(CallScreen1Activity.calls)
                        TelecomAdapter.instance?.unholdCall(holdCall)
                    }
                    activity.isHoldCallFunctionEnable = false
                    Glide.with(activity.applicationContext).load(R.drawable.ic_function_mute_white).into(activity.binding.imgFunctionBgKeypad)
                    activity.binding.imgFunctionAddCallMergeCall.isActivated = false
                    val muteText: String = activity.getString(R.string.mute)
                    activity.binding.txtHoldCallerName.text = muteText
                } else {
                   // Mute is toggled by sending the inverse of the current mute state.
                   TelecomAdapter.instance?.mute(!AudioModeProvider.getInstance().audioState.isMuted)
                }
            }
            // The bitwise test checks whether bluetooth is among the supported routes; for
            // example, a mask holding only earpiece and speaker gives 0, so the tap simply flips
            // between the two routes.
            22 -> {
                // without bluetooth, toggle between speaker and earpiece/wired headset
                val audioState = TelecomAdapter.instance?.audioState
                // If there is no TelecomAdapter instance, audioState is null and the code goes to
                // the selector dialog instead of toggling.
                if (audioState != null && (audioState.supportedRouteMask and CallAudioState.ROUTE_BLUETOOTH) == 0) {
                    TelecomAdapter.instance?.setAudioRoute(
                        if (AudioModeProvider.getInstance().audioState.route == CallAudioState.ROUTE_SPEAKER) {
                            CallAudioState.ROUTE_WIRED_OR_EARPIECE
                        } else {
                            CallAudioState.ROUTE_SPEAKER
                        }
                    )
                } else {
                    // show dialog
                    if (!activity.isFinishing) {
                        val currentAudioState = AudioModeProvider.getInstance().audioState
                        val dialogFragment: Fragment = AudioSelectorDialog()
                        val bundle = Bundle()
                        // The dialog receives the current audio state as a parcelable argument
                        // under "audio_state".
                        bundle.putParcelable("audio_state", currentAudioState)
                        dialogFragment.arguments = bundle
                        try {
                            // commitAllowingStateLoss lets the dialog be added even after the
                            // activity state is saved; an IllegalStateException is dropped and no
                            // dialog appears.
                            activity.getSupportFragmentManager().beginTransaction()
                                .add(dialogFragment, "AudioRouteSelectorDialogFragment")
                                .commitAllowingStateLoss()
                        } catch (e: IllegalStateException) {
                        }
                    }
                }
            }
            // Swap first refreshes the activity's conferenceCall from the shared
            // CallScreen1Activity value, then resumes whichever side is held: the conference if it
            // is holding, otherwise the held call.
            23 -> {
                val available = activity.isSwapCallFunctionEnable
                if (available) {
                    activity.conferenceCall = CallScreen1Activity.conferenceCall
                    val holdCall: Call? = CallManager.getHoldCall(CallScreen1Activity.calls)
                    if (activity.conferenceCall != null) {
                        if (activity.conferenceCall!!.state == Call.STATE_HOLDING) {
                            TelecomAdapter.instance?.unholdCall(activity.conferenceCall)
                        } else {
                            TelecomAdapter.instance?.unholdCall(holdCall)
                        }
                    } else {
                        TelecomAdapter.instance?.unholdCall(holdCall)
                    }
                }
            }
            24 -> {
                // accept call if there is an incoming call
                val callManager = CallManager
                callManager.releaseTTS()
                callManager.acceptCall(callManager.getRingingCall(CallScreen1Activity.calls))
            }
            25 -> {
                val callManager = CallManager
                callManager.releaseTTS()
                callManager.acceptCall(callManager.getRingingCall(CallScreen1Activity.calls))
            }
            // Codes 26 and 27 show and hide the in-call keypad.
            26 -> {
                activity.showKeypad(true)
            }
            27 -> {
                activity.showKeypad(false)
            }
            else -> {
                // The quick-response dialog is started in the activity's lifecycleScope, so the
                // coroutine is cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch {
                    activity.showQuickResponseDialog()
                }
            }
        }
    }
}

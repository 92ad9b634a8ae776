package com.belbezo.callscreen.dialer.call_screen

import android.annotation.SuppressLint
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.telecom.Call
import android.util.Log
import android.view.View
import android.widget.Chronometer
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_screen.fragments.ConferenceInfoDialog
import com.belbezo.callscreen.dialer.databinding.ActivityCallScreenBinding
import com.belbezo.callscreen.dialer.select_sim.OnCloseListener
import com.belbezo.callscreen.dialer.utils.AudioModeProvider
import com.belbezo.callscreen.dialer.utils.CallManager
import com.belbezo.callscreen.dialer.utils.CallObject
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.NotificationUtils

// Handles the call state updates: picks the screen layout for each call state, sets the
// labels, the SIM icon and the conference views, and runs the call timer.
class CallScreen1Activity : AppCompatActivity(), AudioModeProvider.AudioModeListener,
    OnCloseListener {

    lateinit var binding: ActivityCallScreenBinding
    var wakeLock: PowerManager.WakeLock? = null


    var conferenceCall: Call? = null


    var bottomSheetFragment: ConferenceInfoDialog? = null


    @SuppressLint("SetTextI18n")
    fun updateCallState(callObject: CallObject?) {

        // The conference call is read again on every update, so the checks below see whether a
        // conference exists right now. The dialog, the hold branches and the active branch all
        // depend on this value.
        conferenceCall = getConferenceCall()

        // The conference dialog is touched only while it is attached. If the conference has ended
        // it is closed at once; otherwise its list is replaced with the current child calls.
        // Errors from a dialog that is already being removed are caught so the state update goes
        // on.
        if (bottomSheetFragment != null) {
            if (bottomSheetFragment!!.isAdded) {
                if (conferenceCall == null) {
                    try {
                        bottomSheetFragment?.dismissNow()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    try {
                        bottomSheetFragment?.apply {
                            // mCallList is set before initRecyclerView so the dialog's list and
                            // the rows it shows match the same children. When children is null,
                            // the list is cleared and the rows are not rebuilt.
                            mCallList = conferenceCall?.children
                            conferenceCall?.children?.let {
                                initRecyclerView(it)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
            }
        }



        // When no call is on hold, the hold strip is hidden before the state is handled.
        // STATE_HOLDING may show it again further down.
        val holdCall = CallManager.getHoldCall(getCalls())

        if (holdCall == null) {
            showHoldCallView(false)
        }

        val state = callObject?.state

        // When the conference call and callObject.call are both null, this counts as equal, so a
        // null call object is logged as a conference call.
        if (callObject?.call == conferenceCall) {
            Log.i(
                "updateCallState",
                "Conference Call: State: ${
                    FunctionHelper.getStateName(
                        applicationContext,
                        callObject?.state
                    )
                }"
            )
        } else {
            Log.i(
                "updateCallState",
                "${callObject?.call?.details?.handle?.schemeSpecificPart} State: ${
                    FunctionHelper.getStateName(
                        applicationContext,
                        callObject?.state
                    )
                }"
            )
        }

        // without a call object there is no state to show
        if (callObject == null) {
            return
        }

        // Each state sets its own layout and labels. The number given to getStateName is chosen
        // per state: 0 new, 1 dialing, 9 connecting, 3 holding, 7 disconnected, 10 disconnecting,
        // 8 choosing an account, 11 pulling, 2 ringing.
        when (state) {
            Call.STATE_NEW -> {
                //CALL PENDING
                loadBackground(callObject.call)
                setupDialCallView()
                showCallStateText()
                acquireWakeLock()
                showSwapFunction(false)
                showMergeFunction(false)


                FunctionHelper.getContactNameWithCallback(
                    applicationContext,
                    callObject.call?.details?.handle?.schemeSpecificPart,
                    object : FunctionHelper.ContactLookupCallback {
                        // The lookup returns its result through a callback, so these labels are
                        // filled in when the lookup finishes, not right away. The image value is
                        // written into the call-state text view.
                        override fun onResult(callerName: String, imageUrl: String?) {
                            binding.txtCallNumber.text = callerName
                            binding.txtDecline.text = callerName
                            binding.txtCallState.text = imageUrl
                        }

                    }
                )


                // Loading the account icon can throw, and then the default SIM drawable is used.
                // When no account is found the result is null instead, and Glide is given null as
                // well. This same pattern is repeated in the other states.
                val drawableSim = try {
                    FunctionHelper.getAccountOrNull(
                        applicationContext,
                        callObject.call?.details?.accountHandle
                    )?.icon?.loadDrawable(applicationContext)
                } catch (e: Exception) {
                    applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                }

                Glide.with(applicationContext).load(drawableSim).into(binding.imageCallSIM)
                Glide.with(applicationContext).load(drawableSim)
                    .into(binding.imageViewAcceptAnchor)



                binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 0)
                binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 0)
            }

            Call.STATE_DIALING -> {
                NotificationUtils.updateNotificationToHangUp(callObject.call, this@CallScreen1Activity)
                loadBackground(callObject.call)
                setupDialCallView()
                showCallStateText()
                acquireWakeLock()
                showSwapFunction(false)
                showMergeFunction(false)


                FunctionHelper.getContactNameWithCallback(
                    applicationContext,
                    callObject.call?.details?.handle?.schemeSpecificPart,
                    object : FunctionHelper.ContactLookupCallback {
                        override fun onResult(callerName: String, imageUrl: String?) {
                            binding.txtCallNumber.text = callerName
                            binding.txtDecline.text = callerName
                            binding.txtCallState.text = imageUrl
                        }

                    }
                )

                val drawableSim = try {
                    FunctionHelper.getAccountOrNull(
                        applicationContext,
                        callObject.call?.details?.accountHandle
                    )?.icon?.loadDrawable(applicationContext)
                } catch (e: Exception) {
                    applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                }

                Glide.with(applicationContext).load(drawableSim).into(binding.imageCallSIM)
                Glide.with(applicationContext).load(drawableSim)
                    .into(binding.imageViewAcceptAnchor)



                binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 1)
                binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 1)

            }

            Call.STATE_CONNECTING -> {
                loadBackground(callObject.call)
                setupDialCallView()
                showCallStateText()
                acquireWakeLock()
                showSwapFunction(false)
                showMergeFunction(false)


                FunctionHelper.getContactNameWithCallback(
                    applicationContext,
                    callObject.call?.details?.handle?.schemeSpecificPart,
                    object : FunctionHelper.ContactLookupCallback {
                        override fun onResult(callerName: String, imageUrl: String?) {
                            binding.txtCallNumber.text = callerName
                            binding.txtDecline.text = callerName
                            binding.txtCallState.text = imageUrl
                        }

                    }
                )

                val drawableSim = try {
                    FunctionHelper.getAccountOrNull(
                        applicationContext,
                        callObject.call?.details?.accountHandle
                    )?.icon?.loadDrawable(applicationContext)
                } catch (e: Exception) {
                    applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                }

                Glide.with(applicationContext).load(drawableSim).into(binding.imageCallSIM)
                Glide.with(applicationContext).load(drawableSim)
                    .into(binding.imageViewAcceptAnchor)

                binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 9)
                binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 9)

            }

            Call.STATE_HOLDING -> {
                // When there is no conference, only a top-level call is handled. A held child call
                // with a parent changes nothing in this part.
                if (conferenceCall == null) {

                    if (callObject.call?.parent == null) {
                        // With more than one top-level call, the held call is shown in the hold
                        // strip above the other call. With only one, it is shown as the main call.
                        if (CallManager.getCallWhichParentNull(getCalls()).size > 1) {
                            showHoldCallView(true)
                            FunctionHelper.getContactNameWithCallback(
                                applicationContext,
                                callObject.call?.details?.handle?.schemeSpecificPart,
                                object : FunctionHelper.ContactLookupCallback {
                                    override fun onResult(callerName: String, imageUrl: String?) {
                                        binding.txtBtnAccept.text = callerName
                                    }

                                }
                            )

                        } else {
                            NotificationUtils.updateNotificationToHangUp(
                                callObject.call,
                                this@CallScreen1Activity
                            )
                            showHoldCallView(false)
                            val callState = callObject.call?.state
                            // The state is read again from the live Call rather than the
                            // CallObject, so the hold control is shown only if the call is still
                            // holding.
                            if (callState == Call.STATE_HOLDING) {
                                showHoldFunction(true)
                            }


                            FunctionHelper.getContactNameWithCallback(
                                applicationContext,
                                callObject.call?.details?.handle?.schemeSpecificPart,
                                object : FunctionHelper.ContactLookupCallback {
                                    override fun onResult(callerName: String, imageUrl: String?) {
                                        binding.txtCallNumber.text = callerName
                                        binding.txtDecline.text = callerName
                                        binding.txtCallState.text = imageUrl
                                    }

                                }
                            )

                            val drawableSim = try {
                                FunctionHelper.getAccountOrNull(
                                    applicationContext,
                                    callObject.call?.details?.accountHandle
                                )?.icon?.loadDrawable(applicationContext)
                            } catch (e: Exception) {
                                applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                            }

                            Glide.with(applicationContext).load(drawableSim)
                                .into(binding.imageCallSIM)
                            Glide.with(applicationContext).load(drawableSim)
                                .into(binding.imageViewAcceptAnchor)

                            loadBackground(callObject.call)
                            showCallStateText()
                            binding.txtBtnDecline.text =
                                FunctionHelper.getStateName(applicationContext, 3)
                            binding.txtCallerName.text =
                                FunctionHelper.getStateName(applicationContext, 3)
                        }
                    }
                } else {

                    // A held conference shows the conference title and the account label, not a
                    // contact name. No contact lookup is made for it.
                    if (conferenceCall == callObject.call) {
                        if (CallManager.getCallWhichParentNull(getCalls()).size > 1) {
                            showHoldCallView(true)
                            binding.txtBtnAccept.text = getString(R.string.conference_call)
                        } else {

                            NotificationUtils.updateNotificationToHangUp(
                                callObject.call,
                                this@CallScreen1Activity
                            )
                            showHoldCallView(false)
                            val callState = callObject.call?.state
                            if (callState == Call.STATE_HOLDING) {
                                showHoldFunction(true)
                            }


                            binding.txtCallState.text = FunctionHelper.getAccountLabel(
                                applicationContext,
                                callObject.call?.details?.accountHandle
                            )
                            binding.txtFunctionAddCallMergeCall.text =
                                FunctionHelper.getAccountLabel(
                                    applicationContext,
                                    callObject.call?.details?.accountHandle
                                )

                            val drawableSim = try {
                                FunctionHelper.getAccountOrNull(
                                    applicationContext,
                                    callObject.call?.details?.accountHandle
                                )?.icon?.loadDrawable(applicationContext)
                            } catch (e: Exception) {
                                applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                            }

                            Glide.with(applicationContext).load(drawableSim)
                                .into(binding.imageCallSIM)
                            Glide.with(applicationContext).load(drawableSim)
                                .into(binding.imageViewAcceptAnchor)

                            binding.txtCallNumber.text = getString(R.string.conference_call)
                            binding.txtDecline.text = getString(R.string.conference_call)

                            showCallStateText()
                            binding.txtBtnDecline.text =
                                FunctionHelper.getStateName(applicationContext, 3)
                            binding.txtCallerName.text =
                                FunctionHelper.getStateName(applicationContext, 3)


                        }
                    } else {
                        if (callObject.call?.parent == null) {
                            if (CallManager.getCallWhichParentNull(getCalls()).size > 1) {
                                showHoldCallView(true)
                                FunctionHelper.getContactNameWithCallback(
                                    applicationContext,
                                    callObject.call?.details?.handle?.schemeSpecificPart,
                                    object : FunctionHelper.ContactLookupCallback {
                                        override fun onResult(callerName: String, imageUrl: String?) {
                                            binding.txtBtnAccept.text = callerName
                                        }

                                    }
                                )

                            } else {
                                NotificationUtils.updateNotificationToHangUp(
                                    callObject.call,
                                    this@CallScreen1Activity
                                )
                                showHoldCallView(false)

                                val callState = callObject.call?.state
                                if (callState == Call.STATE_HOLDING) {
                                    showHoldFunction(true)
                                }


                                FunctionHelper.getContactNameWithCallback(
                                    applicationContext,
                                    callObject.call?.details?.handle?.schemeSpecificPart,
                                    object : FunctionHelper.ContactLookupCallback {
                                        override fun onResult(
                                            callerName: String,
                                            imageUrl: String?
                                        ) {
                                            binding.txtCallNumber.text = callerName
                                            binding.txtDecline.text = callerName
                                            binding.txtCallState.text = imageUrl
                                        }
                                    })

                                val drawableSim = try {
                                    FunctionHelper.getAccountOrNull(
                                        applicationContext,
                                        callObject.call?.details?.accountHandle
                                    )?.icon?.loadDrawable(applicationContext)
                                } catch (e: Exception) {
                                    applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                                }

                                Glide.with(applicationContext).load(drawableSim)
                                    .into(binding.imageCallSIM)
                                Glide.with(applicationContext).load(drawableSim)
                                    .into(binding.imageViewAcceptAnchor)

                                loadBackground(callObject.call)
                                showCallStateText()
                                binding.txtBtnDecline.text =
                                    FunctionHelper.getStateName(applicationContext, 3)
                                binding.txtCallerName.text =
                                    FunctionHelper.getStateName(applicationContext, 3)
                            }
                        }
                    }
                }

                // Swap and merge are offered only when both an active call and a held call exist
                // and there is more than one call. In every other case both are hidden.
                if (CallManager.getActiveCall(getCalls()) != null && CallManager.getHoldCall(
                        getCalls()
                    ) != null
                ) {
                    // This fails if getCalls() returns null. The same assumption holds in the
                    // matching checks below for the active, disconnected and ringing states.
                    if (getCalls()!!.size > 1) {
                        showSwapFunction(true)
                        showMergeFunction(true)
                    } else {
                        showSwapFunction(false)
                        showMergeFunction(false)
                    }

                } else {
                    showSwapFunction(false)
                    showMergeFunction(false)
                }
            }

            Call.STATE_ACTIVE -> {
                setActiveCallView()
                acquireWakeLock()
                showKeypad(false)
                showHoldFunction(false)

                // The conference layout is used only while the conference itself is active.
                // Otherwise a top-level call gets the normal caller layout, and a child call
                // changes no labels here.
                if (conferenceCall != null && conferenceCall?.state == Call.STATE_ACTIVE) {


                    NotificationUtils.updateNotificationToHangUp(
                        callObject.call,
                        this@CallScreen1Activity
                    )
                    binding.txtCallNumber.text = getString(R.string.conference_call)
                    binding.txtDecline.text = getString(R.string.conference_call)

                    binding.txtCallState.text = FunctionHelper.getAccountLabel(
                        applicationContext,
                        callObject.call?.details?.accountHandle
                    )
                    binding.txtFunctionAddCallMergeCall.text =
                        FunctionHelper.getAccountLabel(
                            applicationContext,
                            callObject.call?.details?.accountHandle
                        )


                    val drawableSim = try {
                        FunctionHelper.getAccountOrNull(
                            applicationContext,
                            callObject.call?.details?.accountHandle
                        )?.icon?.loadDrawable(applicationContext)
                    } catch (e: Exception) {
                        applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                    }


                    Glide.with(applicationContext).load(drawableSim)
                        .into(binding.imageCallSIM)
                    Glide.with(applicationContext).load(drawableSim)
                        .into(binding.imageViewAcceptAnchor)


                    // The conference info button is shown only here. The single-call branch hides
                    // it, so it does not stay visible after the conference ends.
                    binding.btnConferenceInfo.visibility = View.VISIBLE
                } else {


                    if (callObject.call?.parent == null) {


                        loadBackground(callObject.call)
                        FunctionHelper.getContactNameWithCallback(
                            applicationContext,
                            callObject.call?.details?.handle?.schemeSpecificPart,
                            object : FunctionHelper.ContactLookupCallback {
                                override fun onResult(callerName: String, imageUrl: String?) {
                                    binding.txtCallNumber.text = callerName
                                    binding.txtDecline.text = callerName
                                    binding.txtCallState.text = imageUrl
                                }

                            }
                        )


                        NotificationUtils.updateNotificationToHangUp(
                            callObject.call,
                            this@CallScreen1Activity
                        )

                        val drawableSim = try {
                            FunctionHelper.getAccountOrNull(
                                applicationContext,
                                callObject.call?.details?.accountHandle
                            )?.icon?.loadDrawable(applicationContext)
                        } catch (e: Exception) {
                            applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                        }

                        Glide.with(applicationContext).load(drawableSim)
                            .into(binding.imageCallSIM)
                        Glide.with(applicationContext).load(drawableSim)
                            .into(binding.imageViewAcceptAnchor)


                        binding.btnConferenceInfo.visibility = View.GONE
                    }
                }


                if (CallManager.getActiveCall(getCalls()) != null && CallManager.getHoldCall(
                        getCalls()
                    ) != null
                ) {
                    if (getCalls()!!.size > 1) {
                        showSwapFunction(true)
                        showMergeFunction(true)
                    } else {
                        showSwapFunction(false)
                        showMergeFunction(false)
                    }


                } else {
                    showSwapFunction(false)
                    showMergeFunction(false)
                }

                // The timer is shown and started again on every active update. updateTimer takes
                // its base from the connect time, so the count stays the same across updates.
                showCallTimer()
                updateTimer(callObject.call)

            }

            Call.STATE_DISCONNECTED -> {
                // The screen is closed only when this was the last call. If other calls remain it
                // stays open, and their own updates redraw it. isFinishing stops finish from
                // running twice.
                if (getCalls()!!.size <= 1 && !isFinishing) {
                    showCallStateText()
                    // The wake lock is released only if it is held, since releasing one that is
                    // not held would throw.
                    if (wakeLock != null) {
                        if (wakeLock!!.isHeld) {
                            wakeLock?.release()
                        }
                    }


                    binding.txtBtnDecline.text =
                        FunctionHelper.getStateName(applicationContext, 7)
                    binding.txtCallerName.text =
                        FunctionHelper.getStateName(applicationContext, 7)



                    // The audio listener is removed before finish, so no audio mode callbacks
                    // reach this activity while it is closing.
                    AudioModeProvider.getInstance().removeListener(this@CallScreen1Activity)
                    finish()
                }


            }

            Call.STATE_DISCONNECTING -> {
                showCallStateText()
                showSwapFunction(false)
                showMergeFunction(false)
                binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 10)
                binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 10)
            }

            Call.STATE_SELECT_PHONE_ACCOUNT -> {

                // The account chooser is opened before the dial layout is set up. The call waits
                // in this state until an account is chosen.
                openSimChooser(callObject.call)


                setupDialCallView()
                showCallStateText()
                showSwapFunction(false)
                showMergeFunction(false)


                FunctionHelper.getContactNameWithCallback(
                    applicationContext,
                    callObject.call?.details?.handle?.schemeSpecificPart,
                    object : FunctionHelper.ContactLookupCallback {
                        override fun onResult(callerName: String, imageUrl: String?) {
                            binding.txtCallNumber.text = callerName
                            binding.txtDecline.text = callerName
                            binding.txtCallState.text = imageUrl
                        }

                    }
                )

                val drawableSim = try {
                    FunctionHelper.getAccountOrNull(
                        applicationContext,
                        callObject.call?.details?.accountHandle
                    )?.icon?.loadDrawable(applicationContext)
                } catch (e: Exception) {
                    applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                }

                Glide.with(applicationContext).load(drawableSim).into(binding.imageCallSIM)
                Glide.with(applicationContext).load(drawableSim)
                    .into(binding.imageViewAcceptAnchor)

                //**** change text
                binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 8)
                binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 8)

            }

            Call.STATE_PULLING_CALL -> {
                setupDialCallView()
                showCallStateText()
                showSwapFunction(false)
                showMergeFunction(false)
                // Below API 25 the pulling state gets the dial layout but no state label.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    //**** change text
                    binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 11)
                    binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 11)

                }
            }

            Call.STATE_RINGING -> {
                // A ringing call while another call exists uses the call-waiting layout. This
                // relies on getCalls() not being null.
                if (getCalls()?.size!! > 1) {
                    //more than one call exists
                    setupIncomingCallView(true)
                } else {
                    setupIncomingCallView(false)
                }

                showCallStateText()

                loadBackground(callObject.call)

                FunctionHelper.getContactNameWithCallback(
                    applicationContext,
                    callObject.call?.details?.handle?.schemeSpecificPart,
                    object : FunctionHelper.ContactLookupCallback {
                        override fun onResult(callerName: String, imageUrl: String?) {
                            binding.txtCallNumber.text = callerName
                            binding.txtDecline.text = callerName
                            binding.txtCallState.text = imageUrl
                        }

                    }
                )

                val drawableSim = try {
                    FunctionHelper.getAccountOrNull(
                        applicationContext,
                        callObject.call?.details?.accountHandle
                    )?.icon?.loadDrawable(applicationContext)
                } catch (e: Exception) {
                    applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                }

                Glide.with(applicationContext).load(drawableSim).into(binding.imageCallSIM)
                Glide.with(applicationContext).load(drawableSim)
                    .into(binding.imageViewAcceptAnchor)

                binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 2)
                binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 2)
            }


        }
    }


    @SuppressLint("SetTextI18n")
    fun updateTimer(call: Call?) {
        val connectTimeMs = call?.details?.connectTimeMillis

        val currentTimeMs = System.currentTimeMillis()
        // When the call or its details are null, the connect time falls back to 0, so the span is
        // the whole wall-clock time since the epoch and the timer shows a very large value. The
        // timer is only correct for a call that carries a connect time.
        val elapsedSinceConnectMs = currentTimeMs - (connectTimeMs ?: 0L)

        // Both timers get the same base so they always show the same elapsed time; start() is
        // called after the base is set so the first tick already counts from the connect time.
        val base = SystemClock.elapsedRealtime() - elapsedSinceConnectMs

        // Chronometer shows elapsedRealtime() minus base, so the base is set that far in the past.
        // Example: a call connected 65 000 ms ago gives base = now − 65 000 and the timer reads
        // 01:05. Wall time is used only to get the elapsed span, because connectTimeMillis is
        // wall-clock time while Chronometer runs on elapsedRealtime.
        binding.txtCallTimer.base = base
        (binding.imgRemindMe as Chronometer).base = base
        (binding.imgRemindMe as Chronometer).start()
        binding.txtCallTimer.start()
    }

}

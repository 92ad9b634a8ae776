package com.belbezo.callscreen.dialer.call_screen

import android.graphics.drawable.Drawable
import android.telecom.Call
import android.view.View
import android.widget.Chronometer
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.belbezo.callscreen.dialer.call_button.enum_.CallButton
import com.belbezo.callscreen.dialer.databinding.ActivityCallScreenBinding
import com.belbezo.callscreen.dialer.select_sim.OnCloseListener
import com.belbezo.callscreen.dialer.utils.AudioModeProvider
import com.belbezo.callscreen.dialer.utils.CallManager
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.views.slider.SlideToActView
import java.io.File

class CallScreen1Activity : AppCompatActivity(), AudioModeProvider.AudioModeListener, OnCloseListener {

    private val TAG = "CallScreenActivity-belbezo"
    lateinit var binding: ActivityCallScreenBinding

    private var isCallReceived = false
    private var isTimerStarted = false
    private var isMuted = false
    private var speakerOnState = false
    private var isHold = false
    private var isMerged = false
    private var isSwitched = false

    private var incomingCall: Call? = null
    private var primaryCall: Call? = null
    private var mergedCalls: ArrayList<Call>? = null
    private var previousForwardPhoneNumber: String? = null
    var func_list: ArrayList<String> = ArrayList()
    private var func_list_lng = 0
    private var func_list_str = ""
    private var function_list_1 = arrayOf("MUTE2", "Keypad", "Bluetooth")

    fun setupIncomingCallView(isIncomingCall: Boolean) {

        if (isIncomingCall) {
            binding.groupSlideToAnswerLayout.visibility = View.VISIBLE
            binding.groupRemindMessage.visibility = View.VISIBLE
            binding.groupIncomingButtonTwo.visibility = View.VISIBLE
            binding.groupCallFunctions.visibility = View.GONE

            binding.btnIncomingDecline.visibility = View.GONE
            binding.btnIncomingAccept.visibility = View.GONE
            binding.lotteIncomingAccept.visibility = View.GONE
            binding.lotteIncomingDecline.visibility = View.GONE
            binding.txtFunctionHoldMute.visibility = View.GONE
            binding.txtFunctionSwipeCallFacetime.visibility = View.GONE
            (binding.imgNumHash as Group).visibility = View.GONE
            binding.btnConferenceInfo.visibility = View.GONE

        } else {
            binding.groupSlideToAnswerLayout.visibility = View.VISIBLE
            binding.groupRemindMessage.visibility = View.VISIBLE
            binding.groupIncomingButtonTwo.visibility = View.GONE

            // Both branches show the slide-to-answer group. They differ in which answer controls
            // sit on top: the SLIDE type, downloaded assets, or the default buttons.
            if (Preferences.getCallButtonType(applicationContext) == CallButton.SLIDE) {

                binding.btnIncomingDecline.visibility = View.GONE
                binding.btnIncomingAccept.visibility = View.GONE
                binding.lotteIncomingAccept.visibility = View.GONE
                binding.lotteIncomingDecline.visibility = View.GONE
                binding.txtFunctionHoldMute.visibility = View.GONE
                binding.txtFunctionSwipeCallFacetime.visibility = View.GONE
                (binding.imgNumHash as Group).visibility = View.VISIBLE

                (binding.imgNumStar as SlideToActView).setOnSlideCompleteListener {
                    // A slide completes the answer only while the call is still ringing. If the
                    // call has already moved on, or incomingCall is null, the screen closes
                    // instead.
                    if (incomingCall?.state == Call.STATE_RINGING) {
                        answerIncomingCall()

                    } else {
                        finish()
                    }
                }

            } else if (Preferences.getCallButtonType(applicationContext) == CallButton.DOWNLOAD) {

                val folderName = Preferences.getCallButtonId(applicationContext)
                // The comparison is case sensitive, so any animation type other than exactly
                // "lottie" takes the webp path.
                val isLottie = Preferences.getCallButtonAnimationType(applicationContext).equals(
                    "lottie", ignoreCase = false
                )

                binding.txtFunctionHoldMute.visibility = View.VISIBLE
                binding.txtFunctionSwipeCallFacetime.visibility = View.VISIBLE
                (binding.imgNumHash as Group).visibility = View.GONE

                // Custom button assets are used only when this folder exists and the button type
                // is DOWNLOAD; a null folder or a missing folder falls back to setDefaultButton().
                if ((FunctionHelper.getCallButtonIDFolder(
                        applicationContext, folderName
                    ))?.exists() == true
                ) {

                    if (isLottie) {
                        //show lottie icons
                        val animation1: File = File(
                            FunctionHelper.getCallButtonIDFolder(
                                applicationContext,
                                folderName
                            ), "incoming_answer.json"
                        )
                        val animation2: File = File(
                            FunctionHelper.getCallButtonIDFolder(
                                applicationContext,
                                folderName
                            ), "incoming_decline.json"
                        )
                        // Both the answer and the decline file must exist. If only one is present,
                        // neither Lottie view is used and the default buttons are shown, so the
                        // pair never mixes custom and default art.
                        if (animation1.exists() && animation2.exists()) {

                            binding.btnIncomingDecline.visibility = View.GONE
                            binding.btnIncomingAccept.visibility = View.GONE
                            binding.lotteIncomingAccept.visibility = View.VISIBLE
                            binding.lotteIncomingDecline.visibility = View.VISIBLE

                            // Each animation is loaded in its own try, so a read or parse
                            // exception on one file still lets the other be attempted. Either
                            // failure calls setDefaultButton(), even after the Lottie views were
                            // made visible above.
                            try {
                                val animatedJSONString1: String =
                                    FunctionHelper.readFromFile(animation1.absolutePath)
                                val animationDrawable1: Drawable = LottieDrawable()
                                // The composition arrives asynchronously. The drawable is set as
                                // the view background and started only in the listener, so until
                                // parsing finishes the Lottie view shows no animation.
                                LottieCompositionFactory.fromJsonString(animatedJSONString1, null)
                                    .addListener { composition ->
                                        (animationDrawable1 as LottieDrawable).composition =
                                            composition
                                        binding.lotteIncomingAccept.background =
                                            animationDrawable1
                                        (animationDrawable1 as LottieDrawable).playAnimation()
                                    }

                            } catch (_: Exception) {
                                setDefaultButton()
                            }

                            try {
                                val animatedJSONString2: String =
                                    FunctionHelper.readFromFile(animation2.absolutePath)
                                val animationDrawable2: Drawable = LottieDrawable()
                                LottieCompositionFactory.fromJsonString(animatedJSONString2, null)
                                    .addListener { composition ->
                                        (animationDrawable2 as LottieDrawable).composition =
                                            composition
                                        binding.lotteIncomingDecline.background =
                                            animationDrawable2
                                        (animationDrawable2 as LottieDrawable).playAnimation()
                                    }

                            } catch (_: Exception) {
                                setDefaultButton()
                            }

                        } else {
                            setDefaultButton()
                        }

                    } else {
                        // show webp icons
                        val animation1: File = File(
                            FunctionHelper.getCallButtonIDFolder(
                                applicationContext,
                                folderName
                            ), "incoming_answer.webp"
                        )
                        val animation2: File = File(
                            FunctionHelper.getCallButtonIDFolder(
                                applicationContext,
                                folderName
                            ), "incoming_decline.webp"
                        )
                        // The webp branch needs the same pair rule as the Lottie branch. Here the
                        // image buttons are shown and the Lottie views hidden, which is the
                        // reverse of the Lottie branch.
                        if (animation1.exists() && animation2.exists()) {

                            binding.btnIncomingDecline.visibility = View.VISIBLE
                            binding.btnIncomingAccept.visibility = View.VISIBLE
                            binding.lotteIncomingAccept.visibility = View.GONE
                            binding.lotteIncomingDecline.visibility = View.GONE
                            // Glide is bound to applicationContext rather than the activity, so
                            // these loads are not tied to this activity's lifecycle.
                            val requestBuilderAccept: RequestBuilder<Drawable> = Glide.with(
                                applicationContext
                            ).load(animation1)
                            requestBuilderAccept.into(binding.btnIncomingAccept)
                            val requestBuilderDecline: RequestBuilder<Drawable> =
                                Glide.with(applicationContext).load(animation2)
                            requestBuilderDecline.into(binding.btnIncomingDecline)

                        } else {
                            setDefaultButton()
                        }
                    }
                } else {
                    setDefaultButton()
                }
            } else {
                setDefaultButton()
            }

            // These views are hidden after any button-type branch runs, so every branch, including
            // each setDefaultButton() fallback, ends with the same call-function and decline
            // layout.
            binding.groupCallFunctions.visibility = View.GONE
            binding.btnDecline.visibility = View.GONE
            binding.btnConferenceInfo.visibility = View.GONE
        }

        // Hold details are always hidden at the end, and slide-to-answer is shown again, which
        // overrides any earlier hold layout whenever the incoming view is rebuilt.
        showHoldCallView(false)
    }

    fun showCallStateText() {

        // A held call decides which status line is shown. With one held, only txtBtnDecline is
        // visible; otherwise only the caller name is. The timer and chronometer stay hidden in
        // both cases.
        if (CallManager.getHoldCall(getCalls()) != null) {

            binding.txtBtnDecline.visibility = View.VISIBLE
            binding.txtCallerName.visibility = View.GONE
            binding.txtCallTimer.visibility = View.GONE
            (binding.imgRemindMe as Chronometer).visibility = View.GONE

        } else {

            binding.txtBtnDecline.visibility = View.GONE
            binding.txtCallerName.visibility = View.VISIBLE
            binding.txtCallTimer.visibility = View.GONE
            (binding.imgRemindMe as Chronometer).visibility = View.GONE

        }
    }

    fun showCallTimer() {
        // The timer is shown in one of two views: txtCallTimer while a call is on hold, otherwise
        // the Chronometer. Name and state text are hidden in both cases.
        if (CallManager.getHoldCall(getCalls()) != null) {

            binding.txtBtnDecline.visibility = View.GONE
            binding.txtCallerName.visibility = View.GONE
            binding.txtCallTimer.visibility = View.VISIBLE
            (binding.imgRemindMe as Chronometer).visibility = View.GONE

        } else {

            binding.txtBtnDecline.visibility = View.GONE
            binding.txtCallerName.visibility = View.GONE
            binding.txtCallTimer.visibility = View.GONE
            (binding.imgRemindMe as Chronometer).visibility = View.VISIBLE

        }

    }

    /**
     * The hold layout and slide-to-answer are mutually exclusive. Each call sets all three groups,
     * so the result does not depend on what was shown before.
     */
    fun showHoldCallView(isShowHoldCallLayout: Boolean) {

        if (isShowHoldCallLayout) {
            binding.groupCallDetails.visibility = View.VISIBLE
            binding.groupHoldDetails.visibility = View.VISIBLE
            binding.groupSlideToAnswerLayout.visibility = View.GONE

        } else {
            binding.groupCallDetails.visibility = View.GONE
            binding.groupHoldDetails.visibility = View.GONE
            binding.groupSlideToAnswerLayout.visibility = View.VISIBLE

        }
    }

}

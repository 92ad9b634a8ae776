/*
 * Acts as the system InCallService: it registers one shared callback on every added call, decides
 * how to present the call, and keeps TelecomAdapter pointed at this service while it lives. For a
 * ringing call while exactly one call is tracked, it starts the flash alert and caller
 * announcement. It then either shows only an accept/decline notification or also opens
 * CallScreen1Activity, depending on the banner setting and whether the device is unlocked and
 * awake. Other added calls open CallScreen1Activity directly. Adds and removes post
 * "update_call_list" on LiveEventBus so listening screens reload.
 */
package com.belbezo.callscreen.dialer.service

import android.app.KeyguardManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.util.Log

import com.belbezo.callscreen.dialer.call_screen.CallScreen1Activity
import com.belbezo.callscreen.dialer.utils.AudioModeProvider
import com.belbezo.callscreen.dialer.utils.CallManager
import com.belbezo.callscreen.dialer.utils.FlashHelper
import com.belbezo.callscreen.dialer.utils.NotificationUtils
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.utils.TelecomAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

class CallService : InCallService() {

    /**
     * One callback instance serves every call, so it is unregistered from each call in
     * onCallRemoved.
     */
    private val callCallback = CallServiceCallback()

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        call.registerCallback(callCallback)
        val telecomAdapter = TelecomAdapter.getInstance()
        // A missing adapter or list, or any count other than one (for example 0 or 2), opens the
        // call screen at once and skips the ringing alerts and notification.
        if (!(telecomAdapter != null && telecomAdapter.allCalls != null && telecomAdapter.allCalls!!.size == 1)) {
            try {
                val intent = Intent(applicationContext, CallScreen1Activity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                // Tells observers of "update_call_list" to reload the call list after the screen
                // is started.
                LiveEventBus.get("update_call_list", Boolean::class.java).post(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        } else if (call.state == Call.STATE_RINGING) {
            // Ringing starts the flash alert and the caller-name announcer when they are enabled.
            if (Preferences.getEnableFlashOnCall(applicationContext)) {
                FlashHelper().callAlert(
                    applicationContext,
                    Preferences.getFlashOnTime(applicationContext),
                    Preferences.getFlashOffTime(applicationContext)
                )
            }
            CallManager.checkAndSpeckTTS(applicationContext, call)
            val isCallBanner = Preferences.isCallSettingBanner(applicationContext)
            // Only a true banner setting shows the notification alone and skips the full-screen
            // activity.
            if (isCallBanner == true) {
                // The flag passed is true whenever the notification is the only UI shown, and
                // false when CallScreen1Activity is opened alongside it.
                NotificationUtils.createAcceptDeclineNotification(
                    call,
                    applicationContext,
                    true
                )
                return
            } else {
                val keyguardManager =
                    applicationContext.getSystemService(KEYGUARD_SERVICE) as KeyguardManager?
                val powerManager = getSystemService(POWER_SERVICE) as PowerManager?

                if (keyguardManager?.isDeviceLocked == false && powerManager?.isInteractive == true) {
                    try {
                        // Posting to the main looper runs the activity start on the main thread
                        // after onCallAdded returns.
                        Handler(Looper.getMainLooper()).post {
                            val intent =
                                Intent(applicationContext, CallScreen1Activity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_FROM_BACKGROUND)
                            // CLEAR_TOP removes activities above an existing call screen in its
                            // task so that instance comes to the front instead of a new one
                            // stacking up.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                            startActivity(intent)
                            LiveEventBus.get("update_call_list", Boolean::class.java).post(
                                true
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    NotificationUtils.createAcceptDeclineNotification(
                        call,
                        applicationContext,
                        false
                    )
                } else {
                    NotificationUtils.createAcceptDeclineNotification(
                        call,
                        applicationContext,
                        true
                    )
                }
                return
            }
        }
        // Reached for a single tracked call that is not ringing, such as a dialing outgoing call,
        // which opens the call screen with no alerts or notification.
        try {
            Handler(Looper.getMainLooper()).post {
                val intent = Intent(applicationContext, CallScreen1Activity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_FROM_BACKGROUND)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                startActivity(intent)
                LiveEventBus.get("update_call_list", Boolean::class.java).post(
                    true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return
    }

    override fun onCallAudioStateChanged(audioState: CallAudioState?) {
        if (audioState != null) {
            // Forwards each non-null audio state to the shared AudioModeProvider before the
            // framework's default handling.
            AudioModeProvider.getInstance().onAudioStateChanged(audioState)
        }
        super.onCallAudioStateChanged(audioState)
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        Log.i("CallService", "onCallRemoved: $call")
        call.unregisterCallback(callCallback)
        LiveEventBus.get("update_call_list", Boolean::class.java).post(true)
        val telecomAdapter = TelecomAdapter.getInstance()
        // Notification 1008 is removed only once the adapter reports no calls left; a null adapter
        // or list leaves it in place.
        if (telecomAdapter != null && telecomAdapter.allCalls != null && telecomAdapter.allCalls!!.size == 0) {
            NotificationUtils.removeNotificationFromID(
                applicationContext, 1008
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        val telecomAdapter = TelecomAdapter.getInstance()
        // Registering in onCreate lets TelecomAdapter reach this service before any call is added;
        // onDestroy clears it and releases the text-to-speech used for ringing calls.
        telecomAdapter?.setInCallService(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        val telecomAdapter = TelecomAdapter.getInstance()
        telecomAdapter?.clearInCallService()
        CallManager.releaseTTS()
    }
}

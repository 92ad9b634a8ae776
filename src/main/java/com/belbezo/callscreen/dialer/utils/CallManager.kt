/*
 * Provides helpers for an in-call screen: picking a call by state from a list of telecom Calls;
 * answering, rejecting or hanging up; and announcing the caller by speech. The lookup methods scan
 * the list in order and return the first match, and some of them skip calls that sit inside a
 * conference. The announce path starts in checkAndSpeckTTS, which gets a contact name through
 * FunctionHelper, checks Preferences and the ringer mode, and then passes the text to speakString.
 * speakString keeps its engine in the shared tts field, and releaseTTS stops and clears that
 * field, so call releaseTTS when the announcement must end.
 */
package com.belbezo.callscreen.dialer.utils

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.telecom.Call
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

object CallManager {

    /**
     * Holds the engine made by the latest speakString call; its init callback and listener read
     * this field again, and releaseTTS clears it.
     */
    private var tts: TextToSpeech? = null
    /**
     * Reassigned on every announce check only to read the current ringer mode.
     */
    private var mAudioManager: AudioManager? = null

    /**
     * Returns the first call, in list order, whose state is ringing, even if that call sits inside
     * a conference; null or empty input gives null.
     */
    fun getRingingCall(calls: List<Call>?): Call? {
        if (calls.isNullOrEmpty())
            return null
        val size = calls.size
        for (i in 0 until size) {
            if (calls[i].state == Call.STATE_RINGING) {
                return calls[i]
            }
        }
        return null
    }

    fun getActiveCall(calls: List<Call>?): Call? {
        if (calls.isNullOrEmpty())
            return null
        val size = calls.size
        for (i in 0 until size) {
            // Only top-level calls count, so an active participant inside a conference is skipped,
            // while an active conference call itself can be returned.
            if (calls[i].state == Call.STATE_ACTIVE && calls[i].parent == null) {
                return calls[i]
            }
        }
        return null
    }

    /**
     * Unlike getActiveCall, this does not check parent, so a held call inside a conference can be
     * returned.
     */
    fun getHoldCall(calls: List<Call>?): Call? {
        if (calls.isNullOrEmpty())
            return null
        val size = calls.size
        for (i in 0 until size) {
            if (calls[i].state == Call.STATE_HOLDING) {
                return calls[i]
            }
        }
        return null
    }

    /**
     * Picks the first top-level call that is ringing, active or dialing, and list order decides:
     * with [active A, ringing B], A is returned. Held and disconnected calls are passed over.
     */
    fun getActionableCall(calls: List<Call>?): Call? {
        if (calls.isNullOrEmpty())
            return null
        val size = calls.size
        for (i in 0 until size) {
            if(calls[i].parent == null){
                if(calls[i].state == Call.STATE_RINGING) {
                    return calls[i]
                } else if(calls[i].state == Call.STATE_ACTIVE || calls[i].state == Call.STATE_DIALING) {
                    return calls[i]
                }
            }
        }
        return null
    }

    fun acceptCall(call: Call?) {
        // Answers with the call's own requested video state, so a video call is answered as video
        // and an audio call as audio.
        call?.answer(call.details.videoState)
    }

    /**
     * A ringing call is rejected, with a text reply only when withMessage is true; a call in any
     * other state is disconnected; null does nothing.
     */
    fun cancelCall(call: Call?, withMessage: Boolean = false, message: String = "") {
        if (call != null){
            when(call.state){
                Call.STATE_RINGING->{
                    rejectCall(call,withMessage,message)
                }
                else->{
                    disconnectCall(call)
                }
            }
        }
    }

    private fun rejectCall(call: Call?, withMessage: Boolean = false, message :String) {
        call?.reject(withMessage,message)
    }

    private fun disconnectCall(call: Call?){
        call?.disconnect()
    }

    /**
     * Builds a new list of only the top-level calls, keeping input order; null or empty input
     * gives an empty list, never null.
     */
    fun getCallWhichParentNull(calls: List<Call>?): MutableList<Call> {
        val validCalls:MutableList<Call> = arrayListOf()
        if (calls.isNullOrEmpty())
            return validCalls
        val size = calls.size

        for (i in 0 until size) {
            if(calls[i].parent == null){
                validCalls.add(calls[i])
            }
        }
        return validCalls
    }

    /**
     * Announces the caller. A non-empty contact name is spoken if the speak-name preference is on;
     * otherwise the number is spoken if speak-number is on. In both branches the ringer mode gates
     * speech: 0 (AudioManager silent) and 1 (vibrate) each need their own preference, while 2
     * (normal) always speaks. A preference that returns null counts as off.
     */
    fun checkAndSpeckTTS(context: Context, call: Call?) {
        // The number is the handle's scheme-specific part; a null call or handle passes null to
        // the lookup.
        FunctionHelper.getContactNameWithCallback(context, call?.details?.handle?.schemeSpecificPart ) {
            callName ->
            if(callName.isNotEmpty()){
                if(Preferences.getSpeakName(context) == true){
                    try {
                        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        val ringerMode = mAudioManager?.ringerMode
                        when(ringerMode){
                            0 -> {
                                if(Preferences.getSpeakEnableSilent(context) == true){
                                    speakString(context,callName)
                                }
                            }
                            1 -> {
                                if(Preferences.getSpeakEnableVibrate(context) == true){
                                    speakString(context,callName)
                                }
                            }
                            2 -> speakString(context,callName)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                try {
                    // Reached when the lookup returns an empty name; the raw number goes through
                    // insertCharacterForEveryNDistance with step 1 and a space character before it
                    // is spoken.
                    if(Preferences.getSpeakNumber(context) == true){
                        try {
                            mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            val ringerMode = mAudioManager?.ringerMode
                            when(ringerMode){
                                0 -> {
                                    if(Preferences.getSpeakEnableSilent(context) == true){
                                        speakString(context,FunctionHelper.insertCharacterForEveryNDistance(context,1,call?.details?.handle?.schemeSpecificPart , ' '))
                                    }
                                }
                                1 -> {
                                    if(Preferences.getSpeakEnableVibrate(context) == true){
                                        speakString(context,FunctionHelper.insertCharacterForEveryNDistance(context,1,call?.details?.handle?.schemeSpecificPart , ' '))
                                    }
                                }
                                2 -> speakString(context,FunctionHelper.insertCharacterForEveryNDistance(context,1,call?.details?.handle?.schemeSpecificPart , ' '))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Uses the same gating as the Call overload, but starts from a raw number and a nullable
     * context.
     */
    fun checkAndSpeckTTS(context: Context?, number: String? ) {
        FunctionHelper.getContactNameWithCallback(context, number ) {
            callName ->
            if(callName.isNotEmpty()){
                if(Preferences.getSpeakName(context) == true){
                    try {
                        // With a null context, the cast to AudioManager throws; the catch below
                        // takes the exception and nothing is spoken.
                        mAudioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        val ringerMode = mAudioManager?.ringerMode
                        when(ringerMode){
                            0 -> {
                                if(Preferences.getSpeakEnableSilent(context) == true){
                                    speakString(context,callName)
                                }
                            }
                            1 -> {
                                if(Preferences.getSpeakEnableVibrate(context) == true){
                                    speakString(context,callName)
                                }
                            }
                            2 -> speakString(context,callName)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                try {
                    if(Preferences.getSpeakNumber(context) == true){
                        try {
                            mAudioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            val ringerMode = mAudioManager?.ringerMode
                            when(ringerMode){
                                0 -> {
                                    if(Preferences.getSpeakEnableSilent(context) == true){
                                        speakString(context,FunctionHelper.insertCharacterForEveryNDistance(context,1,number , ' '))
                                    }
                                }
                                1 -> {
                                    if(Preferences.getSpeakEnableVibrate(context) == true){
                                        speakString(context,FunctionHelper.insertCharacterForEveryNDistance(context,1,number , ' '))
                                    }
                                }
                                2 -> speakString(context,FunctionHelper.insertCharacterForEveryNDistance(context,1,number , ' '))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stops any speech in progress, frees the engine and clears tts, so the next speakString
     * builds a fresh one; does nothing when tts is already null.
     */
    fun releaseTTS(){
        tts?.let {
            tts?.stop()
            tts?.shutdown()
            tts = null
        }

    }

    /**
     * Builds a new engine, stores it in tts, and does all setup in the engine's asynchronous init
     * callback; any failure during construction is printed and dropped.
     */
    private fun speakString(context: Context?, speakString: String?) {
        try {
            tts = TextToSpeech(context) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    val result: Int? =
                        tts?.isLanguageAvailable(
                            Preferences.getSpeakLanguage(context))
                    // A null result, which happens when tts is null, still goes ahead; only
                    // missing language data or an unsupported language skips speaking entirely.
                    if (result == null || (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED)) {
                        // Pitch, rate and language are applied only when Preferences gives a
                        // value; otherwise the engine defaults stay.
                        Preferences.getSpeakPitch(context)?.toFloat()?.let {
                            tts?.setPitch(it)
                        }
                        Preferences.getSpeakSpeechRate(context)?.toFloat()
                            ?.let { tts?.setSpeechRate(it) }
                        Preferences.getSpeakLanguage(context)?.let { tts?.setLanguage(it) }
                        // A missing count means a single announcement.
                        val countSpeak = Preferences.getSpeakCountPosition(context) ?: 1
                        val params = Bundle()
                        // Plays on the ring audio stream, so the announcement's loudness follows
                        // that stream's volume.
                        params.putInt(
                            TextToSpeech.Engine.KEY_PARAM_STREAM,
                            AudioManager.STREAM_RING
                        )
                        // The text is the before phrase, the name or number, and the after phrase
                        // joined by spaces; QUEUE_ADD appends it behind anything already queued.
                        tts?.speak(
                            "${Preferences.getSpeakBefore(context)} $speakString ${Preferences.getSpeakAfter(context)}",
                            TextToSpeech.QUEUE_ADD,
                            params,
                            "utteranceId"
                        )
                        // Repeats the announcement until it has been spoken countSpeak times
                        val ref = Ref.IntRef().apply { element = 1 }
                        // ref counts utterances spoken so far; it starts at one for the speak call
                        // above.
                        tts?.setOnUtteranceProgressListener(object :
                            UtteranceProgressListener() {
                            override fun onStart(utteranceId: String) {}

                            override fun onDone(utteranceId: String) {
                                try {
                                    // Example: countSpeak 3 and duration 2 gives a repeat 2000 ms
                                    // after the first utterance ends (ref 2) and another 2000 ms
                                    // after that (ref 3). The next onDone finds 3 < 3 false and
                                    // stops, for three announcements in all.
                                    if (ref.element < countSpeak) {
                                        // Each repeat uses a new Timer; a missing duration means a
                                        // one-second gap.
                                        Timer().schedule(object : TimerTask() {
                                            override fun run() {
                                                // The counter is raised before speaking, so the
                                                // onDone that follows compares against the updated
                                                // count.
                                                ref.element++
                                                tts?.speak(
                                                    "${Preferences.getSpeakBefore(context)} $speakString ${Preferences.getSpeakAfter(context)}",
                                                    TextToSpeech.QUEUE_ADD,
                                                    null,
                                                    "utteranceId"
                                                );
                                            }
                                        }, (Preferences.getSpeakDuration(context)
                                            ?: 1) * 1000L)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // Errors are ignored; a failed utterance does not schedule a repeat,
                            // because only onDone does.
                            override fun onError(utteranceId: String) {}
                        })
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

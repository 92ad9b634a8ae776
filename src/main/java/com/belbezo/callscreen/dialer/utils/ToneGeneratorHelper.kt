/*
 * Maps a keypad character to a DTMF tone and plays it through a ToneGenerator that is created on
 * the first press and reused after that. stopTone can end a tone before durationMs runs out, and
 * it does nothing while no generator exists.
 */
package com.belbezo.callscreen.dialer.utils

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/** Plays the DTMF tone of a keypad key for durationMs on the DTMF stream. */
class ToneGeneratorHelper(private val activity: Activity?, private val durationMs: Long) {
    private var toneGenerator: ToneGenerator? = null

    fun startTone(key: Char) {
        // Keys other than digits, '*' and '#' return before any audio work. With no activity there
        // is no AudioManager, the ringer check is skipped and the tone plays.
        val tone = toneFor(key) ?: return
        // Like the system dialer, keys stay silent while the ringer is silent or vibrate.
        val audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        if (audioManager != null && audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) return
        try {
            // After a failed creation the field is null again, so the next key press tries once
            // more.
            if (toneGenerator == null) toneGenerator = ToneGenerator(AudioManager.STREAM_DTMF, TONE_VOLUME)
            // durationMs is narrowed to Int because ToneGenerator takes the duration in
            // milliseconds as an int.
            toneGenerator?.startTone(tone, durationMs.toInt())
        } catch (e: RuntimeException) {
            // The tone generator cannot be created while audio is unavailable.
            toneGenerator = null
        }
    }

    fun stopTone() {
        toneGenerator?.stopTone()
    }

    /**
     * The ten DTMF digit constants are consecutive, so '7' maps to TONE_DTMF_0 + 7.
     */
    private fun toneFor(key: Char): Int? = when (key) {
        in '0'..'9' -> ToneGenerator.TONE_DTMF_0 + (key - '0')
        '*' -> ToneGenerator.TONE_DTMF_S
        '#' -> ToneGenerator.TONE_DTMF_P
        else -> null
    }

    private companion object {
        const val TONE_VOLUME = 80
    }
}

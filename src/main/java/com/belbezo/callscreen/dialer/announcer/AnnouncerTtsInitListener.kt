/*
 * Reacts to a TextToSpeech engine finishing its start-up, for one of two screens chosen by
 * classId. For AnnouncerLanguageActivity, a successful start loads the available locales off the
 * main thread, while a failed one stops the shimmer, shows the list and offers an Exit dialog. For
 * AnnouncerSettingActivity, the listener checks the start and the selected language and shows an
 * attention dialog for each failure. It then validates the test name, applies the language, pitch
 * and rate from the screen, and speaks the sample. Every engine call reads the activity's tts
 * field, so a null field skips the availability check and all engine calls.
 */
package com.belbezo.callscreen.dialer.announcer

import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// classId 0 serves AnnouncerLanguageActivity, any other value serves AnnouncerSettingActivity
class AnnouncerTtsInitListener(
    val activity: AppCompatActivity,
    val classId: Int
) : TextToSpeech.OnInitListener {

    /**
     * Runs once the TextToSpeech engine has bound; every outcome either shows a dialog, sets a
     * field error or speaks, then returns.
     */
    override fun onInit(status: Int) {
        val appCompatActivity = activity
        when (classId) {
            0 -> {
                // The cast is unchecked; classId 0 paired with any other activity type throws
                // ClassCastException here.
                val announcerLanguageActivity = appCompatActivity as AnnouncerLanguageActivity
                // A status of 0 is TextToSpeech.SUCCESS; the language list is then loaded on the
                // IO dispatcher and this branch leaves the shimmer running.
                if (status == 0) {
                    // lifecycleScope ties the coroutine to the activity, so it is cancelled if the
                    // screen is destroyed while locales load; loadAvailableLocales gets a fresh
                    // empty list on each init.
                    announcerLanguageActivity.lifecycleScope.launch(Dispatchers.IO) {
                        loadAvailableLocales(announcerLanguageActivity, ArrayList())
                    }
                    return
                }
                (announcerLanguageActivity.binding.shimmerLanguage as ShimmerFrameLayout).stopShimmer()
                (announcerLanguageActivity.binding.shimmerLanguage as ShimmerFrameLayout).setVisibility(8)
                (announcerLanguageActivity.binding.recyclerviewLanguage as RecyclerView).setVisibility(0)
                val materialAlertDialogBuilder = MaterialAlertDialogBuilder(announcerLanguageActivity, R.style.AlertDialogTheme)
                materialAlertDialogBuilder.setTitle(announcerLanguageActivity.getString(R.string.attention))
                materialAlertDialogBuilder.setMessage(announcerLanguageActivity.getString(R.string.text_to_speech_is_not_available))
                // Exit finishes the language screen without calling setResult, so the caller gets
                // a cancel and keeps its previous locale.
                materialAlertDialogBuilder.setPositiveButton(announcerLanguageActivity.getString(R.string.exit), { dialog, _ ->
                    dialog.dismiss()
                    announcerLanguageActivity.finish()
                })
                // Showing a dialog on a finishing activity can throw a window-token error, so the
                // dialog is dropped instead.
                if (announcerLanguageActivity.isFinishing) {
                    return
                }
                materialAlertDialogBuilder.show()
                return
            }
            else -> {
                // This is the same unchecked cast as above, so any classId other than 0 must come
                // with an AnnouncerSettingActivity.
                val announcerSettingActivity = appCompatActivity as AnnouncerSettingActivity
                // A failed init gets the same "not available" dialog as missing or unsupported
                // language data, but with exit handler variant 3 instead of 2.
                if (status != 0) {
                    val initFailedDialog = MaterialAlertDialogBuilder(announcerSettingActivity, R.style.AlertDialogTheme)
                    initFailedDialog.setTitle(announcerSettingActivity.getString(R.string.attention))
                    initFailedDialog.setMessage(announcerSettingActivity.getString(R.string.text_to_speech_is_not_available))
                    initFailedDialog.setPositiveButton(announcerSettingActivity.getString(R.string.exit), AnnouncerSettingDialogListener(announcerSettingActivity, 3))
                    if (announcerSettingActivity.isFinishing) {
                        return
                    }
                    initFailedDialog.show()
                    return
                }
                // The locale and the engine are read once for this check and read again before
                // each setter below.
                val locale = announcerSettingActivity.selectedLocale
                val language = locale?.language
                val textToSpeech = announcerSettingActivity.tts
                // Availability stays null when no locale, language or engine is set, and then
                // neither language dialog fires, so the test phrase is still attempted.
                val availability: Int? = if (locale == null || language == null || textToSpeech == null) {
                    null
                } else {
                    // Only the language code is checked, so a country or variant on selectedLocale
                    // is ignored, e.g. a locale for en-GB is tested as plain "en".
                    textToSpeech.isLanguageAvailable(Locale(language))
                }
                // -1: language data missing
                if (availability != null && availability == -1) {
                    val missingDataDialog = MaterialAlertDialogBuilder(announcerSettingActivity, R.style.AlertDialogTheme)
                    missingDataDialog.setTitle(announcerSettingActivity.getString(R.string.attention))
                    missingDataDialog.setMessage(announcerSettingActivity.getString(R.string.text_to_speech_is_not_available))
                    missingDataDialog.setPositiveButton(announcerSettingActivity.getString(R.string.exit), AnnouncerSettingDialogListener(announcerSettingActivity, 2))
                    if (announcerSettingActivity.isFinishing) {
                        return
                    }
                    missingDataDialog.show()
                    return
                }
                // -2: language not supported
                var notSupported = false
                // A result of -2 is TextToSpeech.LANG_NOT_SUPPORTED; any non-negative result
                // counts as usable.
                if (availability != null && availability == -2) {
                    // The flag only sends -2 to the dialog below; with a null availability it
                    // stays false.
                    notSupported = true
                }
                if (notSupported) {
                    val notSupportedDialog = MaterialAlertDialogBuilder(announcerSettingActivity, R.style.AlertDialogTheme)
                    notSupportedDialog.setTitle(announcerSettingActivity.getString(R.string.attention))
                    notSupportedDialog.setMessage(announcerSettingActivity.getString(R.string.text_to_speech_is_not_available))
                    notSupportedDialog.setPositiveButton(announcerSettingActivity.getString(R.string.exit), AnnouncerSettingDialogListener(announcerSettingActivity, 2))
                    if (announcerSettingActivity.isFinishing) {
                        return
                    }
                    notSupportedDialog.show()
                    return
                }
                // Clearing the error first keeps a stale validation message from surviving once a
                // name has been entered.
                announcerSettingActivity.binding.editTextTestName.setError(null)
                // An empty name blocks the test phrase; a name of only spaces passes because the
                // text is not trimmed.
                if (announcerSettingActivity.binding.editTextTestName.text.toString().length == 0) {
                    // The error appears on the field itself, and nothing is spoken until Test is
                    // tapped again, which builds a new engine.
                    val string = announcerSettingActivity.getString(R.string.enter_name_validation)
                    announcerSettingActivity.binding.editTextTestName.setError(string)
                    // This return ends the init without speaking; the engine stays bound until the
                    // next Test tap or onDestroy shuts it down.
                    return
                }
                // Each setter re-reads tts instead of reusing one local, so each call is
                // separately skipped when the field is null.
                val languageTts = announcerSettingActivity.tts
                if (languageTts != null) {
                    val currentLocale = announcerSettingActivity.selectedLocale
                    val currentLanguage = currentLocale?.language
                    val speechLocale = if (currentLanguage != null) {
                        Locale(currentLanguage)
                    } else {
                        null
                    }
                    // setLanguage is always given the language code alone, matching the
                    // availability check above.
                    languageTts.setLanguage(speechLocale)
                }
                val pitchTts = announcerSettingActivity.tts
                if (pitchTts != null) {
                    // Pitch and speech rate both go through the same rounding helper before
                    // reaching the engine.
                    pitchTts.setPitch(AnnouncerSettingActivity.getRoundedTextSpeechRateOrPitch(announcerSettingActivity.binding.seekbarPitch.value))
                }
                val rateTts = announcerSettingActivity.tts
                if (rateTts != null) {
                    // Both values come from the sliders' current positions, so unsaved changes are
                    // heard in the test; for example, a rate slider at 1.46 is set as 1.5.
                    rateTts.setSpeechRate(AnnouncerSettingActivity.getRoundedTextSpeechRateOrPitch(announcerSettingActivity.binding.seekbarSpeechRate.value))
                }
                val speakTts = announcerSettingActivity.tts
                if (speakTts != null) {
                    // All three fields are read at speak time rather than from preferences, so the
                    // test reflects edits made before Save.
                    val sayBefore = announcerSettingActivity.binding.editTextSayBefore.text
                    val testName = announcerSettingActivity.binding.editTextTestName.text
                    val sayAfter = announcerSettingActivity.binding.editTextSayAfter.text
                    // Queue mode 1 is QUEUE_ADD, so repeated tests queue up rather than cutting
                    // off an utterance in progress; an empty before or after field still leaves
                    // its separating space.
                    speakTts.speak("$sayBefore $testName $sayAfter", 1, null, "utteranceId")
                }
                return
            }
        }
    }
}

package com.belbezo.callscreen.dialer.announcer

import android.speech.tts.TextToSpeech
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Locale
import java.util.MissingResourceException

/**
 * Only locales reported as LANG_COUNTRY_AVAILABLE are kept, so language-only matches are dropped;
 * a null tts adds nothing and leaves the list empty.
 */
internal suspend fun loadAvailableLocales(activity: AnnouncerLanguageActivity, locateList: ArrayList<Locale>) {
    Locale.getAvailableLocales().forEach { locale ->
        try {
            if (activity.tts?.isLanguageAvailable(locale) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                locateList.add(locale)
            }
        } catch (e: MissingResourceException) {
            // Skip locales with missing resources
        }
    }
    // The list is handed to the adapter on the main thread.
    withContext(Dispatchers.Main) { AnnouncerLanguageActivityLocateTask(activity, locateList).execute() }
}

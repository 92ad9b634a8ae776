/*
 * Drives the caller-name announcer under Robolectric with the shadow text-to-speech engine: the
 * settings screen, its count, gap and language pickers, and the announcement for a ringing call.
 * Settings rows start the pickers for result. pick builds a picker from the captured intent, taps
 * a row and feeds the picker's result back, so settings handles it as a real return. Engine
 * readiness is driven by calling the captured init listener by hand. Later work is awaited by
 * idling and sleeping in bounded loops.
 */
package com.belbezo.callscreen.dialer.announcer

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.announcer.adapter.AnnouncerLanguageAdapter
import com.belbezo.callscreen.dialer.success.SuccessActivity
import com.belbezo.callscreen.dialer.utils.CallManager
import com.belbezo.callscreen.dialer.utils.Preferences
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class AnnouncerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun settings() = Robolectric.buildActivity(AnnouncerSettingActivity::class.java).setup().get()

    /**
     * measure(0, 0) passes an UNSPECIFIED spec, and the tall layout binds rows up to the tapped
     * position. The !! fails the test if that row has no holder.
     */
    private fun clickRow(list: RecyclerView, position: Int) {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Opens the picker a row starts for result, taps [position] and hands the result back. */
    private inline fun <reified T : Activity> pick(settings: AnnouncerSettingActivity, row: android.view.View, position: Int, list: (T) -> RecyclerView) {
        row.performClick()
        val request = shadowOf(settings).nextStartedActivityForResult
        // The picker is built from the very intent settings sent, so it reads the same extras.
        // Idling afterwards lets its list fill before the tap.
        val picker = Robolectric.buildActivity(T::class.java, request.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        clickRow(list(picker), position)
        // Hands the picker's recorded result code and data back to the settings screen's result
        // handler.
        shadowOf(settings).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun testButtonSpeaksTheSampleAndSaveStoresCountsAndSeconds() {
        val settings = settings()
        settings.binding.layoutSpeakCallerName.performClick()
        settings.binding.editTextSayBefore.setText("Call from")
        settings.binding.editTextSayAfter.setText("now")
        settings.binding.editTextTestName.setText("Alice")
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        settings.selectedLocale = Locale("en")
        settings.binding.buttonTest.performClick()
        // The spoken text is the before text, the name and the after text joined by single spaces.
        // It is spoken once the engine reports SUCCESS here.
        shadowOf(settings.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("Call from Alice now", shadowOf(settings.tts).lastSpokenText)

        // Third row of each picker: 3 times, 3 seconds apart.
        pick<AnnouncerNumberActivity>(settings, settings.binding.layoutSpeakNumberOfTimes, 2) { it.binding.recyclerviewNumberOfCounts }
        pick<AnnouncerDurationActivity>(settings, settings.binding.layoutSpeakDuration, 2) { it.binding.recyclerviewDuration }
        settings.binding.buttonSave.performClick()

        // Row 2 of each picker is stored as 3, for the count and the seconds alike, next to the
        // speak-name flag, both texts and the chosen locale.
        assertEquals(true, Preferences.getSpeakName(app))
        assertEquals(3, Preferences.getSpeakCountPosition(app))
        assertEquals(3, Preferences.getSpeakDuration(app))
        assertEquals("Call from", Preferences.getSpeakBefore(app))
        assertEquals("now", Preferences.getSpeakAfter(app))
        assertEquals(Locale("en"), Preferences.getSpeakLanguage(app))
        val success = shadowOf(settings).nextStartedActivity
        assertEquals(SuccessActivity::class.java.name, success.component?.className)
        // Saving also opens the success screen with type 5.
        assertEquals(5, success.getIntExtra("success_type", 0))
    }

    @Test
    fun languageListOffersTheEngineLocales() {
        // The shadow engine answers LANG_COUNTRY_AVAILABLE for fr-FR when it holds a fr-FR variant.
        ShadowTextToSpeech.addLanguageAvailability(Locale("fr", "FR", "POSIX"))
        val settings = settings()
        var offered: List<Locale>? = null
        pick<AnnouncerLanguageActivity>(settings, settings.binding.layoutSpeakSelectLanguage, 0) { language ->
            shadowOf(language.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
            // The adapter is set only after the engine's locales are read. The loop therefore
            // idles the looper and sleeps 20 ms until the adapter appears, giving up after about
            // ten seconds.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (language.binding.recyclerviewLanguage.adapter != null) return@repeat
                Thread.sleep(20)
            }
            offered = (language.binding.recyclerviewLanguage.adapter as AnnouncerLanguageAdapter).locateList
            language.binding.recyclerviewLanguage
        }
        // Only fr-FR entries may be offered. Tapping row 0 makes that locale the chosen one and
        // its display name the row's label.
        assertTrue(offered!!.isNotEmpty() && offered!!.all { it.language == "fr" && it.country == "FR" })
        assertEquals(offered!![0], settings.selectedLocale)
        assertEquals(offered!![0].displayName, settings.binding.textSpeakLanguage.text.toString())
    }

    @Test
    fun languageScreenWithoutEngineShowsAttention() {
        val language = Robolectric.buildActivity(AnnouncerLanguageActivity::class.java).setup().get()
        // An engine that fails to start shows an attention dialog with the not-available message,
        // and its positive button finishes the screen.
        shadowOf(language.tts).onInitListener.onInit(TextToSpeech.ERROR)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(language.isFinishing)
        assertEquals(language.getString(R.string.text_to_speech_is_not_available),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
    }

    @Test
    fun ringingCallSpeaksTheNumberTheStoredTimesWithTheStoredGap() {
        val settings = settings()
        settings.binding.layoutSpeakUnknownNumber.performClick()
        settings.binding.editTextSayBefore.setText("Call from")
        settings.binding.editTextSayAfter.setText("now")
        // Row 1 means 2 times and row 0 a 1-second gap, as the assertions below show.
        pick<AnnouncerNumberActivity>(settings, settings.binding.layoutSpeakNumberOfTimes, 1) { it.binding.recyclerviewNumberOfCounts }
        pick<AnnouncerDurationActivity>(settings, settings.binding.layoutSpeakDuration, 0) { it.binding.recyclerviewDuration }
        settings.binding.buttonSave.performClick()

        // The engine speaks the stored language, here the device's; CallService then calls this
        // for a ringing call from a number not in the contacts.
        ShadowTextToSpeech.addLanguageAvailability(Preferences.getSpeakLanguage(app))
        CallManager.checkAndSpeckTTS(app, "555")
        var tts: TextToSpeech? = null
        // The engine instance appears later, so the loop polls for the latest shadow instance
        // before its init listener can be called.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
            if (tts != null) return@repeat
            Thread.sleep(20)
        }
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        // The expected text has the number's digits spaced apart and two spaces after the prefix.
        assertEquals(listOf("Call from  5 5 5 now"), shadowOf(tts).spokenTextList)

        // The second of the 2 times comes 1 second after the first is done; then it stops.
        val done = System.currentTimeMillis()
        shadowOf(tts).utteranceProgressListener.onDone("utteranceId")
        // Waits up to ten seconds for the repeat. The gap starts only after onDone, so less than
        // 1000 ms would mean the stored gap was skipped.
        while (shadowOf(tts).spokenTextList.size < 2 && System.currentTimeMillis() - done < 10_000) Thread.sleep(20)
        assertEquals(2, shadowOf(tts).spokenTextList.size)
        assertTrue(System.currentTimeMillis() - done >= 1000)
        shadowOf(tts).utteranceProgressListener.onDone("utteranceId")
        // After the last repeat's onDone, 1.5 s pass with nothing more spoken.
        Thread.sleep(1500)
        assertEquals(2, shadowOf(tts).spokenTextList.size)
    }
}

/*
 * Edits the caller-name announcer settings. onCreate loads every stored Speak preference into the
 * switches, text fields, sliders and the three picked values, then wires each row to
 * AnnouncerSettingClickListener by an integer id. The pickers report back through
 * onActivityResult, which updates the held values and redraws their labels. The Test button
 * recreates the TextToSpeech engine so that AnnouncerTtsInitListener, with classId 1, speaks a
 * sample using the current screen values. Native and interstitial ads load only while no purchase
 * payload is stored, and onDestroy releases every engine and ad object.
 */
package com.belbezo.callscreen.dialer.announcer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.telecom.TelecomManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belbezo.callscreen.dialer.databinding.ActivityAnnouncerSettingBinding
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener

/**
 * Settings of the caller-name announcer; Save ([AnnouncerSettingClickListener] 9) stores the
 * Speak* preferences that CallManager reads when a call rings. The repeat count and the gap are
 * stored as values (times and seconds).
 */
class AnnouncerSettingActivity : AppCompatActivity() {
    lateinit var binding: ActivityAnnouncerSettingBinding
    var tts: TextToSpeech? = null
    /**
     * The three picked values are held here rather than in the views because the picker screens
     * return them through onActivityResult; each stays null if nothing is stored.
     */
    var selectedLocale: Locale? = null
    var selectedNumberOfTimes: Int? = null
    var selectedDuration: Int? = null
    var admobNativeAdView: NativeAd? = null
    var nativeAd: com.facebook.ads.NativeAd? = null
    /**
     * A non-null value blocks new AdMob and ADX interstitial loads and is the first choice in
     * showInterstitialAd2.
     */
    var interstitialAdmob: InterstitialAd? = null
    /**
     * Assigned as soon as a Facebook load starts, so a second load is skipped even before the
     * first finishes; it is cleared only when a first attempt fails.
     */
    private var interstitialFacebook: com.facebook.ads.InterstitialAd? = null

    companion object {
        /** Rounds a slider value to one decimal, e.g. 1.26 to 1.3. */
        @JvmStatic
        fun getRoundedTextSpeechRateOrPitch(value: Float): Float = (value * 10).roundToInt() / 10f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnnouncerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.ANNOUNCER_SETTING_ACTIVITY)
        )
        val context = applicationContext
        selectedNumberOfTimes = Preferences.getSpeakCountPosition(context)
        selectedDuration = Preferences.getSpeakDuration(context)
        selectedLocale = Preferences.getSpeakLanguage(context)
        // Comparing with == true turns a null preference into an unchecked switch.
        binding.switchSpeakCallerName.setChecked(Preferences.getSpeakName(context) == true)
        binding.switchSpeakUnknownNumber.setChecked(Preferences.getSpeakNumber(context) == true)
        binding.switchSpeakEnableVibrate.setChecked(Preferences.getSpeakEnableVibrate(context) == true)
        binding.switchSpeakEnableSilent.setChecked(Preferences.getSpeakEnableSilent(context) == true)
        binding.editTextSayBefore.setText(Preferences.getSpeakBefore(context))
        binding.editTextSayAfter.setText(Preferences.getSpeakAfter(context))
        // sliderValue clamps the stored value into the slider's range, because a Material Slider
        // rejects a value outside valueFrom..valueTo.
        binding.seekbarPitch.value = sliderValue(binding.seekbarPitch.valueFrom, binding.seekbarPitch.valueTo, Preferences.getSpeakPitch(context))
        binding.seekbarSpeechRate.value = sliderValue(binding.seekbarSpeechRate.valueFrom, binding.seekbarSpeechRate.valueTo, Preferences.getSpeakSpeechRate(context))
        showSelectedValues()
        // The default-dialer card hides once this app is the default dialer; a null TelecomManager
        // compares as not equal, so the card stays visible.
        val telecomManager = getSystemService(TELECOM_SERVICE) as TelecomManager?
        binding.cardDefaultDialer.visibility = if (telecomManager?.defaultDialerPackage == packageName) View.GONE else View.VISIBLE

        // Each integer picks the branch that AnnouncerSettingClickListener runs for that view, so
        // these ids must match that listener.
        binding.imageClose.setOnClickListener(AnnouncerSettingClickListener(this, 0))
        binding.layoutSpeakDuration.setOnClickListener(AnnouncerSettingClickListener(this, 1))
        binding.layoutSpeakCallerName.setOnClickListener(AnnouncerSettingClickListener(this, 2))
        binding.layoutSpeakUnknownNumber.setOnClickListener(AnnouncerSettingClickListener(this, 3))
        binding.layoutSpeakEnableVibrate.setOnClickListener(AnnouncerSettingClickListener(this, 4))
        binding.layoutSpeakEnableSilent.setOnClickListener(AnnouncerSettingClickListener(this, 5))
        binding.buttonSet.setOnClickListener(AnnouncerSettingClickListener(this, 7))
        binding.backLayout.setOnClickListener(AnnouncerSettingClickListener(this, 8))
        binding.buttonSave.setOnClickListener(AnnouncerSettingClickListener(this, 9))
        binding.layoutSpeakNumberOfTimes.setOnClickListener(AnnouncerSettingClickListener(this, 10))
        binding.layoutSpeakSelectLanguage.setOnClickListener(AnnouncerSettingClickListener(this, 11))
        // The test phrase is spoken once the engine is ready.
        binding.buttonTest.setOnClickListener {
            // The old engine is shut down before a new one is made, so repeated taps do not leave
            // engines bound; the new engine's init then runs the test.
            tts?.shutdown()
            tts = TextToSpeech(applicationContext, AnnouncerTtsInitListener(this, 1))
        }

        if (Preferences.getPayload(context) != null) {
            hideNativeAd()
        } else {
            when (Preferences.getAdType(this)) {
                "ADMOB" -> showAdmobNativeAd(false, this)
                "ADX" -> showAdmobNativeAdx(false, this)
                "FACEBOOK" -> showNativeFacebookAd(false, this)
                else -> hideNativeAd()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The resume coroutine runs only while no purchase payload is stored; because it runs in
        // lifecycleScope, it is cancelled when the activity is destroyed.
        if (Preferences.getPayload(applicationContext) == null) {
            lifecycleScope.launch(block = AnnouncerSettingActivityOnResume(this))
        }
    }

    /**
     * A null stored value falls back to 1f, then coerceIn keeps the result inside the range; for
     * example, 3.0 on a 0.5..2.0 slider becomes 2.0.
     */
    private fun sliderValue(from: Float, to: Float, value: Float?): Float = (value ?: 1f).coerceIn(from, to)

    private fun showSelectedValues() {
        // A null value yields null text through ?., and a TextView shows null text as empty.
        binding.textSpeakNumberOfTimesValue.text = selectedNumberOfTimes?.toString()
        binding.textSpeakDurationValue.text = selectedDuration?.toString()
        binding.textSpeakLanguage.text = selectedLocale?.displayName
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns here without touching any value, so the labels keep the
        // previous selection.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Request code 1 is the default-dialer request; an OK result hides the card.
            1 -> binding.cardDefaultDialer.visibility = View.GONE
            // The current count is the default, so a result without the extra keeps the old value;
            // 1 is used only when none was held.
            123 -> data?.let { selectedNumberOfTimes = it.getIntExtra("selectedNumber", selectedNumberOfTimes ?: 1) }
            456 -> data?.let { selectedDuration = it.getIntExtra("selectedDuration", selectedDuration ?: 1) }
            // The safe cast leaves selectedLocale unchanged when the extra is missing or is not a
            // Locale.
            321 -> (data?.getSerializableExtra("selectedLocate") as Locale?)?.let { selectedLocale = it }
        }
        // Reached only after an OK result, it redraws all three labels even when only one of them
        // changed.
        showSelectedValues()
    }

    private fun hideNativeAd() {
        binding.adLayoutNativeSmall.toolbar.let { (it as com.facebook.shimmer.ShimmerFrameLayout).stopShimmer() }
        (binding.adLayoutNativeSmall.adLayoutNativeSmall as View).visibility = View.GONE
    }

    /**
     * The flow matches AnnouncerLanguageActivity's loadAdmob, except that the loaded ad goes to
     * AnnouncerSettingActivityAdLoadedListener.
     */
    private fun loadAdmob(adId: String?, isOnFailed: Boolean, activity: Activity, classId: Int) {
        if (adId.isNullOrEmpty()) {
            hideNativeAd()
            return
        }
        AdLoader.Builder(activity, adId)
            .forNativeAd(AnnouncerSettingActivityAdLoadedListener(activity, this))
            .withAdListener(AdmobNativeAdListener(isOnFailed, this, activity, classId))
            .build().loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity) {
        // classId 0 marks the AdMob config and 1 the ADX config; each reads its own unit field.
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeCallAnnouncer, isOnFailed, activity, 0)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, isOnFailed, activity, 1)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity) {
        val unitId = Preferences.getFacebookAdJson(activity)?.nativeCallAnnouncer
        if (unitId.isNullOrEmpty()) {
            hideNativeAd()
            return
        }
        val ad = com.facebook.ads.NativeAd(activity, unitId).also { nativeAd = it }
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(FacebookNativeAdListener(isOnFailed, this, activity)).build())
    }

    fun loadAdmobInterstitialAd(isOnFailed: Boolean) {
        val unitId = Preferences.getAdmobAdJsonV2(applicationContext)?.interstitialCallAnnouncer
        // The method returns when the unit id is empty or an interstitial is already held, so a
        // loaded ad is never replaced.
        if (unitId.isNullOrEmpty() || interstitialAdmob != null) return
        InterstitialAd.load(this, unitId, AdRequest.Builder().build(),
            AnnouncerSettingActivityLoadAdmobInterstitialAdCallback(isOnFailed, this, 0))
    }

    fun loadAdmobInterstitialAdx(isOnFailed: Boolean) {
        val unitId = Preferences.getAdmobAdxJson(applicationContext)?.interstitial
        if (unitId.isNullOrEmpty() || interstitialAdmob != null) return
        InterstitialAd.load(this, unitId, AdRequest.Builder().build(),
            AnnouncerSettingActivityLoadAdmobInterstitialAdCallback(isOnFailed, this, 1))
    }

    fun loadFacebookInterstitialAd(isOnFailed: Boolean) {
        val unitId = Preferences.getFacebookAdJson(applicationContext)?.interstitialCallAnnouncer
        if (unitId.isNullOrEmpty() || interstitialFacebook != null) return
        // The field is assigned before loadAd so that the duplicate check at the top of this
        // method sees a load already in progress.
        val ad = com.facebook.ads.InterstitialAd(this, unitId).also { interstitialFacebook = it }
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {}
            override fun onInterstitialDismissed(ad: Ad?) {}
            override fun onError(ad: Ad?, adError: AdError?) {
                // A failure during a fallback attempt ends here instead of starting another
                // fallback.
                if (isOnFailed) return
                // Cleared so that a later call to loadFacebookInterstitialAd can try again.
                interstitialFacebook = null
                // Any other fallback type falls through the when without an else, so no
                // interstitial loads.
                when (Preferences.getFacebookFailedAdType(applicationContext)) {
                    "ADMOB" -> loadAdmobInterstitialAd(true)
                    "ADX" -> loadAdmobInterstitialAdx(true)
                }
            }
            override fun onAdLoaded(ad: Ad?) {}
            override fun onAdClicked(ad: Ad?) {}
            override fun onLoggingImpression(ad: Ad?) {}
        }).build())
    }

    /** Shows whichever interstitial has loaded, AdMob first. */
    fun showInterstitialAd2() {
        // An AdMob ad is shown whenever one is held; the Facebook ad must also report isAdLoaded,
        // because its field is set as soon as loading starts.
        if (interstitialAdmob != null) {
            interstitialAdmob?.show(this)
        } else if (interstitialFacebook?.isAdLoaded == true) {
            interstitialFacebook?.show()
        }
    }

    /**
     * Releases the engine and every native and Facebook ad this screen created before the activity
     * goes away.
     */
    override fun onDestroy() {
        tts?.shutdown()
        admobNativeAdView?.destroy()
        nativeAd?.destroy()
        interstitialFacebook?.destroy()
        super.onDestroy()
    }
}

/*
 * Picks the speech language for the announcer and returns it as a result. onCreate starts a
 * shimmer over the hidden list and creates a TextToSpeech engine whose AnnouncerTtsInitListener,
 * with classId 0, either loads the available locales in the background or shows the attention
 * dialog. Meanwhile a native ad loads from the network named by the ad type preference, unless a
 * purchase payload is stored. The engine and both ad objects are kept in fields so onDestroy can
 * release them.
 */
package com.belbezo.callscreen.dialer.announcer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbezo.callscreen.dialer.announcer.adapter.AnnouncerLanguageAdapter
import com.belbezo.callscreen.dialer.databinding.ActivityAnnouncerLanguageBinding
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Locale
import com.belbezo.callscreen.dialer.help.HelpActivityClickListener
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener

/**
 * Lists the locales the text-to-speech engine offers; a tap returns the locale as extra
 * "selectedLocate". When the engine cannot start, an attention dialog offers only Exit.
 */
class AnnouncerLanguageActivity : AppCompatActivity(), AnnouncerLanguageAdapter.OnItemSelected {
    lateinit var binding: ActivityAnnouncerLanguageBinding
    /**
     * Kept in a field because the engine binds asynchronously and is shut down only in onDestroy.
     */
    var tts: TextToSpeech? = null
    /**
     * This class never assigns it; onDestroy destroys it if it has been set.
     */
    var admobNativeAdView: NativeAd? = null
    var nativeAd: com.facebook.ads.NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnnouncerLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.ANNOUNCER_LANGUAGE_ACTIVITY)
        )
        binding.backLayout.setOnClickListener(HelpActivityClickListener(this, 6))
        binding.recyclerviewLanguage.layoutManager = LinearLayoutManager(this)
        // The list stays hidden behind the shimmer until the engine's init result decides what to
        // show.
        binding.recyclerviewLanguage.visibility = View.GONE
        binding.shimmerLanguage.startShimmer()
        // classId 0 tells the init listener to cast the activity to AnnouncerLanguageActivity.
        tts = TextToSpeech(applicationContext, AnnouncerTtsInitListener(this, 0))

        // A stored payload marks a completed purchase, since BecomePremiumActivity1 stores the
        // purchase token there, so premium users never get an ad request.
        if (Preferences.getPayload(applicationContext) != null) {
            hideNativeAd()
        } else {
            // A missing or unknown ad type hides the slot; false marks this as the first attempt
            // rather than a fallback.
            when (Preferences.getAdType(this)) {
                "ADMOB" -> showAdmobNativeAd(false, this)
                "ADX" -> showAdmobNativeAdx(false, this)
                "FACEBOOK" -> showNativeFacebookAd(false, this)
                else -> hideNativeAd()
            }
        }
    }

    override fun onItemClick(position: Locale) {
        // Locale is Serializable, so it travels as a serializable extra; AnnouncerSettingActivity
        // reads it back with getSerializableExtra under request code 321.
        setResult(Activity.RESULT_OK, Intent().putExtra("selectedLocate", position))
        finish()
    }

    /**
     * The placeholder shimmer is stopped before the ad container is hidden, so no animation keeps
     * running in a gone view.
     */
    private fun hideNativeAd() {
        (binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
        (binding.adLayoutNativeSmall.adLayoutNativeSmall as View).visibility = View.GONE
    }

    private fun loadAdmob(adId: String?, isOnFailed: Boolean, activity: Activity, classId: Int) {
        // A null or empty unit id means there is no usable ad config, so the slot is hidden
        // instead of asking the SDK to load an empty id.
        if (adId.isNullOrEmpty()) {
            hideNativeAd()
            return
        }
        // classId 0 or 1 records whether the unit came from the AdMob or the ADX config and is
        // passed to both listeners.
        AdLoader.Builder(activity, adId)
            .forNativeAd(AnnouncerLanguageActivityNativeAdListener(activity, this, classId))
            .withAdListener(AdmobNativeAdLoaderListener(isOnFailed, this, activity, classId))
            .build().loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity) {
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
        // Stored before loading starts so that onDestroy can destroy it even when loading has not
        // finished.
        val ad = com.facebook.ads.NativeAd(activity, unitId).also { nativeAd = it }
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(FacebookNativeAdListener(isOnFailed, this, activity)).build())
    }

    override fun onDestroy() {
        // Shutting down the engine releases its service binding; the ads are destroyed before
        // super.onDestroy runs.
        tts?.shutdown()
        admobNativeAdView?.destroy()
        nativeAd?.destroy()
        super.onDestroy()
    }
}

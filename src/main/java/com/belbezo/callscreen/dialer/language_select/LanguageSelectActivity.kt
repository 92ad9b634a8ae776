/*
 * Lists the languages through SimAdapter, whose callback returns the tapped position.
 * onLanguageSelected maps that position through Constants.languageCode and stores the code and the
 * selected flag. It then either starts IntroOverlayPermissionActivity or just finishes, depending
 * on the isFromSetting extra. AdMob and AdX ads are shown through AdUtils.displayNativeAd, with
 * the AdMob unit picked at random from five language units. The Facebook ad is loaded here and
 * rendered by NativeFacebookAdListener.
 */
package com.belbezo.callscreen.dialer.language_select

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding
import com.belbezo.callscreen.dialer.mode.NativeFacebookAdListener
import com.belbezo.callscreen.dialer.new_intro.IntroOverlayPermissionActivity
import com.belbezo.callscreen.dialer.select_sim.SimAdapter
import com.belbezo.callscreen.dialer.utils.AdUtils
import com.belbezo.callscreen.dialer.utils.Constants
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * Lists the app languages (Constants.languageCode). A tap stores the choice; on first run the
 * intro continues, from the settings row the screen just closes.
 */
class LanguageSelectActivity : AppCompatActivity() {

    /**
     * Stays false unless the caller passes isFromSetting as true; it decides whether the intro
     * continues after a choice.
     */
    private var isFromSetting = false

    /** The Facebook native ad, rendered by the merged ad listener (mode/NativeFacebookAdListener, classId 5). */
    var nativeAd: com.facebook.ads.NativeAd? = null

    /** Shows the AdMob native ad AdUtils holds (none yet on the first call) and preloads the next one. */
    fun showAdmobNativeAd(isOnFailed: Boolean, activity: android.app.Activity?) {
        val ads = Preferences.getAdmobAdJsonV2(activity)
        // randomOrNull picks one of the five entries. An entry, or the whole config, can be null,
        // and AdUtils receives that null as is.
        val adId = listOf(ads?.nativeLanguage1, ads?.nativeLanguage2, ads?.nativeLanguage3, ads?.nativeLanguage4, ads?.nativeLanguage5).randomOrNull()
        AdUtils.displayNativeAd(LayoutAdNativeBinding.bind(findViewById(R.id.ad_layout_native)), activity, adId)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: android.app.Activity?) {
        // AdX uses the shared native unit, and the ad view is bound again from the included layout
        // on every call.
        AdUtils.displayNativeAd(LayoutAdNativeBinding.bind(findViewById(R.id.ad_layout_native)), activity, Preferences.getAdmobAdxJson(activity)?.native)
    }

    private fun showNativeFacebookAd() {
        val ads = Preferences.getFacebookAdJson(this)
        // Makes the same random pick among five units; a null or empty pick hides the slot instead
        // of loading.
        val adId = listOf(ads?.nativeLanguage1, ads?.nativeLanguage2, ads?.nativeLanguage3, ads?.nativeLanguage4, ads?.nativeLanguage5).randomOrNull()
        if (adId.isNullOrEmpty()) {
            hideAd()
            return
        }
        val ad = com.facebook.ads.NativeAd(this, adId)
        nativeAd = ad
        // isOnFailed is false, and this activity serves as both the listener's target and its
        // context.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(NativeFacebookAdListener(false, this, this, 5)).build())
    }

    private fun hideAd() {
        findViewById<View>(R.id.ad_layout_native).visibility = View.GONE
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_select)
        isFromSetting = intent.getBooleanExtra("isFromSetting", false)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview_language)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = SimAdapter(this) { position -> onLanguageSelected(position) }
        // The native ad shows only to users without a purchase, from the chosen ad network.
        when (if (Preferences.getPayload(this) == null) Preferences.getAdType(this) else null) {
            "ADMOB" -> showAdmobNativeAd(false, this)
            "ADX" -> showAdmobNativeAdx(false, this)
            "FACEBOOK" -> showNativeFacebookAd()
            else -> hideAd()
        }
    }

    private fun onLanguageSelected(position: Int) {
        // Ignores taps once the activity is finishing, so a double tap cannot store the choice
        // twice or start the intro twice.
        if (isFinishing) return
        // SimAdapter's rows must follow the order of Constants.languageCode, because the position
        // indexes it directly; a position out of range throws.
        Preferences.setAppLanguageCode(applicationContext, Constants.languageCode[position])
        Preferences.setLanguageSelected(applicationContext, true)
        if (!isFromSetting) {
            startActivity(Intent(applicationContext, IntroOverlayPermissionActivity::class.java))
        }
        // Finishes in both cases; when opened from settings, this returns to the previous screen.
        finish()
    }
}

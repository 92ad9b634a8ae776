/*
 * Sets up the dialer settings screen. Each tab row gets a listener with its id, the stored choice
 * is applied once at start, and the small native ad area is filled from the network named by the
 * stored ad type or hidden. AdMob and ADX share loadAdmob and differ only in the unit id and in
 * the classId given to both listeners. The Audience Network ad is kept in nativeAd so onDestroy
 * can release it.
 */
package com.belbezo.callscreen.dialer.dialer_setting

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.databinding.ActivityDialerSettingBinding
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Dialer settings: which tab the dialer opens with (1 favourites, 2 recent, 3 contacts, 4 keypad,
 * 5 the last opened one). The chosen row carries the done icon.
 */
class DialerSettingActivity : AppCompatActivity() {
    lateinit var binding: ActivityDialerSettingBinding
    var admobNativeAdView: NativeAd? = null
    var nativeAd: com.facebook.ads.NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDialerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.DIALER_SETTING_ACTIVITY)
        )
        binding.backLayout.setOnClickListener(DialerSettingClickListener(this, 0))
        binding.textFavourites.setOnClickListener(DialerSettingClickListener(this, 1))
        binding.textRecent.setOnClickListener(DialerSettingClickListener(this, 2))
        binding.textContacts.setOnClickListener(DialerSettingClickListener(this, 3))
        binding.textKeypad.setOnClickListener(DialerSettingClickListener(this, 4))
        binding.textLastOpened.setOnClickListener(DialerSettingClickListener(this, 5))
        // The stored choice gets its tick through the same row action.
        DialerSettingClickListener(this, Preferences.getDialerSetting(applicationContext) ?: 4).onClick(null)
        // A stored payload hides the ad area without loading anything.
        if (Preferences.getPayload(applicationContext) != null) {
            binding.adLayoutNativeSmall.root.visibility = View.GONE
        } else if (Preferences.getAdType(this).equals("ADMOB", false)) {
            showAdmobNativeAd(false, this)
        } else if (Preferences.getAdType(this).equals("ADX", false)) {
            showAdmobNativeAdx(false, this)
        } else if (Preferences.getAdType(this).equals("FACEBOOK", false)) {
            showNativeFacebookAd(false, this)
        } else {
            hideAd()
        }
    }

    override fun onDestroy() {
        // Both ads are released and their fields cleared; the Audience Network ad is unregistered
        // from its views before destroy.
        admobNativeAdView?.destroy()
        admobNativeAdView = null
        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    private fun hideAd() {
        (binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
        binding.adLayoutNativeSmall.root.visibility = View.GONE
    }

    private fun loadAdmob(unitId: String?, isOnFailed: Boolean, activity: Activity, classId: Int) {
        // Without a unit id nothing is requested, and the placeholder is hidden at once rather
        // than left animating.
        if (unitId.isNullOrEmpty()) {
            hideAd()
            return
        }
        (binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).startShimmer()
        AdLoader.Builder(activity, unitId)
            .forNativeAd(DialerSettingAdLoadedListener(activity, this, classId))
            .withAdListener(AdmobNativeAdLoaderListener(isOnFailed, this, activity, classId))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeSetting, isOnFailed, activity, 0)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, isOnFailed, activity, 1)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity) {
        val unitId = Preferences.getFacebookAdJson(activity)?.nativeSetting
        if (unitId.isNullOrEmpty()) {
            hideAd()
            return
        }
        (binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).startShimmer()
        // Kept in the field before loading, so onDestroy can unregister and destroy it even if the
        // load has not finished.
        val ad = com.facebook.ads.NativeAd(activity, unitId)
        nativeAd = ad
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(FacebookNativeAdListener(isOnFailed, this, activity)).build())
    }
}

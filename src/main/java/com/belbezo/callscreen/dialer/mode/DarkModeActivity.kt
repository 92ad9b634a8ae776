/*
 * Shows the three theme modes through ModeAdapter, which receives this activity both as its
 * context and as its OnModeClick. selectedThemeType starts with the stored theme type. Both the
 * back row and system back go to applySelectedMode, which saves the value and calls one of three
 * finish helpers depending on it. The native ad slot is chosen as on the other settings screens:
 * AdMob and AdX share loadAdmob and pass the loaded ad and any failure to listener classes tagged
 * with a classId.
 */
package com.belbezo.callscreen.dialer.mode

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ActivityDarkModeBinding
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener
import com.belbezo.callscreen.dialer.mode.adapter.ModeAdapter
import com.belbezo.callscreen.dialer.utils.Constants
import com.belbezo.callscreen.dialer.utils.Preferences
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Theme screen: dark, light or system default. Leaving the screen saves the chosen mode and
 * applies it.
 */
class DarkModeActivity : AppCompatActivity(), ModeAdapter.OnModeClick {
    lateinit var binding: ActivityDarkModeBinding
    /**
     * Starts as the stored type and is null if none is stored; applySelectedMode saves that null
     * and treats it as system default.
     */
    var selectedThemeType: Int? = null
    var adapter: ModeAdapter? = null
    var admobNativeAdView: NativeAd? = null
    var nativeAd: com.facebook.ads.NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDarkModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.DARK_MODE_ACTIVITY)
        )
        selectedThemeType = Preferences.getThemeType(this)
        // The mode ids and labels are parallel lists: position 0 is dark, 1 is light and 2 is
        // system default.
        adapter = ModeAdapter(
            this, this,
            arrayListOf(Constants.MODE_TYPE_DARK, Constants.MODE_TYPE_LIGHT, Constants.MODE_TYPE_SYSTEM_DEFAULT),
            arrayListOf(getString(R.string.dark), getString(R.string.light), getString(R.string.system_default))
        )
        binding.recyclerview.adapter = adapter
        binding.backLayout.setOnClickListener { applySelectedMode() }
        // Registered with this activity as owner, so system back also saves and applies the mode
        // instead of just closing the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = applySelectedMode()
        })
        // A payload means no ad; a null ad type matches none of the comparisons and ends in
        // hideAd.
        if (Preferences.getPayload(applicationContext) != null) {
            binding.layoutAdNative.rootView.visibility = View.GONE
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

    /** Saves the chosen mode and applies it through the matching finish helper. */
    private fun applySelectedMode() {
        Preferences.setThemeType(applicationContext, selectedThemeType)
        // Light goes to applyNightModeAndFinish; any value other than dark or light, including
        // null, goes to finishWithSystemMode.
        when (selectedThemeType) {
            Constants.MODE_TYPE_DARK -> finishWithDarkMode()
            Constants.MODE_TYPE_LIGHT -> applyNightModeAndFinish()
            else -> finishWithSystemMode()
        }
    }

    override fun onDestroy() {
        // admobNativeAdView is only read here, and whatever it holds is destroyed.
        admobNativeAdView?.destroy()
        admobNativeAdView = null
        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    private fun hideAd() {
        binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
        binding.layoutAdNative.rootView.visibility = View.GONE
    }

    private fun loadAdmob(unitId: String?, isOnFailed: Boolean, activity: Activity?, classId: Int) {
        // A missing activity or an empty unit hides the slot without sending a request.
        if (unitId.isNullOrEmpty() || activity == null) {
            hideAd()
            return
        }
        binding.layoutAdNative.shimmerLayoutNative.startShimmer()
        // classId 0 is AdMob and 1 is AdX; both listener classes receive this activity and the
        // activity used for the load.
        AdLoader.Builder(activity, unitId)
            .forNativeAd(DarkModeActivityNativeAdListener(activity, this, classId))
            .withAdListener(AdmobNativeAdLoadListener(isOnFailed, this, activity, classId))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity?) {
        // nativeChangeMode names this screen's unit in both the AdMob config and the Facebook
        // config.
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeChangeMode, isOnFailed, activity, 0)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity?) {
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, isOnFailed, activity, 1)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity?) {
        val unitId = Preferences.getFacebookAdJson(activity)?.nativeChangeMode
        if (unitId.isNullOrEmpty() || activity == null) {
            hideAd()
            return
        }
        binding.layoutAdNative.shimmerLayoutNative.startShimmer()
        val ad = com.facebook.ads.NativeAd(activity, unitId)
        // Stored before loading, so onDestroy can release the ad even while it is still loading.
        nativeAd = ad
        // NativeFacebookAdListener gets classId 0 here, while the flashlight screen passes 3,
        // general settings 4 and the language screen 5.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(NativeFacebookAdListener(isOnFailed, this, activity, 0)).build())
    }
}

/*
 * Builds the general settings screen. Four switches are first set from Preferences and only then
 * given GeneralSettingSwitchListener instances, told apart by the indexes 0 to 3. Nine clickable
 * rows share GeneralSettingClickListener with the indexes 0 to 8, where back is 0. A stored
 * purchase payload hides the ad slot; otherwise the stored ad type selects AdMob, AdX or Facebook.
 * AdMob and AdX go through loadAdmob, which hands the loaded ad and any failure to separate
 * listener classes along with a classId. The ad fields are released in onDestroy.
 */
package com.belbezo.callscreen.dialer.general_setting

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.databinding.ActivityGeneralSettingBinding
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener
import com.belbezo.callscreen.dialer.mode.NativeFacebookAdListener
import com.belbezo.callscreen.dialer.utils.Preferences
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

/**
 * General settings: after-call screen (premium), caller ID, contact photo and keypad tones
 * switches, and links to privacy settings, dialer settings, calling accounts and call
 * accessibility.
 */
class GeneralSettingActivity : AppCompatActivity() {
    lateinit var binding: ActivityGeneralSettingBinding
    /**
     * Only read here in onDestroy, which destroys whatever ad has been stored in it.
     */
    var admobNativeAdView: NativeAd? = null
    var nativeAd: com.facebook.ads.NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeneralSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.GENERAL_SETTING_ACTIVITY)
        )
        // Comparing with == true maps a null preference to unchecked.
        binding.switchCallBackScreen.setChecked(Preferences.isCallBackScreenEnable(this) == true)
        binding.switchCallerId.setChecked(Preferences.isCallerIdEnable(this) == true)
        binding.switchContactPhoto.setChecked(Preferences.isContactPhotoEnable(this) == true)
        binding.switchDtmf.setChecked(Preferences.isDTMFEnable(this) == true)
        // Listeners are attached after the initial setChecked calls, so restoring the saved state
        // does not fire them.
        binding.switchCallBackScreen.setOnCheckedChangeListener(GeneralSettingSwitchListener(this, 0))
        binding.switchCallerId.setOnCheckedChangeListener(GeneralSettingSwitchListener(this, 1))
        binding.switchContactPhoto.setOnCheckedChangeListener(GeneralSettingSwitchListener(this, 2))
        binding.switchDtmf.setOnCheckedChangeListener(GeneralSettingSwitchListener(this, 3))
        // The index tells the shared listener which row was tapped: 0 back, 1 privacy, 2
        // after-call screen, 3 caller ID, 4 contact photo, 5 keypad tones, 6 calling accounts, 7
        // accessibility, 8 dialer settings.
        binding.backLayout.setOnClickListener(GeneralSettingClickListener(this, 0))
        binding.layoutPrivacySetting.setOnClickListener(GeneralSettingClickListener(this, 1))
        binding.layoutCallBackScreen.setOnClickListener(GeneralSettingClickListener(this, 2))
        binding.layoutCallerId.setOnClickListener(GeneralSettingClickListener(this, 3))
        binding.layoutContactPhoto.setOnClickListener(GeneralSettingClickListener(this, 4))
        binding.layoutDtmf.setOnClickListener(GeneralSettingClickListener(this, 5))
        binding.layoutCallingAccounts.setOnClickListener(GeneralSettingClickListener(this, 6))
        binding.layoutCallAccessibility.setOnClickListener(GeneralSettingClickListener(this, 7))
        binding.layoutDialerSetting.setOnClickListener(GeneralSettingClickListener(this, 8))
        // A stored payload means no request is made at all; a null or unknown ad type falls
        // through to hideAd.
        if (Preferences.getPayload(applicationContext) != null) {
            binding.adLayoutNative.rootView.visibility = View.GONE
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
        admobNativeAdView?.destroy()
        admobNativeAdView = null
        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    private fun hideAd() {
        binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
        binding.adLayoutNative.rootView.visibility = View.GONE
    }

    /**
     * classId 0 marks AdMob and 1 marks AdX for both listeners; isOnFailed is forwarded only to
     * the failure listener.
     */
    private fun loadAdmob(unitId: String?, isOnFailed: Boolean, activity: Activity?, classId: Int) {
        if (unitId.isNullOrEmpty() || activity == null) {
            hideAd()
            return
        }
        // The shimmer placeholder starts only once a request is actually made; the early exit
        // above stops it through hideAd.
        binding.adLayoutNative.shimmerLayoutNative.startShimmer()
        AdLoader.Builder(activity, unitId)
            .forNativeAd(GeneralSettingNativeAdListener(activity, this, classId))
            .withAdListener(AdmobNativeAdLoaderListener(isOnFailed, this, activity, classId))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity?) {
        // nativeGeneralSetting is this screen's AdMob unit; a missing config yields null and the
        // slot is hidden.
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeGeneralSetting, isOnFailed, activity, 0)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity?) {
        // AdX uses one native unit shared across screens, so only classId 1 tells this path apart.
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, isOnFailed, activity, 1)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity?) {
        // Facebook uses its own nativeGeneralSetting unit, and NativeFacebookAdListener receives
        // classId 4 for this screen.
        val unitId = Preferences.getFacebookAdJson(activity)?.nativeGeneralSetting
        if (unitId.isNullOrEmpty() || activity == null) {
            hideAd()
            return
        }
        binding.adLayoutNative.shimmerLayoutNative.startShimmer()
        val ad = com.facebook.ads.NativeAd(activity, unitId)
        // Stored before loading, so onDestroy can release an ad whose load has not finished.
        nativeAd = ad
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(NativeFacebookAdListener(isOnFailed, this, activity, 4)).build())
    }
}

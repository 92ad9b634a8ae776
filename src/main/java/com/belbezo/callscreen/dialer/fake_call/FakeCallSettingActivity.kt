/*
 * Screen for fake-call settings: each row's click goes to a FakeCallSettingClickListener told
 * apart by an index from 0 to 4, and onResume refreshes the call-audio label from Preferences.
 * Unless a payload is stored, onCreate loads one native ad and one interstitial from the network
 * named by the ad-type preference. AdMob and ADX native loads go through loadAdmob with classId 0
 * or 1; Facebook native loads create a NativeAd handled by NativeFacebookAdListener with classId
 * 2. The ad fields are public and every listener receives this activity. onDestroy releases what
 * those fields hold. A failed Facebook interstitial calls the AdMob or ADX loader again with
 * isOnFailed = true, for at most one fallback.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ActivityFakeCallSettingBinding
import com.belbezo.callscreen.dialer.fake_call.receiver.AlarmReceiver
import com.belbezo.callscreen.dialer.mode.NativeFacebookAdListener
import com.belbezo.callscreen.dialer.success.SuccessActivity
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener

/**
 * The fake-call hub: rows for caller info, schedule, ringtone and call audio. A schedule result
 * (request code 434) sets an alarm that fires [AlarmReceiver] after the chosen delay.
 */
class FakeCallSettingActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any listener is built; the native-ad listeners reach the ad views
     * through it.
     */
    lateinit var binding: ActivityFakeCallSettingBinding
    /**
     * The AdMob or ADX native ad currently bound. FakeCallSettingNativeAdLoadedListener destroys
     * the previous ad before replacing it, and onDestroy destroys the last one.
     */
    var admobNativeAdView: NativeAd? = null
    /**
     * The Facebook native ad created in showNativeFacebookAd and destroyed in onDestroy.
     */
    var nativeAd: com.facebook.ads.NativeAd? = null
    /**
     * When non-null, both AdMob load methods return early and showInterstitialAd prefers it over
     * Facebook.
     */
    var interstitialAdmob: InterstitialAd? = null
    /**
     * Assigned as soon as the ad object is created, before it has loaded, so a repeat call is
     * skipped even while a load is running. It is cleared only when a first-attempt load fails.
     */
    private var interstitialFacebook: com.facebook.ads.InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFakeCallSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.FAKE_CALL_SETTING_ACTIVITY)
        )
        // Each row gets its own listener instance, distinguished by the index that matches the
        // view it is set on.
        binding.backLayout.setOnClickListener(FakeCallSettingClickListener(this, 0))
        binding.layoutCallerInfo.setOnClickListener(FakeCallSettingClickListener(this, 1))
        binding.layoutSchedule.setOnClickListener(FakeCallSettingClickListener(this, 2))
        binding.layoutRingtone.setOnClickListener(FakeCallSettingClickListener(this, 3))
        binding.layoutCallAudio.setOnClickListener(FakeCallSettingClickListener(this, 4))

        // A stored payload turns all ads off: the native slot is hidden and no interstitial is
        // loaded.
        if (Preferences.getPayload(applicationContext) != null) {
            binding.adLayoutNative.rootView.visibility = View.GONE
        } else {
            // An ad type other than the three names hides the native slot.
            when (Preferences.getAdType(this)) {
                "ADMOB" -> showAdmobNativeAd(false, this)
                "ADX" -> showAdmobNativeAdx(false, this)
                "FACEBOOK" -> showNativeFacebookAd(false, this)
                else -> hideNativeAd()
            }
            // An unknown ad type loads no interstitial, so showInterstitialAd later finds nothing
            // to show.
            when (Preferences.getAdType(this)) {
                "ADMOB" -> loadAdmobInterstitialAd(false)
                "ADX" -> loadAdmobInterstitialAdx(false)
                "FACEBOOK" -> loadFacebookInterstitialAd(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume, so a file chosen on another screen appears on return. "None"
        // fills the format placeholder when no file name is stored.
        binding.textCallAudio.text = String.format(
            getString(R.string.call_audio),
            Preferences.getFakeCallAudioFileName(applicationContext) ?: "None"
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 434 is the schedule result. The delay arrives in the "value" extra in
        // milliseconds and defaults to 0 if it is missing, which means an immediate alarm.
        if (requestCode == 434 && resultCode == Activity.RESULT_OK && data != null) {
            scheduleFakeCall(data.getLongExtra("value", 0L))
            startActivity(Intent(applicationContext, SuccessActivity::class.java).putExtra("success_type", 4))
        }
    }

    /** Sets the alarm that posts the fake incoming call after [delay] milliseconds. */
    private fun scheduleFakeCall(delay: Long) {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Request code 0 and an Intent without extras give the same PendingIntent on every call,
        // and FLAG_UPDATE_CURRENT reuses it. AlarmManager.set therefore replaces any earlier
        // schedule, and only one fake call is ever pending.
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext, 0, Intent(applicationContext, AlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // RTC_WAKEUP counts wall-clock time and wakes the device. For example, a delay of 30000
        // fires about 30 s from now. set() is inexact on newer Android, so delivery may drift.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent)
    }

    /**
     * Called whenever no native ad can be loaded, and on a missing unit ID or a null activity.
     */
    private fun hideNativeAd() {
        binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
        binding.adLayoutNative.rootView.visibility = View.GONE
    }

    /**
     * Shared by the AdMob and ADX paths. classId 0 or 1 goes to both listeners so they can tell
     * the networks apart. A null activity or an empty unit ID hides the slot instead of loading.
     */
    private fun loadAdmob(adId: String?, isOnFailed: Boolean, activity: Activity?, classId: Int) {
        if (activity == null || adId.isNullOrEmpty()) {
            hideNativeAd()
            return
        }
        // The loaded-listener binds the ad into adLayoutNative; the AdListener receives isOnFailed
        // for its failure handling.
        AdLoader.Builder(activity, adId)
            .forNativeAd(FakeCallSettingNativeAdLoadedListener(activity, this, classId))
            .withAdListener(FakeCallSettingActivityShowAdmobNativeAdLoader(isOnFailed, this, activity, classId))
            .build().loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity?) {
        // Unit ID from the AdMob JSON's nativeFakeCall field; classId 0.
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeFakeCall, isOnFailed, activity, 0)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity?) {
        // ADX takes its unit from the generic native field; classId 1.
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, isOnFailed, activity, 1)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity?) {
        val unitId = Preferences.getFacebookAdJson(activity)?.nativeFakeCall
        if (activity == null || unitId.isNullOrEmpty()) {
            hideNativeAd()
            return
        }
        // nativeAd is assigned before loadAd, so the listener can read it from the activity when
        // the load finishes.
        val ad = com.facebook.ads.NativeAd(activity, unitId).also { nativeAd = it }
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(NativeFacebookAdListener(isOnFailed, this, activity, 2)).build())
    }

    fun loadAdmobInterstitialAd(isOnFailed: Boolean) {
        val unitId = Preferences.getAdmobAdJsonV2(applicationContext)?.interstitialFakeCall
        // The null check on interstitialAdmob is shared with the ADX path, so an ad held by either
        // network blocks loading by both.
        if (unitId.isNullOrEmpty() || interstitialAdmob != null) return
        InterstitialAd.load(this, unitId, AdRequest.Builder().build(),
            FakeCallSettingActivityLoadAdmobInterstitialAdCallback(isOnFailed, this, 0))
    }

    fun loadAdmobInterstitialAdx(isOnFailed: Boolean) {
        val unitId = Preferences.getAdmobAdxJson(applicationContext)?.interstitial
        if (unitId.isNullOrEmpty() || interstitialAdmob != null) return
        InterstitialAd.load(this, unitId, AdRequest.Builder().build(),
            FakeCallSettingActivityLoadAdmobInterstitialAdCallback(isOnFailed, this, 1))
    }

    fun loadFacebookInterstitialAd(isOnFailed: Boolean) {
        val unitId = Preferences.getFacebookAdJson(applicationContext)?.interstitialFakeCall
        if (unitId.isNullOrEmpty() || interstitialFacebook != null) return
        val ad = com.facebook.ads.InterstitialAd(this, unitId).also { interstitialFacebook = it }
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {}
            override fun onInterstitialDismissed(ad: Ad?) {}
            override fun onError(ad: Ad?, adError: AdError?) {
                // A fallback failure stops here and leaves interstitialFacebook non-null, so later
                // Facebook loads return early.
                if (isOnFailed) return
                // Cleared so that a later first attempt can create a new ad. Any failed-ad-type
                // value other than "ADMOB" or "ADX" loads nothing.
                interstitialFacebook = null
                when (Preferences.getFacebookFailedAdType(applicationContext)) {
                    "ADMOB" -> loadAdmobInterstitialAd(true)
                    "ADX" -> loadAdmobInterstitialAdx(true)
                }
            }
            // Nothing happens on load; showInterstitialAd checks isAdLoaded at the moment it is
            // asked to show.
            override fun onAdLoaded(ad: Ad?) {}
            override fun onAdClicked(ad: Ad?) {}
            override fun onLoggingImpression(ad: Ad?) {}
        }).build())
    }

    /** Shows whichever interstitial has loaded, AdMob first. */
    fun showInterstitialAd() {
        // AdMob wins whenever it is held. Facebook shows only if it is fully loaded; otherwise
        // nothing is shown.
        if (interstitialAdmob != null) {
            interstitialAdmob?.show(this)
        } else if (interstitialFacebook?.isAdLoaded == true) {
            interstitialFacebook?.show()
        }
    }

    /**
     * Ads are released before super.onDestroy, while this activity is still the owner of the
     * fields.
     */
    override fun onDestroy() {
        admobNativeAdView?.destroy()
        nativeAd?.destroy()
        interstitialFacebook?.destroy()
        super.onDestroy()
    }
}

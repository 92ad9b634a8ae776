/*
 * Handles the result of loading an interstitial ad for FakeCallSettingActivity and stores any
 * loaded ad in the activity's interstitialAdmob field. classId chooses which preference drives the
 * fallback. A value of 0 reads getAdmobAdFailedAdType and may retry through Facebook or ADX. Any
 * other value reads getAdmobAdxFailedAdType and may retry through Facebook or the AdMob loader.
 * Each retry passes true, so the callback for a retry never chains further.
 */
package com.belbezo.callscreen.dialer.fake_call

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * isOnFailed marks a load that is already a fallback attempt, and classId picks between the two
 * fallback branches below.
 */
class FakeCallSettingActivityLoadAdmobInterstitialAdCallback(
    @JvmField val isOnFailed: Boolean,
    @JvmField val activity: FakeCallSettingActivity,
    val classId: Int,
) : InterstitialAdLoadCallback() {

    public override fun onAdFailedToLoad(adError: LoadAdError) {
        val activity: FakeCallSettingActivity = this.activity
        when (this.classId) {
            0 -> {
                // A failed fallback stops here without touching interstitialAdmob, so at most one
                // retry follows the first failure.
                if (this.isOnFailed) {
                    return
                }
                activity.interstitialAdmob = null
                // Matching is exact and case-sensitive. For example, "facebook" or an empty value
                // matches neither branch, and then no further ad is loaded.
                if (Preferences.getAdmobAdFailedAdType(activity.applicationContext).equals("FACEBOOK", ignoreCase = false)) {
                    activity.loadFacebookInterstitialAd(true)
                    return
                } else {
                    if (Preferences.getAdmobAdFailedAdType(activity.applicationContext).equals("ADX", ignoreCase = false)) {
                        activity.loadAdmobInterstitialAdx(true)
                        return
                    }
                    return
                }
            }

            else -> {
                if (this.isOnFailed) {
                    return
                }
                activity.interstitialAdmob = null
                if (Preferences.getAdmobAdxFailedAdType(activity.applicationContext).equals("FACEBOOK", ignoreCase = false)) {
                    activity.loadFacebookInterstitialAd(true)
                    return
                } else {
                    // This mirrors the branch above, except that ADMOB replaces ADX as the
                    // alternate. Any other value gives up and leaves interstitialAdmob null.
                    if (Preferences.getAdmobAdxFailedAdType(activity.applicationContext).equals("ADMOB", ignoreCase = false)) {
                        activity.loadAdmobInterstitialAd(true)
                        return
                    }
                    return
                }
            }
        }
    }

    public override fun onAdLoaded(interstitialAd: InterstitialAd) {
        val activity: FakeCallSettingActivity = this.activity
        when (this.classId) {
            0 -> {
                activity.interstitialAdmob = interstitialAd
                interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {

                    public override fun onAdShowedFullScreenContent() {
                        // Clearing the reference once the ad is on screen keeps the same ad object
                        // from being shown a second time.
                        activity.interstitialAdmob = null
                    }
                }
            }

            else -> {
                activity.interstitialAdmob = interstitialAd
                interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {

                    public override fun onAdShowedFullScreenContent() {
                        activity.interstitialAdmob = null
                    }
                }
            }
        }
    }
}

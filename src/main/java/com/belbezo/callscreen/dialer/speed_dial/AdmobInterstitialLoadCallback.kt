/*
 * Receives the outcome of an interstitial load for the speed dial activity. A loaded ad is stored
 * in the activity's interstitialAdmob field, which both networks share, and is given a full-screen
 * callback that clears that field once the ad is shown. A failure with isOnFailed false clears the
 * field and asks for a fallback network named by a stored preference. Each fallback call here
 * passes true. With isOnFailed true, a failure does nothing more.
 */
package com.belbezo.callscreen.dialer.speed_dial

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.belbezo.callscreen.dialer.utils.Preferences

// classId 0 handles the AdMob interstitial, any other value the AdX one.
class AdmobInterstitialLoadCallback(
    private val isOnFailed: Boolean,
    private val speedDialActivity: SpeedDialActivity,
    private val classId: Int
) : InterstitialAdLoadCallback() {
    /**
     * Example: classId 0, isOnFailed false and preference 'ADX' lead to
     * loadAdmobInterstitialAdx(true). A value other than FACEBOOK or ADX loads nothing further.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (classId) {
            0 -> {
                if (!isOnFailed) {
                    speedDialActivity.interstitialAdmob = null
                    if (Preferences.getAdmobAdFailedAdType(speedDialActivity.applicationContext) == "FACEBOOK") {
                        speedDialActivity.loadFacebookInterstitialAd(true)
                    } else if (Preferences.getAdmobAdFailedAdType(speedDialActivity.applicationContext) == "ADX") {
                        speedDialActivity.loadAdmobInterstitialAdx(true)
                    }
                }
            }

            else -> {
                // For AdX the preference may name ADMOB instead, which sends the request back to
                // loadAdmobInterstitialAd(true).
                if (!isOnFailed) {
                    speedDialActivity.interstitialAdmob = null
                    if (Preferences.getAdmobAdxFailedAdType(speedDialActivity.applicationContext) == "FACEBOOK") {
                        speedDialActivity.loadFacebookInterstitialAd(true)
                    } else if (Preferences.getAdmobAdxFailedAdType(speedDialActivity.applicationContext) == "ADMOB") {
                        speedDialActivity.loadAdmobInterstitialAd(true)
                    }
                }
            }
        }
    }

    /**
     * Both branches store the ad in the same field. The classId passed on only picks a branch in
     * the full-screen callback, and that callback acts the same for both.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        when (classId) {
            0 -> {
                speedDialActivity.interstitialAdmob = interstitialAd
                interstitialAd.fullScreenContentCallback =
                    AdmobInterstitialFullScreenCallback(speedDialActivity, 0)
            }

            else -> {
                speedDialActivity.interstitialAdmob = interstitialAd
                interstitialAd.fullScreenContentCallback =
                    AdmobInterstitialFullScreenCallback(speedDialActivity, 1)
            }
        }
    }
}

/*
 * Handles the outcome of an interstitial ad load for SettingFragment. On success, it stores the ad
 * on the fragment and attaches a full-screen callback that clears the reference once the ad is
 * shown. On failure, it clears the fragment's ad and starts a fallback load chosen by a stored
 * preference string, unless this callback was built with isOnFailed true. If classId is 0, the
 * fallback is read from the AdMob-failed preference (FACEBOOK or ADX); any other classId reads the
 * ADX-failed preference (FACEBOOK or ADMOB).
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.setting

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.belbezo.callscreen.dialer.utils.Preferences

class AdmobInterstitialLoadCallback(
    private val isOnFailed: Boolean,
    private val fragment: SettingFragment,
    activity: FragmentActivity,
    private val classId: Int
) : InterstitialAdLoadCallback() {
    /**
     * Kept as a plain Context, but it is only ever assigned from the activity parameter, so the
     * later casts back to FragmentActivity hold.
     */
    private val context: Context = activity

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // A callback built with isOnFailed true ignores failures, so no further fallback starts
        // from it.
        when (classId) {
            0 -> {
                if (!isOnFailed) {
                    fragment.interstitialAdmob = null
                    // This is an exact, case-sensitive match, so a stored "facebook" or an unset
                    // value matches neither branch and no fallback is loaded.
                    if (Preferences.getAdmobAdFailedAdType(context).equals("FACEBOOK", ignoreCase = false)) {
                        fragment.loadFacebookInterstitialAd(context as FragmentActivity, true)
                    } else if (Preferences.getAdmobAdFailedAdType(context).equals("ADX", ignoreCase = false)) {
                        fragment.loadAdmobInterstitialAdx(context as FragmentActivity, true)
                    }
                }
                return
            }

            else -> {
                // Any classId other than 0 lands here.
                if (!isOnFailed) {
                    fragment.interstitialAdmob = null
                    if (Preferences.getAdmobAdxFailedAdType(context).equals("FACEBOOK", ignoreCase = false)) {
                        fragment.loadFacebookInterstitialAd(context as FragmentActivity, true)
                    } else if (Preferences.getAdmobAdxFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
                        fragment.loadAdmobInterstitialAd(context as FragmentActivity, true)
                    }
                }
                return
            }
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        when (classId) {
            0 -> {
                fragment.interstitialAdmob = interstitialAd
                // Nulling the field on display means that, after an ad is shown, the fragment no
                // longer holds that spent ad.
                fragment.interstitialAdmob?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        fragment.interstitialAdmob = null
                    }
                }
                return
            }

            else -> {
                fragment.interstitialAdmob = interstitialAd
                fragment.interstitialAdmob?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        fragment.interstitialAdmob = null
                    }
                }
                return
            }
        }
    }
}

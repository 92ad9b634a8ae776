/*
 * Handles the result of loading an AdMob interstitial for AnnouncerSettingActivity, where classId
 * 0 takes one path and every other value takes a second one. When loading fails and isOnFailed is
 * false, it clears activity.interstitialAdmob and asks the activity to load from a fallback
 * network named in preferences, passing true to that loader. An instance built with isOnFailed
 * true does nothing on failure. When loading succeeds, the ad is stored on the activity and given
 * a RewardAdCallback whose second argument is 1 for classId 0 and 2 for any other value.
 */
package com.belbezo.callscreen.dialer.announcer

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.belbezo.callscreen.dialer.ringtone.RewardAdCallback
import com.belbezo.callscreen.dialer.utils.Preferences

class AnnouncerSettingActivityLoadAdmobInterstitialAdCallback(private val isOnFailed: Boolean,private val activity: AnnouncerSettingActivity,private val classId:Int) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // On the first failure, fall back to the configured alternative ad network
        when (classId) {
            // For classId 0, the fallback is read from the AdMob-failed preference and can be
            // Facebook or ADX. The match is case-sensitive. With any other stored value, no
            // fallback is loaded, but interstitialAdmob has already been cleared.
            0 -> {
                if (!isOnFailed) {
                    activity.interstitialAdmob = null
                    when {
                        Preferences.getAdmobAdFailedAdType(activity.applicationContext).equals("FACEBOOK", ignoreCase = false) -> {
                            activity.loadFacebookInterstitialAd(true)
                        }
                        Preferences.getAdmobAdFailedAdType(activity.applicationContext).equals("ADX", ignoreCase = false) -> {
                            activity.loadAdmobInterstitialAdx(true)
                        }
                    }
                }
            }
            else -> {
                // For every classId other than 0, the ADX-failed preference is used instead, and
                // the fallbacks are Facebook or plain AdMob.
                if (!isOnFailed) {
                    activity.interstitialAdmob = null
                    when {
                        Preferences.getAdmobAdxFailedAdType(activity.applicationContext).equals("FACEBOOK", ignoreCase = false) -> {
                            activity.loadFacebookInterstitialAd(true)
                        }
                        Preferences.getAdmobAdxFailedAdType(activity.applicationContext).equals("ADMOB", ignoreCase = false) -> {
                            activity.loadAdmobInterstitialAd(true)
                        }
                    }
                }
            }
        }
    }
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        when (classId) {
            0 -> {
                activity.interstitialAdmob = interstitialAd
                // The 1 here and the 2 below follow the same split between classId 0 and all other
                // values as the failure branch.
                interstitialAd.fullScreenContentCallback = RewardAdCallback(activity,1)
            }
            else -> {
                activity.interstitialAdmob = interstitialAd
                interstitialAd.fullScreenContentCallback = RewardAdCallback(activity,2)
            }
        }
    }
}

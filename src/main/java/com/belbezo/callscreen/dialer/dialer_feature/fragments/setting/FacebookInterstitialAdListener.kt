/*
 * Listens to a Facebook Audience Network interstitial held by SettingFragment. When the ad is
 * dismissed, it destroys the ad and clears the fragment's reference. On error, unless isOnFailed
 * is true, it clears the reference and requests an AdMob or ADX interstitial, chosen by the stored
 * Facebook-failure preference.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.setting

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.belbezo.callscreen.dialer.utils.Preferences

class FacebookInterstitialAdListener(
    private val isOnFailed: Boolean,
    private val fragment: SettingFragment,
    activity: FragmentActivity
) : InterstitialAdListener {
    private val context: Context = activity

    override fun onInterstitialDisplayed(ad: Ad?) {
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        // The ad is destroyed before the reference is dropped so its resources are released; when
        // the field is already null, only the assignment runs.
        if (fragment.interstitialFacebook != null) {
            fragment.interstitialFacebook?.destroy()
        }
        fragment.interstitialFacebook = null
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        if (!isOnFailed) {
            fragment.interstitialFacebook = null
            // This is an exact, case-sensitive comparison; any value other than ADMOB or ADX
            // leaves the user with no fallback ad.
            if (Preferences.getFacebookFailedAdType(context)
                    .equals("ADMOB", ignoreCase = false)
            ) {
                // The activity parameter is the only source of context, so this cast back to
                // FragmentActivity holds.
                fragment.loadAdmobInterstitialAd(context as FragmentActivity, true)
            } else if (Preferences.getFacebookFailedAdType(context)
                    .equals("ADX", ignoreCase = false)
            ) {
                fragment.loadAdmobInterstitialAdx(context as FragmentActivity, true)
            }
        }
    }

    override fun onAdLoaded(ad: Ad?) {

    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }

}

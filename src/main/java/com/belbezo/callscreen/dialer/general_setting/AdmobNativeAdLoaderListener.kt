/*
 * Decides what the general settings screen shows after a native ad fails to load: it either hides
 * the ad area or asks the owning activity to load another source. classId picks which stored
 * fallback preference is read, and isOnFailed set to true ends the chain by hiding the ad area
 * instead of retrying. Every retry made here passes true.
 */
package com.belbezo.callscreen.dialer.general_setting

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding
import com.belbezo.callscreen.dialer.utils.Preferences

// classId 0 handles an AdMob load failure, any other value an AdX load failure
class AdmobNativeAdLoaderListener(private val isOnFailed: Boolean, private val owner: GeneralSettingActivity, private val activity: Activity, private val classId: Int) :
    AdListener() {

    /**
     * The LoadAdError is not inspected, so every failure reason takes the same path.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (classId) {
            // The fallback names are compared case-sensitively, so a stored "adx" or an unknown
            // value falls through to hiding the ad area.
            0 -> if (isOnFailed) {
                (owner.binding.adLayoutNative).shimmerLayoutNative.stopShimmer()
                (owner.binding.adLayoutNative).rootView.visibility = View.GONE
            } else if (Preferences.getAdmobAdFailedAdType(activity).equals("ADX", ignoreCase = false)) {
                // Passing true marks the ad source shown here as a fallback.
                owner.showAdmobNativeAdx(true, activity)
            } else if (Preferences.getAdmobAdFailedAdType(activity).equals("FACEBOOK", ignoreCase = false)) {
                owner.showNativeFacebookAd(true, activity)
            } else {
                (owner.binding.adLayoutNative).shimmerLayoutNative.stopShimmer()
                (owner.binding.adLayoutNative).rootView.visibility = View.GONE
            }

            else -> if (isOnFailed) {
                (owner.binding.adLayoutNative).shimmerLayoutNative.stopShimmer()
                (owner.binding.adLayoutNative).rootView.visibility = View.GONE
            } else if (Preferences.getAdmobAdxFailedAdType(activity).equals("ADMOB", ignoreCase = false)) {
                // A failed AdX load with "ADMOB" stored retries through showAdmobNativeAd, flagged
                // as a fallback.
                owner.showAdmobNativeAd(true, activity)
            } else if (Preferences.getAdmobAdxFailedAdType(activity).equals("FACEBOOK", ignoreCase = false)) {
                owner.showNativeFacebookAd(true, activity)
            } else {
                (owner.binding.adLayoutNative).shimmerLayoutNative.stopShimmer()
                (owner.binding.adLayoutNative).rootView.visibility = View.GONE
            }
        }
    }
}

/*
 * Handles a failed AdMob native ad load on the call blocker screen. It either tries one fallback
 * ad source or gives up and collapses the ad area. Which preference key is read depends on
 * classId, and isOnFailed stops the chain so that one failure does not start another fallback.
 * Giving up means stopping the shimmer placeholder and hiding the whole small native ad container
 * with GONE.
 */
package com.belbezo.callscreen.dialer.call_blocker

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * classId 0 reads the AdMob failure preference and can fall back to ADX. Any other value reads the
 * ADX failure preference and can fall back to plain AdMob.
 */
class CallBlockerAdLoadListener(val isOnFailed: Boolean, private val callBlocker: CallBlockerActivity, private val activity: Activity, private val classId: Int):
    AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (this.classId != 0) {
            // With isOnFailed set, no other source is tried, whatever the preference says.
            if (isOnFailed) {
                ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                return
            } else if (Preferences.getAdmobAdxFailedAdType(activity).equals("ADMOB", ignoreCase = false)) {
                callBlocker.showAdmobNativeAd(true, activity)
                return
            } else if (Preferences.getAdmobAdxFailedAdType(activity).equals("FACEBOOK", ignoreCase = false)) {
                callBlocker.showNativeFacebookAd(true, activity)
                return
            } else {
                ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                return
            }
        } else if (this.isOnFailed) {
            ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
            ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            return
        } else if (Preferences.getAdmobAdFailedAdType(activity).equals("ADX", ignoreCase = false)) {
            callBlocker.showAdmobNativeAdx(true, activity)
            return
        } else if (Preferences.getAdmobAdFailedAdType(activity).equals("FACEBOOK", ignoreCase = false)) {
            callBlocker.showNativeFacebookAd(true, activity)
            return
        } else {
            ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
            ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            return
        }
    }
}

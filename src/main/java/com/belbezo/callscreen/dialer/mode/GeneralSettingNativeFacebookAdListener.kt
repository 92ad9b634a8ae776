package com.belbezo.callscreen.dialer.mode

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.facebook.ads.NativeAdViewAttributes

/**
 * Facebook native ad listener of the general settings screen, split out of the listener that R8 merged for
 * seven screens (see NativeFacebookAdListener).
 */
class GeneralSettingNativeFacebookAdListener(val isOnFailed: Boolean, val outer: Any, val context: Activity?) : NativeAdListener {
    override fun onAdLoaded(ad: Ad?) {
    val outer = outer as com.belbezo.callscreen.dialer.general_setting.GeneralSettingActivity
    val context = context
    try {
        // Renders only with a context and a loaded ad held by the activity itself.
        if (context != null && outer.nativeAd != null && outer.nativeAd != null && outer.nativeAd!!.isAdLoaded) {
            (outer.binding.btnDecline as LayoutAdNativeBinding).nativeAdContainer.removeAllViews()
            val facebookAdViewAttributes = NativeAdViewAttributes(context)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.card_color))
                .setTitleTextColor(ContextCompat.getColor(context, R.color.text_color))
                .setDescriptionTextColor(ContextCompat.getColor(context, R.color.text_color))
                .setButtonBorderColor(ContextCompat.getColor(context, R.color.text_color))
                .setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                .setButtonColor(ContextCompat.getColor(context, R.color.colorAccent))
            val adView = NativeAdView.render(context, outer.nativeAd, facebookAdViewAttributes)
            (outer.binding.btnDecline as LayoutAdNativeBinding).nativeAdContainer.addView(adView, ViewGroup.LayoutParams(-1, 0))
            // A null view returns before the visibility steps, so the shimmer keeps running.
            if (adView == null) return
            val params = adView.layoutParams
            // 350 dp at the system density. For example, a density of 3.0 gives 1050 px.
            params.height = (Resources.getSystem().displayMetrics.density * 350).toInt()
            adView.layoutParams = params
            adView.requestLayout()
        }
        (outer.binding.btnDecline as LayoutAdNativeBinding).nativeAdContainer.visibility = View.VISIBLE
        (outer.binding.btnDecline as LayoutAdNativeBinding).shimmerLayoutNative.stopShimmer()
        (outer.binding.btnDecline as LayoutAdNativeBinding).shimmerLayoutNative.visibility = View.GONE
        (outer.binding.btnDecline as LayoutAdNativeBinding).admobNativeAdView.visibility = View.GONE
    } catch (e: Exception) {
        (outer.binding.btnDecline as LayoutAdNativeBinding).shimmerLayoutNative.stopShimmer()
        (outer.binding.btnDecline as LayoutAdNativeBinding).rootView.visibility = View.GONE
    }
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        val context = context
        // When this is already a fallback attempt, the ad area is hidden and no further network is
        // tried.
        val isFailed = isOnFailed
        val outer = outer as com.belbezo.callscreen.dialer.general_setting.GeneralSettingActivity
        if (isFailed) {
            (outer.binding.btnDecline as LayoutAdNativeBinding).shimmerLayoutNative.stopShimmer()
            (outer.binding.btnDecline as LayoutAdNativeBinding).rootView.visibility = View.GONE
        } else if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
            outer.showAdmobNativeAd(true, context)
        } else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
            outer.showAdmobNativeAdx(true, context)
        } else {
            (outer.binding.btnDecline as LayoutAdNativeBinding).shimmerLayoutNative.stopShimmer()
            (outer.binding.btnDecline as LayoutAdNativeBinding).rootView.visibility = View.GONE
        }
    }

    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}

    override fun onMediaDownloaded(ad: Ad?) {}
}

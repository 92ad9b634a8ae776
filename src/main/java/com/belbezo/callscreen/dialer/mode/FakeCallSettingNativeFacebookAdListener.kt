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
 * Facebook native ad listener of the fake call settings screen, split out of the listener that R8 merged for
 * seven screens (see NativeFacebookAdListener).
 */
class FakeCallSettingNativeFacebookAdListener(val isOnFailed: Boolean, val outer: Any, val context: Activity?) : NativeAdListener {
    override fun onAdLoaded(ad: Ad?) {
        val outer = outer as com.belbezo.callscreen.dialer.fake_call.FakeCallSettingActivity
        val context = context
        try {
            if (context != null && outer.nativeAd != null && outer.nativeAd != null && outer.nativeAd!!.isAdLoaded) {
                (outer.binding.buttonPurchase as LayoutAdNativeBinding).nativeAdContainer.removeAllViews()
                val facebookAdViewAttributes = NativeAdViewAttributes(context)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.card_color))
                    .setTitleTextColor(ContextCompat.getColor(context, R.color.text_color))
                    .setDescriptionTextColor(ContextCompat.getColor(context, R.color.text_color))
                    .setButtonBorderColor(ContextCompat.getColor(context, R.color.text_color))
                    .setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                    .setButtonColor(ContextCompat.getColor(context, R.color.colorAccent))
                val adView = NativeAdView.render(context, outer.nativeAd, facebookAdViewAttributes)
                (outer.binding.buttonPurchase as LayoutAdNativeBinding).nativeAdContainer.addView(adView, ViewGroup.LayoutParams(-1, 0))
                if (adView == null) return
                val params = adView.layoutParams
                params.height = (Resources.getSystem().displayMetrics.density * 350).toInt()
                adView.layoutParams = params
                adView.requestLayout()
            }
            (outer.binding.buttonPurchase as LayoutAdNativeBinding).nativeAdContainer.visibility = View.VISIBLE
            (outer.binding.buttonPurchase as LayoutAdNativeBinding).shimmerLayoutNative.stopShimmer()
            (outer.binding.buttonPurchase as LayoutAdNativeBinding).shimmerLayoutNative.visibility = View.GONE
            (outer.binding.buttonPurchase as LayoutAdNativeBinding).admobNativeAdView.visibility = View.GONE
        } catch (e: Exception) {
            (outer.binding.buttonPurchase as LayoutAdNativeBinding).shimmerLayoutNative.stopShimmer()
            (outer.binding.buttonPurchase as LayoutAdNativeBinding).rootView.visibility = View.GONE
        }
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        val context = context
        // When this is already a fallback attempt, the ad area is hidden and no further network is
        // tried.
        val isFailed = isOnFailed
        val outer = outer as com.belbezo.callscreen.dialer.fake_call.FakeCallSettingActivity
        if (isFailed) {
            (outer.binding.buttonPurchase as LayoutAdNativeBinding).shimmerLayoutNative.stopShimmer()
            (outer.binding.buttonPurchase as LayoutAdNativeBinding).rootView.visibility = View.GONE
        } else if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
            outer.showAdmobNativeAd(true, context)
        } else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
            outer.showAdmobNativeAdx(true, context)
        } else {
            (outer.binding.buttonPurchase as LayoutAdNativeBinding).shimmerLayoutNative.stopShimmer()
            (outer.binding.buttonPurchase as LayoutAdNativeBinding).rootView.visibility = View.GONE
        }
    }

    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}

    override fun onMediaDownloaded(ad: Ad?) {}
}

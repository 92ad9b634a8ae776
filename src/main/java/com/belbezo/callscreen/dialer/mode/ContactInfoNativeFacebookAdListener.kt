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
 * Facebook native ad listener of the contact info screen, split out of the listener that R8 merged for
 * seven screens (see NativeFacebookAdListener).
 */
class ContactInfoNativeFacebookAdListener(val isOnFailed: Boolean, val outer: Any, val context: Activity?) : NativeAdListener {
    override fun onAdLoaded(ad: Ad?) {
        // Unlike the other screens, this binding exposes adLayoutNative directly, so no
        // cast to LayoutAdNativeBinding is needed.
        val outer = outer as com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
        val context = context
        try {
            // Same rule as the other screens: render only when a context exists and the
            // screen's own ad reports that it is loaded.
            if (context != null && outer.nativeAd != null && outer.nativeAd != null && outer.nativeAd!!.isAdLoaded) {
                outer.binding.adLayoutNative.nativeAdContainer.removeAllViews()
                val facebookAdViewAttributes = NativeAdViewAttributes(context)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.card_color))
                    .setTitleTextColor(ContextCompat.getColor(context, R.color.text_color))
                    .setDescriptionTextColor(ContextCompat.getColor(context, R.color.text_color))
                    .setButtonBorderColor(ContextCompat.getColor(context, R.color.text_color))
                    .setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                    .setButtonColor(ContextCompat.getColor(context, R.color.colorAccent))
                // Rendered with the same attributes as every other screen, so a colour
                // change must be repeated in each branch.
                val adView = NativeAdView.render(context, outer.nativeAd, facebookAdViewAttributes)
                // Zero height at first, replaced by 350 dp once the view has layout
                // params.
                outer.binding.adLayoutNative.nativeAdContainer.addView(adView, ViewGroup.LayoutParams(-1, 0))
                // A null view returns before the visibility steps, so the shimmer is left
                // running in that case.
                if (adView == null) return
                val params = adView.layoutParams
                // The height is 350 dp at the system density. For example, a density of
                // 2.5 gives 875 px.
                params.height = (Resources.getSystem().displayMetrics.density * 350).toInt()
                adView.layoutParams = params
                adView.requestLayout()
            }
            // These visibility steps also run when nothing was rendered, which leaves an
            // empty container visible with the shimmer stopped.
            outer.binding.adLayoutNative.nativeAdContainer.visibility = View.VISIBLE
            outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
            outer.binding.adLayoutNative.shimmerLayoutNative.visibility = View.GONE
            outer.binding.adLayoutNative.admobNativeAdView.visibility = View.GONE
        } catch (e: Exception) {
            outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
            outer.binding.adLayoutNative.rootView.visibility = View.GONE
        }
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        val context = context
        // When this is already a fallback attempt, the ad area is hidden and no further network is
        // tried.
        val isFailed = isOnFailed
        val outer = outer as com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
        if (isFailed) {
            outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
            outer.binding.adLayoutNative.rootView.visibility = View.GONE
        } else if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
            outer.showAdmobNativeAd(true, context)
        } else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
            outer.showAdmobNativeAdx(true, context)
        } else {
            outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
            outer.binding.adLayoutNative.rootView.visibility = View.GONE
        }
    }

    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}

    override fun onMediaDownloaded(ad: Ad?) {}
}

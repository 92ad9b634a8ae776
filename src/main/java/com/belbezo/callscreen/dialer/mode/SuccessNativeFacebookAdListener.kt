package com.belbezo.callscreen.dialer.mode

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding
import com.belbezo.callscreen.dialer.success.SuccessDialog
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.facebook.ads.NativeAdViewAttributes

/**
 * Facebook native ad listener of the success sheet screen, split out of the listener that R8 merged for
 * seven screens (see NativeFacebookAdListener).
 */
class SuccessNativeFacebookAdListener(val outer: SuccessDialog, val isOnFailed: Boolean, val context: Activity?) : NativeAdListener {
    override fun onAdLoaded(ad: Ad?) {
        // Ids other than 0 to 5 end up here, so outer must really be a SuccessDialog.
        val outer = outer as SuccessDialog
        // A fragment that is not attached gets no update at all. That includes
        // showSuccessView, since its views may no longer exist.
        if (!outer.isAdded) return
        val context = context
        try {
            // The context check is split from the ad check here. When either fails, the
            // code still falls through to the visibility steps.
            if (context != null) {
                if (outer.nativeAd != null && outer.nativeAd!!.isAdLoaded) {
                    outer.binding.adLayoutNative.nativeAdContainer.removeAllViews()
                    val facebookAdViewAttributes = NativeAdViewAttributes(context)
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.card_color))
                        .setTitleTextColor(ContextCompat.getColor(context, R.color.text_color))
                        .setDescriptionTextColor(ContextCompat.getColor(context, R.color.text_color))
                        .setButtonBorderColor(ContextCompat.getColor(context, R.color.text_color))
                        .setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                        .setButtonColor(ContextCompat.getColor(context, R.color.colorAccent))
                    val adView = NativeAdView.render(context, outer.nativeAd, facebookAdViewAttributes)
                    outer.binding.adLayoutNative.nativeAdContainer.addView(adView, ViewGroup.LayoutParams(-1, 0))
                    // A null view returns before showSuccessView, so the success content
                    // is not shown by this call.
                    if (adView == null) return
                    val params = adView.layoutParams
                    // The same 350 dp height as the activity screens. For example, a
                    // density of 2.0 gives 700 px.
                    params.height = (Resources.getSystem().displayMetrics.density * 350).toInt()
                    adView.layoutParams = params
                    adView.requestLayout()
                }
            }
            outer.binding.adLayoutNative.nativeAdContainer.visibility = View.VISIBLE
            outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
            outer.binding.adLayoutNative.shimmerLayoutNative.visibility = View.GONE
            outer.binding.adLayoutNative.admobNativeAdView.visibility = View.GONE
            // The success content is shown once the ad area is settled, whether or not an
            // ad was rendered.
            outer.showSuccessView(true)
        } catch (e: Exception) {
            outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
            outer.binding.adLayoutNative.rootView.visibility = View.GONE
            // It is also shown when rendering fails, so a broken ad never hides the
            // dialog's main content.
            outer.showSuccessView(true)
        }
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        val context = context
        // When this is already a fallback attempt, the ad area is hidden and no further network is
        // tried.
        val isFailed = isOnFailed
        val outer = outer as SuccessDialog
        // A detached dialog is left untouched on error as well.
        if (!outer.isAdded) return
        if (isFailed) {
            outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
            outer.binding.adLayoutNative.rootView.visibility = View.GONE
            // The success content is shown even though no ad will appear.
            outer.showSuccessView(true)
        } else if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
            // SuccessDialog takes the activity first and the flag second, the reverse of
            // the activity screens. The context is cast to FragmentActivity for it.
            outer.showAdmobNativeAd(context as FragmentActivity, true)
        } else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
            outer.showAdmobNativeAdx(context as FragmentActivity, true)
        } else {
            outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
            outer.binding.adLayoutNative.rootView.visibility = View.GONE
            // Shown whenever no fallback is attempted, so the dialog never stays stuck
            // waiting for an ad.
            outer.showSuccessView(true)
        }
    }

    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}

    override fun onMediaDownloaded(ad: Ad?) {}
}

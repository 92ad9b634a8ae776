package com.belbezo.callscreen.dialer.mode

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.facebook.ads.NativeAdViewAttributes
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.Preferences

// Facebook native ad listener of the theme screen. The other six screens' branches, once merged
// into this class, stand in their own listeners (`<Screen>NativeFacebookAdListener` in this package).
class NativeFacebookAdListener : NativeAdListener {
    /**
     * 0, the theme screen's id in the merged listener.
     */
    val outerClassId: Int
    /**
     * The DarkModeActivity, held as Any.
     */
    val outer: Any
    /**
     * Used for the ad colours, for rendering and for reading the fallback preference. When it is
     * null, onAdLoaded skips rendering but still runs the visibility steps.
     */
    val context: Activity?
    val isOnFailed: Boolean

    /**
     * Called with id 0.
     */
    constructor(isOnFailed: Boolean, outer: AppCompatActivity, context: Activity?, id: Int) {
        this.outerClassId = id
        this.outer = outer
        // True means this load is already a fallback attempt. onError then hides the ad area
        // instead of starting another network, so fallbacks cannot chain without end.
        this.isOnFailed = isOnFailed
        this.context = context
    }

    /**
     * Renders the loaded Facebook native ad into the screen's ad container, then swaps the shimmer
     * placeholder and the AdMob view for it. Any exception hides the whole ad layout instead of
     * leaving a half-built card.
     */
    override fun onAdLoaded(ad: Ad?) {
        val outer = outer as DarkModeActivity
        val context = context
        try {
            // Checks the ad held by the screen, not the ad passed in, so a screen that has
            // dropped or replaced its ad shows nothing new.
            if (context != null && outer.nativeAd != null && outer.nativeAd != null && outer.nativeAd!!.isAdLoaded) {
                outer.binding.layoutAdNative.nativeAdContainer.removeAllViews()
                // The colours come from app resources, so the rendered card follows the
                // app's card and text theme.
                val facebookAdViewAttributes = NativeAdViewAttributes(context)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.card_color))
                    .setTitleTextColor(ContextCompat.getColor(context, R.color.text_color))
                    .setDescriptionTextColor(ContextCompat.getColor(context, R.color.text_color))
                    .setButtonBorderColor(ContextCompat.getColor(context, R.color.text_color))
                    .setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                    .setButtonColor(ContextCompat.getColor(context, R.color.colorAccent))
                // The ad is added with full width and zero height. Its real height is set
                // afterwards.
                val adView = NativeAdView.render(context, outer.nativeAd, facebookAdViewAttributes)
                outer.binding.layoutAdNative.nativeAdContainer.addView(adView, ViewGroup.LayoutParams(-1, 0))
                // A null view returns before the visibility steps, so the shimmer is left
                // running in that case.
                if (adView == null) return
                val params = adView.layoutParams
                // The height is fixed at 350 dp, converted with the system display
                // density. For example, a density of 2.0 gives 700 px and a density of 3.0
                // gives 1050 px.
                params.height = (Resources.getSystem().displayMetrics.density * 350).toInt()
                adView.layoutParams = params
                // Needed because the height changes after the view is already attached to
                // the container.
                adView.requestLayout()
            }
            outer.binding.layoutAdNative.nativeAdContainer.visibility = View.VISIBLE
            outer.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
            outer.binding.layoutAdNative.shimmerLayoutNative.visibility = View.GONE
            outer.binding.layoutAdNative.admobNativeAdView.visibility = View.GONE
        } catch (e: Exception) {
            outer.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
            outer.binding.layoutAdNative.rootView.visibility = View.GONE
        }
    }

    /**
     * On a Facebook load failure, either hides the ad area or retries with the network named by
     * the stored fallback preference. The retry passes true, so a second failure there is final.
     */
    override fun onError(ad: Ad?, adError: AdError?) {
        val context = context
        // When this is already a fallback attempt, the ad area is hidden and no further network is
        // tried.
        val isFailed = isOnFailed
        val outer = outer as DarkModeActivity
        if (isFailed) {
            outer.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
            outer.binding.layoutAdNative.rootView.visibility = View.GONE
        } else if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
            // The true argument marks the AdMob request as a fallback.
            outer.showAdmobNativeAd(true, context)
        } else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
            // The true argument marks the ADX request as a fallback.
            outer.showAdmobNativeAdx(true, context)
        } else {
            outer.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
            outer.binding.layoutAdNative.rootView.visibility = View.GONE
        }
    }

    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}

    override fun onMediaDownloaded(ad: Ad?) {}
}

/*
 * Fills a Facebook Audience Network native ad into views of the host activity's binding once it
 * loads, or reacts to a failed load. The ad shown is always read from hostActivity.nativeAd, not
 * from the callback's ad argument, so the host must store the ad before the load finishes. On
 * error, isOnFailed decides between hiding the placeholder and asking the host for an AdMob or AdX
 * ad, chosen by a stored preference. Every failure path, including any exception while binding,
 * ends the same way: the shimmer stops and the small native container is hidden.
 */
package com.belbezo.callscreen.dialer.call_blocker

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * Shows the Facebook native ad once it is loaded, or falls back to another ad network when it fails.
 */
class NativeFacebookAdListener(
    private val isOnFailed: Boolean,
    private val hostActivity: CallBlockerActivity, private val adActivity: Activity
) : NativeAdListener {

    // Native ad layout included in the activity's binding, fetched fresh on every access
    private val nativeAdBinding: ActivitySpeedDialBinding
        get() = hostActivity.binding.txtCallLogEdit as ActivitySpeedDialBinding

    /**
     * When isOnFailed is true no other network is tried and the placeholder is simply hidden;
     * otherwise the stored fallback type picks the next network.
     */
    override fun onError(ad: Ad, adError: AdError) {
        if (isOnFailed) {
            (nativeAdBinding.toolbar as ShimmerFrameLayout).stopShimmer()
            (nativeAdBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE

        } else {
            // The preference is read for each comparison, and only the exact values "ADMOB" and
            // "ADX" start a fallback; any other value, including null, hides the container as in
            // the isOnFailed case.
            if (Preferences.getFacebookFailedAdType(adActivity) == "ADMOB"
            ) {
                // Both fallback calls pass true as the first argument along with adActivity.
                hostActivity
                    .showAdmobNativeAd(true, adActivity)
            } else if (Preferences.getFacebookFailedAdType(adActivity) == "ADX"
            ) {
                hostActivity
                    .showAdmobNativeAdx(true, adActivity)
            } else {
                (nativeAdBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                (nativeAdBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE

            }
        }
    }

    /**
     * Any exception thrown while casting or filling the views below is caught and treated like a
     * failed load, so a layout mismatch hides the ad instead of crashing the activity.
     */
    override fun onAdLoaded(ad: Ad) {
        try {
            if (hostActivity.nativeAd != null) {
                // Drops any earlier view registration of the stored ad before the same views are
                // registered again further down.
                hostActivity.nativeAd!!.unregisterView()
            }
            (nativeAdBinding.imageNumber5 as LinearLayout).removeAllViews()
            (nativeAdBinding.imageNumber5 as LinearLayout).addView(
                AdOptionsView(
                    adActivity,
                    hostActivity.nativeAd, nativeAdBinding.imageNumberStar as NativeAdLayout?
                ), 0
            )
            (nativeAdBinding.imageNumber7 as MaterialButton).setText(hostActivity.nativeAd?.adCallToAction)
            (nativeAdBinding.imageNumber7 as MaterialButton).visibility =
                if (hostActivity.nativeAd?.hasCallToAction() == true) View.VISIBLE else View.INVISIBLE
            (nativeAdBinding.imageNumberHash as MaterialTextView).setText(hostActivity.nativeAd?.advertiserName)
            (nativeAdBinding.imageNumber6 as MaterialTextView).setText(hostActivity.nativeAd?.adBodyText)
            // Registers imageNumberStar as the ad layout, imageNumber9 as the media view and
            // imageNumber8 as the icon view; only imageNumber8 and the imageNumber7 button are
            // passed as clickable views.
            hostActivity.nativeAd?.registerViewForInteraction(
                nativeAdBinding.imageNumberStar as NativeAdLayout?,
                nativeAdBinding.imageNumber9 as MediaView?,
                nativeAdBinding.imageNumber8 as MediaView?,
                arrayListOf<View>(
                    nativeAdBinding.imageNumber8 as MediaView,
                    nativeAdBinding.imageNumber7 as MaterialButton
                )
            )
            // The tagView calls mark each view with its component role for the SDK: icon, title,
            // body, call to action and media.
            NativeAdBase.NativeComponentTag.tagView(
                nativeAdBinding.imageNumber8 as MediaView,
                NativeAdBase.NativeComponentTag.AD_ICON
            )
            NativeAdBase.NativeComponentTag.tagView(
                nativeAdBinding.imageNumberHash as MaterialTextView,
                NativeAdBase.NativeComponentTag.AD_TITLE
            )
            NativeAdBase.NativeComponentTag.tagView(
                nativeAdBinding.imageNumber6 as MaterialTextView,
                NativeAdBase.NativeComponentTag.AD_BODY
            )
            NativeAdBase.NativeComponentTag.tagView(
                nativeAdBinding.imageNumber7 as MaterialButton,
                NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION
            )
            // The media view is tagged but hidden right after, so the ad shows without its main
            // media; the shimmer and the imageNumber4 NativeAdView are hidden so only the Facebook
            // layout stays visible.
            NativeAdBase.NativeComponentTag.tagView(
                nativeAdBinding.imageNumber9 as MediaView,
                NativeAdBase.NativeComponentTag.AD_MEDIA
            )
            (nativeAdBinding.imageNumber9 as MediaView).visibility = View.GONE
            (nativeAdBinding.imageNumberStar as NativeAdLayout).visibility = View.VISIBLE
            (nativeAdBinding.toolbar as ShimmerFrameLayout).stopShimmer()
            (nativeAdBinding.toolbar as ShimmerFrameLayout).visibility =
                View.GONE
            (nativeAdBinding.imageNumber4 as NativeAdView).visibility = View.GONE

        } catch (e: Exception) {
            (nativeAdBinding.toolbar as ShimmerFrameLayout).stopShimmer()
            (nativeAdBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE

        }


    }

    /**
     * The remaining callbacks are deliberately empty.
     */
    override fun onAdClicked(ad: Ad) {}

    override fun onLoggingImpression(ad: Ad) {}

    override fun onMediaDownloaded(ad: Ad) {}
}

/*
 * Fills the activity's small native ad block from a loaded Facebook native ad, or handles a failed
 * load. The listener takes both the ad and the view binding from the activity it was built with,
 * not from the callback's ad argument, so activity.nativeAd must already hold the ad being loaded.
 * On error, isOnFailed decides whether to hide the block at once or try the network named in a
 * stored preference. On success the views are filled, registered for clicks, tagged and shown in
 * place of the shimmer placeholder, and any exception while doing so hides the block instead.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.utils.Preferences
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * When isOnFailed is true, this listener is already a fallback, so an error hides the ad rather
 * than passing to another network.
 */
class NativeFacebookAdListener(
    private val isOnFailed: Boolean,
    private val activity: FakeCallAudioListActivity,
    private val context: Activity
) : NativeAdListener {
    override fun onMediaDownloaded(ad: Ad?) {

    }

    override fun onError(ad: Ad?, adError: AdError?) {
        // Stopping the shimmer and hiding the whole block means no placeholder keeps animating
        // where no ad will appear.
        if (isOnFailed) {
            (activity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (activity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        } else {
            // Fall back to the configured ad network when the Facebook ad fails
            if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
                // Reached only when the stored value is exactly ADMOB, since the match is
                // case-sensitive; ADX takes the next branch and any other value hides the block.
                activity.showAdmobNativeAd(true, context)
            }
            else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
                activity.showAdmobNativeAdx(true, context)
            }
            else {
                (activity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                (activity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            }
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        try {
            if (activity.nativeAd != null) {
                // Unregistering first detaches the ad from views bound by an earlier registration
                // before it is registered again below.
                activity.nativeAd?.unregisterView()
            }

            (activity.binding.adLayoutNativeSmall.imageNumber5 as LinearLayout).removeAllViews()
            val adChoicesView = AdOptionsView(context, activity.nativeAd, activity.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout)
            (activity.binding.adLayoutNativeSmall.imageNumber5 as LinearLayout).addView(adChoicesView, 0)

            (activity.binding.adLayoutNativeSmall.imageNumber7 as MaterialButton).text = activity.nativeAd?.adCallToAction
            // Without a call to action the button is made INVISIBLE rather than GONE, so it still
            // keeps its space in the layout.
            activity.binding.adLayoutNativeSmall.imageNumber7.visibility = if (activity.nativeAd != null && activity.nativeAd!!.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            (activity.binding.adLayoutNativeSmall.imageNumberHash as MaterialTextView).text = activity.nativeAd?.advertiserName
            (activity.binding.adLayoutNativeSmall.imageNumber6 as MaterialTextView).text = activity.nativeAd?.adBodyText

            if (activity.nativeAd != null) {
                // Only imageNumber8 and imageNumber7 are passed as clickable, so taps elsewhere in
                // the layout are not forwarded to the ad.
                val clickableViews = ArrayList<View>()
                clickableViews.add(activity.binding.adLayoutNativeSmall.imageNumber8)
                clickableViews.add(activity.binding.adLayoutNativeSmall.imageNumber7)
                activity.nativeAd?.registerViewForInteraction(
                    activity.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout, activity.binding.adLayoutNativeSmall.imageNumber9 as MediaView, activity.binding.adLayoutNativeSmall.imageNumber8 as MediaView, clickableViews
                )
            }

            // Each tag marks which view shows which ad component.
            NativeAdBase.NativeComponentTag.tagView(activity.binding.adLayoutNativeSmall.imageNumber8, NativeAdBase.NativeComponentTag.AD_ICON)
            NativeAdBase.NativeComponentTag.tagView(activity.binding.adLayoutNativeSmall.imageNumberHash, NativeAdBase.NativeComponentTag.AD_TITLE)
            NativeAdBase.NativeComponentTag.tagView(activity.binding.adLayoutNativeSmall.imageNumber6, NativeAdBase.NativeComponentTag.AD_BODY)
            NativeAdBase.NativeComponentTag.tagView(activity.binding.adLayoutNativeSmall.imageNumber7, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION)
            NativeAdBase.NativeComponentTag.tagView(activity.binding.adLayoutNativeSmall.imageNumber9, NativeAdBase.NativeComponentTag.AD_MEDIA)

            // The media view is registered and tagged but then set GONE, so the icon, texts and
            // button are what appear. imageNumberStar is then shown, while the shimmer toolbar and
            // imageNumber4 are hidden.
            activity.binding.adLayoutNativeSmall.imageNumber9.visibility = View.GONE
            activity.binding.adLayoutNativeSmall.imageNumberStar.visibility = View.VISIBLE
            (activity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            activity.binding.adLayoutNativeSmall.toolbar.visibility = View.GONE
            activity.binding.adLayoutNativeSmall.imageNumber4.visibility = View.GONE
        } catch (e: Exception) {
            (activity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (activity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        }
    }

    /**
     * Clicks and impressions need no extra handling in this listener.
     */
    override fun onAdClicked(ad: Ad?) {

    }

    override fun onLoggingImpression(ad: Ad?) {

    }
}

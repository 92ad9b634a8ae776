/*
 * Fills the small native slot on the speed dial screen with a Facebook native ad, or falls back
 * when it fails. On load it reads the ad from speedDialActivity.nativeAd, not from the Ad
 * argument, so that field must already hold the ad being loaded. It then rebuilds the
 * AdOptionsView, copies text into the views, registers them for clicks, tags each view's role, and
 * swaps the shimmer placeholder and the Google NativeAdView out for the Facebook layout. On error
 * it asks the activity for an AdMob or AdX ad, chosen by a stored preference, or hides the slot.
 */
package com.belbezo.callscreen.dialer.speed_dial

import android.app.Activity
import android.view.View
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.MediaView
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.button.MaterialButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding

/**
 * With isOnFailed true, an error hides the slot at once instead of asking another network. The
 * fallbacks started from onError all pass true.
 */
class FacebookNativeAdListener(
    private val isOnFailed: Boolean,
    private val speedDialActivity: SpeedDialActivity,
    private val activity: Activity
): NativeAdListener {
    /**
     * Nothing happens when media finishes downloading; the views are filled in onAdLoaded.
     */
    override fun onMediaDownloaded(ad: Ad?) {

    }

    /**
     * Example: a first-attempt error with preference 'ADX' calls showAdmobNativeAdx(true,
     * activity). Any value other than ADMOB or ADX stops the shimmer and collapses the slot with
     * GONE.
     */
    override fun onError(ad: Ad?, adError: AdError) {
        if (isOnFailed) {
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility =
                View.GONE
        } else {
            if (Preferences.getFacebookFailedAdType(activity) == "ADMOB") {
                speedDialActivity.showAdmobNativeAd(true,activity)
            } else if (Preferences.getFacebookFailedAdType(activity) == "ADX") {
                speedDialActivity.showAdmobNativeAdx(true,activity)
            } else {
                ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility =
                    View.GONE
            }
        }
    }

    override fun onAdLoaded(ad: Ad) {
        // Any exception while binding, for example a ClassCastException when a view in the layout
        // has another type, is caught, and the slot is hidden as on a final failure.
        try {
            // Drops the views the ad was registered to before. Next, the AdOptionsView holder is
            // emptied and a fresh one is inserted at index 0. The button shows only when the ad
            // has a call to action, and INVISIBLE keeps its space otherwise. Advertiser name and
            // body are copied, and they become null text when nativeAd is null.
            speedDialActivity.nativeAd?.unregisterView()
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber5 as LinearLayout).removeAllViews()
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber5 as LinearLayout).addView(
                AdOptionsView(
                    activity,
                    speedDialActivity.nativeAd,
                    ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberStar as NativeAdLayout)
                ), 0
            )
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber7 as MaterialButton).text = speedDialActivity.nativeAd?.adCallToAction
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber7 as MaterialButton).visibility = if (speedDialActivity.nativeAd != null && speedDialActivity.nativeAd!!.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberHash as MaterialTextView).text = speedDialActivity.nativeAd?.advertiserName
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber6 as MaterialTextView).text = speedDialActivity.nativeAd?.adBodyText
            // Registration is skipped for a null ad. imageNumber9 is the media view and
            // imageNumber8 the icon, and only the icon and the button are passed as clickable.
            if (speedDialActivity.nativeAd != null) {
                speedDialActivity.nativeAd?.registerViewForInteraction(
                    ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberStar as NativeAdLayout),
                    ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber9 as MediaView),
                    ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber8 as MediaView),
                    arrayListOf(((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber8 as MediaView), ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber7 as MaterialButton))
                )
            }
            // Each tag tells the SDK which ad component a view shows; the advertiser name view is
            // tagged as the title.
            NativeAdBase.NativeComponentTag.tagView(
                ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber8 as MediaView),
                NativeAdBase.NativeComponentTag.AD_ICON
            )
            NativeAdBase.NativeComponentTag.tagView(
                ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberHash as MaterialTextView),
                NativeAdBase.NativeComponentTag.AD_TITLE
            )
            NativeAdBase.NativeComponentTag.tagView(
                ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber6 as MaterialTextView),
                NativeAdBase.NativeComponentTag.AD_BODY
            )
            NativeAdBase.NativeComponentTag.tagView(
                ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber7 as MaterialButton),
                NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION
            )
            // The media view is tagged and then set to GONE, so this slot shows only the icon,
            // text and button. The Facebook layout then becomes visible while the shimmer and the
            // Google NativeAdView are hidden, so only one network's ad shows at a time.
            NativeAdBase.NativeComponentTag.tagView(
                ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber9 as MediaView),
                NativeAdBase.NativeComponentTag.AD_MEDIA
            )
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber9 as MediaView).visibility = View.GONE
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberStar as NativeAdLayout).visibility = View.VISIBLE
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).visibility = View.GONE
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).visibility = View.GONE
        } catch (e: Exception) {
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
            ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility =
                View.GONE
        }
    }

    /**
     * Clicks go through the views registered in onAdLoaded, so this notification needs no action.
     */
    override fun onAdClicked(ad: Ad?) {

    }

    /**
     * Impression logging needs no extra work in this slot.
     */
    override fun onLoggingImpression(ad: Ad?) {

    }
}

/*
 * Fills the small native ad slot of FakeCallSelectRingtoneActivity with a Facebook native ad when
 * it loads, or on failure hands off once to an AdMob or ADX loader or hides the slot. It binds
 * whatever activity.nativeAd holds rather than the ad argument of the callbacks, so the activity
 * must assign that field before the load completes. hostActivity supplies the Context for
 * Preferences and AdOptionsView. isOnFailed is fixed at construction and decides whether an error
 * may chain to another network. Every exit path stops the shimmer placeholder held in the toolbar
 * view.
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
 * Listener for the small native ad slot; it fills that slot on load and falls back or hides it on
 * error.
 */
class FakeCallSelectRingtoneFacebookNativeAdListener(
    private val isOnFailed: Boolean,
    private val activity: FakeCallSelectRingtoneActivity,
    private val hostActivity: Activity
) : NativeAdListener {
    /**
     * Nothing to do when media finishes downloading; all binding happens in onAdLoaded.
     */
    override fun onMediaDownloaded(ad: Ad?) {

    }

    /**
     * The failed-ad-type preference is read separately for each comparison. Any value other than
     * "ADMOB" or "ADX", null included, ends the chain by hiding the slot, the same as an error on
     * a fallback load.
     */
    override fun onError(ad: Ad?, adError: AdError) {
        // isOnFailed marks this load as itself a fallback; a failure then hides the ad slot
        // instead of chaining again, so fallbacks never loop.
        if (isOnFailed) {
            (activity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (activity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        } else {
            // Fall back to the ad network configured for Facebook failures
            if (Preferences.getFacebookFailedAdType(hostActivity) == "ADMOB") {
                // Passing isOnFailed = true tells the AdMob path this is already a fallback, so a
                // second failure there ends the chain.
                activity.showAdmobNativeAd(isOnFailed = true, hostActivity)
            } else if (Preferences.getFacebookFailedAdType(hostActivity) == "ADX") {
                // The ADX path is likewise told it is a fallback, so its own failure stops there.
                activity.showAdmobNativeAdx(isOnFailed = true, hostActivity)
            } else {
                (activity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                (activity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Binds advertiser name, body text, call-to-action and the AdOptionsView from
     * activity.nativeAd into the adLayoutNativeSmall views. It then registers the icon and media
     * views with the SDK, tags each view and swaps the shimmer for imageNumberStar.
     */
    override fun onAdLoaded(ad: Ad?) {
        try {
            // Any earlier registration is dropped before the ad is bound again, so views from a
            // previous ad do not stay wired to the new one.
            activity.nativeAd?.unregisterView()
            (activity.binding.adLayoutNativeSmall.imageNumber5 as LinearLayout).removeAllViews()
            (activity.binding.adLayoutNativeSmall.imageNumber5 as LinearLayout).addView(
                AdOptionsView(
                    hostActivity,
                    activity.nativeAd,
                    activity.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout
                ),
                0
            )
            (activity.binding.adLayoutNativeSmall.imageNumber7 as MaterialButton).text = activity.nativeAd?.adCallToAction
            // INVISIBLE rather than GONE keeps the button's space when the ad has no call to
            // action. The text set just above may then be null.
            activity.binding.adLayoutNativeSmall.imageNumber7.visibility =
                if (activity.nativeAd?.hasCallToAction() == true) View.VISIBLE else View.INVISIBLE
            (activity.binding.adLayoutNativeSmall.imageNumberHash as MaterialTextView).text = activity.nativeAd?.advertiserName
            (activity.binding.adLayoutNativeSmall.imageNumber6 as MaterialTextView).text = activity.nativeAd?.adBodyText

            // Only the icon and the call-to-action button are passed as clickable; taps on the
            // title, body or media do not open the ad.
            activity.nativeAd?.registerViewForInteraction(
                activity.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout,
                activity.binding.adLayoutNativeSmall.imageNumber9 as MediaView,
                activity.binding.adLayoutNativeSmall.imageNumber8 as MediaView,
                arrayListOf(
                    activity.binding.adLayoutNativeSmall.imageNumber8 as MediaView,
                    activity.binding.adLayoutNativeSmall.imageNumber7 as MaterialButton
                )
            )

            // Tagging maps each view to its native ad component for the SDK; the tags must match
            // the views registered above.
            NativeAdBase.NativeComponentTag.tagView(
                activity.binding.adLayoutNativeSmall.imageNumber8, NativeAdBase.NativeComponentTag.AD_ICON
            )
            // The title tag goes on imageNumberHash, which was filled from advertiserName above,
            // not from a headline.
            NativeAdBase.NativeComponentTag.tagView(
                activity.binding.adLayoutNativeSmall.imageNumberHash, NativeAdBase.NativeComponentTag.AD_TITLE
            )
            // The body tag matches the view that was filled from adBodyText.
            NativeAdBase.NativeComponentTag.tagView(
                activity.binding.adLayoutNativeSmall.imageNumber6, NativeAdBase.NativeComponentTag.AD_BODY
            )
            NativeAdBase.NativeComponentTag.tagView(
                activity.binding.adLayoutNativeSmall.imageNumber7,
                NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION
            )
            // AD_MEDIA is tagged on imageNumber9, the same view passed as the media view to
            // registerViewForInteraction. imageNumber8 is the icon view in both places.
            NativeAdBase.NativeComponentTag.tagView(
                activity.binding.adLayoutNativeSmall.imageNumber9, NativeAdBase.NativeComponentTag.AD_MEDIA
            )
            // The media view is registered and tagged but hidden, so this small layout shows only
            // the icon, text and button.
            activity.binding.adLayoutNativeSmall.imageNumber9.visibility = View.GONE
            // imageNumberStar is the NativeAdLayout given to AdOptionsView and to registration. It
            // becomes visible only after every bind step above finished without throwing.
            activity.binding.adLayoutNativeSmall.imageNumberStar.visibility = View.VISIBLE
            (activity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            // The shimmer placeholder is stopped and removed only after the real ad content is
            // filled in and made visible.
            activity.binding.adLayoutNativeSmall.toolbar.visibility = View.GONE
            // imageNumber4 is hidden together with the shimmer once the ad content is in place.
            activity.binding.adLayoutNativeSmall.imageNumber4.visibility = View.GONE

        } catch (e: Exception) {
            (activity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            // Any exception during binding, such as a failed view cast, hides the whole slot so a
            // half-filled ad is never shown.
            (activity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        }
    }

    /**
     * No action on click; the slot keeps its current state.
     */
    override fun onAdClicked(ad: Ad?) {

    }

    /**
     * Impressions are not handled here; the listener keeps no counters.
     */
    override fun onLoggingImpression(ad: Ad?) {

    }

}

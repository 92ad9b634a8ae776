/*
 * A Facebook Audience Network listener for the small native ad slot in FakeCallCallerInfoActivity.
 * On error it follows the same fallback rule as the AdMob listener: collapse the slot if
 * isOnFailed is true, otherwise try AdMob or AdX according to a stored preference. On load it
 * binds owner.nativeAd into the binding's adLayoutNativeSmall views, registers them for
 * interaction, tags them, and swaps the shimmer placeholder for the ad. The owner must have
 * assigned nativeAd before this callback runs, because the callback never reads its ad parameter.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.app.Activity
import android.view.View
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.belbezo.callscreen.dialer.utils.Preferences
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.shimmer.ShimmerFrameLayout

class FakeCallFacebookAdListener(
    private val isOnFailed: Boolean,
    private val owner: FakeCallCallerInfoActivity,
    private val activity: Activity
) : NativeAdListener {

    /**
     * Media download, click and impression events need no action for this slot.
     */
    override fun onMediaDownloaded(ad: Ad?) {
    }

    override fun onError(ad: Ad?, adError: AdError?) {

        // A fallback Facebook load that also fails just hides the slot.
        if (isOnFailed) {
            (owner.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (owner.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        } else {
            // The preference string must equal "ADMOB" or "ADX" exactly; any other value collapses
            // the slot.
            if (Preferences.getFacebookFailedAdType(activity).equals("ADMOB")) {
                owner.showAdmobNativeAd(true, activity)
            } else if (Preferences.getFacebookFailedAdType(activity).equals("ADX")) {
                owner.showAdmobNativeAdx(true, activity)
            } else {
                (owner.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                (owner.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            }
        }

    }

    /**
     * All data is taken from owner.nativeAd, not from the ad argument.
     */
    override fun onAdLoaded(ad: Ad?) {
        try {
            if (owner.nativeAd != null) {
                // Drops any earlier view registration so the same views can be registered again
                // below.
                owner.nativeAd!!.unregisterView()
            }
            (owner.binding.adLayoutNativeSmall.imageNumber5 as LinearLayout).removeAllViews()
            // The options container is emptied first and the new view is inserted at index 0, so
            // repeated loads do not stack options views.
            val adOptionsView = AdOptionsView(
                activity,
                owner.nativeAd,
                (owner.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout)
            )
            (owner.binding.adLayoutNativeSmall.imageNumber5 as LinearLayout).addView(adOptionsView, 0)
            (owner.binding.adLayoutNativeSmall.imageNumber7 as MaterialButton).text =
                owner.nativeAd?.adCallToAction // card button
            // INVISIBLE keeps the button's space in the layout when there is no call to action;
            // GONE would shift the layout.
            owner.binding.adLayoutNativeSmall.imageNumber7.visibility =
                if (owner.nativeAd?.hasCallToAction() == true) View.VISIBLE else View.INVISIBLE
            (owner.binding.adLayoutNativeSmall.imageNumberHash as MaterialTextView).text =
                owner.nativeAd?.advertiserName // card title
            (owner.binding.adLayoutNativeSmall.imageNumber6 as MaterialTextView).text = owner.nativeAd?.adBodyText
            // imageNumberStar is the ad container, imageNumber9 the media view and imageNumber8
            // the icon; only the icon and the button respond to clicks.
            owner.nativeAd?.registerViewForInteraction(
                owner.binding.adLayoutNativeSmall.imageNumberStar,
                (owner.binding.adLayoutNativeSmall.imageNumber9 as MediaView),
                owner.binding.adLayoutNativeSmall.imageNumber8,
                java.util.ArrayList(
                    listOf(
                        owner.binding.adLayoutNativeSmall.imageNumber8,
                        owner.binding.adLayoutNativeSmall.imageNumber7
                    )
                )
            )
            // Tags each bound view with its native component role, one tag per view.
            NativeAdBase.NativeComponentTag.tagView(
                owner.binding.adLayoutNativeSmall.imageNumber8,
                NativeAdBase.NativeComponentTag.AD_ICON
            )
            NativeAdBase.NativeComponentTag.tagView(
                owner.binding.adLayoutNativeSmall.imageNumberHash,
                NativeAdBase.NativeComponentTag.AD_TITLE
            )
            NativeAdBase.NativeComponentTag.tagView(
                owner.binding.adLayoutNativeSmall.imageNumber6,
                NativeAdBase.NativeComponentTag.AD_BODY
            )
            NativeAdBase.NativeComponentTag.tagView(
                owner.binding.adLayoutNativeSmall.imageNumber7,
                NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION
            )
            NativeAdBase.NativeComponentTag.tagView(
                owner.binding.adLayoutNativeSmall.imageNumber9,
                NativeAdBase.NativeComponentTag.AD_MEDIA
            )
            // The media view stays hidden even though it was registered, so the card shows only
            // the icon, text and button.
            owner.binding.adLayoutNativeSmall.imageNumber9.visibility = View.GONE
            owner.binding.adLayoutNativeSmall.imageNumberStar.visibility = View.VISIBLE
            (owner.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            // The shimmer placeholder and imageNumber4 are removed once the ad content is visible.
            owner.binding.adLayoutNativeSmall.toolbar.visibility = View.GONE
            // Any exception thrown while binding falls through to the catch below, which collapses
            // the whole slot as a failed load would.
            owner.binding.adLayoutNativeSmall.imageNumber4.visibility = View.GONE
        } catch (e: Exception) {
            (owner.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (owner.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        }

    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }
}

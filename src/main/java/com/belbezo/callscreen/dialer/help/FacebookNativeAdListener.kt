/*
 * Reacts to a Facebook native ad load on the help screen. On error it either hides the placeholder
 * or hands off to AdMob or AdX, according to a Preferences setting. On success it fills the small
 * native ad layout from HelpActivity's nativeAd, registers the views for interaction and tags each
 * view with its ad component. It then shows the Facebook layout in place of the shimmer and the
 * AdMob ad view. Every view is reached through HelpActivity's binding and cast to the concrete
 * type it must have.
 */
package com.belbezo.callscreen.dialer.help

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

class FacebookNativeAdListener(
    private val isOnFailed: Boolean,
    private val helpActivity: HelpActivity,
    private val activity: Activity
) : NativeAdListener {
    override fun onError(ad: Ad?, adError: AdError?) {
        // When isOnFailed is true, no further network is tried and the placeholder is stopped and
        // hidden.
        if (isOnFailed) {
            (helpActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (helpActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        } else {
            // The match on the stored Facebook fallback is exact: "ADMOB" or "ADX" retries with
            // that network, and any other value hides the layout.
            if (Preferences.getFacebookFailedAdType(activity)
                    .equals("ADMOB")
            ) {
                helpActivity.showAdmobNativeAd(true, activity)

            } else if (Preferences.getFacebookFailedAdType(activity)
                    .equals("ADX")
            ) {
                helpActivity.showAdmobNativeAdx(true, activity)

            } else {
                (helpActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                (helpActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            }
        }

    }

    /**
     * The text, button and registration all come from helpActivity.nativeAd, not from the ad
     * parameter, so that field must refer to the ad that loaded.
     */
    override fun onAdLoaded(ad: Ad?) {

        // Any exception while binding, such as a failed cast of a binding view, goes to the catch
        // block. That block stops and hides the placeholder rather than leaving the shimmer
        // running.
        try {

            // Unregistering the previous ad and clearing imageNumber5 first keeps a reload from
            // stacking a second AdOptionsView or leaving old views registered.
            helpActivity.nativeAd?.unregisterView()
            (helpActivity.binding.adLayoutNativeSmall.imageNumber5 as LinearLayout).removeAllViews()

            // After the clear, the options view inserted at index 0 is the only child of
            // imageNumber5.
            val adOptionsView =
                AdOptionsView(activity, helpActivity.nativeAd, (helpActivity.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout))
            (helpActivity.binding.adLayoutNativeSmall.imageNumber5 as LinearLayout).addView(adOptionsView, 0)

            val imageNumber7 = (helpActivity.binding.adLayoutNativeSmall.imageNumber7 as MaterialButton)
            imageNumber7.text = helpActivity.nativeAd?.adCallToAction
            // With no call to action, or with a null nativeAd, the button becomes INVISIBLE rather
            // than GONE, so it still keeps its space in the layout.
            imageNumber7.visibility =
                if (helpActivity.nativeAd?.hasCallToAction() == true) View.VISIBLE else View.INVISIBLE

            (helpActivity.binding.adLayoutNativeSmall.imageNumberHash as MaterialTextView).text = helpActivity.nativeAd?.advertiserName
            (helpActivity.binding.adLayoutNativeSmall.imageNumber6 as MaterialTextView).text = helpActivity.nativeAd?.adBodyText


           // imageNumber9 is passed as the media view and imageNumber8 as the icon view. Only the
           // icon and the button are listed as clickable.
           helpActivity.nativeAd?.let { it1 ->
                it1.registerViewForInteraction(
                    (helpActivity.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout),
                    (helpActivity.binding.adLayoutNativeSmall.imageNumber9 as MediaView),
                    (helpActivity.binding.adLayoutNativeSmall.imageNumber8 as MediaView),
                    arrayListOf(
                        (helpActivity.binding.adLayoutNativeSmall.imageNumber8 as MediaView),
                        (helpActivity.binding.adLayoutNativeSmall.imageNumber7 as MaterialButton)
                    )
                )
            }
            // Each tag marks a view with the ad component it displays.
            NativeAdBase.NativeComponentTag.tagView(
                (helpActivity.binding.adLayoutNativeSmall.imageNumber8 as MediaView),
                NativeAdBase.NativeComponentTag.AD_ICON
            )
            NativeAdBase.NativeComponentTag.tagView(
                (helpActivity.binding.adLayoutNativeSmall.imageNumberHash as MaterialTextView),
                NativeAdBase.NativeComponentTag.AD_TITLE
            )
            NativeAdBase.NativeComponentTag.tagView(
                (helpActivity.binding.adLayoutNativeSmall.imageNumber6 as MaterialTextView),
                NativeAdBase.NativeComponentTag.AD_BODY
            )
            NativeAdBase.NativeComponentTag.tagView(
                (helpActivity.binding.adLayoutNativeSmall.imageNumber7 as MaterialButton),
                NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION
            )
            // The media view is tagged and registered but then set to GONE, so only the icon,
            // texts, button and options view stay on screen.
            NativeAdBase.NativeComponentTag.tagView(
                (helpActivity.binding.adLayoutNativeSmall.imageNumber9 as MediaView),
                NativeAdBase.NativeComponentTag.AD_MEDIA
            )

            (helpActivity.binding.adLayoutNativeSmall.imageNumber9 as MediaView).visibility = View.GONE

            (helpActivity.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout).visibility = View.VISIBLE

            (helpActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (helpActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).visibility = View.GONE
            (helpActivity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).visibility = View.GONE

        } catch (e: Exception) {
            (helpActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (helpActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        }
    }

    /**
     * Clicks, impressions and media downloads cause no UI change here.
     */
    override fun onAdClicked(ad: Ad?) {

    }

    override fun onLoggingImpression(ad: Ad?) {

    }

    override fun onMediaDownloaded(ad: Ad?) {

    }
}

/*
 * Fills the small native ad slot of the privacy setting screen with a Facebook Audience Network
 * native ad, and handles that ad failing to load. onAdLoaded takes the ad held in host.nativeAd,
 * not the callback argument. It writes the call to action, advertiser name and body into the
 * binding's views, then registers the layout for interaction and tags each view with its ad
 * component. It then stops and hides the shimmer and hides the AdMob NativeAdView, so only the
 * Facebook layout shows. onError uses the same fallback rule as the AdMob listener, keyed on the
 * Facebook failure setting. The other callbacks do nothing.
 */
package com.belbezo.callscreen.dialer.privacy_setting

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

internal class FacebookNativeAdListener : NativeAdListener {
    private var host: PrivacySettingActivity? = null
    private var context: Activity? = null
    /**
     * True when this request is already a fallback, so an error hides the slot instead of calling
     * another network.
     */
    private var isOnFailed = false

    constructor(
        isOnFailed: Boolean,
        hostMediaLauncher: PrivacySettingActivity,
        activity: Activity
    ) {
        this.isOnFailed = isOnFailed
        context = activity
        host = hostMediaLauncher
    }

    override fun onMediaDownloaded(ad: Ad?) {

    }

    override fun onAdLoaded(ad: Ad?) {
        // Any exception while binding stops the shimmer and hides the whole slot, rather than
        // leaving a half-filled ad on screen.
        try {
            // Drops the ad's earlier view registration before the same views are bound and
            // registered again below.
            if (host!!.nativeAd != null) {
               host!!.nativeAd!!.unregisterView()
            }
            // Add the Ad choices icon
            (host!!.binding.adLayoutNativeSmall.imageNumber5 as LinearLayout).removeAllViews()
            // The AdOptionsView goes in at index 0 of a row that was just cleared, so repeated
            // loads do not stack copies of it.
            val adChoicesView = AdOptionsView(context, host!!.nativeAd, (host!!.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout))
            (host!!.binding.adLayoutNativeSmall.imageNumber5 as LinearLayout).addView(adChoicesView, 0)
            (host!!.binding.adLayoutNativeSmall.imageNumber7 as MaterialButton).text = host!!.nativeAd?.adCallToAction
            (host!!.binding.adLayoutNativeSmall.imageNumber7 as MaterialButton) .visibility =
                if (host!!.nativeAd?.hasCallToAction() == true) View.VISIBLE else View.INVISIBLE
            (host!!.binding.adLayoutNativeSmall.imageNumberHash as MaterialTextView).text = host!!.nativeAd?.advertiserName
            (host!!.binding.adLayoutNativeSmall.imageNumber6 as MaterialTextView).text = host!!.nativeAd?.adBodyText

            // Register the view for impression
            if (host!!.nativeAd != null) {
                // imageNumber9 is passed as the media view and imageNumber8 as the icon. Only the
                // icon and the button in the list are made clickable.
                host!!.nativeAd!!.registerViewForInteraction(
                    (host!!.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout),
                    (host!!.binding.adLayoutNativeSmall.imageNumber9 as MediaView),
                    (host!!.binding.adLayoutNativeSmall.imageNumber8 as MediaView), arrayListOf<View>(
                        (host!!.binding.adLayoutNativeSmall.imageNumber8 as MediaView),
                        (host!!.binding.adLayoutNativeSmall.imageNumber7 as MaterialButton)
                    )
                )
            }
            // Each tag labels a view with the component it displays, matching the roles the views
            // were given in the registration above.
            NativeAdBase.NativeComponentTag.tagView(
                (host!!.binding.adLayoutNativeSmall.imageNumber8 as MediaView),
                NativeAdBase.NativeComponentTag.AD_ICON
            )
            NativeAdBase.NativeComponentTag.tagView(
                (host!!.binding.adLayoutNativeSmall.imageNumberHash as MaterialTextView),
                NativeAdBase.NativeComponentTag.AD_TITLE
            )
            NativeAdBase.NativeComponentTag.tagView(
                (host!!.binding.adLayoutNativeSmall.imageNumber6 as MaterialTextView),
                NativeAdBase.NativeComponentTag.AD_BODY
            )
            NativeAdBase.NativeComponentTag.tagView(
                (host!!.binding.adLayoutNativeSmall.imageNumber7 as MaterialButton),
                NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION
            )
            // The media view is tagged here but then set to GONE below, so the visible ad shows
            // the icon, advertiser name, body and button.
            NativeAdBase.NativeComponentTag.tagView(
                (host!!.binding.adLayoutNativeSmall.imageNumber9 as MediaView),
                NativeAdBase.NativeComponentTag.AD_MEDIA
            )
            (host!!.binding.adLayoutNativeSmall.imageNumber9 as MediaView).visibility =
                View.GONE
            (host!!.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout).visibility =
                View.VISIBLE
            (host!!.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (host!!.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).visibility = View.GONE
            (host!!.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).visibility = View.GONE

        } catch (e: Exception) {
            (host!!.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (host!!.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        }
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        if (isOnFailed) {
            (host!!.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (host!!.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        } else {
            // "ADMOB" hands off to showAdmobNativeAd and "ADX" to showAdmobNativeAdx, both with
            // true. Any other value hides the slot.
            if (Preferences.getFacebookFailedAdType(context!!) == "ADMOB") {
                host!!.showAdmobNativeAd(true, context!!)
            } else if (Preferences.getFacebookFailedAdType(context!!) == "ADX") {
                host!!.showAdmobNativeAdx(true, context!!)
            } else {
                (host!!.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                (host!!.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Clicks and impressions cause no change to the screen here.
     */
    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }
}

package com.belbezo.callscreen.dialer.announcer

import android.app.Activity
import android.view.View
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * Listener for a Facebook native ad shown in the small ad slot; on error it tries one fallback
 * network.
 */
class FacebookNativeAdListener(
    private val isOnFailed: Boolean,
    private val owner: AnnouncerSettingActivity, private val activity: Activity
) :
    NativeAdListener {
    override fun onMediaDownloaded(ad: Ad?) {
    }

    override fun onError(ad: Ad?, adError: AdError) {

        // A fallback request that fails ends the chain here, so loads cannot loop between
        // networks.
        if (isOnFailed) {
            owner.binding.adLayoutNativeSmall.toolbar.stopShimmer()
            owner.binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility = View.GONE
        } else {
            // The preference match is case-sensitive; any value other than "ADMOB" or "ADX" hides
            // the slot.
            if (Preferences.getFacebookFailedAdType(activity).equals(
                    "ADMOB", false
                )
            ) {
                owner.showAdmobNativeAd(
                    true, activity
                )
            } else if (Preferences.getFacebookFailedAdType(activity).equals(
                    "ADX", false
                )
            ) {
                owner.showAdmobNativeAdx(
                    true,
                    activity
                )
            } else {
                owner.binding.adLayoutNativeSmall.toolbar.stopShimmer()
                owner.binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility = View.GONE
            }
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        // Any exception while binding hides the whole slot rather than leaving a half-filled
        // layout behind.
        try {
            // Unregistering first releases the views from any earlier ad before they are
            // registered again for this one.
            owner.nativeAd?.unregisterView()
            // Clearing the container first stops AdOptionsView instances from piling up across
            // loads.
            owner.binding.adLayoutNativeSmall.imageNumber5.removeAllViews()
            val adOptionsView = AdOptionsView(
                activity, owner.nativeAd,
                owner.binding.adLayoutNativeSmall.imageNumberStar
            )
            owner.binding.adLayoutNativeSmall.imageNumber5.addView(adOptionsView, 0)

            owner.binding.adLayoutNativeSmall.imageNumber7.text = owner.nativeAd?.adCallToAction
            // INVISIBLE rather than GONE keeps the button's space, so the layout stays the same
            // size.
            owner.binding.adLayoutNativeSmall.imageNumber7.visibility =
                if (owner.nativeAd?.hasCallToAction() == true) View.VISIBLE else View.INVISIBLE
            owner.binding.adLayoutNativeSmall.imageNumberHash.text =
                owner.nativeAd?.advertiserName
            owner.binding.adLayoutNativeSmall.imageNumber6.text = owner.nativeAd?.adBodyText

            // Only the views in the list respond to clicks, and these are the icon and the
            // call-to-action button.
            owner.nativeAd?.registerViewForInteraction(
                owner.binding.adLayoutNativeSmall.imageNumberStar, owner.binding.adLayoutNativeSmall.imageNumber9,
                owner.binding.adLayoutNativeSmall.imageNumber8,
                java.util.ArrayList(listOf(owner.binding.adLayoutNativeSmall.imageNumber8, owner.binding.adLayoutNativeSmall.imageNumber7))
            )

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

            // The media view is registered and tagged but then hidden, so only the icon shows.
            owner.binding.adLayoutNativeSmall.imageNumber9.visibility = View.GONE
            owner.binding.adLayoutNativeSmall.imageNumberStar.visibility = View.VISIBLE
            owner.binding.adLayoutNativeSmall.toolbar.stopShimmer()
            // The shimmer placeholder is stopped and hidden only after every field has been filled
            // in.
            owner.binding.adLayoutNativeSmall.toolbar.visibility = View.GONE
            owner.binding.adLayoutNativeSmall.imageNumber4.visibility = View.GONE

        } catch (e: Exception) {
            owner.binding.adLayoutNativeSmall.toolbar.stopShimmer()
            owner.binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility = View.GONE
        }
    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }
}

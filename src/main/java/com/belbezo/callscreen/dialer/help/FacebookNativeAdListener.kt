package com.belbezo.callscreen.dialer.help

import android.app.Activity
import android.view.View
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * Facebook native ad callbacks for the help screen; reads the ad from helpActivity.nativeAd rather
 * than the callback argument.
 */
class FacebookNativeAdListener(
    private val isOnFailed: Boolean,
    private val helpActivity: HelpActivity,
    private val activity: Activity
) : NativeAdListener {
    override fun onError(ad: Ad?, adError: AdError?) {
        // A Facebook load that was itself a fallback stops here instead of handing off again.
        if (isOnFailed) {
            helpActivity.binding.toolbar.stopShimmer()
            helpActivity.binding.adLayoutNativeSmall.visibility = View.GONE
        } else {
            if (Preferences.getFacebookFailedAdType(activity)
                    .equals("ADMOB")
            ) {
                helpActivity.showAdmobNativeAd(true, activity)

            } else if (Preferences.getFacebookFailedAdType(activity)
                    .equals("ADX")
            ) {
                helpActivity.showAdmobNativeAdx(true, activity)

            } else {
                helpActivity.binding.toolbar.stopShimmer()
                helpActivity.binding.adLayoutNativeSmall.visibility = View.GONE
            }
        }

    }

    override fun onAdLoaded(ad: Ad?) {

        try {

            // Unregistering and clearing first keeps a reload from leaving the previous ad's views
            // registered or a duplicate choices icon.
            helpActivity.nativeAd?.unregisterView()
            helpActivity.binding.imageNumber5.removeAllViews()

            // The choices view is inserted at index 0 so it sits first in its container.
            val adOptionsView =
                AdOptionsView(activity, helpActivity.nativeAd, helpActivity.binding.imageNumberStar)
            helpActivity.binding.imageNumber5.addView(adOptionsView, 0)

            val imageNumber7 = helpActivity.binding.imageNumber7
            imageNumber7.text = helpActivity.nativeAd?.adCallToAction
            // INVISIBLE rather than GONE keeps the button's space in the layout when there is no
            // call to action.
            imageNumber7.visibility =
                if (helpActivity.nativeAd?.hasCallToAction() == true) View.VISIBLE else View.INVISIBLE

            helpActivity.binding.imageNumberHash.text = helpActivity.nativeAd?.advertiserName
            helpActivity.binding.imageNumber6.text = helpActivity.nativeAd?.adBodyText


           // The icon and call-to-action views are the only clickable ones passed in.
           helpActivity.nativeAd?.let { it1 ->
                it1.registerViewForInteraction(
                    helpActivity.binding.imageNumberStar,
                    helpActivity.binding.imageNumber9,
                    helpActivity.binding.imageNumber8,
                    arrayListOf(
                        helpActivity.binding.imageNumber8,
                        helpActivity.binding.imageNumber7
                    )
                )
            }
            // Tags identify each view's role (icon, title, body, call to action, media) to the
            // SDK.
            NativeAdBase.NativeComponentTag.tagView(
                helpActivity.binding.imageNumber8,
                NativeAdBase.NativeComponentTag.AD_ICON
            )
            NativeAdBase.NativeComponentTag.tagView(
                helpActivity.binding.imageNumberHash,
                NativeAdBase.NativeComponentTag.AD_TITLE
            )
            NativeAdBase.NativeComponentTag.tagView(
                helpActivity.binding.imageNumber6,
                NativeAdBase.NativeComponentTag.AD_BODY
            )
            NativeAdBase.NativeComponentTag.tagView(
                helpActivity.binding.imageNumber7,
                NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION
            )
            NativeAdBase.NativeComponentTag.tagView(
                helpActivity.binding.imageNumber9,
                NativeAdBase.NativeComponentTag.AD_MEDIA
            )

            // The media view is registered and tagged but hidden, so only the icon-style layout
            // shows.
            helpActivity.binding.imageNumber9.visibility = View.GONE

            helpActivity.binding.imageNumberStar.visibility = View.VISIBLE

            helpActivity.binding.toolbar.stopShimmer()
            // The shimmer placeholder and imageNumber4 are hidden only after every view is
            // populated and registered.
            helpActivity.binding.toolbar.visibility = View.GONE
            helpActivity.binding.imageNumber4.visibility = View.GONE

        } catch (e: Exception) {
            helpActivity.binding.toolbar.stopShimmer()
            helpActivity.binding.adLayoutNativeSmall.visibility = View.GONE
        }
    }

    override fun onAdClicked(ad: Ad?) {

    }

    override fun onLoggingImpression(ad: Ad?) {

    }

    override fun onMediaDownloaded(ad: Ad?) {

    }
}

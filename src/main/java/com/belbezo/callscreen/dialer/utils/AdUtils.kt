/*
 * Holds one AdMob banner view and one native ad in process-wide singleton state shared by every
 * caller. displayNativeAd binds whatever native ad is currently cached into a
 * LayoutAdNativeBinding, then starts loading a new one that replaces the cache asynchronously, so
 * each load is shown on the following display call. A failed load clears the cached ad only if the
 * requesting activity is not finishing. Banner loading runs only when Preferences reports the ad
 * type "ADMOB".
 */
package com.belbezo.callscreen.dialer.utils

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding

object AdUtils {
    /**
     * Replaced on every loadAdmobBannerAd call and null when the ad type differs, an argument is
     * null or the load failed.
     */
    private var admobBannerAdView: AdView? = null
    /**
     * Written by the loader callback, the failure listener and setNativeAd, and read by
     * displayNativeAd and getNativeAd.
     */
    private var admobNativeAd: NativeAd? = null

    /**
     * With a null id or activity nothing is requested and the cached ad is left unchanged.
     */
    private fun loadAdmobNativeAd(activity: Activity?, adId: String? = null) {
        if (adId == null || activity == null) {
            return
        }
        val adLoader: AdLoader = AdLoader.Builder(activity, adId)
            .forNativeAd { unifiedNativeAd: NativeAd -> admobNativeAd = unifiedNativeAd }
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(
                        VideoOptions.Builder().setStartMuted(true).build()
                    )
                    .build()
            )
            .withAdListener(
                object : AdListener() {
                    // If the activity is already finishing, the previous ad stays cached.
                    override fun onAdFailedToLoad(loadAddError: LoadAdError) {
                        if (!activity.isFinishing) {
                            admobNativeAd = null
                        }
                    }
                }
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun displayNativeAd(
        adLayoutNative: LayoutAdNativeBinding,
        activity: Activity?,
        adId: String?
    ) {
        // Returning here also skips the preload at the end, so a finishing activity starts no new
        // request.
        if (activity == null || activity.isFinishing) {
            return
        }

        val adView = adLayoutNative.admobNativeAdView
        val callToActionView = adLayoutNative.admobAdCallToAction
        // Each child view is registered on the NativeAdView as the matching ad asset before any
        // content is filled in.
        adView.callToActionView = callToActionView

        val headlineView = adLayoutNative.admobAdHeadline
        adView.headlineView = headlineView

        val descriptionView = adLayoutNative.admobAdBody
        adView.bodyView = descriptionView

        val iconView = adLayoutNative.admobAdAppIcon
        adView.iconView = iconView

        val mediaView = adLayoutNative.admobAdMedia
        adView.mediaView = mediaView

        // With no cached ad the headline is set to null and the other assets are hidden below.
        headlineView.text = admobNativeAd?.headline

        // INVISIBLE keeps the body and button space reserved, while a missing icon uses GONE and
        // frees its space.
        if (admobNativeAd?.body == null) {
            descriptionView.visibility = View.INVISIBLE
        } else {
            descriptionView.visibility = View.VISIBLE
            descriptionView.text = admobNativeAd?.body
        }

        if (admobNativeAd?.callToAction == null) {
            callToActionView.visibility = View.INVISIBLE
        } else {
            callToActionView.visibility = View.VISIBLE
            callToActionView.text = admobNativeAd?.callToAction
        }

        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

        if (admobNativeAd?.icon == null) {
            iconView.visibility = View.GONE
        } else {
            // Memory and disk caching are both turned off, so the icon drawable is loaded fresh on
            // every display.
            Glide.with(iconView)
                .load(admobNativeAd?.icon?.drawable)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iconView)

            iconView.visibility = View.VISIBLE
        }

        // Only with a cached ad is the ad view shown and the shimmer placeholder stopped. Without
        // one, the shimmer stays as it was.
        if (admobNativeAd != null) {
            adView.setNativeAd(admobNativeAd!!)
            val shimmerLayout = adLayoutNative.shimmerLayoutNative
            val admobNativeAdContainer = adLayoutNative.nativeAdContainer
            shimmerLayout.visibility = View.GONE
            admobNativeAdContainer.visibility = View.GONE
            adView.visibility = View.VISIBLE
            shimmerLayout.stopShimmer()
        }

        // Preload the next native ad for later display
        loadAdmobNativeAd(activity, adId)
    }

    fun getBannerAd(): AdView? {
        return admobBannerAdView
    }

    fun getNativeAd(): NativeAd? {
        return admobNativeAd
    }

    fun setNativeAd(nativeAd: NativeAd?) {
        admobNativeAd = nativeAd
    }

    fun loadAdmobBannerAd(activity: Activity?, adId: String?) {
        // The ad type must equal "ADMOB" exactly. Any other value clears the banner.
        if (Preferences.getAdType(activity).equals("ADMOB")) {
            if (adId != null && activity != null) {
                admobBannerAdView = AdView(activity)
                admobBannerAdView!!.setAdSize(AdSize.getPortraitInlineAdaptiveBannerAdSize(activity, -1))
                admobBannerAdView?.adUnitId = adId
                admobBannerAdView?.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        if (!activity.isFinishing) {
                            admobBannerAdView = null
                        }
                    }
                }

                // Loading is asynchronous, so getBannerAd can return this view before any ad has
                // arrived.
                admobBannerAdView?.loadAd(AdRequest.Builder().build())
            } else {
                admobBannerAdView = null
            }
        } else {
            admobBannerAdView = null
        }
    }

    /**
     * Public entry point to the native loader, so the cache can be filled before the first
     * displayNativeAd.
     */
    fun loadNativeAd(activity: Activity?, adId: String?) {
        loadAdmobNativeAd(activity, adId)
    }
}

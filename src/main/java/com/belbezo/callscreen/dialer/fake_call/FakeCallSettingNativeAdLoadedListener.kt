/*
 * Receives an AdMob or ADX native ad and binds it into FakeCallSettingActivity's adLayoutNative
 * slot, storing it in activity.admobNativeAdView as the one live ad. Each load destroys the
 * previously stored ad and assigns the headline, body, call-to-action, icon and media views. It
 * then fills or hides each asset, hands the ad to the NativeAdView and swaps the shimmer for it.
 * hostActivity is used only for the destroyed check; every view comes from activity.binding. Any
 * exception hides the whole slot.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Native-ad load listener that fills the ad slot inside FakeCallSettingActivity's
 * binding.adLayoutNative view. Both classId branches run identical steps, so any change has to be
 * made in both.
 */
class FakeCallSettingNativeAdLoadedListener(
    private val hostActivity: Activity,
    private val activity: FakeCallSettingActivity,
    private val classId: Int
) : NativeAd.OnNativeAdLoadedListener {

    /**
     * loadAdmob passes classId 0 for AdMob and 1 for ADX; any value other than 0 takes the second
     * branch.
     */
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        when (classId) {
            0 -> {
                // The try also covers the destroyed check and the destroy of the old ad, so an
                // exception in any step hides the slot.
                try {
                    // The ad can arrive after the host screen is gone. Destroying it here releases
                    // the ad instead of binding it to views that no longer exist.
                    if (hostActivity.isDestroyed) {
                        unifiedNativeAd.destroy()
                        return
                    }
                    // The activity keeps only one ad at a time. The previous ad is destroyed
                    // before the reference is replaced, because after reassignment nothing else
                    // points to it and it could no longer be released.
                    if (activity.admobNativeAdView != null) {
                        activity.admobNativeAdView?.destroy()
                    }
                    // Stored before binding starts, so onDestroy can still release the ad if a
                    // later step throws.
                    activity.admobNativeAdView = unifiedNativeAd
                    val adView =
                        activity.binding.adLayoutNative

                    // Register the asset views with the native ad view
                    adView.admobNativeAdView.callToActionView = adView.admobAdCallToAction
                    adView.admobNativeAdView.headlineView = adView.admobAdHeadline
                    adView.admobNativeAdView.bodyView = adView.admobAdBody
                    adView.admobNativeAdView.iconView = adView.admobAdAppIcon
                    adView.admobNativeAdView.mediaView = adView.admobAdMedia
                    // The headline is set without a null check; a null headline leaves the view
                    // empty but visible.
                    adView.admobAdHeadline.text = activity.admobNativeAdView?.headline

                    // A missing body leaves its view INVISIBLE rather than GONE, so the layout
                    // keeps its space and nothing shifts.
                    if (activity.admobNativeAdView?.body == null) {
                        adView.admobAdBody.visibility = View.INVISIBLE
                    } else {
                        adView.admobAdBody.visibility = View.VISIBLE
                        adView.admobAdBody.text = activity.admobNativeAdView?.body
                    }
                    // The call-to-action follows the same INVISIBLE rule as the body, so a missing
                    // button keeps its space.
                    if (activity.admobNativeAdView?.callToAction == null) {
                        adView.admobAdCallToAction.visibility = View.INVISIBLE
                    } else {
                        adView.admobAdCallToAction.visibility = View.VISIBLE
                        adView.admobAdCallToAction.text =
                            activity.admobNativeAdView?.callToAction
                    }
                    // CENTER_CROP fills the media view and crops the overflow instead of
                    // letterboxing.
                    adView.admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    // A missing icon is made GONE, so the other assets take up its space. This
                    // differs from the body and call-to-action handling.
                    if (activity.admobNativeAdView?.icon == null) {
                        adView.admobAdAppIcon.visibility = View.GONE
                    } else {
                        // Glide loads the drawable that the SDK supplies and ties the request to
                        // the icon view's lifecycle.
                        Glide.with(adView.admobAdAppIcon)
                            .load(activity.admobNativeAdView?.icon?.drawable)
                            .into(adView.admobAdAppIcon)
                        adView.admobAdAppIcon.visibility = View.VISIBLE
                    }

                    // This method tells the Google Mobile Ads SDK that you have finished populating your
                    // native ad view with this native ad. The SDK will populate the adView's MediaView
                    // with the media content from this native ad.
                    activity.admobNativeAdView?.let {
                        adView.admobNativeAdView.setNativeAd(it)
                        adView.shimmerLayoutNative.visibility = View.GONE
                        // The view itself is hidden here as well, and only admobNativeAdView stays
                        // visible.
                        adView.nativeAdContainer.visibility = View.GONE
                        adView.admobNativeAdView.visibility = View.VISIBLE
                        adView.shimmerLayoutNative.stopShimmer()
                    }
                } catch (e: Exception) {
                    // On failure the ad may already be stored in admobNativeAdView, where
                    // onDestroy still releases it.
                    val adView =
                        activity.binding.adLayoutNative
                    adView.shimmerLayoutNative.stopShimmer()
                    adView.rootView.visibility = View.GONE
                }
                return
            }
            else -> {
                // Reached with classId 1 from showAdmobNativeAdx.
                try {
                    // Same destroyed-host check as the first branch: the late ad is released and
                    // not bound.
                    if (hostActivity.isDestroyed) {
                        unifiedNativeAd.destroy()
                        return
                    }
                    // Same single-ad rule as the first branch: the old ad is destroyed before its
                    // reference is overwritten.
                    if (activity.admobNativeAdView != null) {
                        activity.admobNativeAdView?.destroy()
                    }
                    activity.admobNativeAdView = unifiedNativeAd
                    val adView =
                        activity.binding.adLayoutNative

                    // Register the asset views with the native ad view
                    adView.admobNativeAdView.callToActionView = adView.admobAdCallToAction
                    adView.admobNativeAdView.headlineView = adView.admobAdHeadline
                    adView.admobNativeAdView.bodyView = adView.admobAdBody
                    adView.admobNativeAdView.iconView = adView.admobAdAppIcon
                    adView.admobNativeAdView.mediaView = adView.admobAdMedia
                    adView.admobAdHeadline.text = activity.admobNativeAdView?.headline

                    if (activity.admobNativeAdView?.body == null) {
                        adView.admobAdBody.visibility = View.INVISIBLE
                    } else {
                        adView.admobAdBody.visibility = View.VISIBLE
                        adView.admobAdBody.text = activity.admobNativeAdView?.body
                    }
                    if (activity.admobNativeAdView?.callToAction == null) {
                        adView.admobAdCallToAction.visibility = View.INVISIBLE
                    } else {
                        adView.admobAdCallToAction.visibility = View.VISIBLE
                        adView.admobAdCallToAction.text =
                            activity.admobNativeAdView?.callToAction
                    }
                    adView.admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    if (activity.admobNativeAdView?.icon == null) {
                        adView.admobAdAppIcon.visibility = View.GONE
                    } else {
                        Glide.with(adView.admobAdAppIcon)
                            .load(activity.admobNativeAdView?.icon?.drawable)
                            .into(adView.admobAdAppIcon)
                        adView.admobAdAppIcon.visibility = View.VISIBLE
                    }

                    // This method tells the Google Mobile Ads SDK that you have finished populating your
                    // native ad view with this native ad. The SDK will populate the adView's MediaView
                    // with the media content from this native ad.
                    activity.admobNativeAdView?.let {
                        adView.admobNativeAdView.setNativeAd(it)
                        // This is the same swap as the first branch: the shimmer and
                        // nativeAdContainer are hidden and only the NativeAdView is shown.
                        adView.shimmerLayoutNative.visibility = View.GONE
                        adView.nativeAdContainer.visibility = View.GONE
                        adView.admobNativeAdView.visibility = View.VISIBLE
                        adView.shimmerLayoutNative.stopShimmer()
                    }
                } catch (e: Exception) {
                    // Same fallback as the first branch: stop the shimmer and hide the whole slot.
                    val adView =
                        activity.binding.adLayoutNative
                    adView.shimmerLayoutNative.stopShimmer()
                    adView.rootView.visibility = View.GONE
                }
                return
            }
        }
    }
}

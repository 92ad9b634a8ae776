/*
 * Fills a native ad layout in DarkModeActivity once the Google Mobile Ads SDK delivers an ad. The
 * new ad is stored in darkModeActivity.admobNativeAdView, and any ad stored earlier is destroyed
 * first. Its headline, body, call to action, icon and media are then bound to views of
 * binding.layoutAdNative, and the ad is attached with setNativeAd. After that, the loading shimmer
 * is hidden and the ad view is shown. If anything throws, the shimmer is stopped and the ad layout
 * is hidden instead. If hostActivity is already destroyed, the new ad is destroyed and nothing is
 * bound.
 */
package com.belbezo.callscreen.dialer.mode

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Implements the SDK's native ad callback. hostActivity is used only for the destroyed check,
 * while the stored ad and every view come from darkModeActivity. classId only selects a branch in
 * onNativeAdLoaded.
 */
class DarkModeActivityNativeAdListener(
    private val hostActivity: Activity,
    private val darkModeActivity: DarkModeActivity,
    private val classId: Int
) : NativeAd.OnNativeAdLoadedListener {

    /**
     * Each call destroys the ad stored by the previous call, so at most one ad delivered here
     * stays alive in darkModeActivity.
     */
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // The branch for classId 0 and the branch for every other value run identical steps, so a
        // change to one should be copied into the other.
        when (classId) {
            0 -> {
                try {
                    // An ad that arrives after the host is destroyed cannot be shown, so it is
                    // released at once, and both the layout and the stored ad are left untouched.
                    if (hostActivity.isDestroyed) {
                        unifiedNativeAd.destroy()
                    } else {
                        // Destroying the previous ad before overwriting the reference releases it;
                        // without this, each reload would keep the old ad alive. The new ad is
                        // stored before any binding, so it stays stored even if a later step
                        // throws.
                        darkModeActivity.admobNativeAdView?.destroy()
                        darkModeActivity.admobNativeAdView = unifiedNativeAd
                        val admobNativeAdViewBinding =
                            darkModeActivity.binding.layoutAdNative
                        // Registering each asset view on the NativeAdView lets the SDK tie clicks
                        // and impressions to those views; all of these assignments happen before
                        // setNativeAd below.
                        admobNativeAdViewBinding.admobNativeAdView.callToActionView =
                            admobNativeAdViewBinding.admobAdCallToAction
                        admobNativeAdViewBinding.admobNativeAdView.headlineView =
                            admobNativeAdViewBinding.admobAdHeadline
                        admobNativeAdViewBinding.admobNativeAdView.bodyView =
                            admobNativeAdViewBinding.admobAdBody
                        admobNativeAdViewBinding.admobNativeAdView.iconView =
                            admobNativeAdViewBinding.admobAdAppIcon
                        admobNativeAdViewBinding.admobNativeAdView.mediaView =
                            admobNativeAdViewBinding.admobAdMedia
                        // The values are read from the stored property rather than the parameter,
                        // but both point to the same object because it was assigned just above.
                        admobNativeAdViewBinding.admobAdHeadline.text =
                            darkModeActivity.admobNativeAdView?.headline
                        // A missing body uses INVISIBLE, so its space stays reserved and the
                        // layout does not shift. A missing icon below uses GONE, which collapses
                        // its space.
                        if (darkModeActivity.admobNativeAdView?.body == null) {
                            admobNativeAdViewBinding.admobAdBody.visibility = View.INVISIBLE
                        } else {
                            admobNativeAdViewBinding.admobAdBody.visibility = View.VISIBLE
                            admobNativeAdViewBinding.admobAdBody.text =
                                darkModeActivity.admobNativeAdView?.body
                        }
                        if (darkModeActivity.admobNativeAdView?.callToAction == null) {
                            admobNativeAdViewBinding.admobAdCallToAction.visibility = View.INVISIBLE
                        } else {
                            admobNativeAdViewBinding.admobAdCallToAction.visibility = View.VISIBLE
                            admobNativeAdViewBinding.admobAdCallToAction.text =
                                darkModeActivity.admobNativeAdView?.callToAction
                        }
                        // CENTER_CROP makes the media fill the view's bounds and crops the
                        // overflow instead of letterboxing it.
                        admobNativeAdViewBinding.admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        if (darkModeActivity.admobNativeAdView?.icon == null) {
                            admobNativeAdViewBinding.admobAdAppIcon.visibility = View.GONE
                        } else {
                            // Glide loads the icon's drawable asynchronously. The view is made
                            // visible as soon as the request starts, not when loading finishes.
                            Glide.with(admobNativeAdViewBinding.admobAdAppIcon)
                                .load(
                                    darkModeActivity.admobNativeAdView?.icon?.drawable
                                )
                                .into(admobNativeAdViewBinding.admobAdAppIcon)
                            admobNativeAdViewBinding.admobAdAppIcon.visibility = View.VISIBLE
                        }
                        // The ad is attached only after every asset view and text is set, so the
                        // SDK sees the full mapping. Then the shimmer placeholder and
                        // nativeAdContainer are hidden and the ad view is revealed.
                        if (darkModeActivity.admobNativeAdView != null) {
                            admobNativeAdViewBinding.admobNativeAdView.setNativeAd(
                                darkModeActivity.admobNativeAdView!!
                            )
                            admobNativeAdViewBinding.shimmerLayoutNative.visibility = View.GONE
                            admobNativeAdViewBinding.nativeAdContainer.visibility = View.GONE
                            admobNativeAdViewBinding.admobNativeAdView.visibility = View.VISIBLE
                            // Stopping the shimmer ends its animation in addition to hiding it.
                            admobNativeAdViewBinding.shimmerLayoutNative.stopShimmer()
                        }
                    }
                } catch (e: Exception) {
                    // After any exception, the ad is not shown: the shimmer is stopped and
                    // rootView is hidden. If the new ad was already stored, it remains in
                    // darkModeActivity.admobNativeAdView and is destroyed by the next delivered
                    // ad.
                    darkModeActivity.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
                    darkModeActivity.binding.layoutAdNative.rootView.visibility = View.GONE
                }
            }
            else -> {
                // These are the same steps as the classId 0 branch, applied to every other
                // classId.
                try {
                    if (hostActivity.isDestroyed) {
                        unifiedNativeAd.destroy()
                    } else {
                        // As above, the previous ad is released before the new one replaces it,
                        // and the new ad is stored before binding.
                        darkModeActivity.admobNativeAdView?.destroy()
                        darkModeActivity.admobNativeAdView = unifiedNativeAd
                        val admobNativeAdViewBinding =
                            darkModeActivity.binding.layoutAdNative
                        admobNativeAdViewBinding.admobNativeAdView.callToActionView =
                            admobNativeAdViewBinding.admobAdCallToAction
                        admobNativeAdViewBinding.admobNativeAdView.headlineView =
                            admobNativeAdViewBinding.admobAdHeadline
                        admobNativeAdViewBinding.admobNativeAdView.bodyView =
                            admobNativeAdViewBinding.admobAdBody
                        admobNativeAdViewBinding.admobNativeAdView.iconView =
                            admobNativeAdViewBinding.admobAdAppIcon
                        admobNativeAdViewBinding.admobNativeAdView.mediaView =
                            admobNativeAdViewBinding.admobAdMedia
                        admobNativeAdViewBinding.admobAdHeadline.text =
                            darkModeActivity.admobNativeAdView?.headline
                        if (darkModeActivity.admobNativeAdView?.body == null) {
                            admobNativeAdViewBinding.admobAdBody.visibility = View.INVISIBLE
                        } else {
                            admobNativeAdViewBinding.admobAdBody.visibility = View.VISIBLE
                            admobNativeAdViewBinding.admobAdBody.text =
                                darkModeActivity.admobNativeAdView?.body
                        }
                        if (darkModeActivity.admobNativeAdView?.callToAction == null) {
                            admobNativeAdViewBinding.admobAdCallToAction.visibility = View.INVISIBLE
                        } else {
                            admobNativeAdViewBinding.admobAdCallToAction.visibility = View.VISIBLE
                            admobNativeAdViewBinding.admobAdCallToAction.text =
                                darkModeActivity.admobNativeAdView?.callToAction
                        }
                        admobNativeAdViewBinding.admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        if (darkModeActivity.admobNativeAdView?.icon == null) {
                            admobNativeAdViewBinding.admobAdAppIcon.visibility = View.GONE
                        } else {
                            Glide.with(admobNativeAdViewBinding.admobAdAppIcon)
                                .load(
                                    darkModeActivity.admobNativeAdView?.icon?.drawable
                                )
                                .into(admobNativeAdViewBinding.admobAdAppIcon)
                            admobNativeAdViewBinding.admobAdAppIcon.visibility = View.VISIBLE
                        }
                        // As in the first branch, the ad is attached only after every asset view
                        // is registered, and then the placeholder is swapped for the ad view.
                        if (darkModeActivity.admobNativeAdView != null) {
                            admobNativeAdViewBinding.admobNativeAdView.setNativeAd(
                                darkModeActivity.admobNativeAdView!!
                            )
                            admobNativeAdViewBinding.shimmerLayoutNative.visibility = View.GONE
                            admobNativeAdViewBinding.nativeAdContainer.visibility = View.GONE
                            admobNativeAdViewBinding.admobNativeAdView.visibility = View.VISIBLE
                            admobNativeAdViewBinding.shimmerLayoutNative.stopShimmer()
                        }
                    }
                } catch (e: Exception) {
                    // On failure, the shimmer is stopped and the ad layout is hidden, exactly as
                    // in the first branch.
                    darkModeActivity.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
                    darkModeActivity.binding.layoutAdNative.rootView.visibility = View.GONE
                }
            }
        }
    }
}

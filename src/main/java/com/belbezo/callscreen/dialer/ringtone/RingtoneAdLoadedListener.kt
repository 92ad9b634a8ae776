/*
 * Fills a loaded native ad into the small native ad layout of a RingtoneActivity once the ads SDK
 * delivers it. The listener holds two activity references: hostActivity is only checked for
 * destruction, while activity supplies the view binding and the admobNativeAdView slot. That slot
 * keeps the ad currently on screen, so each new delivery first destroys the previous ad and then
 * takes its place. Asset views are registered on imageNumber4 before the ad is bound to it, and
 * the shimmer placeholder is switched off on success or on any exception.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.app.Activity
import android.view.View

import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd

// Shows a loaded AdMob native ad in the activity's small native ad layout.
class RingtoneAdLoadedListener(
    val hostActivity: Activity,
    val activity: RingtoneActivity,
    val classId: Int
) : NativeAd.OnNativeAdLoadedListener {
    /**
     * Invoked by the ads SDK with a freshly loaded ad; classId only picks a branch, and classId 0
     * runs the same steps as every other value, such as 3.
     */
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // Branch chosen by the classId given at construction; both arms bind into
        // activity.binding.adLayoutNativeSmall.
        when (classId) {
            0 -> {
                try {
                    // If hostActivity is already destroyed, the new ad is released at once and no
                    // views of that activity are touched.
                    if (hostActivity.isDestroyed) {
                        unifiedNativeAd.destroy()

                    } else {
                        // Releases the ad shown before, if any, so only one ad stays held by the
                        // activity after the swap.
                        activity.admobNativeAdView?.destroy()
                        activity.admobNativeAdView = unifiedNativeAd

                        // Registers the asset views on imageNumber4, the view that later receives
                        // setNativeAd, so the SDK can link clicks and impressions to them; this
                        // has to happen before setNativeAd.
                        activity.binding
                            .adLayoutNativeSmall
                            .imageNumber4
                            .callToActionView = activity.binding.adLayoutNativeSmall
                            .backLayout


                        activity.binding.adLayoutNativeSmall.imageNumber4
                            .headlineView = activity.binding.adLayoutNativeSmall
                            .imageNumber2


                        activity.binding.adLayoutNativeSmall
                            .imageNumber4
                            .bodyView = activity.binding.adLayoutNativeSmall
                            .toolbarTitle


                        // imageNumber0 is registered as the icon view even when the ad has no icon
                        // and the view is hidden below.
                        activity.binding.adLayoutNativeSmall.imageNumber4.iconView =
                            activity.binding.adLayoutNativeSmall.imageNumber0

                        // Reads the headline back through admobNativeAdView, which at this point
                        // is the ad just assigned, not the older one.
                        activity.binding.adLayoutNativeSmall.imageNumber2.text =
                            activity.admobNativeAdView?.headline


                        // A missing body makes toolbarTitle INVISIBLE, so the view keeps its space
                        // in the layout and the rows around it stay put.
                        if (activity.admobNativeAdView?.body == null) {
                            activity.binding.adLayoutNativeSmall.toolbarTitle.visibility =
                                View.INVISIBLE
                        } else {
                            activity.binding.adLayoutNativeSmall.toolbarTitle.visibility =
                                View.VISIBLE
                            activity.binding.adLayoutNativeSmall.toolbarTitle.text =
                                activity.admobNativeAdView?.body
                        }
                        // A missing call to action hides backLayout the same way, with INVISIBLE,
                        // so its space stays reserved.
                        if (activity.admobNativeAdView?.callToAction == null) {
                            activity.binding.adLayoutNativeSmall.backLayout.visibility =
                                View.INVISIBLE
                        } else {
                            activity.binding.adLayoutNativeSmall.backLayout.visibility =
                                View.VISIBLE
                            activity.binding.adLayoutNativeSmall.backLayout.text =
                                activity.admobNativeAdView?.callToAction
                        }
                        // A missing icon uses GONE instead, so the icon slot collapses and takes
                        // no space in the row.
                        if (activity.admobNativeAdView?.icon == null) {
                            activity.binding.adLayoutNativeSmall.imageNumber0.visibility =
                                View.GONE
                        } else {
                            // Glide draws the ad icon's drawable into imageNumber0; a null
                            // drawable is passed on to Glide as is.
                            Glide.with(activity.binding.adLayoutNativeSmall.imageNumber0)
                                .load(activity.admobNativeAdView?.icon?.drawable)
                                .into(activity.binding.adLayoutNativeSmall.imageNumber0)
                            activity.binding.adLayoutNativeSmall.imageNumber0.visibility =
                                View.VISIBLE
                        }

                        // Runs only when admobNativeAdView is non-null, which holds here because
                        // the new ad was just assigned to it.
                        activity.admobNativeAdView?.let {
                            activity.binding
                                .adLayoutNativeSmall
                                .imageNumber4
                                .setNativeAd(it)

                            // Hides the shimmer placeholder and imageNumberStar, then shows
                            // imageNumber4, so the ad replaces the loading state.
                            activity.binding
                                .adLayoutNativeSmall
                                .toolbar
                                .visibility =
                                View.GONE

                            activity.binding
                                .adLayoutNativeSmall
                                .imageNumberStar
                                .visibility =
                                View.GONE

                            activity.binding
                                .adLayoutNativeSmall
                                .imageNumber4
                                .visibility =
                                View.VISIBLE

                            // Stops the shimmer animation after the placeholder is hidden, so it
                            // does not keep running while out of view.
                            activity.binding
                                .adLayoutNativeSmall
                                .toolbar
                                .stopShimmer()

                        }
                    }
                } catch (e: Exception) {

                    // On any exception thrown while binding, the shimmer is stopped and the whole
                    // small ad container is set to GONE, so neither a half-filled ad nor an
                    // endless placeholder stays on screen.
                    activity.binding.adLayoutNativeSmall.toolbar.stopShimmer()
                    activity.binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility =
                        View.GONE
                }
            }
            else -> {
                // Runs for every classId except 0, with the same checks, view registrations and
                // visibility rules as the 0 arm.
                try {
                    // Same rule as the 0 arm: if hostActivity is destroyed, only the ad is
                    // released and the views are left alone.
                    if (hostActivity.isDestroyed) {
                        unifiedNativeAd.destroy()

                    } else {
                        // The old ad is destroyed before the new one is stored, so no ad that is
                        // still shown is left unreleased.
                        activity.admobNativeAdView?.destroy()
                        activity.admobNativeAdView = unifiedNativeAd

                        // Asset views are registered on imageNumber4 before setNativeAd is called
                        // on it, just as in the 0 arm.
                        activity.binding
                            .adLayoutNativeSmall
                            .imageNumber4
                            .callToActionView = activity.binding.adLayoutNativeSmall
                            .backLayout


                        activity.binding.adLayoutNativeSmall.imageNumber4
                            .headlineView = activity.binding.adLayoutNativeSmall
                            .imageNumber2


                        activity.binding.adLayoutNativeSmall
                            .imageNumber4
                            .bodyView = activity.binding.adLayoutNativeSmall
                            .toolbarTitle


                        activity.binding.adLayoutNativeSmall.imageNumber4.iconView =
                            activity.binding.adLayoutNativeSmall.imageNumber0

                        activity.binding.adLayoutNativeSmall.imageNumber2.text =
                            activity.admobNativeAdView?.headline


                        if (activity.admobNativeAdView?.body == null) {
                            activity.binding.adLayoutNativeSmall.toolbarTitle.visibility =
                                View.INVISIBLE
                        } else {
                            activity.binding.adLayoutNativeSmall.toolbarTitle.visibility =
                                View.VISIBLE
                            activity.binding.adLayoutNativeSmall.toolbarTitle.text =
                                activity.admobNativeAdView?.body
                        }
                        if (activity.admobNativeAdView?.callToAction == null) {
                            activity.binding.adLayoutNativeSmall.backLayout.visibility =
                                View.INVISIBLE
                        } else {
                            activity.binding.adLayoutNativeSmall.backLayout.visibility =
                                View.VISIBLE
                            activity.binding.adLayoutNativeSmall.backLayout.text =
                                activity.admobNativeAdView?.callToAction
                        }
                        if (activity.admobNativeAdView?.icon == null) {
                            activity.binding.adLayoutNativeSmall.imageNumber0.visibility =
                                View.GONE
                        } else {
                            Glide.with(activity.binding.adLayoutNativeSmall.imageNumber0)
                                .load(activity.admobNativeAdView?.icon?.drawable)
                                .into(activity.binding.adLayoutNativeSmall.imageNumber0)
                            activity.binding.adLayoutNativeSmall.imageNumber0.visibility =
                                View.VISIBLE
                        }

                        // Binds the ad to imageNumber4 and swaps the placeholder for the ad view,
                        // in the same order as the 0 arm.
                        activity.admobNativeAdView?.let {
                            activity.binding
                                .adLayoutNativeSmall
                                .imageNumber4
                                .setNativeAd(it)

                            activity.binding
                                .adLayoutNativeSmall
                                .toolbar
                                .visibility =
                                View.GONE

                            activity.binding
                                .adLayoutNativeSmall
                                .imageNumberStar
                                .visibility =
                                View.GONE

                            activity.binding
                                .adLayoutNativeSmall
                                .imageNumber4
                                .visibility =
                                View.VISIBLE

                            activity.binding
                                .adLayoutNativeSmall
                                .toolbar
                                .stopShimmer()

                        }
                    }
                } catch (e: Exception) {

                    // Same fallback as the 0 arm: the shimmer is stopped and the small ad
                    // container is collapsed with GONE.
                    activity.binding.adLayoutNativeSmall.toolbar.stopShimmer()
                    activity.binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility =
                        View.GONE
                }
            }
        }

    }
}

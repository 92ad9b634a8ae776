/*
 * Shows a freshly loaded AdMob native ad in the settings screen's native ad layout, or destroys it
 * at once if the host activity is already gone. When it is shown, the listener destroys the ad
 * held in the activity's shared admobNativeAdView field and stores the new one there. It then
 * registers the asset views with the NativeAdView and fills in the headline, body, call to action
 * and icon. Last, it attaches the ad and swaps the shimmer placeholder for the ad view. Any
 * exception on this path stops the shimmer and hides the whole included layout.
 */
package com.belbezo.callscreen.dialer.general_setting

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding

/**
 * Listener that binds a loaded AdMob native ad into the LayoutAdNativeBinding reached through
 * binding.adLayoutNative of GeneralSettingActivity; hostActivity is only used for its destroyed check.
 */
class GeneralSettingNativeAdListener (
    private val hostActivity: Activity, private val settingActivity: GeneralSettingActivity, private val classId: Int
) : OnNativeAdLoadedListener {

    /**
     * The parameter is the loaded NativeAd itself. Both branches of the when run the same steps
     * against the same binding.adLayoutNative, so classId changes nothing in what is shown.
     */
    override fun onNativeAdLoaded(admobNativeAdView: NativeAd) {
        val activity = settingActivity
        when (classId) {
            0 -> {
                try {
                    // A destroyed host means the ad can never be displayed, so it is released here
                    // and no view is touched.
                    if (hostActivity.isDestroyed) {
                        admobNativeAdView.destroy()
                    } else {
                        // The earlier ad is destroyed before the field is overwritten. Otherwise
                        // it would stop being referenced by this field while never being released.
                        activity.admobNativeAdView?.destroy()
                        // Every later read in this branch goes through the activity field, so it
                        // sees the ad that was just stored.
                        activity.admobNativeAdView = admobNativeAdView
                        val nativeAdView: NativeAdView =
                            (activity.binding.adLayoutNative).admobNativeAdView
                        // Registering each asset view ties that view to the ad for the SDK. This
                        // happens before setNativeAd further down, which is the order the native
                        // ad API expects.
                        nativeAdView.setCallToActionView((activity.binding.adLayoutNative).admobAdCallToAction)
                        nativeAdView.setHeadlineView((activity.binding.adLayoutNative).admobAdHeadline)
                        nativeAdView.setBodyView((activity.binding.adLayoutNative).admobAdBody)
                        nativeAdView.setIconView((activity.binding.adLayoutNative).admobAdAppIcon)
                        // The media view is only registered here. Its content comes from the ad
                        // when setNativeAd is called.
                        nativeAdView.setMediaView((activity.binding.adLayoutNative).admobAdMedia)
                        (activity.binding.adLayoutNative).admobAdHeadline.text = activity.admobNativeAdView?.headline
                        // A missing body makes the view INVISIBLE, which keeps its space in the
                        // layout. A missing icon uses GONE instead, which collapses the space.
                        if (activity.admobNativeAdView?.body == null) {
                            (activity.binding.adLayoutNative).admobAdBody.visibility = View.INVISIBLE
                        } else {
                            (activity.binding.adLayoutNative).admobAdBody.visibility = View.VISIBLE
                            (activity.binding.adLayoutNative).admobAdBody.text = activity.admobNativeAdView?.body
                        }
                        // A null call to action is hidden the same way as a null body. When it is
                        // present, its text goes straight onto the button view.
                        if (activity.admobNativeAdView?.callToAction == null) {
                            (activity.binding.adLayoutNative).admobAdCallToAction.visibility =
                                View.INVISIBLE
                        } else {
                            (activity.binding.adLayoutNative).admobAdCallToAction.visibility = View.VISIBLE
                            (activity.binding.adLayoutNative).admobAdCallToAction.text =
                                activity.admobNativeAdView?.callToAction
                        }
                        (activity.binding.adLayoutNative).admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        // With no icon the view is removed from the layout. With an icon, the
                        // drawable is loaded into it and the view is made visible.
                        if (activity.admobNativeAdView?.icon == null) {
                            (activity.binding.adLayoutNative).admobAdAppIcon.visibility = View.GONE
                        } else {
                            // Glide.with(view) ties the load request to that view. The drawable is
                            // loaded directly, so no network fetch is involved.
                            Glide.with((activity.binding.adLayoutNative).admobAdAppIcon)
                                .load(activity.admobNativeAdView?.icon?.drawable).into((activity.binding.adLayoutNative).admobAdAppIcon)
                            (activity.binding.adLayoutNative).admobAdAppIcon.visibility = View.VISIBLE
                        }
                        // The let block runs only when the field is non-null, which here means the
                        // newly stored ad. After attaching the ad, the shimmer placeholder and
                        // nativeAdContainer are set to GONE, the ad view is made VISIBLE and the
                        // shimmer animation stops.
                        activity.admobNativeAdView?.let {
                            (activity.binding.adLayoutNative).admobNativeAdView.setNativeAd(it)
                            (activity.binding.adLayoutNative).shimmerLayoutNative.visibility = View.GONE
                            (activity.binding.adLayoutNative).nativeAdContainer.visibility = View.GONE
                            (activity.binding.adLayoutNative).admobNativeAdView.visibility = View.VISIBLE
                            (activity.binding.adLayoutNative).shimmerLayoutNative.stopShimmer()
                        }
                    }
                } catch (e: Exception) {
                    (activity.binding.adLayoutNative).shimmerLayoutNative.stopShimmer()
                    (activity.binding.adLayoutNative).rootView.visibility = View.GONE
                }
                return
            }

            else -> {
                // This branch handles any classId other than 0. It repeats the branch above step
                // for step, including the destroyed check, the replacement of the stored ad and
                // the exception handling.
                try {
                    if (hostActivity.isDestroyed) {
                        admobNativeAdView.destroy()
                    } else {
                        // The same replace-then-store order applies here: the old ad is destroyed
                        // first, then the new one is kept on the activity.
                        activity.admobNativeAdView?.destroy()
                        activity.admobNativeAdView = admobNativeAdView
                        val nativeAdView: NativeAdView =
                            (activity.binding.adLayoutNative).admobNativeAdView
                        nativeAdView.setCallToActionView((activity.binding.adLayoutNative).admobAdCallToAction)
                        nativeAdView.setHeadlineView((activity.binding.adLayoutNative).admobAdHeadline)
                        nativeAdView.setBodyView((activity.binding.adLayoutNative).admobAdBody)
                        nativeAdView.setIconView((activity.binding.adLayoutNative).admobAdAppIcon)
                        nativeAdView.setMediaView((activity.binding.adLayoutNative).admobAdMedia)
                        (activity.binding.adLayoutNative).admobAdHeadline.text = activity.admobNativeAdView?.headline
                        // Body and call to action follow the same null rules as above: a null
                        // value makes the view INVISIBLE, a present value sets its text.
                        if (activity.admobNativeAdView?.body == null) {
                            (activity.binding.adLayoutNative).admobAdBody.visibility = View.INVISIBLE
                        } else {
                            (activity.binding.adLayoutNative).admobAdBody.visibility = View.VISIBLE
                            (activity.binding.adLayoutNative).admobAdBody.text = activity.admobNativeAdView?.body
                        }
                        if (activity.admobNativeAdView?.callToAction == null) {
                            (activity.binding.adLayoutNative).admobAdCallToAction.visibility =
                                View.INVISIBLE
                        } else {
                            (activity.binding.adLayoutNative).admobAdCallToAction.visibility = View.VISIBLE
                            (activity.binding.adLayoutNative).admobAdCallToAction.text =
                                activity.admobNativeAdView?.callToAction
                        }
                        (activity.binding.adLayoutNative).admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        // A null icon collapses the icon view with GONE. Otherwise Glide loads the
                        // drawable into it.
                        if (activity.admobNativeAdView?.icon == null) {
                            (activity.binding.adLayoutNative).admobAdAppIcon.visibility = View.GONE
                        } else {
                            Glide.with((activity.binding.adLayoutNative).admobAdAppIcon)
                                .load(activity.admobNativeAdView?.icon?.drawable).into((activity.binding.adLayoutNative).admobAdAppIcon)
                            (activity.binding.adLayoutNative).admobAdAppIcon.visibility = View.VISIBLE
                        }
                        // If any step above throws, the catch block stops the shimmer and hides
                        // the root view. That leaves no half-filled ad on screen.
                        activity.admobNativeAdView?.let {
                            (activity.binding.adLayoutNative).admobNativeAdView.setNativeAd(it)
                            (activity.binding.adLayoutNative).shimmerLayoutNative.visibility = View.GONE
                            (activity.binding.adLayoutNative).nativeAdContainer.visibility = View.GONE
                            (activity.binding.adLayoutNative).admobNativeAdView.visibility = View.VISIBLE
                            (activity.binding.adLayoutNative).shimmerLayoutNative.stopShimmer()
                        }
                    }
                } catch (e: Exception) {
                    (activity.binding.adLayoutNative).shimmerLayoutNative.stopShimmer()
                    (activity.binding.adLayoutNative).rootView.visibility = View.GONE
                }
            }
        }
    }
}

/*
 * Fills the speed dial screen's small native ad slot when an AdMob native ad finishes loading. The
 * new ad replaces the one held in speedDialActivity.admobNativeAdView, and the old ad is destroyed
 * first. The binding's views are then registered as the ad's asset views and filled with its
 * headline, body, call to action and icon. Finally the ad is handed to the NativeAdView, which
 * takes the place of the shimmer placeholder. If anything throws, the whole slot is hidden
 * instead, and both classId branches run the same steps.
 */
package com.belbezo.callscreen.dialer.speed_dial

import android.app.Activity
import android.view.View
import com.bumptech.glide.Glide
import com.facebook.ads.NativeAdLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * hostActivity is only used for the destroyed check; speedDialActivity holds the current ad and
 * the binding the ad is drawn into.
 */
class SpeedDialNativeAdLoadedListener(private val hostActivity: Activity, private val speedDialActivity: SpeedDialActivity, private val classId:Int): NativeAd.OnNativeAdLoadedListener{
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when(classId){
            0->{
                // Any exception in this block, such as a failed cast of a binding view, stops the
                // shimmer and hides the whole ad layout, so the placeholder is not left running.
                try {
                    // An ad that arrives after the activity is destroyed has no views to fill. It
                    // is destroyed here rather than stored, and nothing else runs.
                    if (hostActivity.isDestroyed) {
                        nativeAd.destroy()
                        return
                    }
                    // The previous ad is destroyed before the field is overwritten; swapping these
                    // two lines would destroy the new ad instead.
                    speedDialActivity.admobNativeAdView?.destroy()
                    speedDialActivity.admobNativeAdView = nativeAd
                    (speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).apply {
                        (imageNumber4 as NativeAdView).callToActionView = backLayout as MaterialButton
                        (imageNumber4 as NativeAdView).headlineView = imageNumber2 as MaterialTextView
                        (imageNumber4 as NativeAdView).bodyView = toolbarTitle
                        (imageNumber4 as NativeAdView).iconView = imageNumber0

                        // The asset views are registered above, before setNativeAd is called
                        // below, so the SDK can tie them to the ad. A null headline is assigned as
                        // is, which leaves the text empty.
                        speedDialActivity.admobNativeAdView?.headline.also {
                            (imageNumber2 as MaterialTextView).text = it
                        }

                        // A missing body makes the view INVISIBLE so it keeps its space and the
                        // layout does not shift; the call to action below is handled the same way.
                        if (speedDialActivity.admobNativeAdView?.body == null) {
                            toolbarTitle.visibility = View.INVISIBLE
                        } else {
                            toolbarTitle.visibility = View.VISIBLE
                            toolbarTitle.text =
                                speedDialActivity.admobNativeAdView?.body
                        }

                        if (speedDialActivity.admobNativeAdView?.callToAction == null) {
                            (backLayout as MaterialButton).visibility = View.INVISIBLE
                        } else {
                            (backLayout as MaterialButton).visibility = View.VISIBLE
                            (backLayout as MaterialButton).text =
                                speedDialActivity.admobNativeAdView?.callToAction
                        }

                        // A missing icon uses GONE instead, so the icon's space collapses.
                        if (speedDialActivity.admobNativeAdView?.icon == null) {
                            imageNumber0.visibility = View.GONE
                        } else {
                            // Glide loads the drawable that the SDK already provides into the icon
                            // view.
                            Glide.with(imageNumber0)
                                .load(speedDialActivity.admobNativeAdView?.icon?.drawable)
                                .into(imageNumber0)
                            imageNumber0.visibility = View.VISIBLE
                        }

                        // let runs only while the field is non-null, which holds here because it
                        // was just set. The ad is bound, then the shimmer and the NativeAdLayout
                        // placeholder are hidden and the ad view is shown.
                        speedDialActivity.admobNativeAdView?.let {
                            (imageNumber4 as NativeAdView).setNativeAd(it)
                            (toolbar as ShimmerFrameLayout).visibility = View.GONE
                            (imageNumberStar as NativeAdLayout).visibility = View.GONE
                            (imageNumber4 as NativeAdView).visibility = View.VISIBLE
                            (toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    }
                } catch (e: Exception) {
                    (speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).apply {
                        (toolbar as ShimmerFrameLayout).stopShimmer()
                        (adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                    }
                }

            }
            else->{
                // Runs the same steps as the classId 0 branch for any other classId.
                try {
                    if (hostActivity.isDestroyed) {
                        nativeAd.destroy()
                        return
                    }
                    // Same replace order as above: the old ad is destroyed first, so
                    // speedDialActivity keeps only the newest ad.
                    speedDialActivity.admobNativeAdView?.destroy()
                    speedDialActivity.admobNativeAdView = nativeAd
                    (speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).apply {
                        (imageNumber4 as NativeAdView).callToActionView = backLayout as MaterialButton
                        (imageNumber4 as NativeAdView).headlineView = imageNumber2 as MaterialTextView
                        (imageNumber4 as NativeAdView).bodyView = toolbarTitle
                        (imageNumber4 as NativeAdView).iconView = imageNumber0

                        speedDialActivity.admobNativeAdView?.headline.also {
                            (imageNumber2 as MaterialTextView).text = it
                        }

                        if (speedDialActivity.admobNativeAdView?.body == null) {
                            toolbarTitle.visibility = View.INVISIBLE
                        } else {
                            toolbarTitle.visibility = View.VISIBLE
                            toolbarTitle.text =
                                speedDialActivity.admobNativeAdView?.body
                        }

                        if (speedDialActivity.admobNativeAdView?.callToAction == null) {
                            (backLayout as MaterialButton).visibility = View.INVISIBLE
                        } else {
                            (backLayout as MaterialButton).visibility = View.VISIBLE
                            (backLayout as MaterialButton).text =
                                speedDialActivity.admobNativeAdView?.callToAction
                        }

                        if (speedDialActivity.admobNativeAdView?.icon == null) {
                            imageNumber0.visibility = View.GONE
                        } else {
                            Glide.with(imageNumber0)
                                .load(speedDialActivity.admobNativeAdView?.icon?.drawable)
                                .into(imageNumber0)
                            imageNumber0.visibility = View.VISIBLE
                        }

                        // The shimmer is hidden and then stopped, so its animation does not keep
                        // running while it is GONE.
                        speedDialActivity.admobNativeAdView?.let {
                            (imageNumber4 as NativeAdView).setNativeAd(it)
                            (toolbar as ShimmerFrameLayout).visibility = View.GONE
                            (imageNumberStar as NativeAdLayout).visibility = View.GONE
                            (imageNumber4 as NativeAdView).visibility = View.VISIBLE
                            (toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    }
                } catch (e: Exception) {
                    (speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).apply {
                        (toolbar as ShimmerFrameLayout).stopShimmer()
                        (adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                    }
                }
            }
        }
    }

}

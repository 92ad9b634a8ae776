/*
 * Shows a freshly loaded AdMob native ad in the call blocker screen's ad slot. It destroys the ad
 * the activity held before and stores the new one in the activity's admobNativeAdView field. It
 * then maps the headline, body, call-to-action and icon views onto the NativeAdView and fills
 * them. Finally it registers the ad and swaps the shimmer placeholder and the Facebook ad layout
 * out for the AdMob view. If the host activity is already destroyed, the new ad is destroyed
 * instead and nothing is shown. Any exception while binding collapses the ad area, the same way a
 * failed load does.
 */
package com.belbezo.callscreen.dialer.call_blocker

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.facebook.ads.NativeAdLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding

/**
 * hostActivity is used only to test whether it is destroyed; all views and the ad field are
 * reached through callBlocker.
 */
class CallBlockerNativeAdLoadedListener(private val hostActivity: Activity, private val callBlocker: CallBlockerActivity, private val classId: Int):
    NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // classId 0 and every other value run the same steps in this method.
        if (this.classId == 0) {
            try {
                // No view will take this ad, so destroying it frees its resources.
                if (hostActivity.isDestroyed!!) {
                    nativeAd.destroy()
                } else {
                    // Only one native ad is held at a time: the previous one is destroyed before
                    // its reference is replaced.
                    callBlocker.admobNativeAdView?.destroy()
                    callBlocker.admobNativeAdView = nativeAd
                    // The asset views are assigned before setNativeAd is called below, because the
                    // AdMob SDK ties clicks and impressions to the views registered when the ad is
                    // set.
                    val adView = (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber4 as NativeAdView
                    adView.callToActionView = (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).backLayout as MaterialButton
                    adView.headlineView = (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView
                    adView.bodyView = (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbarTitle
                    adView.iconView = (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber0
                    ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView).text = callBlocker.admobNativeAdView?.headline
                    // A missing body hides its text with INVISIBLE, which keeps its space in the
                    // layout, while a missing icon below uses GONE, which frees it. For example,
                    // an ad with a headline and button but no body or icon leaves the body's space
                    // blank and no gap for the icon.
                    if (callBlocker.admobNativeAdView?.body == null) {
                        (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbarTitle.visibility = View.INVISIBLE
                    } else {
                        (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbarTitle.visibility = View.VISIBLE
                        (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbarTitle.text = callBlocker.admobNativeAdView?.body
                    }
                    if (callBlocker.admobNativeAdView?.callToAction == null) {
                        ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility = View.INVISIBLE
                    } else {
                        ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility = View.VISIBLE
                        ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).backLayout as MaterialButton).text = callBlocker.admobNativeAdView?.callToAction
                    }
                    if (callBlocker.admobNativeAdView?.icon == null) {
                        (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber0.visibility = View.GONE
                    } else {
                        // Glide loads the icon's drawable directly; an icon whose drawable is null
                        // still reaches this branch, since only the icon itself is null-checked.
                        Glide.with((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber0).load(
                            callBlocker.admobNativeAdView?.icon
                                ?.drawable
                        ).into((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber0)
                        (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber0.visibility = View.VISIBLE
                    }
                    // The field was set to nativeAd just above, so this block runs in the usual
                    // case. Only then are the shimmer and Facebook layouts hidden, leaving the
                    // AdMob view alone in the slot.
                    callBlocker.admobNativeAdView?.let {
                        adView.setNativeAd(it)
                        ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).visibility = View.GONE
                        ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumberStar as NativeAdLayout).visibility = View.GONE
                        ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).visibility = View.VISIBLE
                        ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    }
                }
            } catch (e: Exception) {
                ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            }
            // Returns so the same steps below do not run a second time for classId 0.
            return
        }
        // Same binding as the classId 0 branch: any failure here also stops the shimmer and hides
        // the small native ad container.
        try {
            if (hostActivity.isDestroyed!!) {
                nativeAd.destroy()
            } else {
                // The same single-ad rule applies: the old ad is destroyed before the new one is
                // stored.
                callBlocker.admobNativeAdView?.destroy()
                callBlocker.admobNativeAdView = nativeAd
                val adView = (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber4 as NativeAdView
                adView.callToActionView = (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).backLayout as MaterialButton
                adView.headlineView = (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView
                adView.bodyView = (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbarTitle
                adView.iconView = (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber0
                ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView).text = callBlocker.admobNativeAdView?.headline
                // As above, the body and call-to-action use INVISIBLE when absent, and the icon
                // uses GONE.
                if (callBlocker.admobNativeAdView?.body == null) {
                    (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbarTitle.visibility = View.INVISIBLE
                } else {
                    (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbarTitle.visibility = View.VISIBLE
                    (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbarTitle.text = callBlocker.admobNativeAdView?.body
                }
                if (callBlocker.admobNativeAdView?.callToAction == null) {
                    ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility = View.INVISIBLE
                } else {
                    ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility = View.VISIBLE
                    ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).backLayout as MaterialButton).text = callBlocker.admobNativeAdView?.callToAction
                }
                if (callBlocker.admobNativeAdView?.icon == null) {
                    (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber0.visibility = View.GONE
                } else {
                    Glide.with((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber0).load(
                        callBlocker.admobNativeAdView?.icon
                            ?.drawable
                    ).into((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber0)
                    (callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber0.visibility = View.VISIBLE
                }
                // The ad is registered only after every asset view is filled, and then the AdMob
                // view replaces the shimmer and Facebook layouts.
                callBlocker.admobNativeAdView?.let {
                    adView.setNativeAd(it)
                    ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).visibility = View.GONE
                    ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumberStar as NativeAdLayout).visibility = View.GONE
                    ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).visibility = View.VISIBLE
                    ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                }
            }
        } catch (e: Exception) {
            ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
            ((callBlocker.binding.txtCallLogEdit as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        }
    }
}

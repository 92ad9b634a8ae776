/*
 * Binds a loaded Google Mobile Ads native ad into the small native ad layout of
 * AnnouncerLanguageActivity. The ad is stored in the activity's admobNativeAdView, which the
 * activity and this listener share; each new ad destroys the one held before it and takes its
 * place. Binding registers the asset views, fills the headline, body, call to action and icon, and
 * attaches the ad. It then swaps the shimmer placeholder and the imageNumberStar layout for the
 * NativeAdView. If the host is already destroyed, the new ad is released unbound, and any
 * exception while binding stops the shimmer and hides the whole container.
 */
package com.belbezo.callscreen.dialer.announcer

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
 * host is used only for the isDestroyed check, while activity supplies the binding and the stored
 * ad. classId picks the when branch: 0 takes the first and any other value the second, whose steps
 * match the first.
 */
class AnnouncerLanguageActivityNativeAdListener(
    private val host: Activity,
    private val activity: AnnouncerLanguageActivity,
    private val classId: Int
) : NativeAd.OnNativeAdLoadedListener {
    /**
     * The ad SDK calls this once an ad has loaded; nothing is returned, and the result is only the
     * changed views and the stored ad.
     */
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // Both variants bind the loaded ad into the same native ad layout
        when (classId) {
            0 -> {
                // A failed cast or view access anywhere below jumps to the catch block, which
                // stops the shimmer and hides the adLayoutNativeSmall container instead of letting
                // the exception escape the callback.
                try {
                    // The ad arrived after the screen was closed: release it
                    if (host.isDestroyed) {
                        // Returning right after destroy leaves admobNativeAdView on the previous
                        // ad, so a late ad is neither stored nor bound.
                        unifiedNativeAd.destroy()
                        return
                    }
                    // Releases the ad being replaced before its reference is overwritten; on the
                    // first load the field is null and the safe call does nothing.
                    activity.admobNativeAdView?.destroy()
                    // Kotlin cannot smart-cast a mutable property of another object, so the reads
                    // below keep using safe calls. The asset views are registered on the
                    // NativeAdView ahead of setNativeAd at the end, which the SDK needs in order
                    // to track them.
                    activity.admobNativeAdView = unifiedNativeAd
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).callToActionView = (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).headlineView = (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).bodyView = (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).iconView = (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView).text = activity.admobNativeAdView?.headline
                    // INVISIBLE rather than GONE keeps the body's space, so an ad with only a
                    // headline keeps the same layout; a present body is shown and filled.
                    if (activity.admobNativeAdView?.body == null) {
                        (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.INVISIBLE
                    } else {
                        (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.VISIBLE
                        (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.text = activity.admobNativeAdView?.body
                    }
                    // The call-to-action button follows the same rule: it is hidden but still
                    // takes its space when the ad has none.
                    if (activity.admobNativeAdView?.callToAction == null) {
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility = View.INVISIBLE
                    } else {
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility = View.VISIBLE
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).text = activity.admobNativeAdView?.callToAction
                    }
                    // Unlike the body and the button, a missing icon uses GONE, so the icon view
                    // gives up its space.
                    if (activity.admobNativeAdView?.icon == null) {
                        (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.GONE
                    } else {
                        // Glide loads the icon's drawable into imageNumber0, which is then made
                        // visible.
                        Glide.with((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0).load(activity.admobNativeAdView?.icon?.drawable)
                            .into((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                        (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.VISIBLE
                    }
                    // This runs only while admobNativeAdView is non-null, which it is right after
                    // the assignment above. The ad is attached before the swap, so the
                    // NativeAdView is already bound when shown, and the shimmer and the
                    // imageNumberStar layout are both hidden.
                    activity.admobNativeAdView?.let {
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).setNativeAd(it)
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).visibility = View.GONE
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberStar as NativeAdLayout).visibility = View.GONE
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).visibility = View.VISIBLE
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    }
                } catch (e: Exception) {
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = android.view.View.GONE
                }
            }
            else -> {
                // Reached for every classId other than 0; the steps repeat the first branch one
                // for one.
                try {
                    // The ad arrived after the screen was closed: release it
                    if (host.isDestroyed) {
                        unifiedNativeAd.destroy()
                        return
                    }
                    // Frees the replaced ad before overwriting the field, as in the first branch.
                    activity.admobNativeAdView?.destroy()
                    activity.admobNativeAdView = unifiedNativeAd
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).callToActionView = (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).headlineView = (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).bodyView = (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).iconView = (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView).text = activity.admobNativeAdView?.headline
                    // A missing body again leaves the text view invisible but in place.
                    if (activity.admobNativeAdView?.body == null) {
                        (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.INVISIBLE
                    } else {
                        (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.VISIBLE
                        (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.text = activity.admobNativeAdView?.body
                    }
                    // A missing call to action hides the button while keeping its space.
                    if (activity.admobNativeAdView?.callToAction == null) {
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility = View.INVISIBLE
                    } else {
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility = View.VISIBLE
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).text = activity.admobNativeAdView?.callToAction
                    }
                    // Only the icon collapses with GONE when the ad lacks one.
                    if (activity.admobNativeAdView?.icon == null) {
                        (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.GONE
                    } else {
                        Glide.with((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0).load(activity.admobNativeAdView?.icon?.drawable)
                            .into((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                        (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.VISIBLE
                    }
                    // Binds the ad to the view first, then hides the placeholders and shows the ad
                    // view.
                    activity.admobNativeAdView?.let {
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).setNativeAd(it)
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).visibility = View.GONE
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberStar as NativeAdLayout).visibility = View.GONE
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).visibility = View.VISIBLE
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    }
                } catch (e: Exception) {
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = android.view.View.GONE
                }
            }
        }
    }
}

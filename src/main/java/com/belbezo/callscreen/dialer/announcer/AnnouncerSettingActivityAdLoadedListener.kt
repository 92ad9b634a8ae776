/*
 * Takes a newly loaded AdMob native ad, keeps it on the settings activity as its one current ad,
 * and fills the small native ad layout with the ad's headline, body, call-to-action and icon.
 * Asset views are registered on the NativeAdView before the ad is attached. The loading shimmer
 * and the other ad layout are then hidden and the AdMob view is shown. Any exception hides the
 * whole ad area instead.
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

// Binds a loaded AdMob native ad into the small native ad layout of the announcer settings screen.
class AnnouncerSettingActivityAdLoadedListener(private val activity: Activity, private val parentActivity: AnnouncerSettingActivity) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // On any exception, the catch stops the shimmer and sets the whole small ad container to
        // GONE, so the screen shows no ad area rather than a partly filled one.
        try {
            // A load can finish after the screen has closed. The ad is then destroyed at once and
            // nothing is bound to views that are already gone.
            if (activity.isDestroyed) {
                unifiedNativeAd.destroy()
                return
            }
            // Only one ad is held at a time. The previous ad is destroyed before its reference is
            // overwritten, because once replaced it can no longer be released.
            if (parentActivity.admobNativeAdView != null) {
                parentActivity.admobNativeAdView!!.destroy()
            }
            parentActivity.admobNativeAdView = unifiedNativeAd
            (parentActivity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).callToActionView =
                parentActivity.binding.adLayoutNativeSmall.backLayout as MaterialButton
            (parentActivity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).headlineView =
                parentActivity.binding.adLayoutNativeSmall.imageNumber2 as MaterialTextView
            (parentActivity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).bodyView =
                parentActivity.binding.adLayoutNativeSmall.toolbarTitle
            (parentActivity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).iconView =
                parentActivity.binding.adLayoutNativeSmall.imageNumber0
            (parentActivity.binding.adLayoutNativeSmall.imageNumber2 as MaterialTextView).text =
                parentActivity.admobNativeAdView?.headline
            // A missing body leaves its text view INVISIBLE, which keeps its space so the layout
            // does not shift. The call-to-action button is handled the same way.
            if (parentActivity.admobNativeAdView?.body == null) {
                parentActivity.binding.adLayoutNativeSmall.toolbarTitle.visibility = View.INVISIBLE
            } else {
                parentActivity.binding.adLayoutNativeSmall.toolbarTitle.visibility = View.VISIBLE
                parentActivity.binding.adLayoutNativeSmall.toolbarTitle.text = parentActivity.admobNativeAdView?.body
            }
            if (parentActivity.admobNativeAdView?.callToAction == null) {
                (parentActivity.binding.adLayoutNativeSmall.backLayout as MaterialButton).visibility = View.INVISIBLE
            } else {
                (parentActivity.binding.adLayoutNativeSmall.backLayout as MaterialButton).visibility = View.VISIBLE
                (parentActivity.binding.adLayoutNativeSmall.backLayout as MaterialButton).text = parentActivity.admobNativeAdView?.callToAction
            }
            // Unlike the body and the button, a missing icon uses GONE, so its slot takes no
            // space.
            if (parentActivity.admobNativeAdView?.icon == null) {
                parentActivity.binding.adLayoutNativeSmall.imageNumber0.visibility = View.GONE
            } else {
                // Glide draws the icon drawable that the ad already supplies into the image view.
                Glide.with(parentActivity.binding.adLayoutNativeSmall.imageNumber0)
                    .load(parentActivity.admobNativeAdView?.icon?.drawable)
                    .into(parentActivity.binding.adLayoutNativeSmall.imageNumber0)
                parentActivity.binding.adLayoutNativeSmall.imageNumber0.visibility = View.VISIBLE
            }
            // setNativeAd runs only after every asset view and text is set. Afterwards the shimmer
            // and the NativeAdLayout are hidden and the shimmer animation is stopped.
            if (parentActivity.admobNativeAdView != null) {
                (parentActivity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).setNativeAd(
                    parentActivity.admobNativeAdView!!
                )
                (parentActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).visibility = View.GONE
                (parentActivity.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout).visibility = View.GONE
                (parentActivity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).visibility = View.VISIBLE
                (parentActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            }
        } catch (e: Exception) {
            (parentActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (parentActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        }
    }
}

/*
 * Fills a small native ad slot on the audio list screen when an AdMob native ad arrives. The
 * listener works on the binding of the activity it is given and swaps that activity's stored
 * admobNativeAdView: the old ad is destroyed and the new one kept. The new ad's headline, body,
 * call-to-action and icon are copied into the layout's views, then the NativeAdView is shown while
 * the shimmer placeholder and the NativeAdLayout are hidden. If the host activity is already
 * destroyed, the new ad is destroyed and nothing is bound. Any exception while binding collapses
 * the whole ad container instead.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.facebook.ads.NativeAdLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * hostActivity is only checked for destruction; every view and the stored ad come from
 * audioListActivity. classId 0 takes its own branch and every other value takes the else branch.
 */
class FakeCallAudioListActivityNativeAdLoadedListener(val hostActivity : Activity, private val audioListActivity : FakeCallAudioListActivity, val classId : Int) :
    NativeAd.OnNativeAdLoadedListener {
    /**
     * Runs on each successful load, and a later load replaces the ad bound by an earlier one, so
     * the activity holds at most one live ad through this path.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Both branches run the same steps on the same adLayoutNativeSmall views, so a classId of
        // 0 and, for example, 1 render identically.
        when (classId) {
            0 -> {
                // The try covers every cast below: if a binding view is not the expected type, the
                // ClassCastException reaches the catch, which stops the shimmer and hides the
                // whole container.
                try {
                    // The host's state is checked first, so nothing is written into the views of a
                    // finished screen.
                    if (hostActivity.isDestroyed) {
                        // The new ad is released because no view will hold it; the previously
                        // stored ad is left untouched in this case.
                        nativeAd.destroy()
                        return
                    } else {
                        // Previous ad currently in use, destroy it
                        audioListActivity.admobNativeAdView?.let { it1 -> it1.destroy() }

                        // Save current nativeAd reference
                        audioListActivity.admobNativeAdView = nativeAd
                        // Bind the ad's asset views from the layout
                        audioListActivity.binding.adLayoutNativeSmall.apply {
                            (imageNumber4 as NativeAdView).callToActionView = backLayout as MaterialButton
                            (imageNumber4 as NativeAdView).headlineView = imageNumber2 as MaterialTextView
                            (imageNumber4 as NativeAdView).bodyView = toolbarTitle
                            (imageNumber4 as NativeAdView).iconView = imageNumber0
                        }

                        // Set title
                        (audioListActivity.binding.adLayoutNativeSmall.imageNumber2 as TextView).text =
                            audioListActivity.admobNativeAdView?.headline
                        // Set description
                        if (audioListActivity.admobNativeAdView?.body == null) {
                            // INVISIBLE keeps the body view's space, so a missing body leaves the
                            // headline and button where they would be with one.
                            audioListActivity.binding.adLayoutNativeSmall.toolbarTitle.visibility = View.INVISIBLE
                        } else{
                            // Needed because a previous ad with no body may have left this view
                            // INVISIBLE.
                            audioListActivity.binding.adLayoutNativeSmall.toolbarTitle.visibility = View.VISIBLE
                            (audioListActivity.binding.adLayoutNativeSmall.toolbarTitle as TextView).text = audioListActivity.admobNativeAdView?.body
                        }
                        // Set CTA
                        if (audioListActivity.admobNativeAdView?.callToAction == null) {
                            (audioListActivity.binding.adLayoutNativeSmall.backLayout as MaterialButton).visibility = View.INVISIBLE
                        } else{
                            (audioListActivity.binding.adLayoutNativeSmall.backLayout as MaterialButton).visibility = View.VISIBLE
                            (audioListActivity.binding.adLayoutNativeSmall.backLayout as TextView).text = audioListActivity.admobNativeAdView?.callToAction
                        }
                        // Set Icon
                        if (audioListActivity.admobNativeAdView?.icon == null) {
                            // Unlike the body and button, a missing icon uses GONE, so the icon's
                            // space collapses.
                            audioListActivity.binding.adLayoutNativeSmall.imageNumber0.visibility = View.GONE
                        } else {
                            // Glide is tied to the icon view's lifecycle and loads the ad's icon
                            // drawable straight into it.
                            Glide.with(audioListActivity.binding.adLayoutNativeSmall.imageNumber0).load(
                                audioListActivity.admobNativeAdView?.icon?.drawable
                            ).into(audioListActivity.binding.adLayoutNativeSmall.imageNumber0)
                            // Made visible again because an earlier ad without an icon may have
                            // set this view to GONE.
                            audioListActivity.binding.adLayoutNativeSmall.imageNumber0.visibility = View.VISIBLE
                        }
                        // Show the native ad view
                        audioListActivity.admobNativeAdView?.let { admobNativeAd ->
                            (audioListActivity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).setNativeAd(admobNativeAd)
                            (audioListActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).visibility = View.GONE
                            (audioListActivity.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout).visibility = View.GONE
                            (audioListActivity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).visibility = View.VISIBLE
                            (audioListActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    }
                } catch (exception: Exception) {
                    (audioListActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (audioListActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                        View.GONE
                }
            }

            else -> {
                // Same try and catch as the classId 0 branch: a failed cast or bind stops the
                // shimmer and hides adLayoutNativeSmall rather than leaving a half-filled ad.
                try {
                    if (hostActivity.isDestroyed) {
                        // As in the first branch, the fresh ad is destroyed and the stored one is
                        // kept.
                        nativeAd.destroy()
                        return
                    } else {
                        // Previous ad currently in use, destroy it
                        audioListActivity.admobNativeAdView?.let { it1 -> it1.destroy() }

                        // Save current nativeAd reference
                        audioListActivity.admobNativeAdView = nativeAd
                        // Bind the ad's asset views from the layout
                        audioListActivity.binding.adLayoutNativeSmall.apply {
                            (imageNumber4 as NativeAdView).callToActionView = backLayout as MaterialButton
                            (imageNumber4 as NativeAdView).headlineView = imageNumber2 as MaterialTextView
                            (imageNumber4 as NativeAdView).bodyView = toolbarTitle
                            (imageNumber4 as NativeAdView).iconView = imageNumber0
                        }

                        // Set title
                        (audioListActivity.binding.adLayoutNativeSmall.imageNumber2 as TextView).text =
                            audioListActivity.admobNativeAdView?.headline
                        // Set description
                        if (audioListActivity.admobNativeAdView?.body == null) {
                            // Here too a null body hides the text but keeps its space.
                            audioListActivity.binding.adLayoutNativeSmall.toolbarTitle.visibility = View.INVISIBLE
                        } else{
                            audioListActivity.binding.adLayoutNativeSmall.toolbarTitle.visibility = View.VISIBLE
                            (audioListActivity.binding.adLayoutNativeSmall.toolbarTitle as TextView).text = audioListActivity.admobNativeAdView?.body
                        }
                        // Set CTA
                        if (audioListActivity.admobNativeAdView?.callToAction == null) {
                            (audioListActivity.binding.adLayoutNativeSmall.backLayout as MaterialButton).visibility = View.INVISIBLE
                        } else{
                            (audioListActivity.binding.adLayoutNativeSmall.backLayout as MaterialButton).visibility = View.VISIBLE
                            (audioListActivity.binding.adLayoutNativeSmall.backLayout as TextView).text = audioListActivity.admobNativeAdView?.callToAction
                        }
                        // Set Icon
                        if (audioListActivity.admobNativeAdView?.icon == null) {
                            // A null icon collapses the icon view, as in the first branch.
                            audioListActivity.binding.adLayoutNativeSmall.imageNumber0.visibility = View.GONE
                        } else {
                            Glide.with(audioListActivity.binding.adLayoutNativeSmall.imageNumber0).load(
                                audioListActivity.admobNativeAdView?.icon?.drawable
                            ).into(audioListActivity.binding.adLayoutNativeSmall.imageNumber0)
                            // The icon view is shown only after Glide has been asked to load into
                            // it.
                            audioListActivity.binding.adLayoutNativeSmall.imageNumber0.visibility = View.VISIBLE
                        }
                        // Show the native ad view
                        audioListActivity.admobNativeAdView?.let { admobNativeAd ->
                            (audioListActivity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).setNativeAd(admobNativeAd)
                            (audioListActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).visibility = View.GONE
                            (audioListActivity.binding.adLayoutNativeSmall.imageNumberStar as NativeAdLayout).visibility = View.GONE
                            (audioListActivity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).visibility = View.VISIBLE
                            (audioListActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    }
                } catch (exception: Exception) {
                    (audioListActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (audioListActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                        View.GONE
                }
            }
        }
    }
}

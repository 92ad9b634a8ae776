/*
 * Shows a freshly loaded Google native ad in the small native-ad area of
 * FakeCallCallerInfoActivity. When the ad loader calls onNativeAdLoaded, the listener checks that
 * the host Activity still exists. It then swaps the ad into the activity's admobNativeAdView
 * field, destroying any ad held there before. Next it registers and fills the headline, body,
 * call-to-action and icon views, attaches the ad to the NativeAdView, and replaces the shimmer
 * placeholder with the ad. admobNativeAdView is the state it shares with the activity, and any
 * exception during binding hides the whole ad container instead.
 */
package com.belbezo.callscreen.dialer.fake_call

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
 * context is only used to test whether the host is destroyed, while activity supplies both the
 * binding whose views are filled and the field that owns the current ad; classId picks a branch,
 * though both branches run identical steps on the same views.
 */
class FakeCallNativeAdLoadedListener(
    private val context: Activity,
    private val activity: FakeCallCallerInfoActivity, private val classId: Int
) : NativeAd.OnNativeAdLoadedListener {

    /**
     * Runs once per ad delivered by the loader, so with repeated loads each call replaces the ad
     * shown by the previous one.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Only 0 is matched explicitly; every other value, including negative ones, falls to the
        // else branch.
        when (classId) {
            0 -> {
                try {
                    // A destroyed host has no screen to show the ad, so the ad is destroyed at
                    // once and never stored, and admobNativeAdView keeps whatever it held before.
                    if (context.isDestroyed) {
                        nativeAd.destroy()
                        return
                    } else {
                        // The previous ad is released before the field is overwritten, so the
                        // activity holds at most one live ad; when two loads complete, the first
                        // is destroyed as the second arrives.
                        activity.admobNativeAdView?.destroy()
                        activity.admobNativeAdView = nativeAd
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).callToActionView =
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).headlineView =
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).bodyView =
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle

                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).iconView =
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0

                        // Set the text view.
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView).text =
                            activity.admobNativeAdView?.headline
                        // A missing body makes its view INVISIBLE rather than GONE, so it keeps
                        // its space and the layout around it does not shift; the call-to-action
                        // below follows the same rule.
                        if (activity.admobNativeAdView?.body == null) {
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.INVISIBLE
                        } else {
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.VISIBLE
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.text =
                                activity.admobNativeAdView?.body
                        }
                        // With no call-to-action the button is hidden but stays registered as
                        // callToActionView, since registration happened above regardless of
                        // content.
                        if (activity.admobNativeAdView?.callToAction == null) {
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility =
                                View.INVISIBLE
                        } else {
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility = View.VISIBLE
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).text =
                                activity.admobNativeAdView?.callToAction
                        }
                        // Unlike body and button, a missing icon uses GONE, so the icon view
                        // collapses and takes no space.
                        if (activity.admobNativeAdView?.icon == null) {
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.GONE
                        } else {
                            // Glide loads the icon's drawable into imageNumber0 and is tied to
                            // that view, so the request follows the view's lifecycle.
                            Glide.with((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                                .load(activity.admobNativeAdView?.icon?.drawable)
                                .into((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.VISIBLE
                        }

                        // The field is read into a local val because it is a mutable property of
                        // another object, which Kotlin cannot smart-cast to non-null for
                        // setNativeAd.
                        val admobNativeAd = activity.admobNativeAdView
                        // setNativeAd comes after every asset view is registered and filled, so
                        // the ad is attached to a fully prepared view; only then is the shimmer
                        // placeholder hidden and stopped, imageNumberStar hidden, and imageNumber4
                        // shown.
                        if (admobNativeAd != null) {
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).setNativeAd(admobNativeAd)
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).visibility = View.GONE
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberStar as NativeAdLayout).visibility = View.GONE
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).visibility = View.VISIBLE
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    }
                } catch (e: Exception) {
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                }
            }
            else -> {
                // Any exception in the binding steps below, including a failed cast of a binding
                // view, lands in the catch, which stops the shimmer and hides adLayoutNativeSmall
                // so no half-filled ad stays on screen.
                try {
                    // Same destroyed-host check as the 0 branch: the new ad is destroyed and the
                    // stored one is left untouched.
                    if (context.isDestroyed) {
                        nativeAd.destroy()
                        return
                    } else {
                        // Releases the earlier ad before storing the new one, keeping at most one
                        // live ad on the activity.
                        activity.admobNativeAdView?.destroy()
                        activity.admobNativeAdView = nativeAd
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).callToActionView =
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).headlineView =
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).bodyView =
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle

                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).iconView =
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0

                        // Set the text view.
                        ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView).text =
                            activity.admobNativeAdView?.headline
                        // Body missing means INVISIBLE, so the slot keeps its size; otherwise the
                        // body text is shown.
                        if (activity.admobNativeAdView?.body == null) {
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.INVISIBLE
                        } else {
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.VISIBLE
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.text =
                                activity.admobNativeAdView?.body
                        }
                        // Button text is set only when a call-to-action exists; otherwise the
                        // button stays in place but is invisible.
                        if (activity.admobNativeAdView?.callToAction == null) {
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility =
                                View.INVISIBLE
                        } else {
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility = View.VISIBLE
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).text =
                                activity.admobNativeAdView?.callToAction
                        }
                        // Without an icon, imageNumber0 collapses with GONE; with one, Glide fills
                        // it and it is made visible.
                        if (activity.admobNativeAdView?.icon == null) {
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.GONE
                        } else {
                            // Glide loads the icon drawable into the same imageNumber0 view that
                            // was registered as iconView above.
                            Glide.with((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                                .load(activity.admobNativeAdView?.icon?.drawable)
                                .into((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                            (activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.VISIBLE
                        }

                        // The local copy lets the non-null check smart-cast before the ad is
                        // attached.
                        val admobNativeAd = activity.admobNativeAdView
                        // Attaching the ad, then hiding the shimmer and imageNumberStar and
                        // showing imageNumber4, is what reveals the ad in place of the loading
                        // placeholder.
                        if (admobNativeAd != null) {
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).setNativeAd(admobNativeAd)
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).visibility = View.GONE
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberStar as NativeAdLayout).visibility = View.GONE
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).visibility = View.VISIBLE
                            ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    }
                } catch (e: Exception) {
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((activity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                }
            }
        }
    }
}

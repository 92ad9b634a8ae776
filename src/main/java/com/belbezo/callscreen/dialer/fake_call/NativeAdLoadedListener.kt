/*
 * Fills a small native ad slot once an AdMob native ad finishes loading. If the host activity is
 * still alive, the new ad replaces the one held in the activity's admobNativeAdView field, and the
 * old ad is destroyed first. The new ad's headline, body, call to action and icon are then written
 * into the adLayoutNativeSmall views, which are registered on imageNumber4, and the shimmer
 * placeholder gives way to the ad. If the host is already destroyed, the new ad is destroyed at
 * once. If any step throws, the shimmer stops and the whole slot is hidden.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.app.Activity
import android.view.View

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * hostActivity is read only for its isDestroyed check. activity supplies the view binding and owns
 * the admobNativeAdView field that this listener reads and replaces. classId only selects a branch
 * of the when.
 */
class NativeAdLoadedListener(
    private val hostActivity: Activity,
    private val activity: FakeCallSelectRingtoneActivity,
    private val classId: Int
) : NativeAd.OnNativeAdLoadedListener {
    /**
     * The loaded ad is either stored in activity.admobNativeAdView or, when the host is gone,
     * destroyed here.
     */
    override fun onNativeAdLoaded(admobNativeAdView: NativeAd) {
        // Both branches do the same work, so classId 0 and any other value render the same way,
        // and a change to one branch has to be copied to the other.
        when (classId) {
            0 -> {
                // Any exception in this block, such as a binding view that is not of the cast
                // type, goes to the catch, which stops the shimmer and hides the whole
                // adLayoutNativeSmall container.
                try {
                    // The screen is already gone, so the fresh ad is released unused
                    if (hostActivity.isDestroyed) {
                        admobNativeAdView.destroy()
                    } else {
                        // The previously shown ad is destroyed before it is replaced, so each ad
                        // is released once; on the first load the field is null and the safe call
                        // does nothing.
                        activity.admobNativeAdView?.destroy()
                        // The next statements map backLayout, imageNumber2, toolbarTitle and
                        // imageNumber0 to the call-to-action, headline, body and icon roles on
                        // imageNumber4, and put the headline text into imageNumber2.
                        activity.admobNativeAdView = admobNativeAdView

                        (activity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).callToActionView = activity.binding.adLayoutNativeSmall.backLayout
                        (activity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).headlineView = activity.binding.adLayoutNativeSmall.imageNumber2
                        (activity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).bodyView = activity.binding.adLayoutNativeSmall.toolbarTitle
                        (activity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).iconView = activity.binding.adLayoutNativeSmall.imageNumber0
                        (activity.binding.adLayoutNativeSmall.imageNumber2 as MaterialTextView).text = activity.admobNativeAdView?.headline
                        // A missing body leaves toolbarTitle INVISIBLE, so it keeps its space and
                        // the layout does not shift; the icon below uses GONE and collapses
                        // instead.
                        if (activity.admobNativeAdView?.body == null) {
                            activity.binding.adLayoutNativeSmall.toolbarTitle.visibility = View.INVISIBLE
                        } else {
                            activity.binding.adLayoutNativeSmall.toolbarTitle.visibility = View.VISIBLE
                            activity.binding.adLayoutNativeSmall.toolbarTitle.text =
                                activity.admobNativeAdView?.body
                        }
                        // Without a call to action the button is hidden but still takes up its
                        // place.
                        if (activity.admobNativeAdView?.callToAction == null) {
                            activity.binding.adLayoutNativeSmall.backLayout.visibility =
                                View.INVISIBLE
                        } else {
                            activity.binding.adLayoutNativeSmall.backLayout.visibility =
                                View.VISIBLE
                            (activity.binding.adLayoutNativeSmall.backLayout as MaterialButton).text =
                                activity.admobNativeAdView?.callToAction
                        }
                        if (activity.admobNativeAdView?.icon == null) {
                            activity.binding.adLayoutNativeSmall.imageNumber0.visibility = View.GONE
                        } else {
                            // Glide loads the drawable that the ad's icon already holds into
                            // imageNumber0, with the request tied to that view.
                            Glide.with(activity.binding.adLayoutNativeSmall.imageNumber0)
                                .load(activity.admobNativeAdView?.icon?.drawable)
                                .into(activity.binding.adLayoutNativeSmall.imageNumber0)
                            activity.binding.adLayoutNativeSmall.imageNumber0.visibility =
                                View.VISIBLE
                        }
                        // The field was just set from the non-null parameter, so this block runs
                        // on this path; setNativeAd comes after the asset views are assigned so
                        // they are registered when the ad is attached.
                        if (activity.admobNativeAdView != null) {
                            (activity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).setNativeAd(
                                activity.admobNativeAdView!!
                            )
                            // The placeholder is swapped for the ad: toolbar (the shimmer) and
                            // imageNumberStar are hidden, imageNumber4 is shown, and the shimmer
                            // animation is stopped.
                            activity.binding.adLayoutNativeSmall.toolbar.visibility = View.GONE
                            activity.binding.adLayoutNativeSmall.imageNumberStar.visibility =
                                View.GONE
                            activity.binding.adLayoutNativeSmall.imageNumber4.visibility =
                                View.VISIBLE
                            (activity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    }
                } catch (ignored: Exception) {
                    (activity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (activity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                        View.GONE
                }
            }

            else -> {
                // These are the same steps as the classId 0 branch, line for line.
                try {
                    // The screen is already gone, so the fresh ad is released unused
                    if (hostActivity.isDestroyed) {
                        admobNativeAdView.destroy()
                    } else {
                        // As above, the old ad is released before the field takes the new one.
                        activity.admobNativeAdView?.destroy()
                        activity.admobNativeAdView = admobNativeAdView

                        (activity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).callToActionView = activity.binding.adLayoutNativeSmall.backLayout
                        (activity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).headlineView = activity.binding.adLayoutNativeSmall.imageNumber2
                        (activity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).bodyView = activity.binding.adLayoutNativeSmall.toolbarTitle
                        (activity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).iconView = activity.binding.adLayoutNativeSmall.imageNumber0
                        (activity.binding.adLayoutNativeSmall.imageNumber2 as MaterialTextView).text = activity.admobNativeAdView?.headline
                        // Body, call to action and icon are each optional; a null value hides its
                        // view rather than showing empty content.
                        if (activity.admobNativeAdView?.body == null) {
                            activity.binding.adLayoutNativeSmall.toolbarTitle.visibility = View.INVISIBLE
                        } else {
                            activity.binding.adLayoutNativeSmall.toolbarTitle.visibility = View.VISIBLE
                            activity.binding.adLayoutNativeSmall.toolbarTitle.text =
                                activity.admobNativeAdView?.body
                        }
                        if (activity.admobNativeAdView?.callToAction == null) {
                            activity.binding.adLayoutNativeSmall.backLayout.visibility =
                                View.INVISIBLE
                        } else {
                            activity.binding.adLayoutNativeSmall.backLayout.visibility =
                                View.VISIBLE
                            (activity.binding.adLayoutNativeSmall.backLayout as MaterialButton).text =
                                activity.admobNativeAdView?.callToAction
                        }
                        if (activity.admobNativeAdView?.icon == null) {
                            activity.binding.adLayoutNativeSmall.imageNumber0.visibility = View.GONE
                        } else {
                            Glide.with(activity.binding.adLayoutNativeSmall.imageNumber0)
                                .load(activity.admobNativeAdView?.icon?.drawable)
                                .into(activity.binding.adLayoutNativeSmall.imageNumber0)
                            activity.binding.adLayoutNativeSmall.imageNumber0.visibility =
                                View.VISIBLE
                        }
                        // This check is true here as well, since the field was assigned just above
                        // from a non-null ad.
                        if (activity.admobNativeAdView != null) {
                            (activity.binding.adLayoutNativeSmall.imageNumber4 as NativeAdView).setNativeAd(
                                activity.admobNativeAdView!!
                            )
                            // The ad is shown in place of the shimmer and the animation stops; the
                            // catch below stops the shimmer the same way but hides the entire
                            // container.
                            activity.binding.adLayoutNativeSmall.toolbar.visibility = View.GONE
                            activity.binding.adLayoutNativeSmall.imageNumberStar.visibility =
                                View.GONE
                            activity.binding.adLayoutNativeSmall.imageNumber4.visibility =
                                View.VISIBLE
                            (activity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    }
                } catch (ignored: Exception) {
                    (activity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (activity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                        View.GONE
                }
            }
        }
    }

}

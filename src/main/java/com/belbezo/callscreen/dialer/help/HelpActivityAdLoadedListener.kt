/*
 * Takes a native ad that AdMob has just loaded and shows it in the help screen's ad slot, which is
 * reached through views on helpActivity.binding. The ad is kept in helpActivity.admobNativeAdView,
 * which this listener both reads and replaces, so each new load releases the ad shown before it.
 * The callback picks a branch by classId, stops if the activity is destroyed, swaps the stored ad,
 * and registers the asset views on the NativeAdView. It then fills in the headline, body,
 * call-to-action and icon. Last, it attaches the ad and swaps the shimmer placeholder and the
 * NativeAdLayout for the NativeAdView.
 */
package com.belbezo.callscreen.dialer.help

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
 * Binds an AdMob native ad into the help screen's ad slot, whose views are reached through the
 * binding's adLayoutNativeSmall (an ActivitySpeedDialBinding); if that cast or any view cast fails, the
 * catch hides the whole ad area instead of crashing.
 */
class HelpActivityAdLoadedListener(
    private val appActivity: Activity,
    private val helpActivity: HelpActivity,
    private val classId: Int
) :
    NativeAd.OnNativeAdLoadedListener {

    /**
     * The method returns nothing and works only through side effects on helpActivity's field and
     * views. The parameter is a NativeAd despite its name.
     */
    override fun onNativeAdLoaded(admobNativeAdView: NativeAd) {
        // Branch 0 runs only when classId is exactly 0; any other value, such as 1 or -1, falls to
        // the else branch, whose steps are the same.
        when (classId) {

            // Every view below is reached by casting binding.adLayoutNativeSmall to
            // ActivitySpeedDialBinding on each use, so each line can throw on its own and jump to
            // the catch.
            0 -> {

                try {
                    // On a destroyed activity the new ad is released at once and no view is
                    // touched, so the stored ad and the placeholder stay as they were.
                    if (appActivity.isDestroyed) {
                        admobNativeAdView.destroy()
                    } else {

                        // The old ad is released before the field is overwritten, so only one ad
                        // is held at a time; on the first load the field is null and the safe call
                        // skips the destroy.
                        helpActivity.admobNativeAdView?.destroy()
                        // From here on the ad is read back through this field, not through the
                        // parameter, so every asset comes from the object just stored.
                        helpActivity.admobNativeAdView = admobNativeAdView
                        ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).callToActionView =
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton
                        ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).headlineView =
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView

                        ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).bodyView =
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle

                        ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).iconView =
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0

                        ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView).text =
                            helpActivity.admobNativeAdView?.headline
                        // A missing body is made INVISIBLE rather than GONE, so the text view
                        // keeps its space and the headline and button do not move.
                        if (helpActivity.admobNativeAdView?.body == null) {
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.INVISIBLE
                        } else {
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.VISIBLE
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.text =
                                helpActivity.admobNativeAdView?.body
                        }
                        // A missing call-to-action hides the button the same way, still occupying
                        // its space.
                        if (helpActivity.admobNativeAdView?.callToAction == null) {
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility =
                                View.INVISIBLE
                        } else {
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility =
                                View.VISIBLE
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).text =
                                helpActivity.admobNativeAdView?.callToAction
                        }
                        // A missing icon is set to GONE, so unlike the body and button it gives up
                        // its space in the layout.
                        if (helpActivity.admobNativeAdView?.icon == null) {
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.GONE
                        } else {
                            // Glide.with(view) ties the load to that view. The icon's Drawable is
                            // loaded directly into imageNumber0, which was also registered as
                            // iconView above.
                            Glide.with((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                                .load(helpActivity.admobNativeAdView?.icon?.drawable)
                                .into((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.VISIBLE
                        }
                        // The field was assigned the non-null parameter a few lines earlier, so
                        // this block runs whenever execution gets here. setNativeAd comes after
                        // every asset view is assigned and filled, and the placeholder is hidden
                        // only once the ad is attached.
                        helpActivity.admobNativeAdView?.let {
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).setNativeAd(it)
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).visibility = View.GONE
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberStar as NativeAdLayout).visibility = View.GONE
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).visibility = View.VISIBLE
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    }
                } catch (e: Exception) {
                    ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                }

            }

            else -> {

                // Any exception here, including a failed cast, is caught in the same way as in
                // branch 0, so a bad layout hides the ad area and the screen keeps working.
                try {
                    // The destroyed check comes before the stored ad is touched, so a late
                    // callback on a closed screen never changes helpActivity's field.
                    if (appActivity.isDestroyed) {
                        // Only the ad that just arrived is released here; helpActivity's previous
                        // ad, if any, is left as it is.
                        admobNativeAdView.destroy()
                    } else {

                        // The old ad is released and then replaced, in that order. Reversing the
                        // two lines would destroy the new ad and leak the old one.
                        helpActivity.admobNativeAdView?.destroy()
                        // Later reads go through this field, so they see the ad stored here.
                        helpActivity.admobNativeAdView = admobNativeAdView
                        ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).callToActionView =
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton
                        ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).headlineView =
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView

                        ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).bodyView =
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle

                        ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).iconView =
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0

                        ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2 as MaterialTextView).text =
                            helpActivity.admobNativeAdView?.headline
                        // The body text is written only when it is non-null; otherwise the view
                        // keeps whatever text it had, hidden as INVISIBLE.
                        if (helpActivity.admobNativeAdView?.body == null) {
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.INVISIBLE
                        } else {
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.VISIBLE
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.text =
                                helpActivity.admobNativeAdView?.body
                        }
                        // The button text is set only when callToAction exists. A null hides the
                        // button but keeps its slot in the layout.
                        if (helpActivity.admobNativeAdView?.callToAction == null) {
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility =
                                View.INVISIBLE
                        } else {
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).visibility =
                                View.VISIBLE
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout as MaterialButton).text =
                                helpActivity.admobNativeAdView?.callToAction
                        }
                        // With no icon the image is GONE and no Glide request is made.
                        if (helpActivity.admobNativeAdView?.icon == null) {
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.GONE
                        } else {
                            // The icon image is made VISIBLE after the Glide request is started,
                            // since the request is asynchronous.
                            Glide.with((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                                .load(helpActivity.admobNativeAdView?.icon?.drawable)
                                .into((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                            (helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.VISIBLE
                        }
                        // The ad is attached to the NativeAdView, then the shimmer is hidden and
                        // stopped and the NativeAdLayout is hidden, so only the AdMob view stays
                        // in the slot.
                        helpActivity.admobNativeAdView?.let {
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).setNativeAd(it)
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).visibility = View.GONE
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberStar as NativeAdLayout).visibility = View.GONE
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4 as NativeAdView).visibility = View.VISIBLE
                            ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    }
                } catch (e: Exception) {
                    ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((helpActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                }
            }
        }
    }
}

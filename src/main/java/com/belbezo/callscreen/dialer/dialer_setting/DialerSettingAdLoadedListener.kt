/*
 * Takes a native ad from the Google Mobile Ads SDK and shows it in the small native-ad layout of a
 * DialerSettingActivity's binding. The new ad replaces, and destroys, the one held in the
 * activity's admobNativeAdView field, so that field is the state this listener shares with the
 * activity. Each successful path registers the NativeAdView's asset views, fills in the headline,
 * body, call-to-action and icon, then swaps the shimmer placeholder and the NativeAdLayout for the
 * filled NativeAdView. A destroyed host activity gets the ad destroyed instead, and any exception
 * hides the whole ad container.
 */
package com.belbezo.callscreen.dialer.dialer_setting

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
 * hostActivity is only checked for isDestroyed, while every view and the ad field are reached
 * through dialerActivity; classId picks the branch in onNativeAdLoaded.
 */
class DialerSettingAdLoadedListener(
    private val hostActivity: Activity,
    private val dialerActivity: DialerSettingActivity,
    val classId: Int
) : NativeAd.OnNativeAdLoadedListener {

    /**
     * Called once per loaded ad with that ad; nothing is returned, all work happens on the
     * activity's views and its admobNativeAdView field.
     */
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {

        // Case 0 and the else branch hold the same statements, so any classId currently gives the
        // same result; a change made to one branch is not seen by the other.
        when (classId) {

            0 -> {
                // The try covers the whole binding step, including the many as casts, so a layout
                // whose views have other types ends in the catch rather than crashing.
                try {
                    // An ad that arrives after the screen is gone is never stored or shown, only
                    // destroyed, so it holds no resources.
                    if (hostActivity.isDestroyed) {
                        unifiedNativeAd.destroy()
                    } else {
                        // Keeps at most one live ad on the activity: the previous ad is destroyed
                        // before the field is overwritten. On the first load the field is null and
                        // nothing is destroyed.
                        dialerActivity.admobNativeAdView?.destroy()
                        // From here on every read goes through the field, which now holds this ad.
                        // If a later step throws, the field keeps the ad even though the catch
                        // hides the layout.
                        dialerActivity.admobNativeAdView = unifiedNativeAd
                        ((dialerActivity.binding.adLayoutNativeSmall).imageNumber4 as NativeAdView).callToActionView =
                            (dialerActivity.binding.adLayoutNativeSmall).backLayout as MaterialButton
                        ((dialerActivity.binding.adLayoutNativeSmall).imageNumber4 as NativeAdView).headlineView =
                            (dialerActivity.binding.adLayoutNativeSmall).imageNumber2 as MaterialTextView
                        ((dialerActivity.binding.adLayoutNativeSmall).imageNumber4 as NativeAdView).bodyView =
                            (dialerActivity.binding.adLayoutNativeSmall).toolbarTitle
                        ((dialerActivity.binding.adLayoutNativeSmall).imageNumber4 as NativeAdView).iconView =
                            (dialerActivity.binding.adLayoutNativeSmall).imageNumber0

                        ((dialerActivity.binding.adLayoutNativeSmall).imageNumber2 as MaterialTextView).text =
                            dialerActivity.admobNativeAdView?.headline

                        // A missing body makes the text view INVISIBLE, so it keeps its space in
                        // the layout; the icon below uses GONE instead and gives its space up.
                        if (dialerActivity.admobNativeAdView?.body == null) {
                            (dialerActivity.binding.adLayoutNativeSmall).toolbarTitle.visibility = View.INVISIBLE
                        } else {
                            (dialerActivity.binding.adLayoutNativeSmall).toolbarTitle.visibility = View.VISIBLE
                            (dialerActivity.binding.adLayoutNativeSmall).toolbarTitle.text =
                                dialerActivity.admobNativeAdView?.body
                        }

                        // The call-to-action button is hidden the same way when the ad has no
                        // call-to-action text, and otherwise shows that text.
                        if (dialerActivity.admobNativeAdView?.callToAction == null) {
                            ((dialerActivity.binding.adLayoutNativeSmall).backLayout as MaterialButton).visibility = View.INVISIBLE
                        } else {
                            ((dialerActivity.binding.adLayoutNativeSmall).backLayout as MaterialButton).visibility = View.VISIBLE
                            ((dialerActivity.binding.adLayoutNativeSmall).backLayout as MaterialButton).text =
                                dialerActivity.admobNativeAdView?.callToAction
                        }

                        // With no icon, imageNumber0 is collapsed with GONE and Glide is not
                        // called.
                        if (dialerActivity.admobNativeAdView?.icon == null) {
                            (dialerActivity.binding.adLayoutNativeSmall).imageNumber0.visibility = View.GONE
                        } else {
                            // Glide draws the icon's drawable, not a URL, into imageNumber0; the
                            // request is tied to that view.
                            Glide.with((dialerActivity.binding.adLayoutNativeSmall).imageNumber0)
                                .load(dialerActivity.admobNativeAdView?.icon?.drawable)
                                .into((dialerActivity.binding.adLayoutNativeSmall).imageNumber0)
                            (dialerActivity.binding.adLayoutNativeSmall).imageNumber0.visibility = View.VISIBLE
                        }

                        // The asset views were registered above before setNativeAd is called,
                        // which is the order the SDK needs to attach clicks and impressions to
                        // them. The block runs only when the field is non-null, which after the
                        // assignment above holds the new ad.
                        dialerActivity.admobNativeAdView?.let {
                            ((dialerActivity.binding.adLayoutNativeSmall).imageNumber4 as NativeAdView).setNativeAd(it)
                            ((dialerActivity.binding.adLayoutNativeSmall).toolbar as ShimmerFrameLayout).visibility = View.GONE
                            ((dialerActivity.binding.adLayoutNativeSmall).imageNumberStar as NativeAdLayout).visibility = View.GONE
                            ((dialerActivity.binding.adLayoutNativeSmall).imageNumber4 as NativeAdView).visibility = View.VISIBLE
                            ((dialerActivity.binding.adLayoutNativeSmall).toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    }
                } catch (e: Exception) {
                    ((dialerActivity.binding.adLayoutNativeSmall).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((dialerActivity.binding.adLayoutNativeSmall).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                }
            }
            // Load Native Ad else statement
            else -> {
                // Same steps as case 0: destroy the ad if the host is gone, otherwise replace the
                // stored ad and bind it.
                try {
                    if (hostActivity.isDestroyed) {
                        unifiedNativeAd.destroy()
                    } else {
                        // Destroying the previous ad before the overwrite keeps the activity
                        // holding a single live ad.
                        dialerActivity.admobNativeAdView?.destroy()
                        dialerActivity.admobNativeAdView = unifiedNativeAd
                        ((dialerActivity.binding.adLayoutNativeSmall).imageNumber4 as NativeAdView).callToActionView =
                            (dialerActivity.binding.adLayoutNativeSmall).backLayout as MaterialButton
                        ((dialerActivity.binding.adLayoutNativeSmall).imageNumber4 as NativeAdView).headlineView =
                            (dialerActivity.binding.adLayoutNativeSmall).imageNumber2 as MaterialTextView
                        ((dialerActivity.binding.adLayoutNativeSmall).imageNumber4 as NativeAdView).bodyView =
                            (dialerActivity.binding.adLayoutNativeSmall).toolbarTitle
                        ((dialerActivity.binding.adLayoutNativeSmall).imageNumber4 as NativeAdView).iconView =
                            (dialerActivity.binding.adLayoutNativeSmall).imageNumber0

                        ((dialerActivity.binding.adLayoutNativeSmall).imageNumber2 as MaterialTextView).text =
                            dialerActivity.admobNativeAdView?.headline

                        // Body handling matches case 0: INVISIBLE keeps the row's space when the
                        // ad has no body.
                        if (dialerActivity.admobNativeAdView?.body == null) {
                            (dialerActivity.binding.adLayoutNativeSmall).toolbarTitle.visibility = View.INVISIBLE
                        } else {
                            (dialerActivity.binding.adLayoutNativeSmall).toolbarTitle.visibility = View.VISIBLE
                            (dialerActivity.binding.adLayoutNativeSmall).toolbarTitle.text =
                                dialerActivity.admobNativeAdView?.body
                        }

                        // With no call-to-action the button stays in the layout but is hidden, and
                        // its text is left unchanged.
                        if (dialerActivity.admobNativeAdView?.callToAction == null) {
                            ((dialerActivity.binding.adLayoutNativeSmall).backLayout as MaterialButton).visibility = View.INVISIBLE
                        } else {
                            ((dialerActivity.binding.adLayoutNativeSmall).backLayout as MaterialButton).visibility = View.VISIBLE
                            ((dialerActivity.binding.adLayoutNativeSmall).backLayout as MaterialButton).text =
                                dialerActivity.admobNativeAdView?.callToAction
                        }

                        // With no icon, imageNumber0 is collapsed; otherwise Glide draws the
                        // drawable and the view is shown.
                        if (dialerActivity.admobNativeAdView?.icon == null) {
                            (dialerActivity.binding.adLayoutNativeSmall).imageNumber0.visibility = View.GONE
                        } else {
                            Glide.with((dialerActivity.binding.adLayoutNativeSmall).imageNumber0)
                                .load(dialerActivity.admobNativeAdView?.icon?.drawable)
                                .into((dialerActivity.binding.adLayoutNativeSmall).imageNumber0)
                            (dialerActivity.binding.adLayoutNativeSmall).imageNumber0.visibility = View.VISIBLE
                        }

                        // This block swaps the placeholder views for the filled NativeAdView and
                        // stops the shimmer animation, and runs only when the stored ad is
                        // non-null.
                        dialerActivity.admobNativeAdView?.let {
                            ((dialerActivity.binding.adLayoutNativeSmall).imageNumber4 as NativeAdView).setNativeAd(it)
                            ((dialerActivity.binding.adLayoutNativeSmall).toolbar as ShimmerFrameLayout).visibility = View.GONE
                            ((dialerActivity.binding.adLayoutNativeSmall).imageNumberStar as NativeAdLayout).visibility = View.GONE
                            ((dialerActivity.binding.adLayoutNativeSmall).imageNumber4 as NativeAdView).visibility = View.VISIBLE
                            ((dialerActivity.binding.adLayoutNativeSmall).toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    }
                } catch (e: Exception) {
                    ((dialerActivity.binding.adLayoutNativeSmall).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((dialerActivity.binding.adLayoutNativeSmall).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                }
            }
        }
    }
}

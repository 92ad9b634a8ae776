/*
 * Takes a native ad delivered by the Google Mobile Ads SDK and shows it in the small native ad
 * section of PrivacySettingActivity's binding. On each load, it destroys the ad the activity held
 * before and stores the new one in the activity's admobNativeAdView field. It then registers the
 * asset views on the NativeAdView imageNumber4 and fills in the headline, body, call to action and
 * icon from that stored field. Last, it calls setNativeAd and swaps the shimmer placeholder
 * (toolbar) and the NativeAdLayout (imageNumberStar) for the ad view. The activity field is shared
 * state that the next load reads and destroys, and any exception along the way stops the shimmer
 * and hides the whole section.
 */
package com.belbezo.callscreen.dialer.privacy_setting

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

// Binds a loaded AdMob native ad into the small native ad layout; both variants behave the same.
class PrivacySettingNativeAdLoadedListener(
    val hostActivity: Activity,
    val privacySettingActivity: PrivacySettingActivity,
    val variant: Int
) : NativeAd.OnNativeAdLoadedListener {
    /**
     * Everything after the store step reads the ad back through
     * privacySettingActivity.admobNativeAdView rather than through unifiedNativeAd, so the order
     * of steps below matters.
     */
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        // Holds two different things in turn: first the previously stored ad so it can be
        // destroyed, later the newly stored ad so it can be passed to setNativeAd.
        var admobNativeAdView: NativeAd?
        val privacySettingActivity = this.privacySettingActivity
        // The lifecycle check uses hostActivity, while views and the stored ad come from
        // privacySettingActivity; the two are passed in separately.
        val activity = this.hostActivity
        // Variant 0 and every other value run the same steps; the branches differ only in how the
        // final null check is written.
        when (this.variant) {
            0 -> {
                // A failure anywhere here, including a failed cast on the binding views, lands in
                // the catch block, which collapses the ad section instead of letting the exception
                // leave the callback.
                try {
                    // The ad can arrive after the activity is gone; binding it then would touch a
                    // dead layout, so the ad is destroyed to release it and nothing is shown.
                    if (activity.isDestroyed) {
                        unifiedNativeAd.destroy()
                        return
                    }
                    // Grabs the ad from an earlier load, if any, so it can be released before
                    // being overwritten; on a first load the field is null and the safe call below
                    // does nothing.
                    admobNativeAdView = privacySettingActivity.admobNativeAdView
                    admobNativeAdView?.destroy()
                    // Must happen before the asset reads below, because they read this field and
                    // not the parameter.
                    privacySettingActivity.admobNativeAdView = unifiedNativeAd
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).let {
                        (it.imageNumber4 as NativeAdView).callToActionView = it.backLayout as MaterialButton
                    }
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).let {
                        (it.imageNumber4 as NativeAdView).headlineView = it.imageNumber2 as MaterialTextView
                    }
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).let {
                        (it.imageNumber4 as NativeAdView).bodyView = it.toolbarTitle
                    }
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).let {
                        (it.imageNumber4 as NativeAdView).iconView = it.imageNumber0
                    }
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2.let {
                        (it as MaterialTextView).text = privacySettingActivity.admobNativeAdView?.headline
                    }
                    // Body is optional; INVISIBLE keeps the text view's space in the layout, so
                    // the other assets do not shift when an ad has no body.
                    if (privacySettingActivity.admobNativeAdView?.body == null) {
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.INVISIBLE
                    } else {
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.VISIBLE
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.let {
                            // Only reached when body is non-null, so the text view always gets
                            // real content here.
                            it.text = privacySettingActivity.admobNativeAdView?.body
                        }
                    }
                    // The call-to-action button follows the same rule as the body: hidden but
                    // still taking space when the ad has none.
                    if (privacySettingActivity.admobNativeAdView?.callToAction == null) {
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout.let {
                            (it as MaterialButton).visibility = View.INVISIBLE
                        }
                    } else {
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout.let {
                            (it as MaterialButton).visibility = View.VISIBLE
                        }
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout.let {
                            (it as MaterialButton).text = privacySettingActivity.admobNativeAdView?.callToAction
                        }
                    }
                    // Unlike body and button, a missing icon uses GONE, so the icon view takes no
                    // space at all.
                    if (privacySettingActivity.admobNativeAdView?.icon == null) {
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.GONE
                    } else {
                        // Glide.with(view) ties the load to the lifecycle of the view's host, so
                        // the request is dropped if that host goes away before the drawable is
                        // set.
                        Glide.with((privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                            .load(privacySettingActivity.admobNativeAdView?.icon?.drawable)
                            .into((privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.VISIBLE
                    }
                    // setNativeAd must come after the asset views are registered above, since the
                    // SDK uses those registered views for click and impression handling.
                    admobNativeAdView = privacySettingActivity.admobNativeAdView
                    // If the field is null here, the method returns before setNativeAd, leaving
                    // the shimmer running and the ad view in whatever visibility it had.
                    if (admobNativeAdView == null) {
                        return
                    }
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4.let {
                        (it as NativeAdView).setNativeAd(admobNativeAdView)
                    }
                    ((privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).visibility = View.GONE
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberStar.let {
                        (it as NativeAdLayout).visibility = View.GONE
                    }
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4.let {
                        (it as NativeAdView).visibility = View.VISIBLE
                    }
                    ((privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                } catch (e: Exception) {
                    ((privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                }
            }

            else -> {
                // Same sequence as the variant 0 branch: lifecycle check, release of the old ad,
                // store, register views, fill assets, bind, swap visibility.
                try {
                    // As in variant 0, an ad arriving after the activity is destroyed is destroyed
                    // at once and never bound.
                    if (activity.isDestroyed) {
                        unifiedNativeAd.destroy()
                        return
                    }
                    // The previously stored ad is released before the new one replaces it, so only
                    // one ad stays referenced by the activity.
                    admobNativeAdView = privacySettingActivity.admobNativeAdView
                    admobNativeAdView?.destroy()
                    // Stored before any asset is read, since every read below goes through this
                    // field.
                    privacySettingActivity.admobNativeAdView = unifiedNativeAd
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).let {
                        (it.imageNumber4 as NativeAdView).callToActionView = it.backLayout as MaterialButton
                    }
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).let {
                        (it.imageNumber4 as NativeAdView).headlineView = it.imageNumber2 as MaterialTextView
                    }
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).let {
                        (it.imageNumber4 as NativeAdView).bodyView = it.toolbarTitle
                    }
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).let {
                        (it.imageNumber4 as NativeAdView).iconView = it.imageNumber0
                    }
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber2.let {
                        (it as MaterialTextView).text = privacySettingActivity.admobNativeAdView?.headline
                    }
                    // A null body hides the text view but keeps its space.
                    if (privacySettingActivity.admobNativeAdView?.body == null) {
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.INVISIBLE
                    } else {
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.visibility = View.VISIBLE
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbarTitle.let {
                            // Runs only on the non-null branch, so the body view shows real text.
                            it.text = privacySettingActivity.admobNativeAdView?.body
                        }
                    }
                    // A missing call to action hides the button while keeping its place in the
                    // layout.
                    if (privacySettingActivity.admobNativeAdView?.callToAction == null) {
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout.let {
                            (it as MaterialButton).visibility = View.INVISIBLE
                        }
                    } else {
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout.let {
                            (it as MaterialButton).visibility = View.VISIBLE
                        }
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).backLayout.let {
                            (it as MaterialButton).text = privacySettingActivity.admobNativeAdView?.callToAction
                        }
                    }
                    // A missing icon removes the icon view from the layout entirely with GONE.
                    if (privacySettingActivity.admobNativeAdView?.icon == null) {
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.GONE
                    } else {
                        // The icon's drawable is handed to Glide, which sets it on imageNumber0;
                        // the view is made visible right after the request is started.
                        Glide.with((privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                            .load(privacySettingActivity.admobNativeAdView?.icon?.drawable)
                            .into((privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0)
                        (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber0.visibility = View.VISIBLE
                    }
                    // The elvis return does what the explicit null check does in variant 0: a null
                    // field exits before setNativeAd, the visibility swap and stopShimmer.
                    admobNativeAdView =
                        privacySettingActivity.admobNativeAdView ?: return
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4.let {
                        (it as NativeAdView).setNativeAd(admobNativeAdView)
                    }
                    ((privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).visibility = View.GONE
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumberStar.let {
                        (it as NativeAdLayout).visibility = View.GONE
                    }
                    (privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).imageNumber4.let {
                        (it as NativeAdView).visibility = View.VISIBLE
                    }
                    ((privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                } catch (e: Exception) {
                    ((privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((privacySettingActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                }
            }
        }
    }
}

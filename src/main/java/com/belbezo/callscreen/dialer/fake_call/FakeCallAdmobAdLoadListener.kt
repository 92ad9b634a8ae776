/*
 * A listener for AdMob native ad loads that decides what happens when a load fails, for the small
 * native ad slot in FakeCallCallerInfoActivity. When isOnFailed is true, a failure only stops the
 * shimmer and collapses the slot, so the listener never asks for another network. Otherwise
 * classId picks which stored fallback preference to read, and the matching load on the owner
 * starts with true as its first argument. When no fallback matches, the slot is collapsed.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.utils.Preferences
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout

class FakeCallAdmobAdLoadListener(
    private val isOnFailed: Boolean, private val owner: FakeCallCallerInfoActivity,
    private val activity: Activity,
    // 0 for the AdMob loader, any other value for the AdX loader
    private val classId: Int
) : AdListener() {

    /**
     * Successful loads are not handled here; only failures reach this listener's logic.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // classId 0 reads the AdMob fallback preference; any other value, for example 1, takes the
        // AdX branch.
        when (classId) {
            0 -> {
                // A load that is already a fallback ends the chain here, so failures cannot bounce
                // between networks.
                if (isOnFailed) {
                    (owner.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (owner.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                } else {
                    // The preference is read once per comparison and must match "ADX" or
                    // "FACEBOOK" exactly; any other stored value collapses the slot.
                    if (Preferences.getAdmobAdFailedAdType(activity).equals("ADX")) {
                        owner.showAdmobNativeAdx(true, activity)
                    } else if (Preferences.getAdmobAdFailedAdType(activity)
                            .equals("FACEBOOK")
                    ) {
                        owner.showNativeFacebookAd(true, activity)
                    } else {
                        (owner.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        (owner.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                    }
                }

            }

            else -> {
                if (isOnFailed) {
                    (owner.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (owner.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                } else {
                    // Mirrors the AdMob branch with "ADMOB" in place of "ADX", so an AdX failure
                    // can fall back to AdMob or Facebook.
                    if (Preferences.getAdmobAdxFailedAdType(activity).equals("ADMOB")) {
                        owner.showAdmobNativeAd(true, activity)
                    } else if (Preferences.getAdmobAdxFailedAdType(activity)
                            .equals("FACEBOOK")
                    ) {
                        owner.showNativeFacebookAd(true, activity)
                    } else {
                        (owner.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        (owner.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                    }
                }

            }
        }
    }
}

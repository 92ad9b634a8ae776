/*
 * Handles a native ad that failed to load in the small native ad slot of
 * FakeCallAudioListActivity. onAdFailedToLoad either hides that slot or asks the activity to load
 * another network's native ad. Which network it tries comes from a fallback type stored in
 * Preferences. Fallback requests pass true as their first argument, and a listener with isOnFailed
 * set hides the slot instead of trying again, so retries stop after one hop. Only the failure
 * callback is overridden, and every other AdListener event keeps its default behaviour.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.utils.Preferences

// variant 0 listens for the AdMob native ad, any other value for the AdX native ad
class FakeCallAdLoadListener(
    private val isOnFailed: Boolean,
    private val fakeCallAudioListActivity: FakeCallAudioListActivity,
    private val activity: Activity,
    private val variant: Int
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Variant 0 reads the AdMob fallback preference and other variants read the AdX one, so a
        // network falls back to the other network or to Facebook, never to itself.
        when (variant) {
            0 -> {
                // This request was already a fallback, so the chain ends here: the shimmer
                // placeholder stops and the slot collapses to GONE, leaving no empty space.
                if (isOnFailed) {
                    (fakeCallAudioListActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (fakeCallAudioListActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                        View.GONE
                } else {
                    // Only the exact labels "ADX" and "FACEBOOK" start a retry; any other stored
                    // value hides the slot.
                    val admobNativeErrorType = Preferences.getAdmobAdFailedAdType(activity)
                    if (admobNativeErrorType.equals("ADX")) {
                        // Passing true marks this retry as a fallback, so if it fails too, its
                        // listener hides the slot rather than trying another network.
                        fakeCallAudioListActivity.showAdmobNativeAdx(true, activity)
                    } else if (admobNativeErrorType.equals("FACEBOOK")) {
                        fakeCallAudioListActivity.showNativeFacebookAd(true, activity)
                    } else {
                        (fakeCallAudioListActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        (fakeCallAudioListActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                            View.GONE
                    }
                }
            }

            else -> {
                if (isOnFailed) {
                    (fakeCallAudioListActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (fakeCallAudioListActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                        View.GONE
                } else {
                    // For example, with "ADMOB" stored, an AdX failure calls
                    // showAdmobNativeAd(true, …). If that also fails, the isOnFailed branch of its
                    // listener hides the slot.
                    val admobNativeErrorType = Preferences.getAdmobAdxFailedAdType(activity)
                    if (admobNativeErrorType.equals("ADMOB")) {
                        fakeCallAudioListActivity.showAdmobNativeAd(true, activity)
                    } else if (admobNativeErrorType.equals("FACEBOOK")) {
                        fakeCallAudioListActivity.showNativeFacebookAd(true, activity)
                    } else {
                        (fakeCallAudioListActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        (fakeCallAudioListActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                            View.GONE
                    }
                }
            }
        }
    }
}

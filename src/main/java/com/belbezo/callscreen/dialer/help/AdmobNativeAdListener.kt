/*
 * Handles a failed native ad load on the help screen. It either tries one other ad network or
 * stops the shimmer placeholder and hides the small native ad layout. The fallback network is read
 * from Preferences, with a separate setting for each of the two loaders. The listener acts
 * directly on HelpActivity's binding and its show methods.
 */
package com.belbezo.callscreen.dialer.help

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * isOnFailed decides whether a failure may fall back to another network, and classId decides which
 * Preferences setting is read.
 */
class AdmobNativeAdListener(
    private val isOnFailed: Boolean,
    private val helpActivity: HelpActivity,
    private val activity: Activity,
    private val classId: Int
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {

        // classId 0 is the AdMob loader, any other value the AdX loader; each falls back to its configured network
        when (classId) {
            0 -> {
                // With isOnFailed set, no other network is tried, so the failure ends here with
                // the placeholder stopped and hidden.
                if (isOnFailed) {
                    (helpActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (helpActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                } else {
                    // The match is exact and case-sensitive: a stored "ADX" retries with AdX and
                    // "FACEBOOK" with Facebook. Anything else, such as "adx" or "ADMOB", hides the
                    // layout.
                    if (Preferences.getAdmobAdFailedAdType(activity)
                            .equals("ADX")
                    ) {
                        helpActivity.showAdmobNativeAdx(true, activity)

                    } else if (Preferences.getAdmobAdFailedAdType(activity)
                            .equals("FACEBOOK")
                    ) {
                        helpActivity.showNativeFacebookAd(true, activity)

                    } else {
                        (helpActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        (helpActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                    }
                }


            }

            else -> {

                if (isOnFailed) {
                    (helpActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (helpActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE

                } else {
                    // Same as the branch above, but reads the AdX setting: "ADMOB" retries with
                    // AdMob, "FACEBOOK" with Facebook, and any other value hides the layout.
                    if (Preferences.getAdmobAdxFailedAdType(activity)
                            .equals("ADMOB")
                    ) {
                        helpActivity.showAdmobNativeAd(true, activity)


                    } else if (Preferences.getAdmobAdxFailedAdType(activity)
                            .equals("FACEBOOK")
                    ) {
                        helpActivity.showNativeFacebookAd(true, activity)

                    } else {
                        (helpActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        (helpActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                    }
                }


            }


        }
    }
}

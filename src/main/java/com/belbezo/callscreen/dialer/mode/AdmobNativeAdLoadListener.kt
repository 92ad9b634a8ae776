/*
 * Responds to a failed native ad load in DarkModeActivity by either hiding the native ad slot or
 * asking the activity to load a native ad from another network. classId decides which stored
 * fallback setting is read. When isOnFailed is set, the slot is hidden and no other network is
 * tried. Every fallback request is made with true as its first argument.
 */
package com.belbezo.callscreen.dialer.mode

import android.app.Activity
import android.view.View

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * A classId of 0 goes through the AdMob failure setting; every other value, not only 1, is handled
 * as AdX.
 */
class AdmobNativeAdLoadListener(

    private val isOnFailed: Boolean,
    private val darkModeActivity: DarkModeActivity,
    private val activity: Activity,
    private val classId: Int
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (classId) {
            0 -> {
                // AdMob native ad failed: fall back to the configured network
                if (isOnFailed) {
                    // GONE, not INVISIBLE, so the hidden slot takes up no layout space.
                    darkModeActivity.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
                    darkModeActivity.binding.layoutAdNative.root.visibility = View.GONE


                } else {
                    // Values are matched as exact strings, so any other setting, lowercase ones
                    // included, falls to the else branch and hides the slot.
                    when (Preferences.getAdmobAdFailedAdType(activity)) {
                        "ADX" -> {
                            darkModeActivity.showAdmobNativeAdx( true, activity)
                        }
                        "FACEBOOK" -> {
                            darkModeActivity.showNativeFacebookAd( true, activity)

                        }
                        else -> {
                            darkModeActivity.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
                            darkModeActivity.binding.layoutAdNative.root.visibility = View.GONE


                        }
                    }
                }
            }
            else -> {
                // AdX native ad failed: fall back to the configured network
                if (isOnFailed) {
                    darkModeActivity.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
                    darkModeActivity.binding.layoutAdNative.root.visibility = View.GONE


                } else {
                    // Here "ADMOB" takes the place of "ADX", so an AdX failure never falls back to
                    // AdX.
                    when (Preferences.getAdmobAdxFailedAdType(activity)) {
                        "ADMOB" -> {
                            darkModeActivity.showAdmobNativeAd( true, activity)
                        }
                        "FACEBOOK" -> {
                            darkModeActivity.showNativeFacebookAd( true, activity)

                        }
                        else -> {
                            darkModeActivity.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
                            darkModeActivity.binding.layoutAdNative.root.visibility = View.GONE

                        }
                    }
                }
            }
        }
    }

}

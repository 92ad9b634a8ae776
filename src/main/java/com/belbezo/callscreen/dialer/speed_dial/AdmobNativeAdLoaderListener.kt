/*
 * Handles a failed AdMob or AdX native load for the small native slot on the speed dial screen. On
 * a first attempt (isOnFailed false), it reads the failure preference for its network and asks the
 * activity to load the slot from another network, passing true. If isOnFailed is true, or the
 * preference names no other network, it stops the shimmer placeholder and hides the whole ad
 * layout. Views are reached by casting binding.adLayoutNativeSmall and its children to concrete
 * types, so changing those types in the layout makes these casts throw.
 */
package com.belbezo.callscreen.dialer.speed_dial

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding

// classId 0 handles the AdMob native ad, any other value the AdX one.
class AdmobNativeAdLoaderListener(
    private val isOnFailed: Boolean,
    private val speedDialActivity: SpeedDialActivity,
    private val activity: Activity,
    private val classId: Int
) : AdListener(){
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (classId) {
            0 -> {
                // A failure when isOnFailed is set ends the chain here. GONE collapses the slot so
                // that it takes no space.
                if (isOnFailed) {
                    ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility =
                        View.GONE
                } else {
                    // Example: preference 'FACEBOOK' calls showNativeFacebookAd(true, activity).
                    // 'ADMOB' or any other value falls to the last branch and hides the slot.
                    if (Preferences.getAdmobAdFailedAdType(activity) == "ADX") {
                        speedDialActivity.showAdmobNativeAdx(true,activity)
                    } else if (Preferences.getAdmobAdFailedAdType(activity) == "FACEBOOK") {
                        speedDialActivity.showNativeFacebookAd(true,activity)
                    } else {
                        ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                        ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility =
                            View.GONE
                    }
                }
            }

            else -> {
                if (isOnFailed) {
                    ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility =
                        View.GONE
                } else {
                    // AdX follows the same chain with its own preference: 'ADMOB' goes back to
                    // showAdmobNativeAd(true, activity).
                    if (Preferences.getAdmobAdxFailedAdType(activity) == "ADMOB") {
                        speedDialActivity.showAdmobNativeAd(true,activity)
                    } else if (Preferences.getAdmobAdxFailedAdType(activity) == "FACEBOOK") {
                        speedDialActivity.showNativeFacebookAd(true,activity)
                    } else {
                        ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                        ((speedDialActivity.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility =
                            View.GONE
                    }
                }
            }
        }
    }
}

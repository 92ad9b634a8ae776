/*
 * Handles a failed AdMob native ad load on the dialer settings screen by hiding the ad placeholder
 * or asking the activity to load another network's ad instead. classId chooses which stored
 * preference names the next network: 0 reads the AdMob fallback type, and any other value reads
 * the ADX fallback type. When isOnFailed is true, no further network is tried.
 */
package com.belbezo.callscreen.dialer.dialer_setting

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * Only load failure is overridden here; the other AdListener callbacks keep their default
 * behaviour.
 */
class AdmobNativeAdLoaderListener(
    private val isOnFailed: Boolean,
    private val dialerActivity: DialerSettingActivity,
    private val context: Activity,
    private val classId: Int
) :AdListener() {

    // The native ad views are held by the activity's binding
    private val binding: ActivitySpeedDialBinding
        get() = dialerActivity.binding.adLayoutNativeSmall

    /**
     * loadAdError is never inspected, so every failure reason takes the same path.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {

        when (classId) {
            0 -> {

                // With isOnFailed true, the shimmer is stopped and the whole ad container is
                // hidden at once.
                if (isOnFailed) {
                    binding.apply {
                        (toolbar as ShimmerFrameLayout).stopShimmer()
                        (adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                    }
                } else {
                    // The preference is read once per comparison. Any value other than "ADX" or
                    // "FACEBOOK", such as "ADMOB" or an unset value, falls through and hides the
                    // ad.
                    if (Preferences.getAdmobAdFailedAdType(context) == "ADX") {
                        dialerActivity.showAdmobNativeAdx(true, context)
                    } else if (Preferences.getAdmobAdFailedAdType(context) == "FACEBOOK") {
                        dialerActivity.showNativeFacebookAd(true, context)
                    } else {
                        binding.apply {
                            (toolbar as ShimmerFrameLayout).stopShimmer()
                            (adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                        }
                    }
                }
            }

            else -> {

                // Any classId other than 0, for example 1 or -1, follows the ADX fallback
                // preference.
                if (isOnFailed) {
                    binding.apply {
                        (toolbar as ShimmerFrameLayout).stopShimmer()
                        (adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                    }
                } else {
                    // On this path "ADMOB" switches to the AdMob ad, "FACEBOOK" switches to the
                    // Facebook ad, and anything else hides the placeholder.
                    if (Preferences.getAdmobAdxFailedAdType(context) == "ADMOB") {
                        dialerActivity.showAdmobNativeAd(true, context)
                    } else if (Preferences.getAdmobAdxFailedAdType(context) == "FACEBOOK") {
                        dialerActivity.showNativeFacebookAd(true, context)
                    } else {
                        binding.apply {
                            (toolbar as ShimmerFrameLayout).stopShimmer()
                            (adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}

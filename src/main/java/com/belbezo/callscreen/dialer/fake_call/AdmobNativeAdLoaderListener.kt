/*
 * Handles a failed native ad load on the ringtone picker screen. It either hides the screen's
 * small native ad slot or asks the activity to load a fallback network named in a stored
 * preference. classId picks which stored fallback setting is read. isOnFailed marks a request that
 * ends the chain instead of trying another network.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.databinding.ActivityFakeCallAudioListBinding
import com.belbezo.callscreen.dialer.utils.Preferences

// classId 0 listens for the AdMob native ad, any other value for the AdX one
class AdmobNativeAdLoaderListener(
    private val isOnFailed: Boolean,
    private val ringtoneActivity: FakeCallSelectRingtoneActivity,
    private val activity: Activity,
    private val classId: Int
) : AdListener() {

    /**
     * Only the failure callback is overridden, so a successful load keeps the AdListener defaults.
     * The error details are never inspected.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (classId) {
            0 -> {
                // A set isOnFailed ends the chain: the shimmer placeholder stops and the whole
                // small ad layout is hidden, and no further request is made.
                if (isOnFailed) {
                    (ringtoneActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (ringtoneActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                        View.GONE
                } else {

                    // equals with ignoreCase false is case-sensitive, so a stored "adx" would fall
                    // through to hiding the slot. The preference is read again for each
                    // comparison.
                    if (Preferences.getAdmobAdFailedAdType(activity).equals("ADX", false)) {
                        ringtoneActivity.showAdmobNativeAdx(true, activity)
                    } else if (Preferences.getAdmobAdFailedAdType(activity).equals("FACEBOOK", false)) {
                        ringtoneActivity.showNativeFacebookAd(true, activity)
                    } else {
                        (ringtoneActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        (ringtoneActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                            View.GONE
                    }

                }
            }
            else -> {
                // Same end-of-chain handling as the classId 0 branch, so neither branch falls back
                // twice once isOnFailed is set.
                if (isOnFailed) {
                    (ringtoneActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (ringtoneActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                        View.GONE
                } else {

                    // This branch reads the AdX-specific preference, and "ADMOB" routes back to
                    // the AdMob loader. Any value other than the two checked ones hides the slot.
                    if (Preferences.getAdmobAdxFailedAdType(activity).equals("ADMOB", false)) {
                        ringtoneActivity.showAdmobNativeAd(true, activity)
                    } else if (Preferences.getAdmobAdxFailedAdType(activity).equals("FACEBOOK", false)) {
                        ringtoneActivity.showNativeFacebookAd(true, activity)
                    } else {
                        (ringtoneActivity.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        (ringtoneActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                            View.GONE
                    }

                }
            }
        }
    }
}

/*
 * Handles a failed native ad load for the small ad slot of the announcer language screen by either
 * hiding the slot or passing the request on to another ad network. classId decides which stored
 * fallback preference is read. isOnFailed marks a request that is already a fallback. In that case
 * the listener only stops the shimmer and hides the slot. Every hand-off it makes passes true as
 * the first argument.
 */
package com.belbezo.callscreen.dialer.announcer

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding
import com.belbezo.callscreen.dialer.utils.Preferences

class AdmobNativeAdLoaderListener(
    private val isOnFailed: Boolean,
    private val announcer: AnnouncerLanguageActivity,
    private val activity: Activity,
    private val classId: Int
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (classId) {
            // classId 0 reads the Admob fallback type, and every other value reads the ADX
            // fallback type in the else branch below.
            0 -> if (isOnFailed) {
                ((announcer.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                ((announcer.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            } else {
                // The comparison is case-sensitive, so a stored value such as "adx" matches
                // neither branch and the slot is hidden.
                if (Preferences.getAdmobAdFailedAdType(activity).equals("ADX", ignoreCase = false)) {
                    // The ADX request is made with true, so its failure takes the isOnFailed path
                    // instead of falling back again.
                    announcer.showAdmobNativeAdx(true, activity)
                } else if (Preferences.getAdmobAdFailedAdType(activity).equals("FACEBOOK", ignoreCase = false)
                ) {
                    announcer.showNativeFacebookAd(true, activity)
                } else {
                    ((announcer.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((announcer.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                }
            }

            else -> if (isOnFailed) {
                ((announcer.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                ((announcer.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            } else {
                // For a classId such as 1, a stored "ADMOB" retries through the Admob request and
                // "FACEBOOK" retries through Facebook. Any other value, including "ADX", hides the
                // slot.
                if (Preferences.getAdmobAdxFailedAdType(activity).equals("ADMOB", ignoreCase = false)) {
                    announcer.showAdmobNativeAd(true, activity)
                } else if (Preferences.getAdmobAdxFailedAdType(activity).equals("FACEBOOK", ignoreCase = false)
                ) {
                    announcer.showNativeFacebookAd(true, activity)
                } else {
                    ((announcer.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).toolbar as ShimmerFrameLayout).stopShimmer()
                    ((announcer.binding.adLayoutNativeSmall as ActivitySpeedDialBinding).adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                }
            }
        }
    }
}

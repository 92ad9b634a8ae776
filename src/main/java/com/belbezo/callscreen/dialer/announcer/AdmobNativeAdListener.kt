/*
 * Handles a failed native ad request on the announcer settings screen by either falling back to
 * another ad source or hiding the small native ad placeholder. The constructor flags choose the
 * path: isOnFailed goes straight to hiding, and classId picks which stored fallback preference is
 * read. Fallbacks are delegated to methods on the owning activity, whose binding this listener
 * also uses. Only load failure is overridden, so other AdListener callbacks keep their default
 * behaviour.
 */
package com.belbezo.callscreen.dialer.announcer

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.utils.Preferences
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * When isOnFailed is true, any failure is terminal; classId 0 reads the Admob-failure preference,
 * and any other value reads the Adx-failure one.
 */
class AdmobNativeAdListener(
    private val isOnFailed: Boolean,
    private val owner: AnnouncerSettingActivity,
    private val activity: Activity,
    private val classId: Int
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {

        // Any classId other than 0, such as 1 or -1, takes the else branch.
        when (classId) {

            0 -> {
                // Terminal path: stop the loading shimmer and collapse the placeholder with GONE
                // so it takes no layout space.
                if (isOnFailed) {
                    (owner.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (owner.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                } else {
                    // equals with ignoreCase false is case-sensitive, so a stored "adx" or any
                    // unknown value falls through to hiding the placeholder.
                    if (Preferences.getAdmobAdFailedAdType(activity).equals(
                            "ADX", false
                        )
                    ) {
                        owner.showAdmobNativeAdx(
                            true,
                            activity
                        )
                    } else if (Preferences.getAdmobAdFailedAdType(activity).equals(
                            "FACEBOOK", false
                        )
                    ) {
                        owner.showNativeFacebookAd(
                            true,
                            activity
                        )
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
                    // Mirrors the classId 0 branch but reads the Adx-failure preference, where
                    // "ADMOB" selects the Admob native ad as the fallback.
                    if (Preferences.getAdmobAdxFailedAdType(activity).equals(
                            "ADMOB", false
                        )
                    ) {
                        owner.showAdmobNativeAd(
                            true,
                            activity
                        )
                    } else if (Preferences.getAdmobAdxFailedAdType(activity).equals(
                            "FACEBOOK", false
                        )
                    ) {
                        owner.showNativeFacebookAd(
                            true,
                            activity
                        )
                    } else {
                        (owner.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        (owner.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                    }
                }
            }
        }
    }
}

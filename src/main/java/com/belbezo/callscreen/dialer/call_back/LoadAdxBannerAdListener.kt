/*
 * Handles banner ad events for the callback screen by logging each one to analytics and updating
 * the banner area of the activity's binding. When a load succeeds, the activity's
 * admobBannerAdView is put into the ad container and the shimmer placeholder is hidden. When a
 * first attempt (isOnFailed false) fails, a stored preference may choose another network, which is
 * loaded with true passed. A listener holding a true isOnFailed just hides the banner on failure.
 * classId chooses between two branches that differ in which loader "ADMOB" falls back to and in
 * when a successful load is logged.
 */
package com.belbezo.callscreen.dialer.call_back

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * isOnFailed marks a fallback attempt, and hostActivity is used for preference reads and is passed
 * to fallback loaders. classId 0 selects the first branch of each handler and any other value
 * selects the second.
 */
class LoadAdxBannerAdListener(
    private val callBackActivity: CallBackActivity,
    private val isOnFailed: Boolean,
    private val hostActivity: Activity,
    private val classId: Int
) : AdListener() {

    /**
     * Both classId branches log the same click event with a matching "true" parameter.
     */
    override fun onAdClicked() {
        when (classId) {
            0 -> {
                callBackActivity.firebaseAnalytics?.logEvent(
                    "callback_screen_ad_clicked",
                    Bundle().apply {
                        putString("callback_screen_ad_clicked", "true")
                    })
            }

            else -> {
                callBackActivity.firebaseAnalytics?.logEvent(
                    "callback_screen_ad_clicked",
                    Bundle().apply {
                        putString("callback_screen_ad_clicked", "true")
                    })
            }
        }
    }

    /**
     * super runs first, then the failure is logged even if the activity is finishing; only the
     * view changes and fallback loads are skipped in that case.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (classId) {
            0 -> {
                super.onAdFailedToLoad(error)
                callBackActivity.firebaseAnalytics?.logEvent(
                    "callback_screen_ad_failed",
                    Bundle().apply {
                        putString("callback_screen_ad_failed", "true")
                    })
                if (!callBackActivity.isFinishing) {
                    // On a fallback attempt nothing further is chained: the shimmer stops and the
                    // whole banner layout is hidden.
                    if (isOnFailed) {
                        callBackActivity.binding.adLayoutBanner.shimmerLayout.stopShimmer()
                        callBackActivity.binding.adLayoutBanner.constraintLayout.visibility =
                            View.GONE
                    } else {
                        // The stored failed-ad type is compared case-sensitively. "ADMOB" picks
                        // the Adx loader here, "FACEBOOK" picks the Facebook loader, and any other
                        // value, even "admob", hides the banner.
                        if (Preferences.getAdmobAdxFailedAdType(hostActivity)
                                .equals("ADMOB", false)
                        ) {
                            // true is the fallback marker; a listener with a true isOnFailed hides
                            // the banner on failure instead of chaining again.
                            callBackActivity.loadAdxBannerAd(true, hostActivity)
                        } else if (Preferences.getAdmobAdxFailedAdType(hostActivity)
                                .equals("FACEBOOK", false)
                        ) {
                            callBackActivity.loadFacebookBannerAd(true, hostActivity)
                        } else {
                            callBackActivity.binding.adLayoutBanner.shimmerLayout.stopShimmer()
                            callBackActivity.binding.adLayoutBanner.constraintLayout.visibility =
                                View.GONE
                        }
                    }
                }
            }

            else -> {
                super.onAdFailedToLoad(error)
                callBackActivity.firebaseAnalytics?.logEvent(
                    "callback_screen_ad_failed",
                    Bundle().apply {
                        putString("callback_screen_ad_failed", "true")
                    })
                if (!callBackActivity.isFinishing) {
                    if (isOnFailed) {
                        callBackActivity.binding.adLayoutBanner.shimmerLayout.stopShimmer()
                        callBackActivity.binding.adLayoutBanner.constraintLayout.visibility =
                            View.GONE
                    } else {
                        if (Preferences.getAdmobAdxFailedAdType(hostActivity)
                                .equals("ADMOB", false)
                        ) {
                            // Unlike the classId 0 branch, an "ADMOB" setting here falls back to
                            // loadAdmobBannerAd, not loadAdxBannerAd.
                            callBackActivity.loadAdmobBannerAd(true, hostActivity)
                        } else if (Preferences.getAdmobAdxFailedAdType(hostActivity)
                                .equals("FACEBOOK", false)
                        ) {
                            callBackActivity.loadFacebookBannerAd(true, hostActivity)
                        } else {
                            callBackActivity.binding.adLayoutBanner.shimmerLayout.stopShimmer()
                            callBackActivity.binding.adLayoutBanner.constraintLayout.visibility =
                                View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * The impression is logged the same way for either classId, after super.
     */
    override fun onAdImpression() {
        when (classId) {
            0 -> {
                super.onAdImpression()
                callBackActivity.firebaseAnalytics?.logEvent(
                    "callback_screen_ad_impression",
                    Bundle().apply {
                        putString("callback_screen_ad_impression", "true")
                    })
            }

            else -> {
                super.onAdImpression()
                callBackActivity.firebaseAnalytics?.logEvent(
                    "callback_screen_ad_impression",
                    Bundle().apply {
                        putString("callback_screen_ad_impression", "true")
                    })
            }
        }
    }


    /**
     * The classId 0 branch logs the load only when the activity isn't finishing. The other branch
     * logs it every time and checks for finishing just before it touches the views.
     */
    override fun onAdLoaded() {
        when (classId) {
            0 -> {
                super.onAdLoaded()
                if (!callBackActivity.isFinishing) {
                    callBackActivity.firebaseAnalytics?.logEvent(
                        "callback_screen_ad_loaded",
                        Bundle().apply {
                            putString("callback_screen_ad_loaded", "true")
                        })
                    try {
                        if (!callBackActivity.isFinishing) {
                            // Old children are removed first so that a reload doesn't stack a
                            // second ad view in the container.
                            callBackActivity.binding.adLayoutBanner.adContainer.removeAllViews()
                            callBackActivity.binding.adLayoutBanner.adContainer.visibility =
                                View.VISIBLE
                            // The added view is the activity's admobBannerAdView field, not a view
                            // given to this listener, so that field has to hold the loaded ad. An
                            // exception from adding it falls to the catch below.
                            callBackActivity.binding.adLayoutBanner.adContainer.addView(callBackActivity.admobBannerAdView)
                            callBackActivity.binding.adLayoutBanner.shimmerLayout.stopShimmer()
                            callBackActivity.binding.adLayoutBanner.shimmerLayout.visibility =
                                View.GONE

                            callBackActivity.firebaseAnalytics?.logEvent(
                                "callback_admob_ad_shown",
                                Bundle().apply {
                                    putString("callback_admob_ad_shown", "true")
                                })
                        }
                    } catch (e: Exception) {
                        // If attaching the ad throws, the banner is collapsed just as on a final
                        // load failure, unless the activity is finishing.
                        if (!callBackActivity.isFinishing) {
                            callBackActivity.binding.adLayoutBanner.shimmerLayout.stopShimmer()
                            callBackActivity.binding.adLayoutBanner.constraintLayout.visibility =
                                View.GONE
                        }
                    }
                }
            }

            else -> {
                super.onAdLoaded()
                callBackActivity.firebaseAnalytics?.logEvent(
                    "callback_screen_ad_loaded",
                    Bundle().apply {
                        putString("callback_screen_ad_loaded", "true")
                    })
                try {
                    if (!callBackActivity.isFinishing) {
                        callBackActivity.binding.adLayoutBanner.adContainer.removeAllViews()
                        callBackActivity.binding.adLayoutBanner.adContainer.visibility =
                            View.VISIBLE
                        callBackActivity.binding.adLayoutBanner.adContainer.addView(callBackActivity.admobBannerAdView)
                        callBackActivity.binding.adLayoutBanner.shimmerLayout.stopShimmer()
                        callBackActivity.binding.adLayoutBanner.shimmerLayout.visibility =
                            View.GONE

                        callBackActivity.firebaseAnalytics?.logEvent(
                            "callback_admob_ad_shown",
                            Bundle().apply {
                                putString("callback_admob_ad_shown", "true")
                            })
                    }
                } catch (e: Exception) {
                    if (!callBackActivity.isFinishing) {
                        callBackActivity.binding.adLayoutBanner.shimmerLayout.stopShimmer()
                        callBackActivity.binding.adLayoutBanner.constraintLayout.visibility =
                            View.GONE
                    }
                }
            }
        }
    }
}

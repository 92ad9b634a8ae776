/*
 * Holds up to five AdMob banner views in one process-wide object, so a banner loaded once can be
 * fetched later by any screen. Each load function builds an AdView from the given context and ad
 * unit key, attaches a listener that logs click, failure, impression and load events to Firebase
 * Analytics, and starts a request. On failure the listener drops the stored reference. For the
 * large and small all-screen banners, the view's tag works as a ready flag: false while loading or
 * after destroy, true once loaded, with the load time recorded. Pause and resume reach every
 * stored view, while each destroy function tears down one view and clears its slot.
 */
package com.belbezo.callscreen.dialer.utils

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Every field lives for the whole process, so views stored here outlive the screens that show
 * them, and each load call replaces the view held in its slot.
 */
object BannerAdUtils {
    /**
     * Null until a load call creates a view, and set back to null when that load fails, the key is
     * null or empty, or the context is null.
     */
    private var admobBannerAdView: AdView? = null
    private var admobBannerAdViewHigh: AdView? = null
    private var admobBannerAdViewMedium: AdView? = null
    private var admobBannerAdViewAllLarge: AdView? = null
    private var admobBannerAdViewAllSmall: AdView? = null


    private var admobBannerAdHighLoadTime = 0L
    private var admobBannerAdHMediumLoadTime = 0L
    /**
     * The small and large values are set from System.currentTimeMillis() in onAdLoaded of their
     * own banners, and stay 0 until that slot's first successful load.
     */
    private var admobBannerAdAllSmallLoadTime = 0L
    private var admobBannerAdAllLargeLoadTime = 0L


    /**
     * Every slot is null-checked, so this can be called before any banner exists without effect on
     * the empty slots.
     */
    fun pauseBannerAd() {
        admobBannerAdView?.pause()
        admobBannerAdViewHigh?.pause()
        admobBannerAdViewMedium?.pause()
        admobBannerAdViewAllSmall?.pause()
        admobBannerAdViewAllLarge?.pause()
    }

    fun resumeBannerAd() {
        admobBannerAdView?.resume()
        admobBannerAdViewHigh?.resume()
        admobBannerAdViewMedium?.resume()
        admobBannerAdViewAllSmall?.resume()
        admobBannerAdViewAllLarge?.resume()
    }

    /**
     * The plain banner never sets a tag in its loader, so only this destroy function leaves the
     * tag alone.
     */
    fun destroyBannerAd() {
        admobBannerAdView?.destroy()
        admobBannerAdView = null
    }

    fun destroyBannerAdHigh() {
        // The tag is reset before destroy, so code still holding this view reads it as not ready.
        admobBannerAdViewHigh?.tag = false
        admobBannerAdViewHigh?.destroy()
        admobBannerAdViewHigh = null
    }

    fun destroyBannerAdMedium() {
        admobBannerAdViewMedium?.tag = false
        admobBannerAdViewMedium?.destroy()
        admobBannerAdViewMedium = null
    }

    fun destroyBannerAdAllLarge() {
        admobBannerAdViewAllLarge?.tag = false
        admobBannerAdViewAllLarge?.destroy()
        admobBannerAdViewAllLarge = null
    }

    fun destroyBannerAdAllSmall() {
        admobBannerAdViewAllSmall?.tag = false
        admobBannerAdViewAllSmall?.destroy()
        admobBannerAdViewAllSmall = null
    }


    /**
     * This returns the view as soon as loadAdmobBannerAd creates it, so the ad may still be
     * loading. After a failed load it returns null.
     */
    fun getBannerAd(): AdView? {
        return admobBannerAdView
    }


    /**
     * The view may still be loading. A tag of true marks a completed load, and null means the last
     * load failed or was never started.
     */
    fun getBannerAdAllLarge(): AdView? {
        return admobBannerAdViewAllLarge
    }

    val bannerAdAllSmall: AdView?
        get() = admobBannerAdViewAllSmall

    fun loadAdmobBannerAd(context: Context?, admobBannerKey: String?) {
        // Analytics is resolved once, so all four listener callbacks capture the same instance. It
        // is null only when context is null, and that case takes the else branch anyway.
        val firebaseAnalytics = if (context != null) FirebaseAnalytics.getInstance(context) else null
        // Example: a key of "" or null, or a null context, skips loading and clears the slot, so
        // the getter returns null.
        if (admobBannerKey?.isNotEmpty() == true && context != null) {
            admobBannerAdView = AdView(context).apply {
                // The full-width inline adaptive size lets the SDK pick the banner height for the
                // device width instead of using a fixed height.
                setAdSize(AdSize.getPortraitInlineAdaptiveBannerAdSize(context, AdSize.FULL_WIDTH))
            }
            admobBannerAdView?.adUnitId = admobBannerKey
            admobBannerAdView?.adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    firebaseAnalytics?.logEvent(
                        "callback_admob_ad_clicked",
                        createParams("callback_admob_ad_clicked", "true")
                    )
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    // Clearing the reference means getBannerAd returns null after a failed load
                    // rather than an empty view.
                    admobBannerAdView = null
                    firebaseAnalytics?.logEvent(
                        "callback_admob_ad_failed",
                        createParams("callback_admob_ad_failed", "true")
                    )
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    firebaseAnalytics?.logEvent(
                        "callback_admob_ad_impression",
                        createParams("callback_admob_ad_impression", "true")
                    )
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    firebaseAnalytics?.logEvent(
                        "callback_admob_ad_loaded",
                        createParams("callback_admob_ad_loaded", "true")
                    )
                }
            }
            // The request starts at once, and its outcome arrives later through the listener
            // callbacks above.
            admobBannerAdView?.loadAd(
                AdRequest.Builder().build()
            )
        } else {
            admobBannerAdView = null
        }
    }


    fun loadAdmobBannerAdAllLarge(context: Context?, admobBannerKey: String?) {
        val firebaseAnalytics = if (context != null) FirebaseAnalytics.getInstance(context) else null
        if (admobBannerKey?.isNotEmpty() == true && context != null) {
            // The tag starts false and only onAdLoaded sets it to true, so the tag separates a
            // loaded view from one still in flight.
            admobBannerAdViewAllLarge = AdView(context).apply {
                tag = false
            }
            admobBannerAdViewAllLarge?.setAdSize(
                AdSize.getPortraitInlineAdaptiveBannerAdSize(
                    context,
                    AdSize.FULL_WIDTH
                )
            )
            admobBannerAdViewAllLarge?.adUnitId = admobBannerKey
            admobBannerAdViewAllLarge?.adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    firebaseAnalytics?.logEvent(
                        "callback_admob_ad_clicked_all",
                        createParams("callback_admob_ad_clicked_all", "true")
                    )
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    // The old view's tag is cleared before the reference is dropped, in case
                    // another holder still keeps that view.
                    admobBannerAdViewAllLarge?.tag = false
                    admobBannerAdViewAllLarge = null
                    firebaseAnalytics?.logEvent(
                        "callback_admob_ad_failed_all",
                        createParams("callback_admob_ad_failed_all", "true")
                    )
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    firebaseAnalytics?.logEvent(
                        "callback_admob_ad_impression_all",
                        createParams("callback_admob_ad_impression_all", "true")
                    )
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    admobBannerAdViewAllLarge?.tag = true
                    // Stored in admobBannerAdAllLargeLoadTime; no function in this object reads it
                    // back.
                    admobBannerAdAllLargeLoadTime = System.currentTimeMillis()
                    firebaseAnalytics?.logEvent(
                        "callback_admob_ad_loaded_all",
                        createParams("callback_admob_ad_loaded_all", "true")
                    )
                }
            }
            admobBannerAdViewAllLarge?.loadAd(
                AdRequest.Builder().build()
            )
        } else {
            // The previous view's tag is cleared, but that view is not destroyed here; only the
            // reference is dropped.
            admobBannerAdViewAllLarge?.tag = false
            admobBannerAdViewAllLarge = null
        }
    }


    /**
     * This follows the same flow as the large loader, except that the caller chooses the AdSize.
     * Both loaders log the same *_all event names, so analytics records them together.
     */
    fun loadAdmobBannerAdAllSmall(context: Context?, admobBannerKey: String?, adSize: AdSize) {
        val firebaseAnalytics = if (context != null) FirebaseAnalytics.getInstance(context) else null
        if (admobBannerKey?.isNotEmpty() == true && context != null) {
            admobBannerAdViewAllSmall = AdView(context).apply {
                tag = false
            }
            // The caller's size is used as given, with no adaptive sizing like the other loaders
            // apply.
            admobBannerAdViewAllSmall?.setAdSize(adSize)
            admobBannerAdViewAllSmall?.adUnitId = admobBannerKey
            admobBannerAdViewAllSmall?.adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    firebaseAnalytics?.logEvent(
                        "callback_admob_ad_clicked_all",
                        createParams("callback_admob_ad_clicked_all", "true")
                    )
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    admobBannerAdViewAllSmall?.tag = false
                    admobBannerAdViewAllSmall = null
                    firebaseAnalytics?.logEvent(
                        "callback_admob_ad_failed_all",
                        createParams("callback_admob_ad_failed_all", "true")
                    )
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    firebaseAnalytics?.logEvent(
                        "callback_admob_ad_impression_all",
                        createParams("callback_admob_ad_impression_all", "true")
                    )
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    admobBannerAdViewAllSmall?.tag = true
                    // Stored in admobBannerAdAllSmallLoadTime, the counterpart of the large
                    // banner's timestamp.
                    admobBannerAdAllSmallLoadTime = System.currentTimeMillis()
                    firebaseAnalytics?.logEvent(
                        "callback_admob_ad_loaded_all",
                        createParams("callback_admob_ad_loaded_all", "true")
                    )
                }
            }
            admobBannerAdViewAllSmall?.loadAd(
                AdRequest.Builder().build()
            )
        } else {
            admobBannerAdViewAllSmall?.tag = false
            admobBannerAdViewAllSmall = null
        }
    }

    // Event parameters: a single string entry under the given key
    private fun createParams(key: String, value: String): Bundle {
        // Each event sends its own name again as the only parameter, with the value "true".
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }
}

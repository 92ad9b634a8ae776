// Stand-in for AdMob's com.google.android.gms.ads.AdListener: banner and native-loader callbacks.
package com.google.android.gms.ads

/**
 * Has no onAdOpened or onAdClosed, which the library's AdListener has.
 */
abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
}

// Stand-in for AdMob's com.google.android.gms.ads.FullScreenContentCallback: full-screen ad events.
package com.google.android.gms.ads

/**
 * Has no onAdClicked or onAdImpression, which the library's callback also has.
 */
abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

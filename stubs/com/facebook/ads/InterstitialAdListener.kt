// Stand-in for Meta Audience Network's com.facebook.ads.InterstitialAdListener.
package com.facebook.ads

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad?)
    fun onInterstitialDismissed(ad: Ad?)
}

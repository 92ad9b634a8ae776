// Stand-in for Meta Audience Network's com.facebook.ads.InterstitialAdListener (Java, see AdListener).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

// Stand-in for Meta Audience Network's com.facebook.ads.AdListener. Written in Java, as the
// library is, so Kotlin callers may override with nullable or non-null parameters.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}

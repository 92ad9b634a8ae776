// Stand-in for Meta Audience Network's com.facebook.ads.NativeAdListener (Java, see AdListener).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}

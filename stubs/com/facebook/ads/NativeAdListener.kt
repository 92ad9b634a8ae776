// Stand-in for Meta Audience Network's com.facebook.ads.NativeAdListener.
package com.facebook.ads

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad?)
}

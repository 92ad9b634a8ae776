/*
 * Clears the activity's rewarded ad and its loaded flag when that ad fails to show or is closed,
 * so the activity never holds a finished ad.
 */
package com.belbezo.callscreen.dialer.wallpaper

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Drops the shown rewarded ad and loads the next one. */
class RewardAdFullScreenCallback(private val activity: WallpaperActivity) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.mRewardedAd = null
        activity.isRewardLoaded = false
    }

    override fun onAdDismissedFullScreenContent() {
        activity.mRewardedAd = null
        activity.isRewardLoaded = false
        // Only dismissal loads a new ad. After a show failure the activity has no ad until
        // something else calls loadRewardedAd.
        activity.loadRewardedAd()
    }
}

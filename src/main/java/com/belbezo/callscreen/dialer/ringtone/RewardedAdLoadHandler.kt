/*
 * Stores the result of a rewarded ad load on the activity that asked for it. On success the loaded
 * RewardedAd goes into the host's mRewardedAd and isRewardLoaded becomes true. On failure both are
 * reset to null and false, so a failed load replaces any ad stored earlier.
 */
package com.belbezo.callscreen.dialer.ringtone

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.belbezo.callscreen.dialer.call_button.CallButtonActivity
import com.belbezo.callscreen.dialer.wallpaper.WallpaperActivity

// classId selects the host: 0 = RingtoneActivity, 1 = CallButtonActivity, otherwise WallpaperActivity
class RewardedAdLoadHandler(private val host: AppCompatActivity, private val classId: Int) : RewardedAdLoadCallback() {
    override fun onAdLoaded(p0: RewardedAd) {
        // Each branch casts host to the type that classId names, so a mismatch throws
        // ClassCastException.
        when (classId) {
            0 -> {
                val rewardedAd = p0
                val act = host as RingtoneActivity
                act.mRewardedAd = rewardedAd
                act.isRewardLoaded = true
            }

            1 -> {
                val rewardedAd = p0
                val act = host as CallButtonActivity
                act.mRewardedAd = rewardedAd
                act.isRewardLoaded = true
            }

            else -> {
                val rewardedAd = p0
                val act = host as WallpaperActivity
                act.mRewardedAd = rewardedAd
                act.isRewardLoaded = true
            }
        }
    }

    /**
     * adError is not inspected. Every failure reason is handled the same way.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (classId) {
            0 -> {
                val act = host as RingtoneActivity
                act.mRewardedAd = null
                act.isRewardLoaded = false
            }

            1 -> {
                val act = host as CallButtonActivity
                act.mRewardedAd = null
                act.isRewardLoaded = false
            }

            else -> {
                val act = host as WallpaperActivity
                act.mRewardedAd = null
                act.isRewardLoaded = false
            }
        }
    }
}

/*
 * Clears the activity's stored interstitial as soon as the ad is shown full screen, whatever
 * classId the callback was built with.
 */
package com.belbezo.callscreen.dialer.speed_dial

import com.google.android.gms.ads.FullScreenContentCallback

class AdmobInterstitialFullScreenCallback(
    private val speedDialActivity: SpeedDialActivity,
    private val classId: Int
) : FullScreenContentCallback() {
    /**
     * After this the field stays null until the next onAdLoaded stores a new ad.
     */
    override fun onAdShowedFullScreenContent() {
        when (classId) {
            0 -> {
                speedDialActivity.interstitialAdmob = null
            }

            else -> {
                speedDialActivity.interstitialAdmob = null
            }
        }
    }
}

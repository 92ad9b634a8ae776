/*
 * Handles full-screen ad events for two screens, chosen by classId. With 0, the activity is cast
 * to RingtoneActivity and its rewarded ad is cleared and reloaded. With any other value, the
 * activity is cast to AnnouncerSettingActivity and its interstitialAdmob is cleared once shown. A
 * classId that does not match the activity's type makes the cast throw.
 */
package com.belbezo.callscreen.dialer.ringtone

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.belbezo.callscreen.dialer.announcer.AnnouncerSettingActivity

class RewardAdCallback(private val activity: AppCompatActivity,private val classId : Int) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
       if(classId == 0){
           super.onAdFailedToShowFullScreenContent(p0)
           (activity as RingtoneActivity).mRewardedAd = null
       }else{
           super.onAdFailedToShowFullScreenContent(p0)
       }

    }

    override fun onAdShowedFullScreenContent() {
        if(classId != 0){
            (activity as AnnouncerSettingActivity).interstitialAdmob = null
        }

    }

    /**
     * The field is cleared before loadRewardedAd, so while the new ad loads it never holds the ad
     * that was just shown.
     */
    override fun onAdDismissedFullScreenContent() {
       if(classId == 0){
           (activity as RingtoneActivity).mRewardedAd = null
           activity.loadRewardedAd()
       }else{
           super.onAdDismissedFullScreenContent()
       }

    }

}

/*
 * Runs as a suspend lambda that ignores its CoroutineScope argument and calls exactly one of the
 * activity's three interstitial loaders, always passing false.
 */
package com.belbezo.callscreen.dialer.announcer

import com.belbezo.callscreen.dialer.utils.Preferences
import kotlinx.coroutines.CoroutineScope

// Loads an interstitial ad from the network selected in the preferences
class AnnouncerSettingActivityOnResume(private val activity: AnnouncerSettingActivity) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Each branch reads the ad-type preference again. The comparisons are case-sensitive, and a
    // value that matches none of the three names loads no ad.
    when {
      Preferences.getAdType(activity.applicationContext).equals("ADMOB", ignoreCase = false) -> {
        activity.loadAdmobInterstitialAd(false)
      }
      Preferences.getAdType(activity.applicationContext).equals("ADX", ignoreCase = false) -> {
        activity.loadAdmobInterstitialAdx(false)
      }
      Preferences.getAdType(activity.applicationContext).equals("FACEBOOK", ignoreCase = false) -> {
        activity.loadFacebookInterstitialAd(false)
      }
    }
  }
}

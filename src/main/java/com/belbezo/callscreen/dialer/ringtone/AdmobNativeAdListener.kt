/*
 * Handles AdMob native ad load failures for the small native ad slot on the ringtone screen, for
 * either the AdMob or the AdX loader depending on classId. When isOnFailed is true, the slot's
 * shimmer is stopped and the slot is hidden. Otherwise the network named in Preferences for that
 * loader is tried next, and the fallback call is passed true.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.utils.Preferences

// classId 0 handles the AdMob native loader, any other value the AdX native loader.
class AdmobNativeAdListener(private val isOnFailed: Boolean, private val ringtoneActivity: RingtoneActivity, private val activity: Activity,private val classId : Int) : AdListener() {
    /**
     * Only failures are handled here; a successful load is not overridden.
     */
    override fun onAdFailedToLoad(p0: LoadAdError) {
        if(classId == 0){
            if (isOnFailed) {
                ringtoneActivity.binding.adLayoutNativeSmall.toolbar.stopShimmer()
                ringtoneActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility =
                    View.GONE
            } else {
                // The setting is compared exactly against "ADX" and "FACEBOOK", and it is read
                // again for the second comparison; any other value hides the slot.
                if (Preferences.getAdmobAdFailedAdType(activity) == "ADX") {
                    ringtoneActivity.showAdmobNativeAdx(true, activity)
                } else if (Preferences.getAdmobAdFailedAdType(activity) == "FACEBOOK") {
                    ringtoneActivity.showNativeFacebookAd(true, activity)
                } else {
                    ringtoneActivity.binding.adLayoutNativeSmall.toolbar.stopShimmer()
                    ringtoneActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility =
                        View.GONE
                }
            }
        }else{
            if (isOnFailed) {
                ringtoneActivity.binding.adLayoutNativeSmall.toolbar.stopShimmer()
                ringtoneActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility =
                    View.GONE
            } else {
                // The AdX branch reads its own preference, so its fallbacks are "ADMOB" or
                // "FACEBOOK" instead of "ADX".
                if (Preferences.getAdmobAdxFailedAdType(activity) == "ADMOB") {
                    ringtoneActivity.showAdmobNativeAd(true, activity)
                } else if (Preferences.getAdmobAdxFailedAdType(activity) == "FACEBOOK") {
                    ringtoneActivity.showNativeFacebookAd(true, activity)
                } else {
                    ringtoneActivity.binding.adLayoutNativeSmall.toolbar.stopShimmer()
                    ringtoneActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility =
                        View.GONE
                }
            }
        }

    }
}

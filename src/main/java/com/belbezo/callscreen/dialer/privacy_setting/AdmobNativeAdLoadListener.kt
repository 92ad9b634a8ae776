/*
 * Reacts to a failed native ad load on the privacy setting screen by hiding the small ad slot or
 * by handing the slot to another ad network. The flag isOnFailed marks a request that is already a
 * fallback. When it is set, the shimmer placeholder stops and the container is hidden, so the
 * failures do not keep chaining. Otherwise the fallback network is read from Preferences and
 * requested with true, so that request is treated as a fallback.
 */
package com.belbezo.callscreen.dialer.privacy_setting

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

class AdmobNativeAdLoadListener : AdListener{
    /**
     * True when this load is itself a fallback, so a failure ends here instead of trying another
     * network.
     */
    var isOnFailed=false
    /**
     * Chooses which Preferences setting names the fallback: 0 reads the AdMob failure setting, and
     * any other value reads the AdX one.
     */
    var classId=0
    var host:PrivacySettingActivity?=null
    var context: Activity?=null
    constructor(
        isOnFailed: Boolean,
        hostMainActivity: PrivacySettingActivity,
        activity: Activity,
        id: Int
    ) {
        this.isOnFailed=isOnFailed
        context=activity
        host=hostMainActivity
        classId=id
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // classId 0: AdMob loader, otherwise: AdX loader
        when (classId) {
            0 -> {
                if (isOnFailed) {
                    (host!!.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (host!!.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                } else {
                    // From AdMob, "ADX" hands off to the AdX loader and "FACEBOOK" to the Facebook
                    // one. Any other stored value hides the slot, the same as when isOnFailed is
                    // set.
                    if (Preferences.getAdmobAdFailedAdType(context!!) == "ADX") {
                        host!!.showAdmobNativeAdx(true, context!!)
                    } else if (Preferences.getAdmobAdFailedAdType(context!!) == "FACEBOOK") {
                        host!!.showNativeFacebookAd(true, context!!)
                    } else {
                        (host!!.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        (host!!.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                            View.GONE
                    }
                }
            }
            else -> {
                if (isOnFailed) {
                    (host!!.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                    (host!!.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                } else {
                    // Mirrors the AdMob branch. For example, an AdX failure with "ADMOB" stored
                    // calls showAdmobNativeAd(true, ...), and the true marks that request as a
                    // fallback.
                    if (Preferences.getAdmobAdxFailedAdType(context!!) == "ADMOB") {
                        host!!.showAdmobNativeAd(true, context!!)
                    } else if (Preferences.getAdmobAdxFailedAdType(context!!) == "FACEBOOK") {
                        host!!.showNativeFacebookAd(true, context!!)
                    } else {
                        (host!!.binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
                        (host!!.binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility =
                            View.GONE
                    }
                }
            }
        }
    }
}

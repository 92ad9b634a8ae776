/*
 * Handles a failed native-ad load on the contact info screen by either hiding the ad slot or
 * trying one other ad source. classId picks which stored preference gives that other source: 0
 * reads the preference for a failed Admob load, and any other value reads the one for a failed ADX
 * load. When isOnFailed is true, the failed load was already the fallback, so no source is tried
 * again. In that case the shimmer stops and the slot is hidden.
 */
package com.belbezo.callscreen.dialer.contact_info

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.utils.Preferences

class ContactInfoAdLoaderListener(
    private val isOnFailed: Boolean,
    private val contactInfo: ContactInfoActivity,
    private val activity: Activity,
    private val classId: Int

) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (classId) {
            0 -> {
                // When this load was itself the fallback, the chain ends here, so a second failure
                // cannot keep switching between sources.
                if (isOnFailed) {
                    contactInfo.binding.adLayoutNative.apply {
                        shimmerLayoutNative.stopShimmer()
                        rootView.visibility = View.GONE
                    }
                } else {
                    // The preference is read and compared per branch; any value other than "ADX"
                    // or "FACEBOOK" falls through to hiding the slot.
                    if (Preferences.getAdmobAdFailedAdType(activity) == "ADX") {
                        contactInfo.showAdmobNativeAdx(true, activity)
                    } else if (Preferences.getAdmobAdFailedAdType(activity) == "FACEBOOK") {
                        contactInfo.showNativeFacebookAd(true, activity)
                    } else {
                        contactInfo.binding.adLayoutNative.apply {
                            shimmerLayoutNative.stopShimmer()
                            rootView.visibility = View.GONE
                        }
                    }
                }
            }

            else -> {
                if (isOnFailed) {
                    contactInfo.binding.adLayoutNative.apply {
                        shimmerLayoutNative.stopShimmer()
                        rootView.visibility = View.GONE
                    }
                } else {
                    // Mirrors the classId 0 branch, except that the stored value "ADMOB" leads to
                    // the Admob native ad instead of ADX.
                    if (Preferences.getAdmobAdxFailedAdType(activity) == "ADMOB") {
                        contactInfo.showAdmobNativeAd(true, activity)
                    } else if (Preferences.getAdmobAdxFailedAdType(activity) == "FACEBOOK") {
                        contactInfo.showNativeFacebookAd(true, activity)
                    } else {
                        contactInfo.binding.adLayoutNative.apply {
                            shimmerLayoutNative.stopShimmer()
                            rootView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}

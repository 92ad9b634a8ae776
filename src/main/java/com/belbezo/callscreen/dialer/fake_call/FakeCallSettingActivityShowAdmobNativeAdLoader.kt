/*
 * Reacts to a failed native ad load on FakeCallSettingActivity by either starting one fallback
 * load or hiding the native ad area. A classId of 0 consults getAdmobAdFailedAdType and chooses
 * ADX or Facebook. Any other value consults getAdmobAdxFailedAdType and chooses AdMob or Facebook.
 * Fallback calls pass true, so if they fail too they reach the isOnFailed branch, which only stops
 * the shimmer and sets the container to GONE.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * settingActivity supplies the view binding, while activity is the context used to read
 * preferences and is passed to each show method.
 */
class FakeCallSettingActivityShowAdmobNativeAdLoader(
    @JvmField val isOnFailed: Boolean,
    @JvmField val settingActivity: FakeCallSettingActivity,
    @JvmField val activity: Activity,
    val classId: Int,
) : AdListener() {

    // Falls back to the configured alternate ad network, otherwise hides the native ad container.
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val activity: Activity = this.activity
        val applyFakeCallActivity: FakeCallSettingActivity = this.settingActivity
        when (this.classId) {
            0 -> {
                if (this.isOnFailed) {
                    // The shimmer is stopped before the container is hidden, so the loading
                    // placeholder animation does not keep running once the layout is gone.
                    applyFakeCallActivity.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    applyFakeCallActivity.binding.adLayoutNative.rootView.visibility = View.GONE
                    return
                }
                // The string match is exact and case-sensitive. The ADX branch has no return, but
                // nothing follows the when, so it ends the same way.
                if (Preferences.getAdmobAdFailedAdType(activity)
                    .equals("ADX", ignoreCase = false)
                ) {
                    applyFakeCallActivity.showAdmobNativeAdx(true, activity)
                } else {
                    if (Preferences.getAdmobAdFailedAdType(activity)
                            .equals("FACEBOOK", ignoreCase = false)
                    ) {
                        applyFakeCallActivity.showNativeFacebookAd(true, activity)
                        return
                    }
                    // A value that names no known fallback, such as an empty preference, ends the
                    // attempt the same way as a failed retry.
                    applyFakeCallActivity.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    applyFakeCallActivity.binding.adLayoutNative.rootView.visibility = View.GONE
                }
            }

            else -> {
                if (this.isOnFailed) {
                    applyFakeCallActivity.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    applyFakeCallActivity.binding.adLayoutNative.rootView.visibility = View.GONE
                    return
                }
                // Same order as classId 0, but ADMOB takes the place of ADX as the first alternate
                // checked.
                if (Preferences.getAdmobAdxFailedAdType(activity)
                    .equals("ADMOB", ignoreCase = false)
                ) {
                    applyFakeCallActivity.showAdmobNativeAd(true, activity)
                } else {
                    if (Preferences.getAdmobAdxFailedAdType(activity)
                            .equals("FACEBOOK", ignoreCase = false)
                    ) {
                        applyFakeCallActivity.showNativeFacebookAd(true, activity)
                        return
                    }
                    applyFakeCallActivity.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    applyFakeCallActivity.binding.adLayoutNative.rootView.visibility = View.GONE
                }
            }
        }
    }
}

/*
 * Shows the help screen with a collapsing app bar, whose offset goes to
 * HelpActivityOffsetListener, and a back row handled by HelpActivityClickListener with index 0.
 * The small ad slot is reached by casts: adLayoutNativeSmall for its container and toolbar for its
 * shimmer. The show methods here take a non-null Activity, so only an empty unit id hides the
 * slot. AdMob and AdX load through loadAdmob with listener classes given classId 0 or 1; Facebook
 * uses FacebookNativeAdListener.
 */
package com.belbezo.callscreen.dialer.help

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.databinding.ActivityHelpBinding
import com.belbezo.callscreen.dialer.utils.Preferences
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The help screen: collapsing title, back, and one small native ad slot chosen by the stored ad
 * type (none once a purchase payload is stored).
 */
class HelpActivity : AppCompatActivity() {
    lateinit var binding: ActivityHelpBinding
    /**
     * Only read in onDestroy, which destroys whatever ad has been stored in it.
     */
    var admobNativeAdView: NativeAd? = null
    var nativeAd: com.facebook.ads.NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backLayout.setOnClickListener(HelpActivityClickListener(this, 0))
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.HELP_ACTIVITY)
        )
        // With a payload present, the slot is hidden and no request is made. An ad type matching
        // none of the three stops the shimmer and hides the slot, just as hideAd does.
        if (Preferences.getPayload(applicationContext) != null) {
            (binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        } else if (Preferences.getAdType(this).equals("ADMOB", false)) {
            showAdmobNativeAd(false, this)
        } else if (Preferences.getAdType(this).equals("ADX", false)) {
            showAdmobNativeAdx(false, this)
        } else if (Preferences.getAdType(this).equals("FACEBOOK", false)) {
            showNativeFacebookAd(false, this)
        } else {
            (binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
            (binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        }
    }

    override fun onDestroy() {
        admobNativeAdView?.destroy()
        admobNativeAdView = null
        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    private fun hideAd() {
        (binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
        (binding.adLayoutNativeSmall.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
    }

    /**
     * activity is non-null here, so the only early exit is a null or empty unit id.
     */
    private fun loadAdmob(unitId: String?, isOnFailed: Boolean, activity: Activity, classId: Int) {
        if (unitId.isNullOrEmpty()) {
            hideAd()
            return
        }
        (binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).startShimmer()
        AdLoader.Builder(activity, unitId)
            .forNativeAd(HelpActivityAdLoadedListener(activity, this, classId))
            .withAdListener(AdmobNativeAdListener(isOnFailed, this, activity, classId))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity) {
        // nativeHelp is this screen's AdMob unit, whereas AdX below uses the shared native unit.
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeHelp, isOnFailed, activity, 0)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, isOnFailed, activity, 1)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity) {
        // An empty nativeHelp hides the slot. FacebookNativeAdListener takes no classId here,
        // unlike the shared Facebook listener used on other screens.
        val unitId = Preferences.getFacebookAdJson(activity)?.nativeHelp
        if (unitId.isNullOrEmpty()) {
            hideAd()
            return
        }
        (binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).startShimmer()
        val ad = com.facebook.ads.NativeAd(activity, unitId)
        // Stored before loading, so onDestroy can release the ad even if the load is still
        // pending.
        nativeAd = ad
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(FacebookNativeAdListener(isOnFailed, this, activity)).build())
    }
}

/*
 * Sets up the flash-on-call screen. The switch writes the enable flag to Preferences as soon as it
 * changes. The two sliders are only read: Test blinks with their current values, and Save stores
 * them, opens SuccessActivity and finishes. onCreate then picks one native ad path from the stored
 * ad type, and skips it entirely when a purchase payload exists. AdMob and AdX share loadAdmob,
 * while the Facebook path hands the result to NativeFacebookAdListener. onDestroy releases
 * whichever ad is held in the fields and also closes the flash.
 */
package com.belbezo.callscreen.dialer.flashlight

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener
import com.belbezo.callscreen.dialer.mode.NativeFacebookAdListener
import com.belbezo.callscreen.dialer.success.SuccessActivity
import com.belbezo.callscreen.dialer.utils.FlashHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.slider.Slider

/**
 * Flash on call: the switch turns it on or off, the sliders set how long the torch stays on and
 * off; Test blinks the torch, Save stores the times and shows the success sheet (type 6).
 */
class FlashLightActivity : AppCompatActivity() {
    /** The flash screen is one of the layouts ActivitySpeedDialBinding binds (image_number_8 a Slider). */
    lateinit var binding: ActivitySpeedDialBinding
    /**
     * Holds the last loaded AdMob or AdX ad, so a newer load can destroy it and onDestroy can
     * release it.
     */
    var admobNativeAdView: NativeAd? = null
    /**
     * The Facebook ad being loaded or shown, kept so that onDestroy can unregister and destroy it.
     */
    var nativeAd: com.facebook.ads.NativeAd? = null

    /**
     * These getters read binding on every call, so they work only after onCreate assigns it; each
     * cast throws if the layout has a different view type behind that id.
     */
    private val switchFlash get() = binding.imageNumberHash as SwitchButton
    private val sliderOn get() = binding.imageNumber8 as Slider
    private val sliderOff get() = binding.imageNumber9 as Slider
    private val adLayout get() = binding.adLayoutNativeSmall as LayoutAdNativeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates activity_flash_light but binds it through ActivitySpeedDialBinding, so the ids
        // the getters above use must exist in that layout.
        binding = ActivitySpeedDialBinding.bind(layoutInflater.inflate(com.belbezo.callscreen.dialer.R.layout.activity_flash_light, null))
        setContentView(binding.root)
        (binding.appbarLayout as AppBarLayout).addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.FLASH_LIGHT_ACTIVITY)
        )
        (binding.backLayout as View).setOnClickListener { finish() }
        // The switch is set before its listener is attached, so restoring the stored state does
        // not write it back.
        switchFlash.setChecked(Preferences.getEnableFlashOnCall(this))
        switchFlash.setOnCheckedChangeListener { _, isChecked -> Preferences.setEnableFlashOnCall(applicationContext, isChecked) }
        // When no time is stored, both sliders start at 500.
        sliderOn.value = Preferences.getFlashOnTime(this) ?: 500f
        sliderOff.value = Preferences.getFlashOffTime(this) ?: 500f
        // Test uses the slider values as they are at that moment and does not store them.
        binding.imageNumber1.setOnClickListener { FlashHelper().callAlert(applicationContext, sliderOn.value, sliderOff.value) }
        binding.imageNumber2.setOnClickListener {
            // Save closes the flash first, then stores both times, and only then opens the success
            // screen and finishes.
            FlashHelper().closeFlash(true)
            Preferences.setFlashOnTime(applicationContext, sliderOn.value)
            Preferences.setFlashOffTime(applicationContext, sliderOff.value)
            startActivity(Intent(applicationContext, SuccessActivity::class.java).putExtra("success_type", 6))
            finish()
        }
        // A stored purchase payload removes the ad slot with no request. Otherwise the type is
        // compared case-sensitively (ignoreCase false), and a null or unknown type falls through
        // to hideAd.
        if (Preferences.getPayload(applicationContext) != null) {
            adLayout.rootView.visibility = View.GONE
        } else if (Preferences.getAdType(this).equals("ADMOB", false)) {
            showAdmobNativeAd(false, this)
        } else if (Preferences.getAdType(this).equals("ADX", false)) {
            showAdmobNativeAdx(false, this)
        } else if (Preferences.getAdType(this).equals("FACEBOOK", false)) {
            showNativeFacebookAd(false, this)
        } else {
            hideAd()
        }
    }

    override fun onDestroy() {
        // The flash is closed here as well, so leaving by back or the back row ends the same way
        // Save does.
        FlashHelper().closeFlash(true)
        admobNativeAdView?.destroy()
        admobNativeAdView = null
        // unregisterView comes before destroy, which detaches the ad from its views before it is
        // freed.
        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    private fun hideAd() {
        // Stops the placeholder animation before hiding the slot, so it does not keep running for
        // a gone view.
        adLayout.shimmerLayoutNative.stopShimmer()
        adLayout.rootView.visibility = View.GONE
    }

    /** One AdMob/AdX native request; a failure hides the slot (this screen has no fallback chain of its own). */
    private fun loadAdmob(unitId: String?, activity: Activity?) {
        // A null or empty unit id, or a missing activity, hides the slot without sending any
        // request.
        if (unitId.isNullOrEmpty() || activity == null) {
            hideAd()
            return
        }
        adLayout.shimmerLayoutNative.startShimmer()
        AdLoader.Builder(activity, unitId)
            .forNativeAd { ad ->
                admobNativeAdView?.destroy()
                admobNativeAdView = ad
                adLayout.admobNativeAdView.setNativeAd(ad)
                adLayout.shimmerLayoutNative.stopShimmer()
                // Swaps the shimmer placeholder for the ad view once the ad content is set.
                adLayout.shimmerLayoutNative.visibility = View.GONE
                adLayout.admobNativeAdView.visibility = View.VISIBLE
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(p0: LoadAdError) = hideAd()
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity?) {
        // Uses the nativeFlashlight unit from the stored AdMob config; a missing config gives null
        // and hides the slot.
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeFlashlight, activity)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity?) {
        // AdX uses the native unit shared across the AdX config, not a unit specific to this
        // screen.
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, activity)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity?) {
        // Applies the same empty-id check as loadAdmob, but rendering and failure handling go to
        // NativeFacebookAdListener with classId 3.
        val unitId = Preferences.getFacebookAdJson(activity)?.nativeFlashlight
        if (unitId.isNullOrEmpty() || activity == null) {
            hideAd()
            return
        }
        adLayout.shimmerLayoutNative.startShimmer()
        val ad = com.facebook.ads.NativeAd(activity, unitId)
        // Stored before loading, so onDestroy can release the ad even if the load never finishes.
        nativeAd = ad
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(NativeFacebookAdListener(isOnFailed, this, activity, 3)).build())
    }
}

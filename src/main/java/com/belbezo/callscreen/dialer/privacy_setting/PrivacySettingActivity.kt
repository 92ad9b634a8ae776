/*
 * Manages two privacy controls and a small native ad. The location switch starts from the saved
 * preference combined with the real permission state. Every later change goes through the
 * permission request or a follow-up screen before setLocation writes both the preference and the
 * switch. The consent status is refreshed on each creation with this activity's listener as the
 * success callback, and the ad slot is filled by AdMob, ADX or Facebook according to the stored ad
 * type, with all ad objects released in onDestroy.
 */
package com.belbezo.callscreen.dialer.privacy_setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ActivityPrivacySettingBinding
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Privacy settings: the location switch (explanation, permission and confirmation dialogs, stored
 * as LocationPermissionEnable) and the privacy-options row, shown when the consent SDK requires it.
 */
class PrivacySettingActivity : AppCompatActivity() {
    companion object {
        /** Read by the ad callback when an ad arrives. */
        var initFlag: Boolean = false
    }

    lateinit var binding: ActivityPrivacySettingBinding
    var consentInformation: ConsentInformation? = null
    /**
     * Held so onDestroy can release whichever ads were loaded.
     */
    var admobNativeAdView: NativeAd? = null
    var nativeAd: com.facebook.ads.NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.PRIVACY_SETTING_ACTIVITY)
        )
        // Both conditions are needed: the preference alone would show the switch on after the
        // permission was revoked in system settings, and == true treats a missing preference as
        // off.
        binding.switchLocation.setChecked(
            Preferences.isLocationPermissionEnable(applicationContext) == true &&
                FunctionHelper.hasLocationPermission(applicationContext)
        )
        // The same listener object handles switch toggles and the successful consent update.
        val listener = PrivacySettingActivityListener(this)
        binding.switchLocation.setOnCheckedChangeListener(listener)
        // The integer tells the shared click listener which view was tapped: 0 back, 1 the info
        // icon, 2 the location row, 3 the privacy-options row.
        binding.backLayout.setOnClickListener(PrivacySettingActivityClickListener(this, 0))
        binding.imageLocationInfo.setOnClickListener(PrivacySettingActivityClickListener(this, 1))
        binding.layoutLocation.setOnClickListener(PrivacySettingActivityClickListener(this, 2))
        binding.layoutPrivacyOptions.setOnClickListener(PrivacySettingActivityClickListener(this, 3))
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The failure callback is empty, so a failed consent update is ignored.
        consentInformation?.requestConsentInfoUpdate(
            this, ConsentRequestParameters.Builder().build(), listener
        ) { }
        // A stored payload hides the ad slot; otherwise the ad type string, compared
        // case-sensitively, picks the network, and any other value also hides the slot.
        if (Preferences.getPayload(applicationContext) != null) {
            binding.adLayoutNativeSmall.root.visibility = View.GONE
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

    /** Explains what location is used for before turning it on. */
    fun openLocationInfoDialog() {
        val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.location))
            .setMessage(getString(R.string.location_permission_description))
            .setPositiveButton(getString(R.string.proceed), PrivacySettingActivityDialogListener(this, 0))
            .setNegativeButton(getString(R.string.cancel), PrivacySettingActivityDialogListener(this, 1))
        // Showing a dialog on a finishing activity would fail, so it is skipped then.
        if (!isFinishing) builder.show()
    }

    /** Asks whether to keep location on before turning it off. */
    fun openKeepLocationOnDialog() {
        // Delegates wholly to dialog listener variant 3, calling its onClick directly with no
        // dialog and button 0.
        PrivacySettingActivityDialogListener(this, 3).onClick(null, 0)
    }

    /**
     * Requests the location permission; once the user has refused it for good, offers the app's
     * settings page instead.
     */
    fun askLocationPermission(afterRationale: Boolean) {
        // The saved rationale flag separates a first request from a permanent refusal: the system
        // reports no rationale both before the first request and after "don't ask again", so no
        // rationale once the flag is set means a request would be refused silently, and this
        // dialog is shown instead.
        if (Preferences.isLocationPermissionRationale(applicationContext) == true &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            // afterRationale picks listener variants 6 and 7 instead of 4 and 5, so the listener
            // knows which path opened the dialog.
            val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.location))
                .setMessage(getString(R.string.location_permission_description))
                .setPositiveButton(getString(R.string.proceed), PrivacySettingActivityDialogListener(this, if (afterRationale) 6 else 4))
                .setNegativeButton(getString(R.string.cancel), PrivacySettingActivityDialogListener(this, if (afterRationale) 7 else 5))
            if (!isFinishing) builder.show()
        } else {
            // Recorded before the request so the next call can detect a permanent refusal.
            Preferences.setLocationPermissionRationale(applicationContext, true)
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 101)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request delivers empty results, so firstOrNull gives null and the switch
        // is set off.
        if (requestCode == 101) setLocation(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 102 carries no grant result, so the permission is checked directly.
        if (requestCode == 102) setLocation(FunctionHelper.hasLocationPermission(applicationContext))
    }

    /**
     * setChecked calls the switch's change listener whenever the state actually changes.
     */
    private fun setLocation(on: Boolean) {
        Preferences.setLocationPermissionEnable(applicationContext, on)
        binding.switchLocation.setChecked(on)
    }

    override fun onDestroy() {
        // The AdMob ad is destroyed and the Facebook ad unregistered from its views before being
        // destroyed, all before super, and the fields are cleared so nothing keeps the ads
        // afterwards.
        admobNativeAdView?.destroy()
        admobNativeAdView = null
        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    /**
     * Stops the placeholder shimmer before hiding the ad layout, so the animation does not keep
     * running off screen.
     */
    private fun hideAd() {
        (binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).stopShimmer()
        binding.adLayoutNativeSmall.root.visibility = View.GONE
    }

    private fun loadAdmob(unitId: String?, isOnFailed: Boolean, activity: Activity, classId: Int) {
        // A missing or empty unit id makes no request and hides the slot.
        if (unitId.isNullOrEmpty()) {
            hideAd()
            return
        }
        (binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).startShimmer()
        // classId is 0 for the AdMob unit and 1 for the ADX unit; it and isOnFailed are forwarded
        // unchanged to both listeners.
        AdLoader.Builder(activity, unitId)
            .forNativeAd(PrivacySettingNativeAdLoadedListener(activity, this, classId))
            .withAdListener(AdmobNativeAdLoadListener(isOnFailed, this, activity, classId))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity) {
        // A missing AdMob config gives a null unit id, which hides the slot.
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeSetting, isOnFailed, activity, 0)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, isOnFailed, activity, 1)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity) {
        val unitId = Preferences.getFacebookAdJson(activity)?.nativeSetting
        if (unitId.isNullOrEmpty()) {
            hideAd()
            return
        }
        (binding.adLayoutNativeSmall.toolbar as ShimmerFrameLayout).startShimmer()
        val ad = com.facebook.ads.NativeAd(activity, unitId)
        // Stored before loading so onDestroy can release it even if the load has not finished.
        nativeAd = ad
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(FacebookNativeAdListener(isOnFailed, this, activity)).build())
    }
}

/*
 * Lets the user assign phone numbers to the nine speed-dial keys, and shows ads on that screen.
 * Tapping a key stores its number in speedDialSlot and opens a dialog. onActivityResult accepts a
 * result with request code 12345 that carries a lookupkey extra, and saves the first matching
 * phone number under the slot stored when the dialog opened. In onCreate a small native ad and an
 * interstitial load from the configured network, with false marking a first attempt. The
 * interstitial is shown on back press if one has loaded, and a stored payload hides the ad slot
 * entirely.
 */
package com.belbezo.callscreen.dialer.speed_dial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding
import com.belbezo.callscreen.dialer.help.HelpActivityClickListener
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Speed dial: keys 1 to 9 each hold a number (pref "speed_dial<n>") that a long press on the
 * keypad calls. A key is set from the contact picker, changed the same way, or removed.
 */
class SpeedDialActivity : AppCompatActivity() {
    lateinit var binding: ActivitySpeedDialBinding
    var admobNativeAdView: NativeAd? = null
    var nativeAd: com.facebook.ads.NativeAd? = null
    /**
     * Stays null until an AdMob or AdX interstitial is handed over; back press shows whichever
     * interstitial field is non-null.
     */
    var interstitialAdmob: InterstitialAd? = null
    /**
     * Set only when the Facebook interstitial has loaded, and cleared again on its error.
     */
    var interstitialFacebook: com.facebook.ads.InterstitialAd? = null
    /**
     * Slot of the key tapped last, 1 to 9; it stays 0 until a key is tapped. onActivityResult
     * writes the picked number under this slot.
     */
    var speedDialSlot = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeedDialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.backLayout as View).setOnClickListener(HelpActivityClickListener(this, 19))
        val keys = listOf(
            binding.imageNumber1, binding.imageNumber2, binding.imageNumber3, binding.imageNumber4, binding.imageNumber5,
            binding.imageNumber6, binding.imageNumber7, binding.imageNumber8, binding.imageNumber9
        )
        // index counts from zero, so the first key opens slot 1 and the ninth opens slot 9,
        // matching the keys speed_dial1 to speed_dial9.
        keys.forEachIndexed { index, key -> key.setOnClickListener { openSpeedDialDialog(index + 1) } }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Neither show call waits for the ad to close; finish runs right after them.
                interstitialAdmob?.show(this@SpeedDialActivity)
                interstitialFacebook?.show()
                finish()
            }
        })
        // Any stored payload, whatever its value, turns off both the native ad and the
        // interstitial for this screen.
        if (Preferences.getPayload(applicationContext) != null) {
            (smallAd.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        } else {
            // An unknown ad type hides the slot and loads no interstitial.
            when (Preferences.getAdType(this)) {
                "ADMOB" -> { showAdmobNativeAd(false, this); loadAdmobInterstitialAd(false) }
                "ADX" -> { showAdmobNativeAdx(false, this); loadAdmobInterstitialAdx(false) }
                "FACEBOOK" -> { showNativeFacebookAd(false, this); loadFacebookInterstitialAd(false) }
                else -> hideAd()
            }
        }
    }

    private val smallAd: ActivitySpeedDialBinding
        get() = binding.adLayoutNativeSmall as ActivitySpeedDialBinding

    /**
     * All speed-dial numbers live in the shared preferences file named preference, under the keys
     * speed_dial1 to speed_dial9.
     */
    private fun prefs() = applicationContext.getSharedPreferences("preference", Context.MODE_PRIVATE)

    /** Offers to set the key from the contacts, or, when it holds a number, to change or remove it. */
    fun openSpeedDialDialog(slot: Int) {
        speedDialSlot = slot
        val number = prefs().getString("speed_dial$slot", null)
        val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).setTitle(getString(R.string.speed_dial))
        // A missing key means the slot is empty and leads to the set dialog; a stored number leads
        // to the edit and remove dialog.
        if (number == null) {
            builder.setMessage(getString(R.string.set_speed_dial_dialog_title))
                .setPositiveButton(getString(R.string.set), SpeedDialContactPickClickListener(this, 0))
                .setNegativeButton(getString(R.string.cancel), null)
        } else {
            // The message string is a format pattern that the stored number fills. Remove deletes
            // the key for the slot passed in, so the next tap on that key offers set again.
            builder.setMessage(getString(R.string.speed_dial_edit_number_dialog_title).format(number))
                .setPositiveButton(getString(R.string.edit), SpeedDialContactPickClickListener(this, 1))
                .setNegativeButton(getString(R.string.remove)) { _, _ -> prefs().edit().remove("speed_dial$slot").apply() }
        }
        // The dialog is skipped when the activity is already finishing.
        if (!isFinishing) builder.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancelled pick or a missing intent returns here without
        // changing preferences.
        if (requestCode != 12345 || resultCode != Activity.RESULT_OK || data == null) return
        val lookupKey = data.getStringExtra("lookupkey")
        if (lookupKey.isNullOrBlank()) return
        // A query that throws is treated like no contact: the cursor is null and the use block is
        // skipped.
        val cursor = try {
            contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "lookup= ?", arrayOf(lookupKey), null)
        } catch (e: Exception) {
            null
        }
        // use closes the cursor on every path out of the block.
        cursor?.use {
            if (it.moveToFirst()) {
                // Only the first matching phone row is saved, read from data1, the column that
                // holds the number for phone rows. For a contact with two numbers, whichever row
                // the provider returns first is kept.
                prefs().edit().putString("speed_dial$speedDialSlot", it.getString(it.getColumnIndexOrThrow("data1"))).apply()
            } else {
                // Shown when no phone row matches the lookup key.
                Toast.makeText(this, getString(R.string.contact_have_not_number), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Releases the native ad objects and clears their references before the activity is torn down.
     */
    override fun onDestroy() {
        admobNativeAdView?.destroy()
        admobNativeAdView = null
        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    private fun hideAd() {
        (smallAd.toolbar as ShimmerFrameLayout).stopShimmer()
        (smallAd.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
    }

    /**
     * Shared by the AdMob and AdX native paths. classId is 0 for AdMob and 1 for AdX and is passed
     * to both listeners. An empty or null unit id hides the slot instead of loading.
     */
    private fun loadAdmob(unitId: String?, isOnFailed: Boolean, activity: Activity, classId: Int) {
        if (unitId.isNullOrEmpty()) {
            hideAd()
            return
        }
        (smallAd.toolbar as ShimmerFrameLayout).startShimmer()
        // The placeholder keeps shimmering while the request runs; the listeners decide what
        // replaces it.
        AdLoader.Builder(activity, unitId)
            .forNativeAd(SpeedDialNativeAdLoadedListener(activity, this, classId))
            .withAdListener(AdmobNativeAdLoaderListener(isOnFailed, this, activity, classId))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeSpeedDial, isOnFailed, activity, 0)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, isOnFailed, activity, 1)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity) {
        val unitId = Preferences.getFacebookAdJson(activity)?.nativeSpeedDial
        if (unitId.isNullOrEmpty()) {
            hideAd()
            return
        }
        (smallAd.toolbar as ShimmerFrameLayout).startShimmer()
        val ad = com.facebook.ads.NativeAd(activity, unitId)
        nativeAd = ad
        // The ad is kept in nativeAd before loading starts, so onDestroy can release it even if
        // the load never finishes.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(FacebookNativeAdListener(isOnFailed, this, activity)).build())
    }

    fun loadAdmobInterstitialAd(isOnFailed: Boolean) {
        // An empty unit id skips the interstitial; unlike the native path, nothing is hidden.
        val unitId = Preferences.getAdmobAdJsonV2(this)?.interstitialSetting
        if (unitId.isNullOrEmpty()) return
        // The last argument is 0 for the AdMob unit and 1 in the AdX call below.
        InterstitialAd.load(this, unitId, AdRequest.Builder().build(), AdmobInterstitialLoadCallback(isOnFailed, this, 0))
    }

    fun loadAdmobInterstitialAdx(isOnFailed: Boolean) {
        val unitId = Preferences.getAdmobAdxJson(this)?.interstitial
        if (unitId.isNullOrEmpty()) return
        InterstitialAd.load(this, unitId, AdRequest.Builder().build(), AdmobInterstitialLoadCallback(isOnFailed, this, 1))
    }

    fun loadFacebookInterstitialAd(isOnFailed: Boolean) {
        val unitId = Preferences.getFacebookAdJson(this)?.interstitialSetting
        if (unitId.isNullOrEmpty()) return
        val ad = com.facebook.ads.InterstitialAd(this, unitId)
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {}
            override fun onInterstitialDismissed(ad: Ad?) {}
            // A failed Facebook interstitial clears the reference. On a first attempt only, it
            // retries on the network named by the Facebook failure preference, passing true.
            override fun onError(ad: Ad?, adError: AdError?) {
                interstitialFacebook = null
                if (isOnFailed) return
                // Any other preference value ends the attempt with no interstitial.
                when (Preferences.getFacebookFailedAdType(applicationContext)) {
                    "ADMOB" -> loadAdmobInterstitialAd(true)
                    "ADX" -> loadAdmobInterstitialAdx(true)
                }
            }
            // Stored only on success, so back press shows this ad only once it has loaded.
            override fun onAdLoaded(ad: Ad?) { interstitialFacebook = ad as com.facebook.ads.InterstitialAd? }
            override fun onAdClicked(ad: Ad?) {}
            override fun onLoggingImpression(ad: Ad?) {}
        }).build())
    }
}

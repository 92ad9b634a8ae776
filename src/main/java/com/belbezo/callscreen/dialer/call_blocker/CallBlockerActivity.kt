/*
 * Sets up the block screen: the list fragment is added on first creation, and the add button opens
 * either the block options or the dialer request. A native ad is loaded from the network named in
 * preferences. Numbers reach the system block list only through edit, which serves both typed
 * input and every number of a picked contact. onActivityResult handles the contact pick and the
 * return from the dialer request.
 */
package com.belbezo.callscreen.dialer.call_blocker

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.provider.BlockedNumberContract
import android.provider.ContactsContract
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_blocker.fragment.CallBlockerFragment
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding
import com.belbezo.callscreen.dialer.databinding.ActivityCallBlockerBinding
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Call blocker screen: hosts CallBlockerFragment (the block list) and adds numbers to the system
 * block list by hand or from contacts. In its binding txtCallLogEdit is the small native ad,
 * txtCallLogClear the title, segmentedControlRecent the toolbar, noRecentHistoryLayout the back
 * button, recyclerviewCallLog the fragment container and buttonGrantPermission the add button.
 */
class CallBlockerActivity : AppCompatActivity() {

    lateinit var binding: ActivityCallBlockerBinding
    /**
     * Request code of the default dialer request; an OK result under it makes onActivityResult
     * rebuild the list.
     */
    val defaultDialerPermissionCode = 124
    var admobNativeAdView: NativeAd? = null
    var nativeAd: com.facebook.ads.NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallBlockerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(HelpActivityOffsetListener(this, HelpActivityOffsetListener.CALL_BLOCKER_ACTIVITY))
        binding.noRecentHistoryLayout.setOnClickListener { finish() }
        // After recreation the fragment manager restores the fragment itself, so the fragment is
        // added only when there is no saved state.
        if (savedInstanceState == null) showBlockList()
        binding.buttonGrantPermission.setOnClickListener {
            // Only the default dialer may write the block list, so the role is asked for first.
            if (FunctionHelper.isDefaultDialer(this)) {
                MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                    .setTitle(getString(R.string.block_number))
                    .setItems(resources.getStringArray(R.array.block_number_options), CallBlockerDialogClickListener(this, 2))
                    .show()
            } else {
                // Only OK gets a listener (id 0); Cancel just closes the dialog.
                MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                    .setTitle(getString(R.string.call_blocker_permission))
                    .setMessage(getString(R.string.call_blocker_permission_message))
                    .setPositiveButton(getString(R.string.ok), CallBlockerDialogClickListener(this, 0))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show()
            }
        }
        // Any stored payload hides the ad slot. Otherwise the ad type picks the network with a
        // case-sensitive match (ignoreCase is false), so a stored "admob" or any other value falls
        // through to hideAd.
        if (Preferences.getPayload(applicationContext) != null) {
            hideAd()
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

    private fun showBlockList() {
        // commitNow runs the replace at once, so the fragment is in place when this returns;
        // replace drops any list fragment already in the container, as when the list is rebuilt.
        supportFragmentManager.beginTransaction()
            .replace(R.id.recyclerview_call_log, CallBlockerFragment())
            .commitNow()
    }

    /** Adds a number to the system block list; a number that fails Patterns.PHONE is refused. */
    fun edit(number: String) {
        // isBlank catches whitespace-only input before the pattern runs; either failure shows a
        // toast and inserts nothing.
        if (number.isBlank() || !Patterns.PHONE.matcher(number).matches()) {
            Toast.makeText(this, getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val values = ContentValues()
            values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
            contentResolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values)
            // The toast follows any insert that does not throw, and insert's returned Uri is not
            // looked at. A thrown exception only prints its stack trace and shows no toast.
            Toast.makeText(this, getString(R.string.number_block_successfully), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is dropped for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 12345) {
            // The picker returns the contact's lookup key; each of its numbers is blocked.
            val lookupKey = data?.getStringExtra("lookupkey") ?: return
            // Every phone row of the picked contact goes through edit, so each number is validated
            // and toasted on its own: a contact with three numbers gives three toasts.
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + " = ?",
                arrayOf(lookupKey),
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Rows with a null number are skipped; use closes the cursor even if edit
                    // throws.
                    cursor.getString(0)?.let { edit(it) }
                }
            }
        } else if (requestCode == defaultDialerPermissionCode) {
            // The list was shown without the role; it is rebuilt now that the role is held.
            showBlockList()
        }
    }

    /**
     * Stops the placeholder shimmer and removes the small native ad layout, so no empty ad space
     * is left.
     */
    private fun hideAd() {
        val ad = binding.txtCallLogEdit as ActivitySpeedDialBinding
        (ad.toolbar as ShimmerFrameLayout).stopShimmer()
        (ad.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
    }

    /**
     * Shared by the ADMOB and ADX paths. A null or empty unit id hides the slot; otherwise a
     * loaded ad goes to CallBlockerNativeAdLoadedListener and load events go to
     * CallBlockerAdLoadListener, both told classId.
     */
    private fun loadAdmob(adId: String?, isOnFailed: Boolean, activity: Activity, classId: Int) {
        if (adId.isNullOrEmpty()) {
            hideAd()
            return
        }
        AdLoader.Builder(activity, adId)
            .forNativeAd(CallBlockerNativeAdLoadedListener(activity, this, classId))
            .withAdListener(CallBlockerAdLoadListener(isOnFailed, this, activity, classId))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * classId 0 marks the ADMOB path.
     */
    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeCallBlocker, isOnFailed, activity, 0)
    }

    /**
     * classId 1 marks the ADX path.
     */
    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, isOnFailed, activity, 1)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity) {
        val adId = Preferences.getFacebookAdJson(activity)?.nativeCallBlocker
        if (adId.isNullOrEmpty()) {
            hideAd()
            return
        }
        // The ad is stored in nativeAd before loading, so onDestroy can release it whether or not
        // loading finishes.
        nativeAd = com.facebook.ads.NativeAd(activity, adId)
        nativeAd?.loadAd(nativeAd?.buildLoadAdConfig()?.withAdListener(NativeFacebookAdListener(isOnFailed, this, activity))?.build())
    }

    override fun onDestroy() {
        admobNativeAdView?.destroy()
        admobNativeAdView = null
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}

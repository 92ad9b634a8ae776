package com.belbezo.callscreen.dialer.fake_call

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ActivityFakeCallCallerInfoBinding
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.permissionx.guolindev.PermissionX
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener

/**
 * Name, number and photo of the fake caller; Save ([FakeCallClickListener] 1) stores them in the
 * FakeCaller* preferences.
 */
class FakeCallCallerInfoActivity : AppCompatActivity() {
    lateinit var binding: ActivityFakeCallCallerInfoBinding
    var isImageSelected = false
    var admobNativeAdView: NativeAd? = null
    var nativeAd: com.facebook.ads.NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFakeCallCallerInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.FAKE_CALL_CALLER_INFO_ACTIVITY)
        )
        binding.editTextName.setText(Preferences.getFakeCallerName(applicationContext))
        binding.editTextNumber.setText(Preferences.getFakeCallerNumber(applicationContext))
        isImageSelected = Preferences.isFakeCallImageSelected(applicationContext) &&
            FunctionHelper.getFakeCallerImage(applicationContext).exists()
        if (isImageSelected) showSelectedImage() else FakeCallClickListener(this, 3).onClick(null)

        binding.backLayout.setOnClickListener(FakeCallClickListener(this, 0))
        binding.buttonSave.setOnClickListener(FakeCallClickListener(this, 1))
        binding.imageCaller.setOnClickListener(FakeCallClickListener(this, 2))
        binding.buttonRemovePhoto.setOnClickListener(FakeCallClickListener(this, 3))
        binding.buttonSelectContact.setOnClickListener { view ->
            PermissionX.init(this).permissions(Manifest.permission.READ_CONTACTS)
                .onExplainRequestReason(FakeCallPermissionCallbacks(this))
                .onForwardToSettings(FakeCallPermissionCallbacks(this))
                .request { allGranted, _, _ ->
                    if (allGranted) FakeCallClickListener(this, 4).onClick(view)
                }
        }

        if (Preferences.getPayload(applicationContext) != null) {
            binding.adLayoutNativeSmall.hideSmallNativeAd()
        } else {
            when (Preferences.getAdType(this)) {
                "ADMOB" -> showAdmobNativeAd(false, this)
                "ADX" -> showAdmobNativeAdx(false, this)
                "FACEBOOK" -> showNativeFacebookAd(false, this)
                else -> binding.adLayoutNativeSmall.hideSmallNativeAd()
            }
        }
    }

    private fun showSelectedImage() {
        binding.buttonRemovePhoto.visibility = View.VISIBLE
        Glide.with(applicationContext)
            .load(FunctionHelper.getFakeCallerImage(applicationContext))
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .circleCrop()
            .into(binding.imageCaller)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // A gallery photo is copied to the fixed fake-caller image file.
            0 -> data.data?.let { uri ->
                val copied = try {
                    contentResolver.openInputStream(uri)?.use { input ->
                        FunctionHelper.getFakeCallerImage(applicationContext).outputStream().use { input.copyTo(it) }
                    } != null
                } catch (e: Exception) {
                    false
                }
                if (copied) {
                    isImageSelected = true
                    showSelectedImage()
                }
            }
            // The contact picker returns the contact's lookup key; its name and first number fill
            // the form.
            12345 -> data.getStringExtra("lookupkey")?.let { lookupKey ->
                contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
                    ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + "=?", arrayOf(lookupKey), null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        binding.editTextName.setText(cursor.getString(0))
                        binding.editTextNumber.setText(cursor.getString(1))
                    }
                }
            }
        }
    }

    private fun loadAdmob(adId: String?, isOnFailed: Boolean, activity: Activity, classId: Int) {
        if (adId.isNullOrEmpty()) {
            binding.adLayoutNativeSmall.hideSmallNativeAd()
            return
        }
        AdLoader.Builder(activity, adId)
            .forNativeAd(FakeCallNativeAdLoadedListener(activity, this, classId))
            .withAdListener(FakeCallAdmobAdLoadListener(isOnFailed, this, activity, classId))
            .build().loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeFakeCall, isOnFailed, activity, 0)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, isOnFailed, activity, 1)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity) {
        val unitId = Preferences.getFacebookAdJson(activity)?.nativeFakeCall
        if (unitId.isNullOrEmpty()) {
            binding.adLayoutNativeSmall.hideSmallNativeAd()
            return
        }
        val ad = com.facebook.ads.NativeAd(activity, unitId).also { nativeAd = it }
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(FakeCallFacebookAdListener(isOnFailed, this, activity)).build())
    }

    override fun onDestroy() {
        admobNativeAdView?.destroy()
        nativeAd?.destroy()
        super.onDestroy()
    }
}

package com.belbezo.callscreen.dialer.fake_call

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbezo.callscreen.dialer.databinding.ActivityFakeCallSelectRingtoneBinding
import com.belbezo.callscreen.dialer.fake_call.adapter.MusicAdapter
import com.belbezo.callscreen.dialer.fake_call.entity.ModelMusic
import com.belbezo.callscreen.dialer.select_sim.SimAdapter
import com.belbezo.callscreen.dialer.utils.Preferences
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.permissionx.guolindev.PermissionX
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.belbezo.callscreen.dialer.help.HelpActivityClickListener
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener

/** Lists the device MP3 files; a tap copies the file to the fake-call ringtone. */
class FakeCallSelectRingtoneActivity : AppCompatActivity(), MusicAdapter.OnItemClick {
    lateinit var binding: ActivityFakeCallSelectRingtoneBinding
    var admobNativeAdView: NativeAd? = null
    var nativeAd: com.facebook.ads.NativeAd? = null
    private var progressDialog: AlertDialog? = null

    /** Setting the list shows it, or the empty state when it holds nothing. */
    var musicArrayList: ArrayList<ModelMusic> = ArrayList()
        set(value) {
            field = value
            binding.recyclerViewAudioList.adapter = SimAdapter(value, this, 2)
            binding.groupEmptyState.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFakeCallSelectRingtoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.FAKE_CALL_SELECT_RINGTONE_ACTIVITY)
        )
        binding.backLayout.setOnClickListener(HelpActivityClickListener(this, 15))
        binding.recyclerViewAudioList.layoutManager = LinearLayoutManager(this)
        val callbacks = FakeCallMusicPermissionCallback(this)
        PermissionX.init(this).permissions(mediaPermissions())
            .onExplainRequestReason(callbacks).onForwardToSettings(callbacks).request(callbacks)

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

    override fun onItemClick(position: Int) {
        val music = musicArrayList.getOrNull(position) ?: return
        lifecycleScope.launch { SetFakeRingtoneTask(this@FakeCallSelectRingtoneActivity, music).run() }
    }

    /** Copies the file off the main thread; false when the copy fails. */
    suspend fun copyFile(sourceFile: File, destinationFile: File): Boolean =
        withContext(Dispatchers.IO, CopyFileLambda(sourceFile, destinationFile))

    /** Shows a non-cancelable message while a file is copied, or hides it. */
    fun showHideProgressDialog(message: String, show: Boolean) {
        progressDialog?.dismiss()
        progressDialog = if (show && !isFinishing) {
            AlertDialog.Builder(this).setMessage(message).setCancelable(false).show()
        } else {
            null
        }
    }

    private fun loadAdmob(adId: String?, isOnFailed: Boolean, activity: Activity, classId: Int) {
        if (adId.isNullOrEmpty()) {
            binding.adLayoutNativeSmall.hideSmallNativeAd()
            return
        }
        AdLoader.Builder(activity, adId)
            .forNativeAd(NativeAdLoadedListener(activity, this, classId))
            .withAdListener(AdmobNativeAdLoaderListener(isOnFailed, this, activity, classId))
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
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(FakeCallSelectRingtoneFacebookNativeAdListener(isOnFailed, this, activity)).build())
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        admobNativeAdView?.destroy()
        nativeAd?.destroy()
        super.onDestroy()
    }
}

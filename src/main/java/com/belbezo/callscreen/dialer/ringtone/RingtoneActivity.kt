/*
 * Shows a paged list of ringtones fetched from the configured content server and handles what
 * happens when one is picked. The adapter and the paging scroll listener share ringtoneList, page
 * and the loading flags with this activity. The picked ringtone is remembered in selectedData,
 * which the dialog, permission, settings and rewarded-ad round-trips read back to find its file in
 * the ringtone folder. Without a stored payload a native ad is shown and a rewarded ad is loaded,
 * which can unlock premium ringtones.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity
import com.belbezo.callscreen.dialer.common.BecomePremiumDialog
import com.belbezo.callscreen.dialer.common.OnBecomePremiumClickListener
import com.belbezo.callscreen.dialer.common.OnCloseListener
import com.belbezo.callscreen.dialer.common.OnWatchVideoClickListener
import com.belbezo.callscreen.dialer.common.PremiumOrAdDialog
import com.belbezo.callscreen.dialer.databinding.ActivityRingtoneListBinding
import com.belbezo.callscreen.dialer.network.APIService
import com.belbezo.callscreen.dialer.network.ApiClient
import com.belbezo.callscreen.dialer.network.RingtoneEntity
import com.belbezo.callscreen.dialer.ringtone.adapter.RingtoneAdapter
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File

/** Ringtone catalogue: download a ringtone, then play it or set it as the phone ringtone. */
class RingtoneActivity : AppCompatActivity(), RingtoneAdapter.OnRingtoneClickListener, OnCloseListener,
    OnWatchVideoClickListener, OnBecomePremiumClickListener {

    lateinit var binding: ActivityRingtoneListBinding
    var mRewardedAd: RewardedAd? = null
    /**
     * Decides whether a locked ringtone offers the watch-video choice or only the premium dialog.
     */
    var isRewardLoaded = false
    var nativeAd: com.facebook.ads.NativeAd? = null
    var admobNativeAdView: com.google.android.gms.ads.nativead.NativeAd? = null
    /**
     * Paging state shared with the scroll listener; page starts at 1, the page the first request
     * asks for.
     */
    var isLastPages = false
    var isLoadings = false
    var page = 1
    var url: String? = null
    /**
     * The adapter holds this same list object, so items added here appear after a notify call;
     * entries may be null.
     */
    val ringtoneList: ArrayList<RingtoneEntity.Data?> = ArrayList()
    var adapter: RingtoneAdapter? = null
    /**
     * Kept across dialogs and activity results so the chosen ringtone's file can be found again.
     */
    var selectedData: RingtoneEntity.Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRingtoneListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backLayout.setOnClickListener(RingtoneActivityButtonClickListener(this, 2))
        binding.imageClose.setOnClickListener(RingtoneActivityButtonClickListener(this, 0))
        binding.buttonSet.setOnClickListener(RingtoneActivityButtonClickListener(this, 1))
        // The card prompting to become the default dialer shows only while the app is not the
        // default; onActivityResult with code 1 recomputes it.
        binding.cardDefaultDialer.visibility =
            if (FunctionHelper.isDefaultDialer(this)) View.GONE else View.VISIBLE

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerviewRingtone.layoutManager = layoutManager
        adapter = RingtoneAdapter(this, ringtoneList, this)
        binding.recyclerviewRingtone.adapter = adapter
        binding.recyclerviewRingtone.addOnScrollListener(PagingScrollListener(this, layoutManager, 0))

        // The list is hidden and the shimmer shown while the first page loads.
        binding.recyclerviewRingtone.visibility = View.GONE
        binding.shimmerFrameLayout.visibility = View.VISIBLE
        binding.shimmerFrameLayout.startShimmer()
        url = Preferences.getAPIUrl(this)
        val apiURL = url
        // A null or malformed URL skips the request entirely.
        if (apiURL != null && Patterns.WEB_URL.matcher(apiURL).matches()) {
            ApiClient.getRetrofit(apiURL).create(APIService::class.java).getRingtones(page)
                .enqueue(RingtoneInitialCallback(this))
        }

        // A stored payload hides ads and skips the rewarded ad. Otherwise the exact ad type string
        // picks the native network, and the rewarded ad is loaded whatever the type.
        if (Preferences.getPayload(this) == null) {
            when (Preferences.getAdType(this)) {
                "ADMOB" -> showAdmobNativeAd(false, this)
                "ADX" -> showAdmobNativeAdx(false, this)
                "FACEBOOK" -> showNativeFacebookAd(false, this)
                else -> hideNativeAd()
            }
            loadRewardedAd()
        } else {
            hideNativeAd()
        }
    }

    private fun hideNativeAd() {
        binding.adLayoutNativeSmall.toolbar.stopShimmer()
        binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility = View.GONE
    }

    private fun loadAdmob(adId: String?, isOnFailed: Boolean, activity: Activity, classId: Int) {
        // An empty unit id hides the slot instead of requesting; classId is 0 for the AdMob unit
        // and 1 for the ADX unit.
        if (adId.isNullOrEmpty()) return hideNativeAd()
        AdLoader.Builder(activity, adId)
            .forNativeAd(RingtoneAdLoadedListener(activity, this, classId))
            .withAdListener(AdmobNativeAdListener(isOnFailed, this, activity, classId))
            .build().loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeRingtone, isOnFailed, activity, 0)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, isOnFailed, activity, 1)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity) {
        val adId = Preferences.getFacebookAdJson(activity)?.nativeRingtone
        if (adId.isNullOrEmpty()) return hideNativeAd()
        val ad = com.facebook.ads.NativeAd(activity, adId)
        nativeAd = ad
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(FacebookNativeAdListener(isOnFailed, this, activity)).build())
    }

    fun loadRewardedAd() {
        val adId = Preferences.getAdmobAdJsonV2(this)?.rewardBelbezo
        // With a payload or no rewarded unit in the config no request is made, leaving
        // isRewardLoaded at its initial false.
        if (Preferences.getPayload(this) == null && !adId.isNullOrEmpty()) {
            RewardedAd.load(this, adId, AdRequest.Builder().build(), RewardedAdLoadHandler(this, 0))
        }
    }

    /** After the storage grant: offer the downloaded file, unlock a premium one, or download it. */
    fun onRingtoneSelected(data: RingtoneEntity.Data) {
        selectedData = data
        // A null name from getName gives no file, so the code falls through to the premium or
        // download branch.
        val file = FunctionHelper.getName(data.path)?.let { File(FunctionHelper.getRingtoneFolder(this), it) }
        // An already downloaded file is offered at once, even for a premium ringtone.
        if (file != null && file.exists()) {
            showRingtoneOptions(file)
        } else if (data.isPremium == 1 && Preferences.getPayload(this) == null) {
            // With a rewarded ad ready the user may watch it or buy premium; otherwise only the
            // premium offer is shown.
            if (isRewardLoaded) {
                PremiumOrAdDialog().show(supportFragmentManager, PremiumOrAdDialog::class.java.name)
            } else {
                BecomePremiumDialog().show(supportFragmentManager, BecomePremiumDialog::class.java.name)
            }
        } else {
            showDownloadDialog(data)
        }
    }

    private fun showRingtoneOptions(file: File) {
        if (isFinishing) return
        // The current ringtone title is compared with the file name minus its extension, the same
        // title setRingtone writes, so for example tune.mp3 matches a current ringtone titled
        // tune.
        val isCurrent = FunctionHelper.getCurrentRingtoneTitle(this) == FunctionHelper.removeExtension(file.name)
        // When the file is already the current ringtone, Set goes to dialog listener variant 2
        // rather than setting the file again.
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(selectedData?.name)
            .setPositiveButton(
                getString(R.string.set),
                if (isCurrent) RingtoneActivityDialogClickListener(this, 2)
                else RingtoneFileActionListener(this, file)
            )
            .setNeutralButton(getString(R.string.play), RingtoneFileActionListener(file, this, 0))
            .setNegativeButton(getString(R.string.cancel), NoOpDialogClickListener(0))
            .show()
    }

    /** Adds the file to the media store as a ringtone titled with its name and makes it the default. */
    fun setRingtone(file: File) {
        val values = ContentValues()
        // The DATA column points the media store at the already downloaded file.
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, FunctionHelper.removeExtension(file.name))
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
        // Flagged as a ringtone so it is listed among the phone's ringtones.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        // Any failure, in the insert or in changing the default ringtone, which needs the
        // write-settings permission, shows the cannot-set toast instead.
        try {
            val uri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri)
            Toast.makeText(this, getString(R.string.ringtone_set), Toast.LENGTH_SHORT).show()
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.this_file_can_not_set), Toast.LENGTH_SHORT).show()
        }
    }

    fun openDefaultDialerInfoDialog() {
        if (isFinishing) return
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.default_dialer_info_title))
            .setMessage(getString(R.string.default_dialer_info_description))
            .setPositiveButton(getString(R.string.default_dialer_positive), RingtoneActivityDialogClickListener(this, 0))
            .setNegativeButton(getString(R.string.default_dialer_negative), NoOpDialogClickListener(1))
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 returns from the default-dialer request and recomputes the card; code 1002 is
        // acted on only when the write-settings permission is now held, and then retries setting
        // the selected file if it exists.
        if (requestCode == 1) {
            binding.cardDefaultDialer.visibility =
                if (FunctionHelper.isDefaultDialer(this)) View.GONE else View.VISIBLE
        } else if (requestCode == 1002 && Settings.System.canWrite(this)) {
            val file = FunctionHelper.getName(selectedData?.path)?.let { File(FunctionHelper.getRingtoneFolder(this), it) }
            if (file != null && file.exists()) RingtoneFileActionListener(this, file).onClick(null, 0)
        }
    }

    /**
     * Runs after the premium or ad dialog closes: if the selected ringtone's file now exists, its
     * options open.
     */
    override fun onDialogClose() {
        adapter?.notifyDataSetChanged()
        val file = FunctionHelper.getName(selectedData?.path)?.let { File(FunctionHelper.getRingtoneFolder(this), it) }
        if (file != null && file.exists()) showRingtoneOptions(file)
    }

    override fun onWatchVideoClick() {
        // Does nothing until a rewarded ad has loaded.
        val ad = mRewardedAd ?: return
        // The full-screen callback is attached before show so it sees the whole display.
        ad.fullScreenContentCallback = RewardAdCallback(this, 0)
        ad.show(this, RingtoneActivityPermissionRewardCallback(this))
    }

    override fun onBecomePremiumClick() {
        startActivity(Intent(this, BecomePremiumActivity::class.java).putExtra("isFromSetting", false))
    }
}

/** Runs once the rewarded ad is earned: the locked ringtone is downloaded. */
fun showRewardAdCoroutine(activity: RingtoneActivity) {
    activity.showDownloadDialog()
}

/*
 * Lists answer and decline button styles and takes a chosen one through download, unlock and
 * preview. Entries from the content server are appended after the two built-in styles.
 * downloadOrSetFile is the single entry point for a choice. selectedData carries the choice across
 * the dialogs to onDialogClose and onWatchVideoClick. onDialogClose unpacks the zip and calls
 * downloadOrSetFile again, so the style ends in the preview.
 */
package com.belbezo.callscreen.dialer.call_button

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity
import com.belbezo.callscreen.dialer.call_button.adapter.CallButtonAdapter
import com.belbezo.callscreen.dialer.call_button.enum_.CallButton
import com.belbezo.callscreen.dialer.call_button.model.CallButtonEntity
import com.belbezo.callscreen.dialer.common.BecomePremiumDialog
import com.belbezo.callscreen.dialer.common.DownloadDialog
import com.belbezo.callscreen.dialer.common.OnBecomePremiumClickListener
import com.belbezo.callscreen.dialer.common.OnCloseListener
import com.belbezo.callscreen.dialer.common.OnWatchVideoClickListener
import com.belbezo.callscreen.dialer.common.PremiumOrAdDialog
import com.belbezo.callscreen.dialer.network.APIService
import com.belbezo.callscreen.dialer.network.ApiClient
import com.belbezo.callscreen.dialer.ringtone.RewardedAdLoadHandler
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.view_wallpaper.ViewWallpaperActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/** Answer/decline button styles: DEFAULT, SLIDE and the content server's downloadable ones. */
class CallButtonActivity : AppCompatActivity(), OnCloseListener, OnWatchVideoClickListener,
    OnBecomePremiumClickListener {

    var mRewardedAd: RewardedAd? = null
    /**
     * Decides between the rewarded-ad dialog and the premium-only dialog in downloadOrSetFile;
     * cleared once the rewarded ad is used.
     */
    var isRewardLoaded = false
    var adapter: CallButtonAdapter? = null
    /**
     * Index 0 is DEFAULT and index 1 is SLIDE; server entries follow from index 2 in the order the
     * server sends them.
     */
    private val items = ArrayList<CallButtonEntity.Data?>()
    /**
     * Remembered so the dialog callbacks know which style the user chose.
     */
    private var selectedData: CallButtonEntity.Data? = null
    private var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_button)
        items.add(CallButtonEntity.Data().apply { callButton = CallButton.DEFAULT })
        items.add(CallButtonEntity.Data().apply { callButton = CallButton.SLIDE })
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview_call_button)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CallButtonAdapter(this, items, CallButtonActivityItemClickListener(this))
        recyclerView.adapter = adapter

        val url = Preferences.getAPIUrl(this)
        // Without a stored URL that matches Patterns.WEB_URL, no request is made and only the two
        // built-in styles are listed.
        if (url != null && Patterns.WEB_URL.matcher(url).matches()) {
            ApiClient.getRetrofit(url).create(APIService::class.java).getCallButtonStyle()
                .enqueue(object : Callback<CallButtonEntity> {
                    override fun onResponse(call: Call<CallButtonEntity>, response: Response<CallButtonEntity>) {
                        response.body()?.data?.forEach {
                            // Every server entry is marked DOWNLOAD before it is added; a missing
                            // body or data list adds nothing.
                            it.callButton = CallButton.DOWNLOAD
                            items.add(it)
                        }
                        adapter?.notifyDataSetChanged()
                    }

                    // A failed request is ignored, which leaves only the built-in styles in the
                    // list.
                    override fun onFailure(call: Call<CallButtonEntity>, t: Throwable) {}
                })
        }
        // Ads are loaded only when no payload is stored.
        if (Preferences.getPayload(this) == null) {
            loadRewardedAd()
            val adId = Preferences.getAdmobAdJsonV2(this)?.interstitialCallButton
            if (!adId.isNullOrEmpty()) {
                InterstitialAd.load(this, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        interstitialAd = null
                    }
                })
            }
        }
    }

    private fun loadRewardedAd() {
        val adId = Preferences.getAdmobAdJsonV2(this)?.rewardBelbezo
        if (!adId.isNullOrEmpty()) {
            RewardedAd.load(this, adId, AdRequest.Builder().build(), RewardedAdLoadHandler(this, 1))
        }
    }

    /**
     * Shows the loaded interstitial at most once: the field is cleared before show, so later calls
     * return early until another ad loads. The ad is held back while the stored last-shown time is
     * not yet past; for example, a time ten minutes ahead blocks ads for ten minutes.
     */
    fun showInterstitialAd() {
        val ad = interstitialAd ?: return
        if (Preferences.getLastAdShownTime(this) < System.currentTimeMillis()) {
            interstitialAd = null
            ad.show(this)
        }
    }

    /**
     * Both downloadZip and onDialogClose name the zip through this method, so the downloaded file
     * is found again; id 42 gives 42.zip in a fixed folder under filesDir.
     */
    private fun zipFile(data: CallButtonEntity.Data) =
        File(File(filesDir, "belbezo/call_button"), data.id + ".zip")

    /** Previews an unpacked style; otherwise unlocks a premium one or downloads its zip. */
    fun downloadOrSetFile(data: CallButtonEntity.Data?) {
        if (data == null) return
        selectedData = data
        val folder = FunctionHelper.getCallButtonIDFolder(this, data.id)
        // An existing folder from getCallButtonIDFolder means the style was already unpacked.
        if (folder != null && folder.exists()) {
            startActivity(
                Intent(this, ViewWallpaperActivity::class.java)
                    .putExtra("wallpaper_type", Preferences.getWallpaperType(this).toString())
                    .putExtra("wallpaper_file_name", Preferences.getCurrentSetFileName(this))
                    .putExtra("call_button_type", CallButton.DOWNLOAD.toString())
                    .putExtra("call_button_id", data.id)
                    .putExtra("call_button_anim_type", data.type)
            )
            showInterstitialAd()
        } else if (data.isPremium == 1 && Preferences.getPayload(this) == null) {
            if (isRewardLoaded) {
                PremiumOrAdDialog().show(supportFragmentManager, PremiumOrAdDialog::class.java.name)
            } else {
                BecomePremiumDialog().show(supportFragmentManager, BecomePremiumDialog::class.java.name)
            }
        } else {
            downloadZip(data)
        }
    }

    private fun downloadZip(data: CallButtonEntity.Data) {
        val zip = zipFile(data)
        val dialog = DownloadDialog()
        dialog.arguments = Bundle().apply {
            putString("fileUrl", data.zip)
            putString("folderPath", zip.parent)
            putString("fileName", zip.name)
        }
        dialog.show(supportFragmentManager, DownloadDialog::class.java.name)
    }

    /** After a download the zip is unpacked into the style's folder and the style is previewed. */
    override fun onDialogClose() {
        val data = selectedData ?: return
        val zip = zipFile(data)
        if (!zip.exists()) return
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            val folder = FunctionHelper.getCallButtonIDFolder(this@CallButtonActivity, data.id)
            // On success the zip is deleted and downloadOrSetFile runs again, which now finds the
            // folder and opens the preview. On failure the zip is kept and nothing else happens.
            if (FunctionHelper.unzip(zip.absolutePath, folder?.absolutePath)) {
                zip.delete()
                adapter?.notifyDataSetChanged()
                downloadOrSetFile(data)
            }
        }
    }

    override fun onWatchVideoClick() {
        val ad = mRewardedAd ?: return
        // The lambda runs only when the user earns the reward, so closing the ad early downloads
        // nothing; the ad is cleared because a rewarded ad shows only once.
        ad.show(this) {
            mRewardedAd = null
            isRewardLoaded = false
            selectedData?.let { downloadZip(it) }
        }
    }

    override fun onBecomePremiumClick() {
        startActivity(Intent(this, BecomePremiumActivity::class.java).putExtra("isFromSetting", false))
    }
}

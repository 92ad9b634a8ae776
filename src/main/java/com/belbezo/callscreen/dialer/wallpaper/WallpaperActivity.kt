/*
 * Hosts two pager tabs, one with photo wallpapers and one with video wallpapers, and handles the
 * ads around them. onCreate builds the pager, links the tabs to it and starts loading one rewarded
 * ad and one interstitial ad. Both loads are skipped when a payload is stored or no ad id is
 * configured. The reward from showRewardAd uses selectedFileUrl and selectedFolderPath as they
 * stand when the reward is earned. Closing the download dialog is passed on to every fragment that
 * listens for it.
 */
package com.belbezo.callscreen.dialer.wallpaper

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.common.DownloadDialog
import com.belbezo.callscreen.dialer.common.OnCloseListener
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.wallpaper.fragments.PhotoWallpaperFragment
import com.belbezo.callscreen.dialer.wallpaper.fragments.VideoWallpaperFragment
import com.belbezo.callscreen.dialer.wallpaper.listener.ItemSelectListener
import com.belbezo.callscreen.dialer.ringtone.RewardedAdLoadHandler
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.tabs.TabLayout

/** Call-screen background chooser: a photo tab and a video tab. */
class WallpaperActivity : AppCompatActivity(), ItemSelectListener, OnCloseListener {

    /**
     * Null means no rewarded ad is ready. RewardAdFullScreenCallback clears this field after a
     * show ends or fails.
     */
    var mRewardedAd: RewardedAd? = null
    var isRewardLoaded = false
    var selectedFileUrl: String? = null
    var selectedFolderPath: String? = null
    private var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper)
        val titles = arrayOf(getString(R.string.photos), getString(R.string.videos))
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab reaches RESUMED, and
        // the other tab stays STARTED.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            // Builds a new fragment each time. The adapter calls this only when its fragment
            // manager holds no fragment for that position.
            override fun getItem(position: Int): Fragment =
                if (position == 0) PhotoWallpaperFragment() else VideoWallpaperFragment()
            override fun getPageTitle(position: Int) = titles[position]
        }
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)

        loadRewardedAd()
        loadInterstitialAd()
    }

    fun loadRewardedAd() {
        val adId = Preferences.getAdmobAdJsonV2(this)?.rewardBelbezo
        // The ad loads only when getPayload returns null and an ad id exists. The interstitial
        // below uses the same test.
        if (Preferences.getPayload(this) == null && !adId.isNullOrEmpty()) {
            RewardedAd.load(this, adId, AdRequest.Builder().build(), RewardedAdLoadHandler(this, 2))
        }
    }

    private fun loadInterstitialAd() {
        val adId = Preferences.getAdmobAdJsonV2(this)?.interstitialWallpaper
        if (Preferences.getPayload(this) == null && !adId.isNullOrEmpty()) {
            // The loaded ad is kept for showInterstitialAd. A failed load leaves null, so a later
            // show does nothing.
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

    fun showInterstitialAd() {
        val ad = interstitialAd ?: return
        // Shows only when the stored last-shown time is earlier than now. Otherwise the ad stays
        // cached for a later call.
        if (Preferences.getLastAdShownTime(this) < System.currentTimeMillis()) {
            // Cleared before show, so the same ad object is never shown twice. No replacement is
            // loaded here.
            interstitialAd = null
            ad.show(this)
        }
    }

    /** Shows the rewarded ad; the reward downloads the premium file the tab selected. */
    fun showRewardAd() {
        val ad = mRewardedAd ?: return
        // Attached before show, so that when the ad ends the field is cleared and, after
        // dismissal, the next ad is loaded.
        ad.fullScreenContentCallback = RewardAdFullScreenCallback(this)
        ad.show(this) {
            // With no file selected the reward is still earned, but no download dialog opens.
            val fileUrl = selectedFileUrl ?: return@show
            val dialog = DownloadDialog()
            dialog.arguments = Bundle().apply {
                putString("fileUrl", fileUrl)
                putString("folderPath", selectedFolderPath)
                putString("fileName", FunctionHelper.getName(fileUrl))
            }
            dialog.show(supportFragmentManager, DownloadDialog::class.java.name)
        }
    }

    override fun onDialogClose() {
        // Passes the close on to every fragment in the manager that implements OnCloseListener,
        // including the two pager tabs. The as? cast skips all other fragments.
        supportFragmentManager.fragments.forEach {
            (it as? OnCloseListener)?.onDialogClose()
        }
    }
}

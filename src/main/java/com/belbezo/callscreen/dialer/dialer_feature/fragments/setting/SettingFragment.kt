/*
 * Builds the settings tab. Every row gets a listener object carrying its action id, and the cards
 * are shown or hidden from the stored payload and the default-dialer check. For users without a
 * payload, one interstitial is loaded from the network named by the stored ad type. The loaded ad
 * stays in a field until showInterstitialAd displays it, and onDestroy releases the Audience
 * Network one.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belbezo.callscreen.dialer.databinding.FragmentSettingBinding
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.ads.InterstitialAd as FacebookInterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The settings tab: each row starts its screen through [SettingClickListener] or, for the rows
 * that need storage access, [SettingFragmentClickListener]. Non-pro users get a preloaded
 * interstitial after opening a screen.
 */
class SettingFragment : Fragment() {

    lateinit var binding: FragmentSettingBinding
    /**
     * Request code matched in onActivityResult to refresh the cards.
     */
    val defaultCallerIDPermissionCode = 1212
    /**
     * Shared by the AdMob and ADX loads: once it holds an ad, both loaders return early.
     */
    var interstitialAdmob: InterstitialAd? = null
    var interstitialFacebook: FacebookInterstitialAd? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Ids 0 to 15 select each row's action; the default-dialer and default-caller-ID cards
            // share id 10.
            layoutCallBlocker.setOnClickListener(SettingClickListener(this@SettingFragment, 0))
            layoutVoiceMailSetting.setOnClickListener(SettingClickListener(this@SettingFragment, 1))
            layoutLanguageSelect.setOnClickListener(SettingClickListener(this@SettingFragment, 2))
            layoutHelp.setOnClickListener(SettingClickListener(this@SettingFragment, 3))
            layoutFlashOnCall.setOnClickListener(SettingClickListener(this@SettingFragment, 4))
            cardBecomePremium.setOnClickListener(SettingClickListener(this@SettingFragment, 5))
            layoutPrivacyPolicy.setOnClickListener(SettingClickListener(this@SettingFragment, 6))
            layoutGeneralSetting.setOnClickListener(SettingClickListener(this@SettingFragment, 7))
            layoutManageSpeedDial.setOnClickListener(SettingClickListener(this@SettingFragment, 8))
            layoutNameAnnouncer.setOnClickListener(SettingClickListener(this@SettingFragment, 9))
            cardDefaultDialer.setOnClickListener(SettingClickListener(this@SettingFragment, 10))
            cardDefaultCallerId.setOnClickListener(SettingClickListener(this@SettingFragment, 10))
            layoutRateNow.setOnClickListener(SettingClickListener(this@SettingFragment, 11))
            layoutChangeMode.setOnClickListener(SettingClickListener(this@SettingFragment, 12))
            layoutQuickResponse.setOnClickListener(SettingClickListener(this@SettingFragment, 13))
            layoutCallSetting.setOnClickListener(SettingClickListener(this@SettingFragment, 14))
            layoutSoundSetting.setOnClickListener(SettingClickListener(this@SettingFragment, 15))
            // These four rows use the second listener class, which also receives the root view.
            layoutCallButton.setOnClickListener(SettingFragmentClickListener(this@SettingFragment, root, 0))
            layoutChangeBackground.setOnClickListener(SettingFragmentClickListener(this@SettingFragment, root, 1))
            layoutFakeCall.setOnClickListener(SettingFragmentClickListener(this@SettingFragment, root, 2))
            layoutChangeRingtone.setOnClickListener(SettingFragmentClickListener(this@SettingFragment, root, 3))
        }
        updateCards()
        // A null payload marks a non-pro user, the only case that loads an ad. When the fragment
        // is detached, activity is null and nothing loads.
        if (Preferences.getPayload(activity) == null) {
            activity?.let { loadInterstitialAd(it) }
        }
    }

    /** The premium card shows for non-pro users, the default-dialer card until the role is held. */
    private fun updateCards() {
        // Also reached from onActivityResult, so it returns early when the fragment is no longer
        // attached instead of touching its views.
        if (!isAdded) return
        binding.cardBecomePremium.visibility =
            if (Preferences.getPayload(activity) == null) View.VISIBLE else View.GONE
        // A null answer counts as not default, so the card stays visible.
        val isDefault = FunctionHelper.isDefaultCallerId(activity) == true
        binding.cardDefaultDialer.visibility = if (isDefault) View.GONE else View.VISIBLE
        // Hidden on every update, whatever the role state.
        binding.cardDefaultCallerId.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == defaultCallerIDPermissionCode) {
            updateCards()
        }
    }

    private fun loadInterstitialAd(activity: FragmentActivity) {
        // Matches are exact and case-sensitive; a null or unknown type loads nothing.
        when (Preferences.getAdType(activity)) {
            "ADMOB" -> loadAdmobInterstitialAd(activity, false)
            "ADX" -> loadAdmobInterstitialAdx(activity, false)
            "FACEBOOK" -> loadFacebookInterstitialAd(activity, false)
        }
    }

    fun loadAdmobInterstitialAd(activity: FragmentActivity, isOnFailed: Boolean) {
        // isOnFailed goes unchanged to the load callback. That callback's last argument is 0 here
        // and 1 in the ADX load, the only difference between the two calls.
        val unitId = Preferences.getAdmobAdJsonV2(activity)?.interstitialSetting
        // An empty unit id or an interstitial already held skips the request.
        if (unitId.isNullOrEmpty() || interstitialAdmob != null) return
        InterstitialAd.load(activity, unitId, AdRequest.Builder().build(),
            AdmobInterstitialLoadCallback(isOnFailed, this, activity, 0))
    }

    fun loadAdmobInterstitialAdx(activity: FragmentActivity, isOnFailed: Boolean) {
        val unitId = Preferences.getAdmobAdxJson(activity)?.interstitial
        if (unitId.isNullOrEmpty() || interstitialAdmob != null) return
        InterstitialAd.load(activity, unitId, AdRequest.Builder().build(),
            AdmobInterstitialLoadCallback(isOnFailed, this, activity, 1))
    }

    fun loadFacebookInterstitialAd(activity: FragmentActivity, isOnFailed: Boolean) {
        val unitId = Preferences.getFacebookAdJson(activity)?.interstitialSetting
        if (unitId.isNullOrEmpty() || interstitialFacebook != null) return
        // The field is set before loading starts, so a second call during the load returns early,
        // and onDestroy can release the ad.
        val ad = FacebookInterstitialAd(activity, unitId).also { interstitialFacebook = it }
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(FacebookInterstitialAdListener(isOnFailed, this, activity)).build())
    }

    /** Shows whichever interstitial has loaded (AdMob first), for non-pro users only. */
    fun showInterstitialAd(activity: FragmentActivity) {
        if (Preferences.getPayload(activity) != null) return
        // AdMob is preferred when both are present.
        if (interstitialAdmob != null) {
            interstitialAdmob?.show(activity)
        } else if (interstitialFacebook?.isAdLoaded == true) {
            interstitialFacebook?.show()
        }
    }

    override fun onDestroy() {
        // Releases the Audience Network ad held since loading began.
        interstitialFacebook?.destroy()
        super.onDestroy()
    }
}

/*
 * Runs the dialer's main screen, a bottom bar of five tabs that swap fragments into one container,
 * with a missed-call badge and a banner ad slot. onCreate applies the saved theme, builds the
 * fragments, opens the starting tab from stored settings and then either sends the user to the
 * splash, overlay-permission or language screen and finishes, or goes on to permissions, remote
 * config, the premium prompt and the banner. The select*Tab methods share the flag field so a tab
 * already on screen is not replaced again. Intent extras can open feature screens or an update
 * dialog, and Play in-app updates are checked in onCreate and onResume.
 */
package com.belbezo.callscreen.dialer.dialer_feature

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity
import com.belbezo.callscreen.dialer.call_button.CallButtonActivity
import com.belbezo.callscreen.dialer.common.OnCloseListener
import com.belbezo.callscreen.dialer.common.RateNowDialog
import com.belbezo.callscreen.dialer.databinding.ActivityDialerBinding
import com.belbezo.callscreen.dialer.databinding.AlertDialogPermissionNeededBinding
import com.belbezo.callscreen.dialer.dialer_feature.fragments.DialerViewModel
import com.belbezo.callscreen.dialer.dialer_feature.fragments.contacts.ContactsFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.favourites.FavouriteFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad.KeypadFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.RecentFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.setting.SettingFragment
import com.belbezo.callscreen.dialer.language_select.LanguageSelectActivity
import com.belbezo.callscreen.dialer.model.AdmobAdIds
import com.belbezo.callscreen.dialer.model.FacebookAdIds
import com.belbezo.callscreen.dialer.new_intro.IntroOverlayPermissionActivity
import com.belbezo.callscreen.dialer.ringtone.RingtoneActivity
import com.belbezo.callscreen.dialer.splash.SplashActivity
import com.belbezo.callscreen.dialer.utils.BannerAdUtils
import com.belbezo.callscreen.dialer.utils.Constants
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.GoogleMobileAdsConsentManager
import com.belbezo.callscreen.dialer.utils.LiveSharedPreferences
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.wallpaper.WallpaperActivity
import com.permissionx.guolindev.PermissionX
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * onDialogClose from OnCloseListener finishes the activity unless it is already finishing.
 */
class DialerActivity : AppCompatActivity(), OnCloseListener {
    lateinit var binding: ActivityDialerBinding
    /**
     * Built only for users who have a stored payload, and its connection is ended in onDestroy.
     */
    var billingClient: BillingClient? = null
    /**
     * True when Preferences holds a payload. When true, no banner is loaded, the premium screen is
     * not opened and back press finishes at once.
     */
    var isProUser = false
    /**
     * Set from the isFromIntro extra. When true, onCreate does not send the user to the
     * overlay-permission or language screens.
     */
    private var isFromIntro = false
    /**
     * Either a view built in showAdmobBannerAd or the shared BannerAdUtils.bannerAdAllSmall. It is
     * paused and resumed with the activity and destroyed in onDestroy.
     */
    private var admobBannerAdView: AdView? = null
    /**
     * Replaced on each showFacebookBannerAd call, and the previous view is destroyed first.
     */
    private var facebookBannerAdView: com.facebook.ads.AdView? = null
    /**
     * Code of the tab now shown: 1 keypad, 2 contacts, 3 recent, 4 favourite, 0 settings. It
     * starts at 10, which matches no tab, so the first select call always runs. These codes differ
     * from the ones stored in Preferences, which are 1 favourite, 2 recent, 3 contacts, 4 keypad
     * and 6 settings.
     */
    private var flag = 10
    /**
     * The five tab fragments are created once in onCreate and reused, so each tab switch replaces
     * the container with the same instance.
     */
    private var settingFragment: SettingFragment? = null
    private var keypadFragment: KeypadFragment? = null
    private var favouriteFragment: FavouriteFragment? = null
    private var contactsFragment: ContactsFragment? = null
    private var recentFragment: RecentFragment? = null




     private val dialerViewModel: DialerViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme chosen on the dark-mode screen is applied again at each start.
        AppCompatDelegate.setDefaultNightMode(
            when (Preferences.getThemeType(this)) {
                Constants.MODE_TYPE_DARK -> AppCompatDelegate.MODE_NIGHT_YES
                Constants.MODE_TYPE_LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
        // The night mode is set before super.onCreate, so the layout inflated below already uses
        // it.
        super.onCreate(savedInstanceState)
        binding =
            ActivityDialerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This listener ignores purchase updates. The stored subscription is read through
        // queryPurchasesAsync instead.
        val purchasesUpdatedListener = PurchasesUpdatedListener { _, _ -> }

        // Any non-null payload counts as a purchase for the rest of this launch, whatever the
        // store reports later.
        isProUser = Preferences.getPayload(applicationContext) != null

        settingFragment = SettingFragment()
        keypadFragment = KeypadFragment()
        favouriteFragment = FavouriteFragment()
        recentFragment = RecentFragment()
        // The contacts tab gets isForPick set to false in its arguments.
        contactsFragment = ContactsFragment().apply {
            val bundle = Bundle()
            bundle.putBoolean("isForPick", false)
            arguments = bundle
        }

        // needToShowBottomView comes from DialerViewModel. It shows or hides the settings
        // indicator and sets the footer colour to match.
        dialerViewModel.needToShowBottomView.observe(this) {
            // A new coroutine is launched on lifecycleScope for each emitted value, so pending
            // work is cancelled when the activity is destroyed.
            lifecycleScope.launch {
                DialerActivityOnCreateBlock(it, this@DialerActivity).invokeSuspend(Result.success(Unit))
            }
        }

        /*------------------------------------For In-App Billing-----------------------------*/

        if (isProUser) {
            // Only users already marked pro open a billing connection. Other users never create a
            // client.
            billingClient =
                BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
                    .enablePendingPurchases().build()
            billingClient!!.startConnection(object : BillingClientStateListener {
                // The stored purchase is checked against the store once it answers; without a
                // store nothing is queried and the payload stays as it is.
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Only subscriptions are queried, and the result goes to
                        // DialerActivityLambda22.
                        billingClient?.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.SUBS).build(),
                            DialerActivityLambda22(this@DialerActivity)
                        )
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })

        }

        if (intent.hasExtra("isFromIntro")) {
            isFromIntro = intent.getBooleanExtra("isFromIntro", false)
        }

        // The same "preference" file and MissedCount key are read here and observed below.
        val sp = getSharedPreferences("preference", MODE_PRIVATE)
        var missedCallCount: Int = sp.getInt("MissedCount", 0)

        // Sets the badge for the first draw. For example, 0 hides it, 42 shows "42" and 150 shows
        // the ninety_nine_plus string. Negative counts are hidden like 0.
        if (missedCallCount >= 1) {
            if (missedCallCount > 99) {
                binding.layoutUnreadMissedCallCount.visibility = View.VISIBLE
                binding.textUnreadMissedCallCount.visibility = View.VISIBLE
                binding.textUnreadMissedCallCount.text = getString(R.string.ninety_nine_plus)

            } else {
                binding.layoutUnreadMissedCallCount.visibility = View.VISIBLE
                binding.textUnreadMissedCallCount.visibility = View.VISIBLE
                binding.textUnreadMissedCallCount.text = missedCallCount.toString()
            }
        } else {
            binding.layoutUnreadMissedCallCount.visibility = View.GONE
            binding.textUnreadMissedCallCount.visibility = View.GONE
            binding.textUnreadMissedCallCount.text = ""
        }

        // Observed with this activity as lifecycle owner, so later writes to MissedCount redraw
        // the badge with the same three cases as above.
        LiveSharedPreferences(sp).getInt("MissedCount", 0).observe(this) { value ->

            if (value >= 1) {
                if (value > 99) {
                    binding.layoutUnreadMissedCallCount.visibility = View.VISIBLE
                    binding.textUnreadMissedCallCount.visibility = View.VISIBLE
                    binding.textUnreadMissedCallCount.text = getString(R.string.ninety_nine_plus)

                } else {
                    binding.layoutUnreadMissedCallCount.visibility = View.VISIBLE
                    binding.textUnreadMissedCallCount.visibility = View.VISIBLE
                    binding.textUnreadMissedCallCount.text = value.toString()
                }
            } else {
                binding.layoutUnreadMissedCallCount.visibility = View.GONE
                binding.textUnreadMissedCallCount.visibility = View.GONE
                binding.textUnreadMissedCallCount.text = ""

            }
        }

        // Stored setting 1 to 4 opens a fixed tab and 5 reopens the last tab the select methods
        // saved. Any other value selects nothing here, so flag stays 10 and the container stays
        // empty until the user taps a tab.
        when (Preferences.getDialerSetting(applicationContext)) {
            1 -> {
                selectFavouriteTab()
            }
            2 -> {
                selectRecentTab()
            }
            3 -> {
                selectContactsTab()
            }
            4 -> {
                selectKeyPadTab()
            }
            5 -> {
                // A last-open value that has no branch here, for example one that was never
                // written, also leaves no tab selected.
                when (Preferences.getDialerSettingLastOpen(applicationContext)) {
                    1 -> selectFavouriteTab()

                    2 -> selectRecentTab()

                    3 -> selectContactsTab()

                    4 -> selectKeyPadTab()

                    6 -> selectSettingTab()
                }
            }
        }



        // Each bottom-bar view calls its select method. Tapping the tab already shown does nothing
        // because of the flag check.
        binding.viewContacts.setOnClickListener {
            selectContactsTab()
        }
        binding.viewKeypad.setOnClickListener {
            selectKeyPadTab()
        }
        binding.viewRecent.setOnClickListener {
            selectRecentTab()

        }
        binding.viewFavourite.setOnClickListener {
            selectFavouriteTab()
        }
        binding.viewSettings.setOnClickListener {
            selectSettingTab()
        }


        // Makes sure filesDir/belbezo and its wallpapers and ringtones subfolders exist. mkdir
        // creates one level only, so the parent must come first.
        val file = File(filesDir, "belbezo")
        if (!file.exists()) {
            file.mkdir()
        }

        val file1 = File(file, "wallpapers")
        if (!file1.exists()) {
            file1.mkdir()
        }

        val file2 = File(file, "ringtones")
        if (!file2.exists()) {
            file2.mkdir()
        }

        // The array is read on the main thread. The copy into Preferences and insertQuickResponses
        // then run on the IO dispatcher, and both run again on every onCreate.
        val allHindiMsgArray = resources?.getStringArray(R.array.message_text)
        lifecycleScope.launch(Dispatchers.IO) {

            allHindiMsgArray?.let {

                /* Store all messages in preferences */
                val list: MutableList<String> = mutableListOf()
                // Copies the array into a MutableList because setHindiMessages is given a list.
                for (msg in it) {
                    list.add(msg)
                }
                Preferences.setHindiMessages(this@DialerActivity, list)
                insertQuickResponses(it, this@DialerActivity)
            }
        }

        when {
            // The first branch that matches wins. For example, a user who has finished the intro
            // but has no overlay permission and did not come from the intro is sent to
            // IntroOverlayPermissionActivity. finish() does not end this method, so the
            // intent-type handling and the update check after this block still run.
            !Preferences.getIntro(this) -> {
                startActivity(
                    Intent(applicationContext, SplashActivity::class.java).putExtra(
                        "isFromDialer",
                        true
                    )
                )
                finish()
            }
            (!Settings.canDrawOverlays(applicationContext) && !isFromIntro) -> {
                startActivity(
                    Intent(
                        applicationContext,
                        IntroOverlayPermissionActivity::class.java
                    )
                )
                finish()
            }
            (!Preferences.isLanguageSelected(applicationContext) && !isFromIntro) -> {
                startActivity(
                    Intent(
                        applicationContext,
                        LanguageSelectActivity::class.java
                    ).putExtra(
                        "isFromSetting", false
                    )
                )
                finish()
            }
            else -> {
                // The first-open analytics event is logged once, and then the flag is cleared so
                // later launches skip it.
                if (Preferences.getDialerOpenFirstTime(applicationContext)) {
                    val bundle = Bundle()
                    bundle.putString("dialer_first_time", "true")
                    FirebaseAnalytics.getInstance(applicationContext)
                        .logEvent("dialer_first_time", bundle)

                    Preferences.setDialerOpenFirstTime(applicationContext, false)
                }

                // Every permission the app needs is asked for through PermissionX. Once all are
                // granted, DialerActivityLambda22 schedules the after-call monitor job.
                val permissions = mutableListOf(
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                    Manifest.permission.READ_CALL_LOG
                )
                // READ_PHONE_NUMBERS is only added on API 26 and later, and POST_NOTIFICATIONS
                // only on API 33 and later, where those permissions exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    permissions.add(Manifest.permission.READ_PHONE_NUMBERS)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }
                // One object serves as the explain-reason, forward-to-settings and result
                // callback.
                val permissionCallback = DialerActivityLambda22(this)
                PermissionX.init(this).permissions(permissions)
                    .onExplainRequestReason(permissionCallback)
                    .onForwardToSettings(permissionCallback)
                    .request(permissionCallback)

                // This check runs straight after request() is called, without waiting for its
                // result, so it reflects the grants held at this moment.
                if (!FunctionHelper.haveRequiredPermissions(this)) {
                    val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogThemeNoTitle)
                    val bind =
                        AlertDialogPermissionNeededBinding.inflate(
                            layoutInflater
                        )

                    // Each row of the dialog is shown only while its group is missing. Contacts
                    // needs both read and write, so having just one of them still shows the row.
                    if (FunctionHelper.hasPermission(
                            applicationContext, Manifest.permission.READ_CONTACTS
                        ) && FunctionHelper.hasPermission(
                            applicationContext, Manifest.permission.WRITE_CONTACTS
                        )
                    ) {
                        bind.layoutContacts.visibility = View.GONE
                    } else {
                        bind.layoutContacts.visibility = View.VISIBLE
                    }

                    if (FunctionHelper.hasPermission(
                            applicationContext, Manifest.permission.READ_CALL_LOG
                        )
                    ) {
                        bind.layoutCallLog.visibility = View.GONE
                    } else {
                        bind.layoutCallLog.visibility = View.VISIBLE
                    }

                    // Below API 33 there is no notification permission, so that row is always
                    // hidden there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (FunctionHelper.hasPermission(
                                applicationContext, Manifest.permission.POST_NOTIFICATIONS
                            )
                        ) {
                            bind.layoutNotifications.visibility = View.GONE
                        } else {
                            bind.layoutNotifications.visibility = View.VISIBLE
                        }
                    } else {
                        bind.layoutNotifications.visibility = View.GONE
                    }

                    // On API 26 and later the phone row also needs READ_PHONE_NUMBERS. This
                    // matches what was added to the request list above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if ((FunctionHelper.hasPermission(
                                applicationContext, Manifest.permission.CALL_PHONE
                            ) && FunctionHelper.hasPermission(
                                applicationContext, Manifest.permission.READ_PHONE_STATE
                            )) && FunctionHelper.hasPermission(
                                applicationContext, Manifest.permission.READ_PHONE_NUMBERS
                            )
                        ) {
                            bind.layoutPhone.visibility = View.GONE
                        } else {
                            bind.layoutPhone.visibility = View.VISIBLE

                        }
                    } else {
                        if (FunctionHelper.hasPermission(
                                applicationContext, Manifest.permission.CALL_PHONE
                            ) && FunctionHelper.hasPermission(
                                applicationContext, Manifest.permission.READ_PHONE_STATE
                            )
                        ) {
                            bind.layoutPhone.visibility = View.GONE
                        } else {
                            bind.layoutPhone.visibility = View.VISIBLE
                        }

                    }

                    builder.setView(bind.root)
                    // The dialog cannot be dismissed by back or by tapping outside. Its only
                    // button opens this app's details page in system settings.
                    builder.setCancelable(false)
                    builder.setPositiveButton(getString(R.string.allow_permission)) { _, _ ->
                        val append = "package:"
                        startActivity(
                            Intent(
                                "android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse(
                                    append + applicationContext.packageName
                                )
                            )
                        )
                    }

                    // Skips showing the dialog if the activity is already finishing, because a
                    // dialog on a finishing activity cannot attach to a window.
                    if (!isFinishing) {
                        builder.show()
                    }
                }

                val consentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
                // Consent is gathered only while ads cannot yet be requested. A failure is only
                // logged and does not block the rest of start-up.
                if (!consentManager.canRequestAds) {
                    consentManager.gatherConsent(this) { consentError ->
                        if (consentError != null) {
                            // Consent not obtained in current session.
                            Log.d("MainActivity: %s", "${consentError.errorCode}: ${consentError.message}")
                        }
                    }

                    if (consentManager.canRequestAds) {
                    }
                }

                FirebaseApp.initializeApp(applicationContext)
                // Every install that reaches this point subscribes to the "all" messaging topic.
                FirebaseMessaging.getInstance().subscribeToTopic("all")

                // Remote config is fetched from the server at most once per 3600 seconds, that is
                // one hour. Calls inside that window use the cached values.
                val configSettings: FirebaseRemoteConfigSettings =
                    FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600)
                        .build()

                val remoteConfig = FirebaseRemoteConfig.getInstance()

                remoteConfig.setConfigSettingsAsync(configSettings)

                // The listener runs after this method has moved on, so the banner choice below
                // reads the ad type and ad JSON that an earlier fetch stored. New values take
                // effect on a later launch.
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val facebookAdJson =
                                remoteConfig.getString(Constants.FIREBASE_FACEBOOK_AD_JSON)

                            val facebookAdJson1 = Gson().fromJson(
                                facebookAdJson,
                                FacebookAdIds::class.java
                            )

                            // The raw JSON string is stored. showFacebookBannerAd later reads it
                            // back through getFacebookAdJson.
                            Preferences.setFacebookAdJson(this, facebookAdJson)

                            val admobAdJson = remoteConfig.getString(Constants.FIREBASE_ADMOB_AD_JSON)
                            val admobAdJson1 = Gson().fromJson(
                                admobAdJson,
                                AdmobAdIds::class.java
                            )

                            // The raw JSON string is stored. showAdmobBannerAd later reads it back
                            // through getAdmobAdJsonV2.
                            Preferences.setAdmobAdJsonV2(this, admobAdJson)


                            val adType = remoteConfig.getString(Constants.FIREBASE_AD_TYPE)
                            // The ad type is stored as a string and compared exactly with "ADMOB"
                            // or "FACEBOOK" further down.
                            Preferences.setAdType(applicationContext, adType)
                        }
                    }

                /*----------Open Premium Screen at an interval of app launches-----------------*/
                val count = Preferences.getAppLaunchCount(applicationContext)
                // The premium screen opens when the launch count is a multiple of the interval.
                // With an interval of 3, counts 0, 3 and 6 open it and 1, 2, 4 and 5 do not. An
                // interval of 0 would make mod throw ArithmeticException.
                val interval = Preferences.getPremiumScreenOpenCount(applicationContext)

                if (count.mod(interval) == 0L && !isProUser) {
                    val premiumIntent =
                        Intent(applicationContext, BecomePremiumActivity::class.java)
                    premiumIntent.putExtra("isFromSetting", false)
                    startActivity(premiumIntent)
                }

                // The count is increased after the check, so the launch that matches the interval
                // is the one that shows the screen.
                Preferences.setAppLaunchCount(applicationContext, count + 1)

                // Pro users, and free users with the dialer bottom ad turned off, get the whole
                // banner slot hidden.
                if (!isProUser) {
                    if (Preferences.isDialerBottomAdDisplay(applicationContext)) {

                        // A preloaded shared banner is used only when its tag is true. Otherwise a
                        // new banner is requested for the stored ad type.
                        if (BannerAdUtils.bannerAdAllSmall != null && (BannerAdUtils.bannerAdAllSmall?.tag as? Boolean == true)) {
                            // addView throws if the shared view is still attached to another
                            // parent. The catch then stops the shimmer and hides the slot.
                            try {
                                admobBannerAdView = null
                                admobBannerAdView = BannerAdUtils.bannerAdAllSmall

                                if (!isFinishing) {
                                    binding.adLayoutBanner.adContainer.removeAllViews()
                                    binding.adLayoutBanner.adContainer.visibility = View.VISIBLE
                                    binding.adLayoutBanner.adContainer.addView(admobBannerAdView)
                                    binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                    binding.adLayoutBanner.shimmerLayout.visibility = View.GONE
                                }

                            } catch (_: Exception) {
                                if (!isFinishing) {
                                    binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                    binding.adLayoutBanner.root.visibility = View.GONE
                                }

                            }
                        } else {
                            when {
                                // equals is called with ignoreCase false, so only the exact
                                // strings "ADMOB" or "FACEBOOK" pick a network. An empty or
                                // different value hides the slot.
                                Preferences.getAdType(applicationContext).equals("ADMOB", false) -> {
                                    showAdmobBannerAd(false)
                                }
                                Preferences.getAdType(applicationContext).equals("FACEBOOK", false) -> {
                                    showFacebookBannerAd(false)
                                }
                                else -> {
                                    binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                    binding.adLayoutBanner.root.visibility = View.GONE

                                }
                            }
                        }

                    } else {
                        binding.adLayoutBanner.shimmerLayout.stopShimmer()
                        binding.adLayoutBanner.root.visibility = View.GONE

                    }
                } else {
                    binding.adLayoutBanner.shimmerLayout.stopShimmer()
                    binding.adLayoutBanner.root.visibility = View.GONE

                }
            }

        }


        // Extras used to open a screen by type, for example from a notification. They are handled
        // after the routing above, whichever branch ran.
        if (intent.hasExtra("type")) {
            val type = intent.getStringExtra("type")
            if (type != null && type.isNotEmpty()) {

                // The feature screen opens only when storage permission is held. SplashActivity is
                // started after it, so it sits above the feature screen in the task, and the
                // settings tab is selected under both.
                if (type.equals("wallpaper", false)) {
                    if (FunctionHelper.hasStoragePermission(applicationContext)) {
                        startActivity(
                            Intent(
                                applicationContext, WallpaperActivity::class.java
                            )
                        )
                    }
                    startActivity(Intent(applicationContext, SplashActivity::class.java))
                    selectSettingTab()

                } else if (type.equals("ringtone", false)) {
                    if (FunctionHelper.hasStoragePermission(applicationContext)) {
                        startActivity(
                            Intent(
                                applicationContext, RingtoneActivity::class.java
                            )
                        )
                    }
                    startActivity(Intent(applicationContext, SplashActivity::class.java))
                    selectSettingTab()

                } else if (type.equals("call_button", false)) {
                    if (FunctionHelper.hasStoragePermission(applicationContext)) {
                        startActivity(
                            Intent(
                                applicationContext, CallButtonActivity::class.java
                            )
                        )
                    }
                    startActivity(Intent(applicationContext, SplashActivity::class.java))
                    selectSettingTab()

                } else if (intent.hasExtra("current_version")) {
                    startActivity(Intent(applicationContext, SplashActivity::class.java))
                    selectSettingTab()

                    val currentVersion = intent.getStringExtra("current_version")
                    val packageName = intent.getStringExtra("package_name")

                    val title = intent.getStringExtra("title")
                    val msg = intent.getStringExtra("message")


                    // toInt throws NumberFormatException if current_version is not a whole number.
                    // The dialog is built only when the parsed value is above the constant.
                    if (currentVersion != null && currentVersion.toInt() > 77) {
                        val appUpdateDialogBuilder = MaterialAlertDialogBuilder(
                            this,
                            R.style.AlertDialogTheme
                        )
                        appUpdateDialogBuilder.setTitle(title)
                        appUpdateDialogBuilder.setMessage(msg)
                        appUpdateDialogBuilder.setCancelable(false)
                        appUpdateDialogBuilder.setPositiveButton(
                            getString(R.string.update_dialog_positive)
                        ) { _, _ ->
                            try {
                                // Opens the store app first. If no activity handles the market
                                // scheme, the thrown exception is caught and the web page is
                                // opened instead.
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$packageName")
                                    )
                                )
                            } catch (_: java.lang.Exception) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                    )
                                )
                            }

                        }

                        appUpdateDialogBuilder.setNegativeButton(
                            getString(R.string.update_dialog_negative)
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }


                        if (!isFinishing) {
                            appUpdateDialogBuilder.show()
                        }
                    }

                } else {
                    // A general message opens the splash screen only when the device is online and
                    // no payload is stored. Otherwise nothing happens.
                    if (type.equals("general", false)) {
                        if (FunctionHelper.isInternetConnected(applicationContext)) {
                            if (Preferences.getPayload(applicationContext) == null) {
                                startActivity(Intent(applicationContext, SplashActivity::class.java))
                                selectSettingTab()
                            }
                        }
                    }
                }
            }
        }

        /*---------------------------------App Update Feature-----------------------------------*/

        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        // An update that was already started in-app is resumed as an immediate flow. Request code
        // 1991 is the one onActivityResult checks.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    1991
                )
            }
        }
    }

    /**
     * Both update helpers are lazy, so the manager is created on its first use in onCreate or
     * onResume.
     */
    val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    val appUpdatedListener by lazy {
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate()
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the update request code is handled. A result other than OK shows a failure toast,
        // and OK needs no action.
        if (requestCode == 1991) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(
                    this,
                    getString(R.string.update_failed_description),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        try {
            if (!isProUser) {

                // Free users see the rate dialog on every fifth back press. For example, stored
                // counts 1 to 4 each finish the activity and add one. At 5 the count resets to 1
                // and the dialog is shown instead of finishing. A null count stays null, so the
                // dialog never appears.
                val mCount: Int? = Preferences.getRateDialogCount(applicationContext)
                if (mCount == null || mCount != 5) {
                    if (mCount != null) {
                        Preferences.setRateDialogCount(applicationContext, mCount + 1)
                    } else {
                        Preferences.setRateDialogCount(applicationContext, null)
                    }
                    finish()
                } else {

                    // The count is reset only when the dialog will actually be shown. Closing the
                    // dialog then finishes the activity through onDialogClose.
                    if (!isFinishing && !isDestroyed) {
                        Preferences.setRateDialogCount(
                            applicationContext, 1
                        )

                        RateNowDialog().show(supportFragmentManager, RateNowDialog::class.java.name)

                    }
                }

            } else {
                finish()
            }
        } catch (e: Exception) {

            // Any exception in this logic still closes the screen.
            finish()
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the billing connection and both banner views, which the activity created or
        // took from the shared BannerAdUtils holder.
        if (billingClient != null) {
            billingClient!!.endConnection()
        }
        if (admobBannerAdView != null) {
            admobBannerAdView?.destroy()
            admobBannerAdView = null
        }
        if (facebookBannerAdView != null) {
            facebookBannerAdView?.destroy()

        }
    }

    override fun onDialogClose() {
        if (!isFinishing) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses and resumes the banner along with the activity.
        admobBannerAdView?.pause()
    }

    override fun onResume() {

        super.onResume()
        admobBannerAdView?.resume()


        // A VIEW or recent-calls action without data opens the recent tab. A plain VIEW with no
        // data also matches the contacts check below, so it ends on the contacts tab.
        if (("android.intent.action.VIEW" == intent.action || "com.android.phone.action.RECENT_CALLS" == intent.action)
            && "android.intent.action.DIAL" != intent.action
        ) {
            if (intent.data == null) {
                selectRecentTab()
            }
        }

        if (("android.intent.action.VIEW" == intent.action || "com.android.phone.action.CONTACT" == intent.action)
            && "android.intent.action.DIAL" != intent.action
        ) {
            if (intent.data == null) {
                selectContactsTab()
            }
        }



        // A download that finished while the screen was away still gets the restart prompt when
        // the user comes back.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate()
            }
        }

        /*-------Hide the Navigation Bar----------*/

        try {
            // Immersive sticky hides the navigation bar. This is set again on each resume because
            // the system can show the bar again.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Shows an indefinite snackbar whose action calls completeUpdate to install the downloaded
     * update. It stays on screen until the user acts or it is replaced.
     */
    fun popupSnackBarForCompleteUpdate() {
        val snackbar = Snackbar.make(
            binding.root,
            getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            getString(R.string.restart_app)
        ) { appUpdateManager.completeUpdate() }
        val color = ContextCompat.getColor(this, R.color.colorAccent)
        // The action text colour is set by casting the snackbar's first child to
        // SnackbarContentLayout. This relies on the snackbar's internal view layout.
        val contentLayout =
            (snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout
        contentLayout.actionView
            .setTextColor(color)
        snackbar.show()
    }


    /**
     * Every select method follows the same pattern. It marks only its own icon and label as
     * selected, swaps its fragment into container_layout, saves the last-open code when the
     * setting is 5 and stores its flag code. A repeat call for the tab already shown does nothing.
     */
    fun selectContactsTab() {
        if (flag != 2) {

            binding.imageviewRecent.isSelected = false
            binding.imageviewFavourite.isSelected = false
            binding.imageviewContact.isSelected = true
            binding.imageviewKeypad.isSelected = false
            binding.imageviewSetting.isSelected = false
            binding.textFavourite.isSelected = false
            binding.textRecent.isSelected = false
            binding.textContact.isSelected = true
            binding.textKeypad.isSelected = false
            binding.textSetting.isSelected = false

            val color = getColor(R.color.dialer_unselected_navigation_color)
            // List tabs use the unselected footer colour and show viewSetting, while the keypad
            // tab uses the selected colour and hides it.
            binding.mainFooter.setBackgroundColor(color)
            binding.viewSetting.visibility = View.VISIBLE

            if (contactsFragment != null) {
                // commitAllowingStateLoss lets the swap happen even after state has been saved,
                // for example when called from onResume. That transaction can be lost if the
                // activity is then recreated.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container_layout, contactsFragment!!).commitAllowingStateLoss()
            }

            // The contacts code 3 is saved only when the setting is 5, because only that setting
            // reads it back at start.
            if (Preferences.getDialerSetting(applicationContext) == 5) {
                Preferences.setDialerSettingLastOpen(applicationContext, 3)
            }

            flag = 2


        }
    }

    fun selectFavouriteTab() {

        // Favourites uses flag code 4 and saves last-open code 1.
        if (flag != 4) {
            binding.imageviewRecent.isSelected = false
            binding.imageviewFavourite.isSelected = true
            binding.imageviewContact.isSelected = false
            binding.imageviewKeypad.isSelected = false
            binding.imageviewSetting.isSelected = false
            binding.textFavourite.isSelected = true
            binding.textRecent.isSelected = false
            binding.textContact.isSelected = false
            binding.textKeypad.isSelected = false
            binding.textSetting.isSelected = false



            if (favouriteFragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container_layout, favouriteFragment!!).commitAllowingStateLoss()
            }

            if (Preferences.getDialerSetting(applicationContext) == 5) {
                Preferences.setDialerSettingLastOpen(applicationContext, 1)
            }

            flag = 4


        }
    }

    fun selectKeyPadTab() {
        // The keypad uses flag code 1 and saves last-open code 4.
        if (flag != 1) {

            binding.imageviewRecent.isSelected = false
            binding.imageviewFavourite.isSelected = false
            binding.imageviewContact.isSelected = false
            binding.imageviewKeypad.isSelected = true
            binding.imageviewSetting.isSelected = false
            binding.textFavourite.isSelected = false
            binding.textRecent.isSelected = false
            binding.textContact.isSelected = false
            binding.textKeypad.isSelected = true
            binding.textSetting.isSelected = false
            val color = getColor(R.color.dialer_selected_navigation_color)
            binding.mainFooter.setBackgroundColor(color)
            // INVISIBLE, unlike GONE, keeps the space viewSetting takes up, so the footer layout
            // does not shift.
            binding.viewSetting.visibility = View.INVISIBLE



            if (keypadFragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container_layout, keypadFragment!!).commitAllowingStateLoss()
            }

            if (Preferences.getDialerSetting(applicationContext) == 5) {
                Preferences.setDialerSettingLastOpen(applicationContext, 4)
            }

            flag = 1


        }
    }

    fun selectRecentTab() {
        // Recent uses flag code 3 and saves last-open code 2.
        if (flag != 3) {

            binding.imageviewRecent.isSelected = true
            binding.imageviewFavourite.isSelected = false
            binding.imageviewContact.isSelected = false
            binding.imageviewKeypad.isSelected = false
            binding.imageviewSetting.isSelected = false
            binding.textFavourite.isSelected = false
            binding.textRecent.isSelected = true
            binding.textContact.isSelected = false
            binding.textKeypad.isSelected = false
            binding.textSetting.isSelected = false
            val color = getColor(R.color.dialer_unselected_navigation_color)
            binding.mainFooter.setBackgroundColor(color)
            binding.viewSetting.visibility = View.VISIBLE

            if (recentFragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container_layout, recentFragment!!).commitAllowingStateLoss()
            }

            if (Preferences.getDialerSetting(applicationContext) == 5) {
                Preferences.setDialerSettingLastOpen(applicationContext, 2)
            }

            flag = 3


        }
    }

    fun selectSettingTab() {
        // Settings uses flag code 0 and saves last-open code 6, which only the setting 5 branch in
        // onCreate handles.
        if (flag != 0) {

            binding.imageviewRecent.isSelected = false
            binding.imageviewFavourite.isSelected = false
            binding.imageviewContact.isSelected = false
            binding.imageviewKeypad.isSelected = false
            binding.imageviewSetting.isSelected = true
            binding.textFavourite.isSelected = false
            binding.textRecent.isSelected = false
            binding.textContact.isSelected = false
            binding.textKeypad.isSelected = false
            binding.textSetting.isSelected = true
            val color = getColor(R.color.dialer_unselected_navigation_color)
            binding.mainFooter.setBackgroundColor(color)
            binding.viewSetting.visibility = View.VISIBLE



            if (settingFragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container_layout, settingFragment!!).commitAllowingStateLoss()
            }

            if (Preferences.getDialerSetting(applicationContext) == 5) {
                Preferences.setDialerSettingLastOpen(applicationContext, 6)
            }

            flag = 0

        }
    }


    /**
     * Picks one of ten stored banner ids at random. A null or empty pick loads nothing and leaves
     * the slot as it was.
     */
    fun showAdmobBannerAd(b: Boolean) {
        val finalAds = Preferences.getAdmobAdJsonV2(applicationContext)
        val ids = arrayListOf(
            finalAds?.bannerDialer1,
            finalAds?.bannerDialer2,
            finalAds?.bannerDialer3,
            finalAds?.bannerDialer4,
            finalAds?.bannerDialer5,
            finalAds?.bannerDialer6,
            finalAds?.bannerDialer7,
            finalAds?.bannerDialer8,
            finalAds?.bannerDialer9,
            finalAds?.bannerDialer10
        ).randomOrNull()


        ids?.let { id ->
            if (id.isNotEmpty()) {
                binding.adLayoutBanner.shimmerLayout.visibility = View.VISIBLE
                binding.adLayoutBanner.shimmerLayout.startShimmer()

                // The ad size comes from the container's current width, measured when this call
                // runs.
                admobBannerAdView = AdView(applicationContext).apply {
                    setAdSize(
                        FunctionHelper.getAdaptiveAdSize(
                            this@DialerActivity,
                            binding.adLayoutBanner.adContainer.width
                        )
                    )
                }
                // The ad unit id is set before the listener and loadAd, because the SDK needs an
                // id to load the ad.
                admobBannerAdView?.adUnitId = id
                // On failure the whole slot is hidden. On success the ad replaces whatever the
                // container held and the shimmer stops.
                admobBannerAdView?.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        if (!isFinishing) {
                            binding.adLayoutBanner.shimmerLayout.stopShimmer()
                            binding.adLayoutBanner.root.visibility = View.GONE
                        }
                    }

                    override fun onAdLoaded() {
                        if (!isFinishing) {
                            binding.adLayoutBanner.adContainer.removeAllViews()
                            binding.adLayoutBanner.adContainer.visibility = View.VISIBLE
                            binding.adLayoutBanner.adContainer.addView(admobBannerAdView)
                            binding.adLayoutBanner.shimmerLayout.stopShimmer()
                            binding.adLayoutBanner.shimmerLayout.visibility = View.GONE
                        }
                    }
                }
                admobBannerAdView?.loadAd(AdRequest.Builder().build())

            }

        }


    }

    /**
     * Picks one of ten stored Facebook banner ids at random. A null pick, including when no JSON
     * is stored, falls to the run block, which hides the slot.
     */
    fun showFacebookBannerAd(b: Boolean) {
        val finalAds = Preferences.getFacebookAdJson(applicationContext)

        val ids = arrayListOf(
            finalAds?.bannerDialer1,
            finalAds?.bannerDialer2,
            finalAds?.bannerDialer3,
            finalAds?.bannerDialer4,
            finalAds?.bannerDialer5,
            finalAds?.bannerDialer6,
            finalAds?.bannerDialer7,
            finalAds?.bannerDialer8,
            finalAds?.bannerDialer9,
            finalAds?.bannerDialer10
        ).randomOrNull()

        ids?.let { id ->
            binding.adLayoutBanner.shimmerLayout.visibility = View.VISIBLE
            binding.adLayoutBanner.shimmerLayout.startShimmer()

            // The previous Facebook view is destroyed before a new one is made, so repeat calls
            // keep only one live banner.
            if (facebookBannerAdView != null) {
                facebookBannerAdView?.destroy()
            }
            facebookBannerAdView = null

            facebookBannerAdView =
                com.facebook.ads.AdView(applicationContext, id, AdSize.BANNER_HEIGHT_50)
            // The load config carries the listener. On error the slot is hidden, and on load the
            // new view replaces the container's contents. Clicks and impressions are not acted on.
            val loadAdConfig: com.facebook.ads.AdView.AdViewLoadConfig? =
                facebookBannerAdView?.buildLoadAdConfig()?.withAdListener(object : com.facebook.ads.AdListener {
                    override fun onError(p0: Ad?, p1: AdError?) {
                        if (!isFinishing) {
                            binding.adLayoutBanner.shimmerLayout.stopShimmer()
                            binding.adLayoutBanner.root.visibility = View.GONE
                        }
                    }

                    override fun onAdLoaded(p0: Ad?) {
                        if (!isFinishing) {
                            binding.adLayoutBanner.adContainer.removeAllViews()
                            binding.adLayoutBanner.adContainer.visibility = View.VISIBLE
                            binding.adLayoutBanner.adContainer.addView(facebookBannerAdView)
                            binding.adLayoutBanner.shimmerLayout.stopShimmer()
                            binding.adLayoutBanner.shimmerLayout.visibility = View.GONE

                        }

                    }

                    override fun onAdClicked(p0: Ad?) {

                    }

                    override fun onLoggingImpression(p0: Ad?) {

                    }

                })?.build()
            // loadAd is given the config built above. If buildLoadAdConfig returns null, loadAd
            // gets null.
            facebookBannerAdView?.loadAd(loadAdConfig)

        } ?: run {
            binding.adLayoutBanner.shimmerLayout.stopShimmer()
            binding.adLayoutBanner.root.visibility = View.GONE
        }
    }
}

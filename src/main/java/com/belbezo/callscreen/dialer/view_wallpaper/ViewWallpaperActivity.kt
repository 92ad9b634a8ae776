/*
 * Previews a chosen call-screen background and call-button style so the user can confirm them,
 * then stores the choice. onCreate reads the choice from intent extras and starts loading an
 * interstitial from the ad network that Preferences names. It then draws the background and the
 * buttons, falling back to setDefaultButton whenever downloaded button files are missing or fail
 * to load. The done item saves to Preferences only while the app is the default dialer; otherwise
 * it routes through openDefaultDialerInfoDialog, whose request code 1 comes back in
 * onActivityResult. The two interstitial fields are shared by the three loaders and
 * showInterstitialAd, and each network's fallback chain stops after one hop.
 */
package com.belbezo.callscreen.dialer.view_wallpaper

import android.app.WallpaperManager
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.CacheFlag
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_button.enum_.CallButton
import com.belbezo.callscreen.dialer.databinding.ActivityViewWallpaperBinding
import com.belbezo.callscreen.dialer.model.AdmobAdIds
import com.belbezo.callscreen.dialer.model.AdmobAdxIds
import com.belbezo.callscreen.dialer.model.FacebookAdIds
import com.belbezo.callscreen.dialer.success.SuccessActivity
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.utils.WallpaperType

import java.io.File
import java.util.EnumSet

import jp.wasabeef.glide.transformations.BlurTransformation

class ViewWallpaperActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate; every other method here reads views through it, so none of
     * them may run before onCreate has set it.
     */
    lateinit var binding: ActivityViewWallpaperBinding
    /**
     * Set in onCreate from the "wallpaper_type" extra. A name that is not an enum constant becomes
     * RESOURCE, while a null extra value leaves it null, which sends both when blocks to their
     * empty else branches.
     */
    private var wallpaperType: WallpaperType? = null
    /**
     * Name of the background file relative to the wallpaper photo or video folder. GALLERY
     * replaces it with "tempbg", PHOTO and VIDEO take it from the "wallpaper_file_name" extra, and
     * it is stored on done only for PHOTO and VIDEO.
     */
    private var fileName: String? = ""
    /**
     * Parsed like wallpaperType: an unknown name becomes DEFAULT. It keeps the chosen style even
     * when the DOWNLOAD preview has fallen back to the default buttons, so done still saves
     * DOWNLOAD in that case.
     */
    private var callButtonType: CallButton? = null
    /**
     * Only read for DOWNLOAD, where it selects the folder returned by
     * FunctionHelper.getCallButtonIDFolder and is saved on done.
     */
    private var callButtonId: String? = null
    /**
     * For DOWNLOAD, exactly "lottie" selects the two .json files. Any other value, including null,
     * selects the two .webp files.
     */
    private var callButtonAnimType: String? = null
    /**
     * Holds an AdMob or ADX interstitial from load until it shows; onAdShowedFullScreenContent
     * clears it so a shown ad is never shown again. While it is non-null, both Google loaders skip
     * loading.
     */
    private var interstitialAdmob: InterstitialAd? = null
    /**
     * Created before its load starts, so non-null does not mean ready; showInterstitialAd also
     * checks isAdLoaded. While it is non-null, a second Facebook load is skipped, and onDestroy
     * releases it.
     */
    private var interstitialFacebook: com.facebook.ads.InterstitialAd? = null

    /**
     * Builds the preview in a fixed order: toolbar, extras and ad load, blur switch, button style,
     * background, then the default-dialer card. finish() only schedules the close, so every later
     * step still runs after an early finish.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the activity view binding classs
        binding = ActivityViewWallpaperBinding.inflate(layoutInflater)

        // View Wallpaper Screen
        setContentView(binding.rootView)

        // setup toolbar
        setSupportActionBar(binding.toolbar)
        // Clears the title and hides the up arrow. Leaving activity happens through backLayout or
        // the menu.
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.title = null
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        }

        // Closes without showing an interstitial, unlike the android.R.id.home branch of
        // onOptionsItemSelected.
        binding.backLayout.setOnClickListener {
            finish()
        }

        // Both extras are required; if either is absent the activity finishes. For example,
        // "wallpaper_type"="PHOTO" with no "call_button_type" finishes, and nothing is parsed and
        // no ad is loaded.
        if (intent.hasExtra("wallpaper_type") && intent.hasExtra("call_button_type")) {
            // valueOf throws for a name that is not a constant, so "photo" in lower case lands in
            // the catch and yields RESOURCE.
            wallpaperType = try {
                intent.getStringExtra("wallpaper_type")?.let { WallpaperType.valueOf(it) }
            } catch (e: Exception) {
                WallpaperType.RESOURCE
            }

            // Same fallback pattern: an unknown button name such as "" yields DEFAULT.
            callButtonType = try {
                intent.getStringExtra("call_button_type")?.let { CallButton.valueOf(it) }
            } catch (e: Exception) {
                CallButton.DEFAULT
            }
            // Both remaining extras are optional and stay null when absent.
            if (intent.hasExtra("call_button_id")) {
                callButtonId = intent.getStringExtra("call_button_id")
            }
            if (intent.hasExtra("call_button_anim_type")) {
                callButtonAnimType =
                    intent.getStringExtra("call_button_anim_type")

            }
            // The network is picked by a case-sensitive match on getAdType, so "admob" loads
            // nothing. isFail=false lets the chosen loader try its configured fallback network
            // once if loading fails.
            if (Preferences.getAdType(applicationContext).equals("ADMOB", ignoreCase = false)) {
                loadAdmobInterstitialAd(false)
            } else if (Preferences.getAdType(applicationContext).equals(
                    "ADX", ignoreCase = false
                )
            ) {
                loadAdmobInterstitialAdx(false)
            } else if (Preferences.getAdType(applicationContext).equals(
                    "FACEBOOK", ignoreCase = false
                )
            ) {
                loadFacebookInterstitialAd(false)
            }
        } else {
            finish()
        }
        // Blur feature enable or disabled
        when (Preferences.isBlurEnable(applicationContext)) {
            // The switch starts from the saved blur flag. The background below is drawn from that
            // saved flag too, and the switch's current state is only read when done is pressed.
            true -> binding.switchEnableBlur.setChecked(true)
            false -> binding.switchEnableBlur.setChecked(false)
        }
        // Set Switch Button listener
        binding.switchEnableBlur.setOnCheckedChangeListener { _, isOpen ->
            // true if the switch is in the On position
        }

        when (this.callButtonType) {
            // DEFAULT and every DOWNLOAD failure path end in the same layout, from
            // setDefaultButton.
            CallButton.DEFAULT -> setDefaultButton()

            // Downloaded buttons show the text labels and hide the slider. The pictures come from
            // the callButtonId folder, as Lottie JSON or as image files depending on
            // callButtonAnimType.
            CallButton.DOWNLOAD -> {
                // show button labels
                binding.txtBtnAccept.visibility = View.VISIBLE
                binding.txtBtnDecline.visibility = View.VISIBLE

                // button animation view
                binding.slideToAnswerView.visibility = View.GONE

                val callButtonFolder =
                    FunctionHelper.getCallButtonIDFolder(applicationContext, callButtonId)

                // A null or missing folder means the button pack is not on disk, so the bundled
                // buttons are shown instead.
                if (callButtonFolder != null && callButtonFolder.exists()) {
                    if (callButtonAnimType.equals("lottie", ignoreCase = false)) {
                        // Both the answer and the decline file must exist. If only one is present,
                        // the whole pack falls back to the default buttons.
                        val callBtnAccept = File(
                            FunctionHelper.getCallButtonIDFolder(
                                applicationContext,
                                callButtonId
                            ), "incoming_answer.json"
                        )
                        val callBtnDecline = File(
                            FunctionHelper.getCallButtonIDFolder(
                                applicationContext,
                                callButtonId
                            ), "incoming_decline.json"
                        )
                        if (callBtnAccept.exists() && callBtnDecline.exists()) {
                            // close gif button
                            // open lottie button
                            binding.btnIncomingAccept.visibility = View.GONE
                            binding.btnIncomingDecline.visibility = View.GONE
                            binding.lotteIncomingAccept.visibility = View.VISIBLE
                            binding.lotteIncomingDecline.visibility = View.VISIBLE
                            // The JSON is read synchronously and then parsed by Lottie
                            // asynchronously. A failure inside the listener runs after onCreate
                            // has returned and still resets the buttons through setDefaultButton.
                            try {
                                val acceptJson = FunctionHelper.readFromFile(
                                    callBtnAccept
                                        .absolutePath
                                )
                                try {
                                    val drawable = LottieDrawable()
                                    // The listener only receives a successful parse result, and
                                    // result?.let skips a null one, so a malformed file leaves the
                                    // Lottie view empty rather than falling back.
                                    LottieCompositionFactory.fromJsonString(acceptJson, null)
                                        .addListener { result ->
                                            result?.let {
                                                try {
                                                    binding.lotteIncomingAccept.setComposition(it)
                                                    drawable.setComposition(it)
                                                } catch (e: IllegalStateException) {
                                                    setDefaultButton()
                                                } catch (e: IllegalArgumentException) {
                                                    setDefaultButton()
                                                }
                                            }
                                        }
                                } catch (e: IllegalStateException) {
                                    setDefaultButton()
                                }
                            } catch (e: IllegalStateException) {
                                setDefaultButton()
                            }
                            // now for decline buttons lottie
                            try {
                                val declineJson = FunctionHelper.readFromFile(
                                    callBtnDecline
                                        .absolutePath
                                )
                                try {
                                    val drawable = LottieDrawable()
                                    LottieCompositionFactory.fromJsonString(declineJson, null)
                                        .addListener { result ->
                                            result?.let {
                                                try {
                                                    binding.lotteIncomingDecline.setComposition(it)
                                                    drawable.setComposition(it)
                                                } catch (e: IllegalStateException) {
                                                    setDefaultButton()
                                                } catch (e: IllegalArgumentException) {
                                                    setDefaultButton()
                                                }
                                            }
                                        }
                                } catch (e: IllegalStateException) {
                                    setDefaultButton()
                                }
                            } catch (e: IllegalStateException) {
                                setDefaultButton()
                            }

                        } else { // load default button
                            setDefaultButton()
                        }
                    } else { // Apply gif button
                        // Image-file variant of the same pair check. Both "incoming_answer.webp"
                        // and "incoming_decline.webp" must exist before Glide loads them into the
                        // image buttons.
                        val callBtnAccept = File(
                            FunctionHelper.getCallButtonIDFolder(
                                applicationContext,
                                callButtonId
                            ), "incoming_answer.webp"
                        )
                        val callBtnDecline = File(
                            FunctionHelper.getCallButtonIDFolder(
                                applicationContext,
                                callButtonId
                            ), "incoming_decline.webp"
                        )
                        if (callBtnAccept.exists() && callBtnDecline.exists()) {
                            // close lottie button
                            // open gif button
                            binding.btnIncomingDecline.visibility = View.VISIBLE
                            binding.btnIncomingAccept.visibility = View.VISIBLE
                            binding.lotteIncomingAccept.visibility = View.GONE
                            binding.lotteIncomingDecline.visibility = View.GONE
                            Glide.with(applicationContext)
                                .load(callBtnAccept)
                                .into(binding.btnIncomingAccept)
                            Glide.with(applicationContext)
                                .load(callBtnDecline)
                                .into(binding.btnIncomingDecline)
                        } else {
                            setDefaultButton()
                        }
                    }
                } else {
                    // Load default button
                    setDefaultButton()
                }

            }

            // Slide style hides both button pairs and their labels, so only slideToAnswerView is
            // visible. isLocked is set true on it for this preview.
            CallButton.SLIDE -> {
                binding.btnIncomingDecline.visibility = View.GONE
                binding.btnIncomingAccept.visibility = View.GONE
                binding.lotteIncomingAccept.visibility = View.GONE
                binding.lotteIncomingDecline.visibility = View.GONE
                binding.txtBtnAccept.visibility = View.GONE
                binding.txtBtnDecline.visibility = View.GONE
                binding.slideToAnswerView.visibility = View.VISIBLE
                binding.slideToAnswerView.isLocked = true
            }

            else -> {}
        }

        // Background is chosen by wallpaperType. The blur card is shown only for types whose saved
        // blur flag is used, which are SYSTEM, GALLERY and PHOTO.
        when (wallpaperType) {
            // Show resources background image
            WallpaperType.RESOURCE -> {
                // No blur option applies here. The fixed drawable wp_0 is always shown.
                binding.cardBlur.visibility = View.GONE

                Glide
                    .with(applicationContext)
                    .load(R.drawable.wp_0)
                    .into(binding.imageBackground)
            }

            // Show system wallpaper image
            WallpaperType.SYSTEM -> {
                // The saved blur flag picks between a blurred and a plain load. In both, reading
                // the system wallpaper is gated on hasStoragePermission, and without it wp_0 is
                // shown.
                binding.cardBlur.visibility = View.VISIBLE

                if (Preferences.isBlurEnable(applicationContext)) {
                    if (!FunctionHelper.hasStoragePermission(applicationContext)) {
                        Glide
                            .with(applicationContext)
                            .load(R.drawable.wp_0)
                            .into(binding.imageBackground)
                    } else {
                        // Memory and disk caching are both skipped, so every visit decodes the
                        // current image afresh instead of reusing an earlier blurred or plain
                        // copy.
                        Glide
                            .with(applicationContext)
                            .load(WallpaperManager.getInstance(this).drawable)
                            .apply(
                                RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .transform(BlurTransformation())
                            )
                            .into(binding.imageBackground)
                    }
                } else {
                    if (!FunctionHelper.hasStoragePermission(applicationContext)) {
                        Glide
                            .with(applicationContext)
                            .load(R.drawable.wp_0)
                            .into(binding.imageBackground)
                    } else {
                        Glide
                            .with(applicationContext)
                            .load(WallpaperManager.getInstance(this).drawable)
                            .apply(
                                RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                            )
                            .into(binding.imageBackground)
                    }
                }
            }

            // Show Gallery Image
            WallpaperType.GALLERY -> {
                // Gallery images are previewed from a fixed file named "tempbg" in the wallpaper
                // photo folder. That name is kept in fileName, but done does not store a file name
                // for GALLERY.
                binding.cardBlur.visibility = View.VISIBLE
                // temp file
                this.fileName = "tempbg"
                // Same blurred or plain choice, with caches skipped, as for SYSTEM.
                if (Preferences.isBlurEnable(applicationContext)) {
                    Glide
                        .with(applicationContext)
                        .load(
                            fileName?.let {
                                File(
                                    FunctionHelper.getWallpaperPhotoFolder(
                                        applicationContext
                                    ), it
                                )
                            }
                        )
                        .apply(
                            RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transform(BlurTransformation())
                        )
                        .into(binding.imageBackground)
                } else {
                    Glide
                        .with(applicationContext)
                        .load(
                            fileName?.let {
                                File(
                                    FunctionHelper.getWallpaperPhotoFolder(
                                        applicationContext
                                    ), it
                                )
                            }
                        )
                        .apply(
                            RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                        )
                        .into(binding.imageBackground)
                }
            }

            // Show photo from wallpaper/photo folder
            WallpaperType.PHOTO -> {
                // The file named by "wallpaper_file_name" is read from the wallpaper photo folder.
                // Without that extra the activity finishes.
                binding.cardBlur.visibility = View.VISIBLE

                if (intent.hasExtra("wallpaper_file_name")) {
                    fileName = intent.getStringExtra("wallpaper_file_name")

                    // Same blurred or plain choice, with caches skipped, as for SYSTEM.
                    if (Preferences.isBlurEnable(applicationContext)) {
                        Glide
                            .with(applicationContext)
                            .load(
                                fileName?.let {
                                    File(
                                        FunctionHelper.getWallpaperPhotoFolder(
                                            applicationContext
                                        ), it
                                    )
                                }
                            )
                            .apply(
                                RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .transform(BlurTransformation())
                            )
                            .into(binding.imageBackground)
                    } else {
                        Glide
                            .with(applicationContext)
                            .load(
                                fileName?.let {
                                    File(
                                        FunctionHelper.getWallpaperPhotoFolder(
                                            applicationContext
                                        ), it
                                    )
                                }
                            )
                            .apply(
                                RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                            )
                            .into(binding.imageBackground)
                    }
                } else {
                    finish()
                }
            }

            // Show video from wallpaper/video folder
            WallpaperType.VIDEO -> {
                // Video backgrounds have no blur option, so the blur card is hidden. The file
                // comes from the wallpaper video folder under the name in "wallpaper_file_name".
                binding.cardBlur.visibility = View.GONE
                if (intent.hasExtra("wallpaper_file_name")) {
                    val videoFileName = intent.getStringExtra("wallpaper_file_name").toString()
                    fileName = videoFileName
                    val videoFile = File(
                        FunctionHelper.getWallpaperVideoFolder(
                            applicationContext
                        ),
                        videoFileName
                    )
                    // Set video Path
                    binding.videoBackground.setVideoPath(videoFile.absolutePath)
                    // start video playing
                    binding.videoBackground.start()
                    // loop replay video
                    binding.videoBackground.setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.isLooping = true
                    }
                    binding.videoBackground.visibility = View.VISIBLE
                } else {
                    finish()
                }
            }

            else -> {}
        }

        // The prompt card appears only while the app is not the default dialer. The same card
        // logic is repeated in onActivityResult after a role request returns.
        if (!FunctionHelper.isDefaultDialer(applicationContext)) {
            binding.cardDefaultDialer.visibility = View.VISIBLE

            binding.imageClose.setOnClickListener {
                binding.cardDefaultDialer.visibility = View.GONE
            }

            binding.buttonSet.setOnClickListener {
                openDefaultDialerInfoDialog()
            }
        } else {
            binding.cardDefaultDialer.visibility = View.GONE
        }

    }

    /**
     * Resets the preview to the bundled selector buttons with labels, hiding the Lottie views and
     * the slider. It does not touch callButtonType, so it changes only what is shown, never what
     * done saves.
     */
    private fun setDefaultButton() {
        binding.btnIncomingDecline.visibility = View.VISIBLE
        binding.btnIncomingAccept.visibility = View.VISIBLE
        binding.lotteIncomingAccept.visibility = View.GONE
        binding.lotteIncomingDecline.visibility = View.GONE
        binding.txtBtnAccept.visibility = View.VISIBLE
        binding.txtBtnDecline.visibility = View.VISIBLE
        binding.slideToAnswerView.visibility = View.GONE
        binding.btnIncomingAccept.setImageResource(R.drawable.selector_accept_btn)
        binding.btnIncomingDecline.setImageResource(R.drawable.selector_decline_btn)
    }

    /**
     * Supplies the action_done item that onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.change_wallpaper, menu)
        return true
    }

    /**
     * Only the Facebook ad is released here; the AdMob ad object has no destroy call.
     */
    override fun onDestroy() {
        interstitialFacebook?.let {
            it.destroy()
            interstitialFacebook = null
        }
        super.onDestroy()
    }

    /**
     * Done saves the preview's choices and opens SuccessActivity. Home only shows an ad and
     * closes; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                //check default dialer or not
                if (!FunctionHelper.isDefaultDialer(applicationContext)) {
                    val snackBar = Snackbar
                        .make(
                            binding.rootView,
                            getString(R.string.default_dialer_snak_description),
                            Snackbar.LENGTH_LONG
                        )

                    snackBar.setAction(getString(R.string.set)) {
                        openDefaultDialerInfoDialog()
                        snackBar.dismiss()
                    }
                    snackBar.show()
                } else {
                    // The type is saved first. File names are stored for PHOTO and VIDEO, left
                    // unchanged for SYSTEM and GALLERY, and cleared for RESOURCE or a null type.
                    Preferences.setWallpaperType(applicationContext, wallpaperType)

                    when (wallpaperType) {

                        WallpaperType.SYSTEM,
                        WallpaperType.GALLERY -> {
                            // The blur flag is written from the switch only for types whose
                            // preview offers the blur card.
                            Preferences.setBlurEnable(
                                applicationContext,
                                binding.switchEnableBlur.isChecked
                            )
                        }

                        WallpaperType.PHOTO -> {
                            Preferences.setBlurEnable(
                                applicationContext,
                                binding.switchEnableBlur.isChecked
                            )
                            Preferences.setCurrentSetFileName(applicationContext, fileName)
                        }

                        WallpaperType.VIDEO -> {
                            Preferences.setCurrentSetFileName(applicationContext, fileName)
                        }

                        else -> {
                            Preferences.setCurrentSetFileName(applicationContext, null)
                        }

                    }

                    // The button type is always written for the three known styles. The id and
                    // animation type are written only for DOWNLOAD, so other styles leave earlier
                    // values in place.
                    when (this.callButtonType) {
                        CallButton.DEFAULT -> {
                            Preferences.setCallButtonType(
                                applicationContext,
                                CallButton.DEFAULT
                            )
                        }

                        CallButton.DOWNLOAD -> {
                            Preferences.setCallButtonType(
                                applicationContext,
                                CallButton.DOWNLOAD
                            )
                            Preferences.setCallButtonId(applicationContext, callButtonId)
                            Preferences.setCallButtonAnimationType(
                                applicationContext,
                                callButtonAnimType
                            )
                        }

                        CallButton.SLIDE -> {
                            Preferences.setCallButtonType(
                                applicationContext,
                                CallButton.SLIDE
                            )
                        }

                        else -> {

                        }
                    }

                    // success_type 1 is passed to SuccessActivity. The interstitial is shown after
                    // that start and before this activity finishes.
                    startActivity(
                        Intent(
                            applicationContext,
                            SuccessActivity::class.java
                        )
                            .putExtra("success_type", 1)
                    )

                    showInterstitialAd()
                    finish()
                }

                return true
            }

            android.R.id.home -> {
                // Leaves without saving anything, showing a ready interstitial on the way out.
                showInterstitialAd()
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Request code 1 matches startActivityForResult in openDefaultDialerInfoDialog. resultCode is
     * ignored; the role is checked directly, so any way of returning is handled the same.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the default dialer request
        if (requestCode == 1) {
            // Role still not granted, so the card and its two listeners are restored, as in
            // onCreate.
            if (!FunctionHelper.isDefaultDialer(applicationContext)) {
                binding.cardDefaultDialer.visibility = View.VISIBLE

                binding.imageClose.setOnClickListener {
                    binding.cardDefaultDialer.visibility = View.GONE
                }

                binding.buttonSet.setOnClickListener {
                    openDefaultDialerInfoDialog()
                }
            } else {
                // The role was granted, so an "accept_default_dialer" analytics event is logged
                // and the card is hidden.
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
                val bundle = Bundle()
                bundle.putString("accept_default_dialer", "true")
                mFirebaseAnalytics.logEvent("accept_default_dialer", bundle)
                binding.cardDefaultDialer.visibility = View.GONE
            }
        }
    }

    /**
     * Explains the default dialer role and, on the positive button, asks for it. On API 29 and up
     * this goes through RoleManager.ROLE_DIALER, and below that through TelecomManager's
     * change-default-dialer action carrying this package name. Each isFinishing check keeps a
     * dialog from being shown, or a request started, on an activity that is closing.
     */
    fun openDefaultDialerInfoDialog() {
        val defaultDialerInfoDialog = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.default_dialer_info_title))
            .setMessage(getString(R.string.default_dialer_info_description))
            .setPositiveButton(getString(R.string.default_dialer_positive)) { _, _ ->
                if (!isFinishing) {
                    val intent: Intent
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val roleManager: RoleManager =
                            getSystemService(ROLE_SERVICE) as RoleManager
                        intent = roleManager.createRequestRoleIntent(
                            RoleManager.ROLE_DIALER
                        )
                    } else {
                        intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(
                            TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                            packageName
                        )
                    }
                    // If no activity can handle the request, a second dialog offers the general
                    // system Settings screen instead.
                    try {
                        startActivityForResult(intent, 1)
                    } catch (e: ActivityNotFoundException) {
                        val dialog = MaterialAlertDialogBuilder(
                            this,
                            R.style.AlertDialogTheme
                        ).setTitle(getString(R.string.alert))
                            .setMessage(getString(R.string.no_default_dialer_activity_message))
                            .setPositiveButton(getString(R.string.go_to_setting)) { _, _ ->
                                startActivity(
                                    Intent(
                                        Settings.ACTION_SETTINGS
                                    )
                                )
                            }
                        if (!isFinishing) {
                            dialog.show()
                        }
                    }
                }

            }
            .setNegativeButton(getString(R.string.default_dialer_negative)) { dialog, _ -> dialog.dismiss() }
        if (!isFinishing) {
            defaultDialerInfoDialog.show()
        }
    }


    /**
     * Loads an AdMob interstitial only when the view-wallpaper id is non-empty, getPayload returns
     * null, no Google ad is already held, and the stored last-shown time is before now. The isFail
     * flag limits fallbacks to one hop; for example, ADMOB fails and its fallback is "ADX", so
     * loadAdmobInterstitialAdx(true) runs, and if that fails too nothing further is tried.
     */
    private fun loadAdmobInterstitialAd(isFail: Boolean) {
        val admobAdIds: AdmobAdIds? =
            Preferences.getAdmobAdJsonV2(applicationContext)
        if (admobAdIds != null && admobAdIds.interstitialViewWallpaper?.isNotEmpty() == true && Preferences.getPayload(
                applicationContext
            ) == null && interstitialAdmob == null && Preferences.getLastAdShownTime(
                applicationContext
            ) < System.currentTimeMillis()
        ) {
            InterstitialAd.load(
                applicationContext,
                admobAdIds.interstitialViewWallpaper!!,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        if (!isFail) {
                            interstitialAdmob = null
                            // Only "FACEBOOK" and "ADX" are recognised as fallback networks here;
                            // any other value ends the chain.
                            if (Preferences.getAdmobAdFailedAdType(applicationContext)
                                    .equals("FACEBOOK", ignoreCase = false)
                            ) {
                                loadFacebookInterstitialAd(true)
                            } else if (Preferences.getAdmobAdFailedAdType(
                                    applicationContext
                                ).equals("ADX", ignoreCase = false)
                            ) {
                                loadAdmobInterstitialAdx(true)
                            }
                        }
                    }

                    // Holding the ad makes it available to showInterstitialAd. The callback
                    // empties the field as soon as the ad appears, so the same ad cannot be shown
                    // twice.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        interstitialAdmob = interstitialAd
                        interstitialAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdShowedFullScreenContent() {
                                    interstitialAdmob = null
                                }
                            }
                    }
                })
        }
    }

    /**
     * ADX counterpart of loadAdmobInterstitialAd, using AdmobAdxIds.interstitial and its own
     * fallback preference. It shares interstitialAdmob, so at most one Google interstitial is held
     * at a time.
     */
    private fun loadAdmobInterstitialAdx(isFail: Boolean) {
        val admobAdxIds: AdmobAdxIds? =
            Preferences.getAdmobAdxJson(applicationContext)
        if (admobAdxIds != null && admobAdxIds.interstitial?.isNotEmpty() == true && Preferences.getPayload(
                applicationContext
            ) == null && interstitialAdmob == null && Preferences.getLastAdShownTime(
                applicationContext
            ) < System.currentTimeMillis()
        ) {
            InterstitialAd.load(
                applicationContext,
                admobAdxIds.interstitial!!,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        if (!isFail) {
                            interstitialAdmob = null
                            // Only "FACEBOOK" and "ADMOB" are recognised as fallbacks, each called
                            // with isFail=true so it cannot chain again.
                            if (Preferences.getAdmobAdxFailedAdType(applicationContext)
                                    .equals("FACEBOOK", ignoreCase = false)
                            ) {
                                loadFacebookInterstitialAd(true)
                            } else if (Preferences.getAdmobAdxFailedAdType(
                                    applicationContext
                                ).equals("ADMOB", ignoreCase = false)
                            ) {
                                loadAdmobInterstitialAd(true)
                            }
                        }
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        interstitialAdmob = interstitialAd
                        interstitialAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdShowedFullScreenContent() {
                                    interstitialAdmob = null
                                }
                            }
                    }
                })
        }
    }

    /**
     * Same gating as the Google loaders, checked against interstitialFacebook. The ad object is
     * stored before loading, so a repeat call while a load is pending does nothing. Readiness is
     * read later from isAdLoaded, which is why onAdLoaded is empty.
     */
    private fun loadFacebookInterstitialAd(isFail: Boolean) {
        val fbAdIds: FacebookAdIds? =
            Preferences.getFacebookAdJson(applicationContext)
        if (fbAdIds != null && fbAdIds.interstitialViewWallpaper?.isNotEmpty() == true && Preferences.getPayload(
                applicationContext
            ) == null && interstitialFacebook == null && Preferences.getLastAdShownTime(
                applicationContext
            ) < System.currentTimeMillis()
        ) {
            interstitialFacebook = com.facebook.ads.InterstitialAd(
                this,
                fbAdIds.interstitialViewWallpaper!!
            )
            interstitialFacebook!!.loadAd(
                interstitialFacebook!!.buildLoadAdConfig()
                    .withAdListener(object : InterstitialAdListener {
                        override fun onInterstitialDisplayed(ad: Ad?) {}

                        override fun onInterstitialDismissed(ad: Ad?) {}

                        override fun onError(ad: Ad?, adError: AdError?) {
                            // Fall back to the configured network once
                            if (!isFail) {
                                interstitialFacebook = null
                                if (Preferences.getFacebookFailedAdType(applicationContext)
                                        .equals("ADMOB", ignoreCase = false)
                                ) {
                                    loadAdmobInterstitialAd(true)
                                } else if (Preferences.getFacebookFailedAdType(
                                        applicationContext
                                    ).equals("ADX", ignoreCase = false)
                                ) {
                                    loadAdmobInterstitialAdx(true)
                                }
                            }
                        }

                        override fun onAdLoaded(ad: Ad?) {}

                        override fun onAdClicked(ad: Ad?) {}

                        override fun onLoggingImpression(ad: Ad?) {}
                    })
                    .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                    .build()
            )
        }
    }

    /**
     * Shows the Google ad if one is held, else a Facebook ad that has finished loading. It then
     * stores now plus the cap in milliseconds as the last-shown time, which the loaders compare
     * with now. For example, a cap of 30 seconds stores now + 30000, so loads in the next 30
     * seconds are skipped.
     */
    private fun showInterstitialAd() {
        if (interstitialAdmob != null) {
            interstitialAdmob?.show(this)
            Preferences.setLastAdShownTime(
                applicationContext,
                System.currentTimeMillis() + Preferences.getADLoadCapSeconds(
                    applicationContext
                ) * 1000
            )
        } else if (interstitialFacebook != null && interstitialFacebook != null && interstitialFacebook!!.isAdLoaded) {
            interstitialFacebook?.show()
            Preferences.setLastAdShownTime(
                applicationContext,
                System.currentTimeMillis() + Preferences.getADLoadCapSeconds(
                    applicationContext
                ) * 1000
            )
        }
    }

}

/*
 * Runs the full-screen in-call interface: it lays out the views for ringing, dialing, active,
 * held, conference and ending calls, and passes the user's taps to the telecom helpers. The
 * companion getter reads the call list fresh from TelecomAdapter on every access. onCreate feeds
 * each call through updateCallState, which picks the view helpers for that call's state and fills
 * in names, SIM icons, backgrounds and timers. Shared fields such as the cached conference call,
 * the wake lock and the function flags carry state between those helpers. onResume subscribes to
 * three event topics, and the two private classes at the end handle the permission request and
 * account picker that a call needing a SIM choice goes through.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.Manifest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.telecom.TelecomManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.WallpaperManager
import android.content.ContentUris
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.PhoneLookup
import android.telecom.Call
import android.telecom.CallAudioState
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.Chronometer
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_button.enum_.CallButton
import com.belbezo.callscreen.dialer.call_screen.fragments.ConferenceInfoDialog
import com.belbezo.callscreen.dialer.databinding.ActivityCallScreenBinding
import com.belbezo.callscreen.dialer.select_sim.OnCloseListener
import com.belbezo.callscreen.dialer.utils.AudioModeProvider
import com.belbezo.callscreen.dialer.utils.CallManager
import com.belbezo.callscreen.dialer.utils.CallObject
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.NotificationUtils
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.utils.TelecomAdapter
import com.belbezo.callscreen.dialer.utils.WallpaperType
import com.belbezo.callscreen.dialer.views.slider.SlideToActView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textview.MaterialTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import java.io.File
import jp.wasabeef.glide.transformations.BlurTransformation

class CallScreen1Activity : AppCompatActivity(), AudioModeProvider.AudioModeListener,
    OnCloseListener {
    /**
     * Assigned in onCreate before any other code touches views. Every method below dereferences
     * it, so calling one before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCallScreenBinding
    /**
     * Read here only in onDestroy, which cancels the dialog if it is still showing, so a dialog
     * stored here is dismissed with the activity.
     */
    @JvmField
    var remindDialog: AlertDialog? = null
    /**
     * Handled the same way as remindDialog: onDestroy cancels it when it is still on screen.
     */
    @JvmField
    var quickResponseDialog: Dialog? = null

    /**
     * A proximity wake lock, created in onCreate and not held at first. acquireWakeLock takes it;
     * the DISCONNECTED branch and onDestroy release it if it is held. While held, the screen
     * switches off when something covers the proximity sensor.
     */
    @JvmField
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * The order of steps matters. The binding is inflated before any view is touched. Window and
     * wake-lock setup come next, then the audio listener and all click listeners. Only after that
     * does onCallListChange render the current calls, and handleAction runs last, so an Accept
     * intent answers a call whose views already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Shown over the lock screen and waking it, as onDestroy undoes.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // setShowWhenLocked and setTurnScreenOn exist from API 27; older releases get the same
        // effect through the window flags in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        // newWakeLock only creates the lock. Nothing is held until acquireWakeLock calls acquire.
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "$packageName:CallScreen"
        )
        // This registration is undone by removeListener in onDestroy, and also in the DISCONNECTED
        // branch of updateCallState just before finish.
        AudioModeProvider.getInstance().addListener(this)

        // Each view gets its own CallScreen1ActivityClickListener. The 29 instances, with integers
        // 0 through 28, differ only in that integer, so each value must stay unique per view. The
        // numbers do not follow the view names; for example imgNum0 gets 3 and imgNum9 gets 13. A
        // new button needs a fresh integer, not one derived from its name.
        binding.btnDecline.setOnClickListener(CallScreen1ActivityClickListener(this, 0))
        binding.imgFunctionSpeaker.setOnClickListener(CallScreen1ActivityClickListener(this, 1))
        binding.btnConferenceInfo.setOnClickListener(CallScreen1ActivityClickListener(this, 2))
        binding.imgNum0.setOnClickListener(CallScreen1ActivityClickListener(this, 3))
        binding.imgNum1.setOnClickListener(CallScreen1ActivityClickListener(this, 4))
        binding.imgNum2.setOnClickListener(CallScreen1ActivityClickListener(this, 5))
        binding.btnIncomingDecline.setOnClickListener(CallScreen1ActivityClickListener(this, 6))
        binding.imgNum3.setOnClickListener(CallScreen1ActivityClickListener(this, 7))
        binding.imgNum4.setOnClickListener(CallScreen1ActivityClickListener(this, 8))
        binding.imgNum5.setOnClickListener(CallScreen1ActivityClickListener(this, 9))
        binding.imgNum6.setOnClickListener(CallScreen1ActivityClickListener(this, 10))
        binding.imgNum7.setOnClickListener(CallScreen1ActivityClickListener(this, 11))
        binding.imgNum8.setOnClickListener(CallScreen1ActivityClickListener(this, 12))
        binding.imgNum9.setOnClickListener(CallScreen1ActivityClickListener(this, 13))
        binding.imgFunctionSwipeCallFacetime.setOnClickListener(CallScreen1ActivityClickListener(this, 14))
        binding.textSlideToAnswer.setOnClickListener(CallScreen1ActivityClickListener(this, 15))
        binding.lotteIncomingDecline.setOnClickListener(CallScreen1ActivityClickListener(this, 16))
        binding.btnIncomingDecline2.setOnClickListener(CallScreen1ActivityClickListener(this, 17))
        binding.btnIncomingDeclineAccept.setOnClickListener(CallScreen1ActivityClickListener(this, 18))
        binding.imgFunctionBgAddCallMergeCall.setOnClickListener(CallScreen1ActivityClickListener(this, 19))
        binding.imgContactPicture.setOnClickListener(CallScreen1ActivityClickListener(this, 20))
        binding.imgFunctionAddCallMergeCall.setOnClickListener(CallScreen1ActivityClickListener(this, 21))
        binding.imgFunctionBgContact.setOnClickListener(CallScreen1ActivityClickListener(this, 22))
        binding.imgFunctionBgHoldMute.setOnClickListener(CallScreen1ActivityClickListener(this, 23))
        binding.btnIncomingAccept.setOnClickListener(CallScreen1ActivityClickListener(this, 24))
        binding.lotteIncomingAccept.setOnClickListener(CallScreen1ActivityClickListener(this, 25))
        binding.imgFunctionHoldMute.setOnClickListener(CallScreen1ActivityClickListener(this, 26))
        binding.txtHideKeypad.setOnClickListener(CallScreen1ActivityClickListener(this, 27))
        binding.imgMessage.setOnClickListener(CallScreen1ActivityClickListener(this, 28))

        // With a null or empty call list this finishes the activity at once. handleAction still
        // runs afterwards on the finishing activity.
        onCallListChange()
        handleAction(intent)
    }

    /**
     * A new intent for an activity that is already running arrives here, not in onCreate.
     * setIntent is not called, so getIntent still returns the first intent; only the action of
     * this new intent is acted on.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleAction(intent)
    }

    /** The notification's Accept action opens this screen directly from Android 12 on. */
    private fun handleAction(intent: Intent?) {
        // Only the exact action string "Accept" answers a call. A null intent or any other action
        // does nothing, because the safe call yields null and the comparison is false.
        if (intent?.action == "Accept") {
            answerIncomingCall()
        }
    }

    /**
     * The ringing call is looked up from a fresh call list at the moment of the tap, not from the
     * stored incomingCall. releaseTTS runs first, before the accept is sent.
     */
    fun answerIncomingCall() {
        CallManager.releaseTTS()
        CallManager.acceptCall(CallManager.getRingingCall(calls))
    }

    /**
     * Each call builds a new QuickResponseLoader around this activity and starts its load.
     */
    fun showQuickResponseDialog() {
        QuickResponseLoader(this).load()
    }

    /**
     * acquire runs only when the lock exists and is not already held. NEW, DIALING, CONNECTING and
     * ACTIVE updates all call this, and wake locks are reference-counted by default, so acquiring
     * again would need an extra release. The timeout is 10 × 60 × 1000 = 600,000 ms, after which
     * the lock lets go by itself.
     */
    fun acquireWakeLock() {
        if (wakeLock != null && !wakeLock?.isHeld!!) {
            wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
        }
    }

    /**
     * The contact photo is tried only when READ_CONTACTS is granted and the contact-photo
     * preference is exactly true; a null preference counts as off. The number from the call handle
     * is looked up in PhoneLookup, and the first row's _id builds the contact's display-photo URI.
     * Every other outcome falls back to loadSelectedBackground: no permission, preference off, no
     * matching row, empty id, or an exception. For example, a number that is not in the contacts
     * yields an empty cursor, id stays null, and the chosen wallpaper is shown.
     */
    fun loadBackground(call: Call?) {
        if (FunctionHelper.hasPermission(applicationContext, Manifest.permission.READ_CONTACTS)) {
            if (Preferences.isContactPhotoEnable(applicationContext) == true) {
                var id: String? = null
                var cursor: Cursor? = null
                try {
                    // Any exception from the query is swallowed. cursor then stays null, the check
                    // below finds no row, and the wallpaper path is taken.
                    cursor = contentResolver.query(
                        Uri.withAppendedPath(
                            PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(call?.details?.handle?.schemeSpecificPart)
                        ), arrayOf<String>(PhoneLookup.DISPLAY_NAME, PhoneLookup._ID),
                        null, null, null
                    )
                } catch (ignored: Exception) {
                }
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        cursor.moveToFirst()
                        // The query asks for DISPLAY_NAME and _ID, but only the "_id" column is
                        // read here; the display name is not used by this method.
                        val index = cursor.getColumnIndex("_id")
                        id = cursor.getString(index)
                    }
                    // The cursor is closed right after reading the id and before any image load
                    // starts, so the asynchronous Glide request does not depend on it.
                    cursor?.close()
                    // When no contact row matches or the id is empty, the settings wallpaper is
                    // shown instead of a contact photo. The cursor is closed whether or not a row
                    // is found.
                    if (id != null && id.isNotEmpty()) {
                        // toLong throws NumberFormatException for a non-numeric id. The outer
                        // catch then falls back to loadSelectedBackground.
                        val uri =
                            ContentUris.withAppendedId(Contacts.CONTENT_URI, id.toLong())
                        val iPicPath = Uri.withAppendedPath(uri, Contacts.Photo.DISPLAY_PHOTO)
                        // Glide.with on the view ties the request to that view's lifecycle. Memory
                        // and disk caching are both skipped, so a changed contact photo is fetched
                        // anew on every call. wp_0 shows while loading and on error. The bitmap
                        // goes to a LoadBackgroundTarget built with this activity and the same
                        // view, not straight into the view.
                        Glide.with(binding.btnIncomingHoldAccept)
                            .asBitmap()
                            .load(iPicPath)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .load(iPicPath)
                            .placeholder(R.drawable.wp_0)
                            .error(R.drawable.wp_0)
                            .into(
                                LoadBackgroundTarget(
                                    this, binding.btnIncomingHoldAccept
                                )
                            )
                    } else {
                        loadSelectedBackground()
                    }
                } catch (ignore: Exception) {
                    loadSelectedBackground()
                }
            } else {
                loadSelectedBackground()
            }
        } else {
            loadSelectedBackground()
        }
    }

    /**
     * Chooses the background from the saved WallpaperType. Every case draws into
     * btnIncomingHoldAccept except VIDEO, which plays in videoBackground. Any exception thrown
     * while building a request falls back to the bundled wp_0 image. Cases not named in the when
     * also get wp_0.
     */
    fun loadSelectedBackground() {
        try {
            when (Preferences.getWallpaperType(applicationContext)) {
                WallpaperType.RESOURCE -> Glide.with(
                    applicationContext
                ).load(R.drawable.wp_0).into(
                    binding.btnIncomingHoldAccept
                )

                // GALLERY always reads the fixed file "tempbg" in the wallpaper photo folder.
                // Caching is off in both branches, so a replaced file shows on the next call; the
                // branches differ only in the BlurTransformation.
                WallpaperType.GALLERY ->
                    if (Preferences.isBlurEnable(applicationContext)) {
                        Glide.with(applicationContext)
                            .load(
                                File(
                                    FunctionHelper.getWallpaperPhotoFolder(
                                        applicationContext
                                    ), "tempbg"
                                )
                            )
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .transform(BlurTransformation())
                            .into(binding.btnIncomingHoldAccept)
                    } else {
                        Glide.with(applicationContext)
                            .load(
                                File(
                                    FunctionHelper.getWallpaperPhotoFolder(
                                        applicationContext
                                    ), "tempbg"
                                )
                            )
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.btnIncomingHoldAccept)
                    }

                // SYSTEM reads the device wallpaper through WallpaperManager only when
                // hasStoragePermission is true; otherwise wp_0 is loaded. The blur preference
                // decides whether BlurTransformation is added.
                WallpaperType.SYSTEM -> if (Preferences.isBlurEnable(
                        applicationContext
                    )
                ) {
                    if (FunctionHelper.hasStoragePermission(applicationContext)) {
                        Glide.with(applicationContext).load(
                            WallpaperManager.getInstance(this).drawable
                        ).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).transform(
                                BlurTransformation()
                            ).into(binding.btnIncomingHoldAccept)
                    } else {
                        Glide.with(applicationContext).load(
                            R.drawable.wp_0
                        ).into(binding.btnIncomingHoldAccept)
                    }
                } else {
                    if (FunctionHelper.hasStoragePermission(applicationContext)) {
                        Glide.with(applicationContext).load(
                            WallpaperManager.getInstance(this).drawable
                        ).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(
                                binding.btnIncomingHoldAccept
                            )
                    } else {
                        Glide.with(applicationContext).load(
                            R.drawable.wp_0
                        ).into(binding.btnIncomingHoldAccept)
                    }
                }

                // PHOTO needs a saved file name. When getCurrentSetFileName returns null the let
                // block is skipped, nothing is loaded, and whatever the view already shows stays.
                WallpaperType.PHOTO -> if (Preferences.isBlurEnable(applicationContext)) {
                    Preferences.getCurrentSetFileName(applicationContext)?.let {
                        Glide.with(applicationContext)
                            .load(
                                File(
                                    FunctionHelper.getWallpaperPhotoFolder(
                                        applicationContext
                                    ), it
                                )
                            )
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .transform(BlurTransformation())
                            .into(binding.btnIncomingHoldAccept)
                    }
                } else {
                    Preferences.getCurrentSetFileName(applicationContext)?.let {
                        Glide.with(applicationContext)
                            .load(
                                File(
                                    FunctionHelper.getWallpaperPhotoFolder(
                                        applicationContext
                                    ), it
                                )
                            )
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.btnIncomingHoldAccept)
                    }
                }

                // The video path is set and playback started before the VideoPreparedListener
                // (this activity, 1) is attached. videoBackground is made visible even when no
                // file name is saved and no path was set.
                WallpaperType.VIDEO -> {
                    Preferences.getCurrentSetFileName(applicationContext)?.let {
                        val file = File(
                            FunctionHelper.getWallpaperVideoFolder(
                                applicationContext
                            ), it
                        )
                        binding.videoBackground.setVideoPath(file.absolutePath)
                        binding.videoBackground.start()
                        binding.videoBackground.setOnPreparedListener(
                            VideoPreparedListener(
                                this, 1
                            )
                        )
                    }
                    binding.videoBackground.visibility = View.VISIBLE
                }

                else -> Glide.with(applicationContext).load(
                    R.drawable.wp_0
                ).into(binding.btnIncomingHoldAccept)
            }
        } catch (ignored: Exception) {
            Glide.with(applicationContext).load(R.drawable.wp_0).into(
                binding.btnIncomingHoldAccept
            )
        }
    }

    /**
     * The route and mute parts sit in separate try blocks, so a failure in the first does not skip
     * the second. Speaker and Bluetooth routes set a black icon and activate imgFunctionBgContact.
     * Every other route, and a null state, sets the white icon and clears it. showHoldFunction
     * writes the same mute views, so whichever of the two runs last decides what they show.
     */
    override fun onAudioStateChanged(audioState: CallAudioState?) {
        try {
            // A null audioState gives a null route, which matches neither constant and falls to
            // the else branch.
            when (audioState?.route) {
                CallAudioState.ROUTE_SPEAKER -> {
                    Glide.with(applicationContext)
                        .load(R.drawable.ic_function_speaker_black)
                        .into(binding.imgFunctionBgSpeaker)
                    binding.imgFunctionBgContact.isActivated = true
                }

                CallAudioState.ROUTE_BLUETOOTH -> {
                    Glide.with(applicationContext)
                        .load(R.drawable.ic_fuction_speaker_bluetooth_black)
                        .into(binding.imgFunctionBgSpeaker)
                    binding.imgFunctionBgContact.isActivated = true
                }

                else -> {
                    Glide.with(applicationContext)
                        .load(R.drawable.ic_function_speaker_white)
                        .into(binding.imgFunctionBgSpeaker)
                    binding.imgFunctionBgContact.isActivated = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The mute image and the activated state of imgFunctionAddCallMergeCall follow
            // isMuted. A null state counts as not muted, because only true passes the == true
            // check.
            if (audioState?.isMuted == true) {
                Glide.with(applicationContext)
                    .load(R.drawable.ic_function_mute_black)
                    .into(binding.imgFunctionBgKeypad)
                binding.imgFunctionAddCallMergeCall.isActivated = true
            } else {
                Glide.with(applicationContext)
                    .load(R.drawable.ic_function_mute_white)
                    .into(binding.imgFunctionBgKeypad)
                binding.imgFunctionAddCallMergeCall.isActivated = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call is wrapped with its current state and sent through updateCallState in list order.
     * Those updates write the same shared views, so the last call in the list wins for the labels
     * and icons it touches. Example: with an active call followed by a held call, the held call's
     * update runs second. The local val reads the companion getter once, so the loop works on one
     * snapshot.
     */
    fun onCallListChange() {
        val calls = calls
        if (!calls.isNullOrEmpty()) {
            for (call in calls) {
                updateCallState(CallObject(call, call.state))
            }
        } else {
            finish()
        }
    }

    /**
     * The digit replaces the current selection, or is inserted at the cursor when nothing is
     * selected. Example: text "1234" with the cursor at 2 becomes "12" + "5" + "34" = "12534",
     * with the cursor moved to 3. With selection 1..3 it becomes "1" + "5" + "4" = "154", with the
     * cursor at 2. The field is rebuilt with setText rather than edited in place.
     */
    fun onCharacterPressed(currentCall: Call?, digit: Char) {
        val text = binding.txtKeypadDial.text
        val cursorPosition = binding.txtKeypadDial.selectionStart
        val selectionEnd = binding.txtKeypadDial.selectionEnd
        val textLength = text?.length
        // The cursor is hidden when the field was empty before this key. It is not shown again in
        // this method.
        if (text != null && text.isEmpty()) {
            binding.txtKeypadDial.setCursorVisible(false)
        }
        val textBeforeCursor = text?.subSequence(0, cursorPosition)
        var textafterCursor: String? = null
        if (textLength != null) {
            textafterCursor = text?.subSequence(selectionEnd, textLength).toString()
        }
        val newText = "" + textBeforeCursor + digit + textafterCursor
        binding.txtKeypadDial.setText(newText)
        binding.txtKeypadDial.setSelection(cursorPosition + 1)
        // A DTMF tone is sent only for 12-key characters (0–9, * and #) and only when there is a
        // call. Without a call the digit is still typed, and no tone is played.
        if (PhoneNumberUtils.is12Key(digit) && currentCall != null) {
            TelecomAdapter.instance?.playDtmfTone(currentCall, digit)
        }
    }

    override fun onClose(keepOpen: Boolean) {
        // With keepOpen true, or when the activity is already finishing, nothing happens, so
        // finish is not requested twice.
        if (!isFinishing && !keepOpen) {
            finish()
        }
    }

    /**
     * Both companion properties are getters, so every read queries TelecomAdapter again. calls is
     * null when the adapter instance is null. Methods that read calls several times may see a
     * different list on each read.
     */
    companion object {
        @JvmStatic
        val calls: List<Call>?
            get() {
                val tc = TelecomAdapter.instance
                return tc?.allCalls
            }

        /**
         * Returns the first call in the list that has PROPERTY_CONFERENCE and more than one child.
         * Example: a conference with two participants is returned. Once one participant leaves and
         * only one child remains, it is no longer found and this returns null, so the screen
         * treats it as an ordinary call.
         */
        @JvmStatic
        val conferenceCall: Call?
            get() {
                val calls = calls
                if (!calls.isNullOrEmpty()){
                    for (call in calls) {
                        if (call.details.hasProperty(Call.Details.PROPERTY_CONFERENCE)) {
                            if (call.children.size > 1) {
                                return call
                            }
                        }
                    }
                }
                return null
            }
    }

    /**
     * These flags are set only by showMergeFunction, showHoldFunction and showSwapFunction. Each
     * records which mode the shared button is currently showing, so other code can read that mode
     * without inspecting the views.
     */
    @JvmField
    var isMergeCallFunctionEnable = false
    @JvmField
    var isHoldCallFunctionEnable = false
    @JvmField
    var isSwapCallFunctionEnable = false

    /**
     * updateCallState refreshes this sheet's list while a conference exists and dismisses it when
     * none does. Both happen only while the fragment is added.
     */
    @JvmField
    var bottomSheetFragment: ConferenceInfoDialog? = null
    /**
     * A cached copy of the companion value, refreshed at the top of every updateCallState;
     * showKeypad reads this cached copy. Inside the class, an unqualified conferenceCall means
     * this field, so the companion getter must be written Companion.conferenceCall.
     */
    @JvmField
    var conferenceCall: Call? = null



    /**
     * Teardown runs in a fixed order: release the wake lock, cancel open dialogs, clear the
     * lock-screen and window flags, unregister from AudioModeProvider, then call super.onDestroy.
     * Flag clearing sits in a try so a window error cannot stop the listener removal that follows.
     */
    override fun onDestroy()
    {
        if (wakeLock != null)
        {
            if (wakeLock!!.isHeld) wakeLock!!.release()
        }

        if (remindDialog != null)
        {
            if (remindDialog!!.isShowing) remindDialog!!.cancel()
        }

        if (quickResponseDialog != null)
        {
            if (quickResponseDialog!!.isShowing) quickResponseDialog!!.cancel()
        }

        try {
            // Clearing a flag that is not set has no effect, so this call is harmless whether or
            // not each flag was added.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            {
                setShowWhenLocked(false)
                setTurnScreenOn(false)
            }
            else
            {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            }

            // FLAG_LAYOUT_NO_LIMITS is cleared on every API level, because onCreate adds it on
            // every level.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

        AudioModeProvider.getInstance().removeListener(this)

        super.onDestroy()
    }

    /**
     * Each topic gets its own CallScreen1ActivityObserver, numbered 0, 1 and 2, bound to this
     * activity as lifecycle owner. These run on every resume, not once in onCreate.
     */
    override fun onResume() {
        super.onResume()

        try {
            LiveEventBus.get<Any?>("update_call_state")
                .observe(this, CallScreen1ActivityObserver(this, 0))

            LiveEventBus.get<Any?>("update_call_list")
                .observe(this, CallScreen1ActivityObserver(this, 1))

            LiveEventBus.get<Any?>("update_call_to_conference")
                .observe(this, CallScreen1ActivityObserver(this, 2))
        }catch (e: java.lang.Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * The call whose account chooser was last opened, compared by reference in openSimChooser.
     */
    private var simChooserCall: Call? = null

    /**
     * A repeated non-null call returns here without requesting anything. For a new call,
     * CALL_PHONE and READ_PHONE_STATE are requested; RationaleCallback explains a denial, and
     * PermissionResultCallback either shows the account list or cancels the call. A null toCall is
     * never skipped, so it starts a request each time, and the result callback then cancels.
     */
    fun openSimChooser(toCall: Call?) {
        // Every refresh of a waiting call lands here; its chooser opens only once.
        if (toCall != null && toCall === simChooserCall) return
        simChooserCall = toCall
        PermissionX.init(this@CallScreen1Activity)
            .permissions(
                listOf(Manifest.permission.CALL_PHONE, Manifest.permission
                    .READ_PHONE_STATE)
            )
            .onExplainRequestReason(RationaleCallback(this))
            .onForwardToSettings (RationaleCallback(this))
            .request(PermissionResultCallback(this, toCall))
    }

    /**
     * Shows the in-call functions and the hang-up button. It hides every incoming-call control:
     * the remind group, the plain and Lottie accept/decline buttons, their labels, the slider in
     * imgNumHash and the call-waiting group. imgNumHash is cast to Group, so the cast throws if
     * the layout gives that binding field another type.
     */
    fun setActiveCallView() {
        binding.groupSlideToAnswerLayout.visibility = VISIBLE
        binding.groupCallFunctions.visibility = VISIBLE
        binding.btnDecline.visibility = VISIBLE
        binding.groupRemindMessage.visibility = GONE
        binding.btnIncomingDecline.visibility = GONE
        binding.btnIncomingAccept.visibility = GONE
        binding.lotteIncomingAccept.visibility = GONE
        binding.lotteIncomingDecline.visibility = GONE
        binding.txtFunctionHoldMute.visibility = GONE
        binding.txtFunctionSwipeCallFacetime.visibility = GONE
        (binding.imgNumHash as Group).visibility = GONE
        binding.groupIncomingButtonTwo.visibility = GONE
    }

    /**
     * The fallback whenever downloaded button assets are missing or fail to load. It shows the
     * plain accept and decline buttons with their labels, hides the Lottie views and the slider,
     * and resets all three buttons to the built-in selectors. Lottie failure listeners can call it
     * later, after parsing fails, so it may run after other layout code has finished.
     */
    fun setDefaultButton()
    {
        binding.btnIncomingDecline.visibility = VISIBLE
        binding.btnIncomingAccept.visibility = VISIBLE
        binding.lotteIncomingAccept.visibility = GONE
        binding.lotteIncomingDecline.visibility = GONE
        binding.txtFunctionHoldMute.visibility = VISIBLE
        binding.txtFunctionSwipeCallFacetime.visibility = VISIBLE
        (binding.imgNumHash as Group).visibility = GONE

        binding.btnIncomingAccept.setImageResource(R.drawable.selector_accept_btn)
        binding.btnIncomingDecline.setImageResource(R.drawable.selector_decline_btn)
        binding.btnDecline.setImageResource(R.drawable.selector_decline_btn)
    }

    /**
     * Used for pending, dialing, connecting, account-selection and pulling states. It only makes
     * the call functions and hang-up visible and hides conference info; it does not hide
     * incoming-call controls that an earlier layout showed.
     */
    fun setupDialCallView()
    {
        binding.groupSlideToAnswerLayout.visibility = VISIBLE
        binding.groupCallFunctions.visibility = VISIBLE
        binding.btnDecline.visibility = VISIBLE
        binding.btnConferenceInfo.visibility = GONE
    }

    private val TAG = "CallScreenActivity-belbezo"

    private var isCallReceived = false
    private var isTimerStarted = false
    private var isMuted = false
    private var speakerOnState = false
    private var isHold = false
    private var isMerged = false
    private var isSwitched = false

    /**
     * Set from the ringing call each time setupIncomingCallView runs. The slide listener reads it
     * when the slide completes to check that the call is still ringing.
     */
    private var incomingCall: Call? = null
    private var primaryCall: Call? = null
    private var mergedCalls: ArrayList<Call>? = null
    private var previousForwardPhoneNumber: String? = null
    var func_list: ArrayList<String> = ArrayList()
    private var func_list_lng = 0
    private var func_list_str = ""
    private var function_list_1 = arrayOf("MUTE2", "Keypad", "Bluetooth")

    /**
     * isIncomingCall is true when the RINGING branch sees more than one call, which is the
     * call-waiting case. That case shows the two-button incoming group and hides everything else.
     * False is a single incoming call, styled by the saved CallButton type: SLIDE, DOWNLOAD
     * (downloaded Lottie or webp assets), or the default buttons. Both paths end in
     * showHoldCallView(false), which hides the hold groups and shows groupSlideToAnswerLayout
     * again.
     */
    fun setupIncomingCallView(isIncomingCall: Boolean) {
        // The ringing call is read from a fresh call list here, not taken from the caller.
        incomingCall = CallManager.getRingingCall(calls)

        if (isIncomingCall) {
            binding.groupSlideToAnswerLayout.visibility = View.VISIBLE
            binding.groupRemindMessage.visibility = View.VISIBLE
            binding.groupIncomingButtonTwo.visibility = View.VISIBLE
            binding.groupCallFunctions.visibility = View.GONE

            binding.btnIncomingDecline.visibility = View.GONE
            binding.btnIncomingAccept.visibility = View.GONE
            binding.lotteIncomingAccept.visibility = View.GONE
            binding.lotteIncomingDecline.visibility = View.GONE
            binding.txtFunctionHoldMute.visibility = View.GONE
            binding.txtFunctionSwipeCallFacetime.visibility = View.GONE
            (binding.imgNumHash as Group).visibility = View.GONE
            binding.btnConferenceInfo.visibility = View.GONE

        } else {
            binding.groupSlideToAnswerLayout.visibility = View.VISIBLE
            binding.groupRemindMessage.visibility = View.VISIBLE
            binding.groupIncomingButtonTwo.visibility = View.GONE

            // Completing the slide answers only if the stored call is still ringing at that
            // moment; otherwise the activity just finishes. Example: if the caller hangs up before
            // the slide ends, the state is no longer RINGING and the screen closes.
            if (Preferences.getCallButtonType(applicationContext) == CallButton.SLIDE) {

                binding.btnIncomingDecline.visibility = View.GONE
                binding.btnIncomingAccept.visibility = View.GONE
                binding.lotteIncomingAccept.visibility = View.GONE
                binding.lotteIncomingDecline.visibility = View.GONE
                binding.txtFunctionHoldMute.visibility = View.GONE
                binding.txtFunctionSwipeCallFacetime.visibility = View.GONE
                (binding.imgNumHash as Group).visibility = View.VISIBLE

                (binding.imgNumStar as SlideToActView).setOnSlideCompleteListener {
                    if (incomingCall?.state == Call.STATE_RINGING) {
                        answerIncomingCall()

                    } else {
                        finish()
                    }
                }

            } else if (Preferences.getCallButtonType(applicationContext) == CallButton.DOWNLOAD) {

                // The comparison is case-sensitive, so "Lottie" takes the webp path. A null
                // animation type also takes the webp path, because Kotlin's nullable String.equals
                // returns false for a null receiver.
                val folderName = Preferences.getCallButtonId(applicationContext)
                val isLottie = Preferences.getCallButtonAnimationType(applicationContext).equals(
                    "lottie", ignoreCase = false
                )

                binding.txtFunctionHoldMute.visibility = View.VISIBLE
                binding.txtFunctionSwipeCallFacetime.visibility = View.VISIBLE
                (binding.imgNumHash as Group).visibility = View.GONE

                // The whole asset folder must exist; without it the default buttons are used.
                if ((FunctionHelper.getCallButtonIDFolder(
                        applicationContext, folderName
                    ))?.exists() == true
                ) {

                    if (isLottie) {
                        //show lottie icons
                        val animation1: File = File(
                            FunctionHelper.getCallButtonIDFolder(
                                applicationContext,
                                folderName
                            ), "incoming_answer.json"
                        )
                        val animation2: File = File(
                            FunctionHelper.getCallButtonIDFolder(
                                applicationContext,
                                folderName
                            ), "incoming_decline.json"
                        )
                        // Both JSON files must exist. If only one does, the default buttons are
                        // used for both accept and decline.
                        if (animation1.exists() && animation2.exists()) {

                            binding.btnIncomingDecline.visibility = View.GONE
                            binding.btnIncomingAccept.visibility = View.GONE
                            binding.lotteIncomingAccept.visibility = View.VISIBLE
                            binding.lotteIncomingDecline.visibility = View.VISIBLE

                            // Each animation file is read and parsed on its own. On success the
                            // composition is set on a new LottieDrawable, which becomes the view's
                            // background and starts playing. A parse failure in either one,
                            // reported later through the failure listener, calls setDefaultButton,
                            // which hides both Lottie views even if the other animation loaded.
                            // Exceptions thrown while reading the file lead to the same fallback.
                            try {
                                val animatedJSONString1: String? =
                                    FunctionHelper.readFromFile(animation1.absolutePath)
                                val animationDrawable1: Drawable = LottieDrawable()
                                LottieCompositionFactory.fromJsonString(animatedJSONString1, null)
                                    .addListener { composition ->
                                        (animationDrawable1 as LottieDrawable).composition =
                                            composition
                                        binding.lotteIncomingAccept.background =
                                            animationDrawable1
                                        (animationDrawable1 as LottieDrawable).playAnimation()
                                    }
                                    .addFailureListener { setDefaultButton() }

                            } catch (_: Exception) {
                                setDefaultButton()
                            }

                            try {
                                val animatedJSONString2: String? =
                                    FunctionHelper.readFromFile(animation2.absolutePath)
                                val animationDrawable2: Drawable = LottieDrawable()
                                LottieCompositionFactory.fromJsonString(animatedJSONString2, null)
                                    .addListener { composition ->
                                        (animationDrawable2 as LottieDrawable).composition =
                                            composition
                                        binding.lotteIncomingDecline.background =
                                            animationDrawable2
                                        (animationDrawable2 as LottieDrawable).playAnimation()
                                    }
                                    .addFailureListener { setDefaultButton() }

                            } catch (_: Exception) {
                                setDefaultButton()
                            }

                        } else {
                            setDefaultButton()
                        }

                    } else {
                        // show webp icons
                        val animation1: File = File(
                            FunctionHelper.getCallButtonIDFolder(
                                applicationContext,
                                folderName
                            ), "incoming_answer.webp"
                        )
                        val animation2: File = File(
                            FunctionHelper.getCallButtonIDFolder(
                                applicationContext,
                                folderName
                            ), "incoming_decline.webp"
                        )
                        // Both webp files must exist; they are then loaded by Glide into the plain
                        // accept and decline buttons, which are made visible while the Lottie
                        // views are hidden.
                        if (animation1.exists() && animation2.exists()) {

                            binding.btnIncomingDecline.visibility = View.VISIBLE
                            binding.btnIncomingAccept.visibility = View.VISIBLE
                            binding.lotteIncomingAccept.visibility = View.GONE
                            binding.lotteIncomingDecline.visibility = View.GONE
                            val requestBuilderAccept: RequestBuilder<Drawable> = Glide.with(
                                applicationContext
                            ).load(animation1)
                            requestBuilderAccept.into(binding.btnIncomingAccept)
                            val requestBuilderDecline: RequestBuilder<Drawable> =
                                Glide.with(applicationContext).load(animation2)
                            requestBuilderDecline.into(binding.btnIncomingDecline)

                        } else {
                            setDefaultButton()
                        }
                    }
                } else {
                    setDefaultButton()
                }
            } else {
                setDefaultButton()
            }

            // For every single-call style, the in-call functions, hang-up and conference info stay
            // hidden until the call changes state.
            binding.groupCallFunctions.visibility = View.GONE
            binding.btnDecline.visibility = View.GONE
            binding.btnConferenceInfo.visibility = View.GONE
        }

        showHoldCallView(false)
    }

    /**
     * When a held call exists, the state text goes in txtBtnDecline; otherwise it goes in
     * txtCallerName. Both timers are hidden. Callers then set the same string on both labels, so
     * whichever label is visible shows it.
     */
    fun showCallStateText() {

        if (CallManager.getHoldCall(calls) != null) {

            binding.txtBtnDecline.visibility = View.VISIBLE
            binding.txtCallerName.visibility = View.GONE
            binding.txtCallTimer.visibility = View.GONE
            (binding.imgRemindMe as Chronometer).visibility = View.GONE

        } else {

            binding.txtBtnDecline.visibility = View.GONE
            binding.txtCallerName.visibility = View.VISIBLE
            binding.txtCallTimer.visibility = View.GONE
            (binding.imgRemindMe as Chronometer).visibility = View.GONE

        }
    }

    /**
     * When a held call exists, time is shown in txtCallTimer; otherwise it is shown in the
     * imgRemindMe chronometer. updateTimer sets and starts both, so whichever is visible shows the
     * correct time.
     */
    fun showCallTimer() {
        if (CallManager.getHoldCall(calls) != null) {

            binding.txtBtnDecline.visibility = View.GONE
            binding.txtCallerName.visibility = View.GONE
            binding.txtCallTimer.visibility = View.VISIBLE
            (binding.imgRemindMe as Chronometer).visibility = View.GONE

        } else {

            binding.txtBtnDecline.visibility = View.GONE
            binding.txtCallerName.visibility = View.GONE
            binding.txtCallTimer.visibility = View.GONE
            (binding.imgRemindMe as Chronometer).visibility = View.VISIBLE

        }

    }

    /**
     * Switches between the hold layout (call details plus hold details) and the slide group; the
     * two are always shown in opposite states.
     */
    fun showHoldCallView(isShowHoldCallLayout: Boolean) {

        if (isShowHoldCallLayout) {
            binding.groupCallDetails.visibility = View.VISIBLE
            binding.groupHoldDetails.visibility = View.VISIBLE
            binding.groupSlideToAnswerLayout.visibility = View.GONE

        } else {
            binding.groupCallDetails.visibility = View.GONE
            binding.groupHoldDetails.visibility = View.GONE
            binding.groupSlideToAnswerLayout.visibility = View.VISIBLE

        }
    }


    // Holds the show/hide routines for the hold, keypad, merge and swap call functions,
    // which update the call-screen buttons, icons and labels to match the current call state.

    fun showHoldFunction(show: Boolean) {
        // showHoldFunction shares imgFunctionBgKeypad and the activated state of
        // imgFunctionAddCallMergeCall with the mute display in onAudioStateChanged. With show
        // false it resets them to the white, unmuted look whatever the real mute state is, until
        // the next audio callback. txtHoldCallerName switches between the hold and mute strings.
        if (show) {
            isHoldCallFunctionEnable = true
            Glide.with(applicationContext)
                .load(R.drawable.ic_pause_black_24dp)
                .into(binding.imgFunctionBgKeypad)
            binding.imgFunctionAddCallMergeCall.isActivated = true
            binding.txtHoldCallerName.text = getString(R.string.hold)
        } else {
            isHoldCallFunctionEnable = false
            Glide.with(applicationContext)
                .load(R.drawable.ic_function_mute_white)
                .into(binding.imgFunctionBgKeypad)
            binding.imgFunctionAddCallMergeCall.isActivated = false
            binding.txtHoldCallerName.text = getString(R.string.mute)
        }
    }

    /**
     * Opening the keypad hides the functions, the slide group, all four name and timer labels and
     * conference info, and collapses the hold layout when a held call exists. Closing it first
     * shows all of those views again and clears the typed digits. It then narrows the result: the
     * hold layout comes back for a held call, and showCallTimer or showCallStateText hides all but
     * one label. This order matters; the later calls undo part of the earlier visibility changes.
     */
    fun showKeypad(show: Boolean) {
        if (show) {
            binding.groupKeypad.visibility = View.VISIBLE
            binding.groupCallFunctions.visibility = View.GONE
            binding.groupSlideToAnswerLayout.visibility = View.GONE
            binding.txtBtnDecline.visibility = View.GONE
            binding.txtCallerName.visibility = View.GONE
            binding.txtCallTimer.visibility = View.GONE
            (binding.imgRemindMe as Chronometer).visibility = View.GONE
            binding.btnConferenceInfo.visibility = View.GONE
            if (CallManager.getHoldCall(calls) != null) {
                showHoldCallView(false)
            }
        } else {
            binding.groupKeypad.visibility = View.GONE
            binding.groupCallFunctions.visibility = View.VISIBLE
            binding.groupSlideToAnswerLayout.visibility = View.VISIBLE
            binding.txtBtnDecline.visibility = View.VISIBLE
            binding.txtCallerName.visibility = View.VISIBLE
            binding.txtCallTimer.visibility = View.VISIBLE
            (binding.imgRemindMe as Chronometer).visibility = View.VISIBLE
            binding.txtKeypadDial.setText("")
            if (CallManager.getHoldCall(calls) != null) {
                showHoldCallView(true)
            }
            if (CallManager.getActiveCall(calls) != null) {
                showCallTimer()
            } else {
                showCallStateText()
            }

            // Conference info is shown only when the cached conference is the active call. When
            // conferenceCall is null the let block is skipped and the button keeps its current
            // visibility.
            conferenceCall?.let {
                if (CallManager.getActiveCall(calls) == it) {
                    binding.btnConferenceInfo.visibility = View.VISIBLE
                } else {
                    binding.btnConferenceInfo.visibility = View.GONE
                }
            }
        }
    }

    /**
     * In merge mode the button shows the merge icon and label and is always enabled. In add mode
     * it shows the add icon and label, and is enabled only when canAddCall returns true. A null
     * TelecomAdapter instance gives null, which disables it.
     */
    fun showMergeFunction(show: Boolean) {
        if (show) {
            isMergeCallFunctionEnable = true
            Glide.with(applicationContext)
                .load(R.drawable.ic_function_merge_call_white)
                .into(binding.imgBackground)
            binding.txtHold.text = getString(R.string.merge)
            binding.imgContactPicture.isEnabled = true
        } else {
            isMergeCallFunctionEnable = false
            Glide.with(applicationContext)
                .load(R.drawable.ic_function_add_call_white)
                .into(binding.imgBackground)
            binding.txtHold.text = getString(R.string.add)
            when (TelecomAdapter.getInstance()?.canAddCall()) {
                true -> binding.imgContactPicture.isEnabled = true
                false -> binding.imgContactPicture.isEnabled = false
                null -> binding.imgContactPicture.isEnabled = false
            }
        }
    }

    /**
     * Swaps the same button between swap and facetime modes, changing its icon and label.
     * imgFunctionBgHoldMute is enabled only in swap mode.
     */
    fun showSwapFunction(show: Boolean) {
        if (show) {
            isSwapCallFunctionEnable = true
            Glide.with(applicationContext)
                .load(R.drawable.ic_function_swap_call_white)
                .into(binding.imgFunctionBgSwipeCallFacetime)
            (binding.slideToAnswerBackground as MaterialTextView).text = getString(R.string.swap)
            binding.imgFunctionBgHoldMute.isEnabled = true
        } else {
            isSwapCallFunctionEnable = false
            Glide.with(applicationContext)
                .load(R.drawable.ic_function_facetime_white)
                .into(binding.imgFunctionBgSwipeCallFacetime)
            (binding.slideToAnswerBackground as MaterialTextView).text = getString(R.string.facetime)
            binding.imgFunctionBgHoldMute.isEnabled = false
        }
    }

    // Handles the call state updates: picks the screen layout for each call state, sets the
    // labels, the SIM icon and the conference views, and runs the call timer.

    @SuppressLint("SetTextI18n")
    fun updateCallState(callObject: CallObject?) {

        // The conference is worked out again on every update. Every later comparison in this
        // method, and in showKeypad, uses this cached value.
        conferenceCall = Companion.conferenceCall

        // Only an added sheet is touched. With no conference left it is dismissed synchronously;
        // otherwise its list is replaced by the conference's current children. Any exception is
        // only logged.
        if (bottomSheetFragment != null) {
            if (bottomSheetFragment!!.isAdded) {
                if (conferenceCall == null) {
                    try {
                        bottomSheetFragment?.dismissNow()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    try {
                        bottomSheetFragment?.apply {
                            mCallList = conferenceCall?.children
                            conferenceCall?.children?.let {
                                initRecyclerView(it)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
            }
        }



        // With no held call, the hold layout is collapsed before any state branch runs; the
        // HOLDING branch can open it again.
        val holdCall = CallManager.getHoldCall(calls)

        if (holdCall == null) {
            showHoldCallView(false)
        }

        val state = callObject?.state

        // Only logs. It runs before the null check, so a null callObject logs "null" values before
        // returning.
        if (callObject?.call == conferenceCall) {
            Log.i(
                "updateCallState",
                "Conference Call: State: ${
                    FunctionHelper.getStateName(
                        applicationContext,
                        callObject?.state
                    )
                }"
            )
        } else {
            Log.i(
                "updateCallState",
                "${callObject?.call?.details?.handle?.schemeSpecificPart} State: ${
                    FunctionHelper.getStateName(
                        applicationContext,
                        callObject?.state
                    )
                }"
            )
        }

        // without a call object there is no state to show
        if (callObject == null) {
            return
        }

        // Branches on the wrapped state captured when the CallObject was built. Most branches load
        // the contact name through an asynchronous callback and the SIM icon, then write one state
        // string into both labels, with a different code for each state. States not listed here
        // change nothing.
        when (state) {
            // A pending call gets the full outgoing layout, background and wake lock, but unlike
            // DIALING it does not update the notification.
            Call.STATE_NEW -> {
                //CALL PENDING
                loadBackground(callObject.call)
                setupDialCallView()
                showCallStateText()
                acquireWakeLock()
                showSwapFunction(false)
                showMergeFunction(false)


                FunctionHelper.getContactNameWithCallback(
                    applicationContext,
                    callObject.call?.details?.handle?.schemeSpecificPart,
                    // The lookup returns its result through a callback, so these labels are
                    // filled in when the lookup finishes, not right away.
                    CallScreen1ActivityCallerNameCallback(this, callObject, 0)
                )


                // Only an exception picks the fallback SIM icon. An account that cannot be found,
                // or one without an icon, gives null, which is passed to Glide as is.
                val drawableSim = try {
                    FunctionHelper.getAccountOrNull(
                        applicationContext,
                        callObject.call?.details?.accountHandle
                    )?.icon?.loadDrawable(applicationContext)
                } catch (e: Exception) {
                    applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                }

                Glide.with(applicationContext).load(drawableSim).into(binding.imageCallSIM)
                Glide.with(applicationContext).load(drawableSim)
                    .into(binding.imageViewAcceptAnchor)



                // Both labels get the same text because showCallStateText has already decided
                // which of the two is visible.
                binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 0)
                binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 0)
            }

            // Same as the pending branch, plus a notification update for this call made through
            // NotificationUtils before the views change.
            Call.STATE_DIALING -> {
                NotificationUtils.updateNotificationToHangUp(callObject.call, this@CallScreen1Activity)
                loadBackground(callObject.call)
                setupDialCallView()
                showCallStateText()
                acquireWakeLock()
                showSwapFunction(false)
                showMergeFunction(false)


                FunctionHelper.getContactNameWithCallback(
                    applicationContext,
                    callObject.call?.details?.handle?.schemeSpecificPart,
                    CallScreen1ActivityCallerNameCallback(this, callObject, 0)
                )

                val drawableSim = try {
                    FunctionHelper.getAccountOrNull(
                        applicationContext,
                        callObject.call?.details?.accountHandle
                    )?.icon?.loadDrawable(applicationContext)
                } catch (e: Exception) {
                    applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                }

                Glide.with(applicationContext).load(drawableSim).into(binding.imageCallSIM)
                Glide.with(applicationContext).load(drawableSim)
                    .into(binding.imageViewAcceptAnchor)



                binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 1)
                binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 1)

            }

            // Same steps as DIALING, without the notification update and with its own state code.
            Call.STATE_CONNECTING -> {
                loadBackground(callObject.call)
                setupDialCallView()
                showCallStateText()
                acquireWakeLock()
                showSwapFunction(false)
                showMergeFunction(false)


                FunctionHelper.getContactNameWithCallback(
                    applicationContext,
                    callObject.call?.details?.handle?.schemeSpecificPart,
                    CallScreen1ActivityCallerNameCallback(this, callObject, 0)
                )

                val drawableSim = try {
                    FunctionHelper.getAccountOrNull(
                        applicationContext,
                        callObject.call?.details?.accountHandle
                    )?.icon?.loadDrawable(applicationContext)
                } catch (e: Exception) {
                    applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                }

                Glide.with(applicationContext).load(drawableSim).into(binding.imageCallSIM)
                Glide.with(applicationContext).load(drawableSim)
                    .into(binding.imageViewAcceptAnchor)

                binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 9)
                binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 9)

            }

            // There are three cases: no conference exists; the held call is the conference; or a
            // conference exists but another call is held. For a top-level call (null parent), more
            // than one top-level call opens the two-call hold layout, with the name filled by
            // callback mode 5. Otherwise the single-call hold view is used. Example: A active and
            // B held, both top-level, makes size 2, so B appears in the hold layout. Held
            // conference children change nothing here apart from the swap and merge update below.
            Call.STATE_HOLDING -> {
                if (conferenceCall == null) {

                    if (callObject.call?.parent == null) {
                        if (CallManager.getCallWhichParentNull(calls).size > 1) {
                            showHoldCallView(true)
                            FunctionHelper.getContactNameWithCallback(
                                applicationContext,
                                callObject.call?.details?.handle?.schemeSpecificPart,
                                CallScreen1ActivityCallerNameCallback(this, callObject, 5)
                            )

                        } else {
                            NotificationUtils.updateNotificationToHangUp(
                                callObject.call,
                                this@CallScreen1Activity
                            )
                            showHoldCallView(false)
                            // Reads the live call state again rather than the captured one,
                            // because it may have changed since the update was sent.
                            val callState = callObject.call?.state
                            if (callState == Call.STATE_HOLDING) {
                                showHoldFunction(true)
                            }


                            FunctionHelper.getContactNameWithCallback(
                                applicationContext,
                                callObject.call?.details?.handle?.schemeSpecificPart,
                                CallScreen1ActivityCallerNameCallback(this, callObject, 0)
                            )

                            val drawableSim = try {
                                FunctionHelper.getAccountOrNull(
                                    applicationContext,
                                    callObject.call?.details?.accountHandle
                                )?.icon?.loadDrawable(applicationContext)
                            } catch (e: Exception) {
                                applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                            }

                            Glide.with(applicationContext).load(drawableSim)
                                .into(binding.imageCallSIM)
                            Glide.with(applicationContext).load(drawableSim)
                                .into(binding.imageViewAcceptAnchor)

                            loadBackground(callObject.call)
                            showCallStateText()
                            binding.txtBtnDecline.text =
                                FunctionHelper.getStateName(applicationContext, 3)
                            binding.txtCallerName.text =
                                FunctionHelper.getStateName(applicationContext, 3)
                        }
                    }
                } else {

                    // A conference held on its own shows the conference string and the account
                    // label in place of a contact lookup; the background is not reloaded here.
                    if (conferenceCall == callObject.call) {
                        if (CallManager.getCallWhichParentNull(calls).size > 1) {
                            showHoldCallView(true)
                            binding.txtBtnAccept.text = getString(R.string.conference_call)
                        } else {

                            NotificationUtils.updateNotificationToHangUp(
                                callObject.call,
                                this@CallScreen1Activity
                            )
                            showHoldCallView(false)
                            val callState = callObject.call?.state
                            if (callState == Call.STATE_HOLDING) {
                                showHoldFunction(true)
                            }


                            binding.txtCallState.text = FunctionHelper.getAccountLabel(
                                applicationContext,
                                callObject.call?.details?.accountHandle
                            )
                            binding.txtFunctionAddCallMergeCall.text =
                                FunctionHelper.getAccountLabel(
                                    applicationContext,
                                    callObject.call?.details?.accountHandle
                                )

                            val drawableSim = try {
                                FunctionHelper.getAccountOrNull(
                                    applicationContext,
                                    callObject.call?.details?.accountHandle
                                )?.icon?.loadDrawable(applicationContext)
                            } catch (e: Exception) {
                                applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                            }

                            Glide.with(applicationContext).load(drawableSim)
                                .into(binding.imageCallSIM)
                            Glide.with(applicationContext).load(drawableSim)
                                .into(binding.imageViewAcceptAnchor)

                            binding.txtCallNumber.text = getString(R.string.conference_call)
                            binding.txtDecline.text = getString(R.string.conference_call)

                            showCallStateText()
                            binding.txtBtnDecline.text =
                                FunctionHelper.getStateName(applicationContext, 3)
                            binding.txtCallerName.text =
                                FunctionHelper.getStateName(applicationContext, 3)


                        }
                    } else {
                        if (callObject.call?.parent == null) {
                            if (CallManager.getCallWhichParentNull(calls).size > 1) {
                                showHoldCallView(true)
                                FunctionHelper.getContactNameWithCallback(
                                    applicationContext,
                                    callObject.call?.details?.handle?.schemeSpecificPart,
                                    CallScreen1ActivityCallerNameCallback(this, callObject, 5)
                                )

                            } else {
                                NotificationUtils.updateNotificationToHangUp(
                                    callObject.call,
                                    this@CallScreen1Activity
                                )
                                showHoldCallView(false)

                                val callState = callObject.call?.state
                                if (callState == Call.STATE_HOLDING) {
                                    showHoldFunction(true)
                                }


                                FunctionHelper.getContactNameWithCallback(
                                    applicationContext,
                                    callObject.call?.details?.handle?.schemeSpecificPart,
                                    CallScreen1ActivityCallerNameCallback(this, callObject, 0))

                                val drawableSim = try {
                                    FunctionHelper.getAccountOrNull(
                                        applicationContext,
                                        callObject.call?.details?.accountHandle
                                    )?.icon?.loadDrawable(applicationContext)
                                } catch (e: Exception) {
                                    applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                                }

                                Glide.with(applicationContext).load(drawableSim)
                                    .into(binding.imageCallSIM)
                                Glide.with(applicationContext).load(drawableSim)
                                    .into(binding.imageViewAcceptAnchor)

                                loadBackground(callObject.call)
                                showCallStateText()
                                binding.txtBtnDecline.text =
                                    FunctionHelper.getStateName(applicationContext, 3)
                                binding.txtCallerName.text =
                                    FunctionHelper.getStateName(applicationContext, 3)
                            }
                        }
                    }
                }

                // Swap and merge are offered only when there is both an active and a held call and
                // the list has more than one call. Example: A active with B held makes the list
                // size 2, so both functions are shown; any other mix shows add and facetime.
                if (CallManager.getActiveCall(calls) != null && CallManager.getHoldCall(
                        calls
                    ) != null
                ) {
                    // This fails if calls returns null. The same assumption holds in the
                    // matching checks below for the active, disconnected and ringing states.
                    if (calls!!.size > 1) {
                        showSwapFunction(true)
                        showMergeFunction(true)
                    } else {
                        showSwapFunction(false)
                        showMergeFunction(false)
                    }

                } else {
                    showSwapFunction(false)
                    showMergeFunction(false)
                }
            }

            // Every ACTIVE update resets the layout: it shows the active view, takes the wake
            // lock, closes the keypad and resets the hold function to mute.
            Call.STATE_ACTIVE -> {
                setActiveCallView()
                acquireWakeLock()
                showKeypad(false)
                showHoldFunction(false)

                // An active conference gets the conference labels, the account label, the SIM icon
                // and the conference info button. Otherwise only a top-level call loads its name,
                // background and icon. An active conference child whose parent is not active
                // changes no labels here, but still reaches the timer below.
                if (conferenceCall != null && conferenceCall?.state == Call.STATE_ACTIVE) {


                    NotificationUtils.updateNotificationToHangUp(
                        callObject.call,
                        this@CallScreen1Activity
                    )
                    binding.txtCallNumber.text = getString(R.string.conference_call)
                    binding.txtDecline.text = getString(R.string.conference_call)

                    binding.txtCallState.text = FunctionHelper.getAccountLabel(
                        applicationContext,
                        callObject.call?.details?.accountHandle
                    )
                    binding.txtFunctionAddCallMergeCall.text =
                        FunctionHelper.getAccountLabel(
                            applicationContext,
                            callObject.call?.details?.accountHandle
                        )


                    val drawableSim = try {
                        FunctionHelper.getAccountOrNull(
                            applicationContext,
                            callObject.call?.details?.accountHandle
                        )?.icon?.loadDrawable(applicationContext)
                    } catch (e: Exception) {
                        applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                    }


                    Glide.with(applicationContext).load(drawableSim)
                        .into(binding.imageCallSIM)
                    Glide.with(applicationContext).load(drawableSim)
                        .into(binding.imageViewAcceptAnchor)


                    binding.btnConferenceInfo.visibility = View.VISIBLE
                } else {


                    if (callObject.call?.parent == null) {


                        loadBackground(callObject.call)
                        FunctionHelper.getContactNameWithCallback(
                            applicationContext,
                            callObject.call?.details?.handle?.schemeSpecificPart,
                            CallScreen1ActivityCallerNameCallback(this, callObject, 0)
                        )


                        NotificationUtils.updateNotificationToHangUp(
                            callObject.call,
                            this@CallScreen1Activity
                        )

                        val drawableSim = try {
                            FunctionHelper.getAccountOrNull(
                                applicationContext,
                                callObject.call?.details?.accountHandle
                            )?.icon?.loadDrawable(applicationContext)
                        } catch (e: Exception) {
                            applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                        }

                        Glide.with(applicationContext).load(drawableSim)
                            .into(binding.imageCallSIM)
                        Glide.with(applicationContext).load(drawableSim)
                            .into(binding.imageViewAcceptAnchor)


                        binding.btnConferenceInfo.visibility = View.GONE
                    }
                }


                if (CallManager.getActiveCall(calls) != null && CallManager.getHoldCall(
                        calls
                    ) != null
                ) {
                    if (calls!!.size > 1) {
                        showSwapFunction(true)
                        showMergeFunction(true)
                    } else {
                        showSwapFunction(false)
                        showMergeFunction(false)
                    }


                } else {
                    showSwapFunction(false)
                    showMergeFunction(false)
                }

                // The timer restarts on each ACTIVE update from that call's own connect time. When
                // several active calls pass through in one list update, the last one processed
                // sets the time shown.
                showCallTimer()
                updateTimer(callObject.call)

            }

            // The screen closes only when at most one call is left (the disconnecting call itself
            // can still be in the list) and the activity is not already finishing. It then
            // releases the wake lock, shows the final state text, unregisters the audio listener
            // and finishes. With other calls left, nothing changes here, and later updates redraw
            // the screen.
            Call.STATE_DISCONNECTED -> {
                if (calls!!.size <= 1 && !isFinishing) {
                    showCallStateText()
                    if (wakeLock != null) {
                        if (wakeLock!!.isHeld) {
                            wakeLock?.release()
                        }
                    }


                    binding.txtBtnDecline.text =
                        FunctionHelper.getStateName(applicationContext, 7)
                    binding.txtCallerName.text =
                        FunctionHelper.getStateName(applicationContext, 7)



                    AudioModeProvider.getInstance().removeListener(this@CallScreen1Activity)
                    finish()
                }


            }

            // Only the text changes; the layout and the wake lock stay as they were, and swap and
            // merge are turned off.
            Call.STATE_DISCONNECTING -> {
                showCallStateText()
                showSwapFunction(false)
                showMergeFunction(false)
                binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 10)
                binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 10)
            }

            // Opens the account chooser first; openSimChooser returns at once for a call it has
            // already opened a chooser for. The dial layout, name and SIM icon follow. This branch
            // loads no background and takes no wake lock.
            Call.STATE_SELECT_PHONE_ACCOUNT -> {

                openSimChooser(callObject.call)


                setupDialCallView()
                showCallStateText()
                showSwapFunction(false)
                showMergeFunction(false)


                FunctionHelper.getContactNameWithCallback(
                    applicationContext,
                    callObject.call?.details?.handle?.schemeSpecificPart,
                    CallScreen1ActivityCallerNameCallback(this, callObject, 0)
                )

                val drawableSim = try {
                    FunctionHelper.getAccountOrNull(
                        applicationContext,
                        callObject.call?.details?.accountHandle
                    )?.icon?.loadDrawable(applicationContext)
                } catch (e: Exception) {
                    applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                }

                Glide.with(applicationContext).load(drawableSim).into(binding.imageCallSIM)
                Glide.with(applicationContext).load(drawableSim)
                    .into(binding.imageViewAcceptAnchor)

                //**** change text
                binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 8)
                binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 8)

            }

            // STATE_PULLING_CALL exists from API 25, so the state text is set only on those
            // releases; the layout changes apply on every release.
            Call.STATE_PULLING_CALL -> {
                setupDialCallView()
                showCallStateText()
                showSwapFunction(false)
                showMergeFunction(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    //**** change text
                    binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 11)
                    binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 11)

                }
            }

            Call.STATE_RINGING -> {
                // A ringing call while another call exists uses the call-waiting layout. This
                // relies on calls not being null.
                if (calls?.size!! > 1) {
                    //more than one call exists
                    setupIncomingCallView(true)
                } else {
                    setupIncomingCallView(false)
                }

                showCallStateText()

                // The background is loaded after the incoming layout is set, so the contact photo
                // or wallpaper fills the view that layout shows.
                loadBackground(callObject.call)

                FunctionHelper.getContactNameWithCallback(
                    applicationContext,
                    callObject.call?.details?.handle?.schemeSpecificPart,
                    CallScreen1ActivityCallerNameCallback(this, callObject, 0)
                )

                val drawableSim = try {
                    FunctionHelper.getAccountOrNull(
                        applicationContext,
                        callObject.call?.details?.accountHandle
                    )?.icon?.loadDrawable(applicationContext)
                } catch (e: Exception) {
                    applicationContext.getDrawable(R.drawable.ic_setting_sim_preference)
                }

                Glide.with(applicationContext).load(drawableSim).into(binding.imageCallSIM)
                Glide.with(applicationContext).load(drawableSim)
                    .into(binding.imageViewAcceptAnchor)

                binding.txtBtnDecline.text = FunctionHelper.getStateName(applicationContext, 2)
                binding.txtCallerName.text = FunctionHelper.getStateName(applicationContext, 2)
            }


        }
    }


    /**
     * Converts the wall-clock connect time into a base on the elapsedRealtime clock, which is what
     * Chronometer counts from. Example: connected at wall time 1,000,000 ms, now 1,065,000 ms, so
     * 65,000 ms have elapsed. With elapsedRealtime at 500,000 the base is 435,000, and both
     * chronometers show 01:05. Both are started, so whichever one is visible is already running.
     */
    @SuppressLint("SetTextI18n")
    fun updateTimer(call: Call?) {
        val connectTimeMs = call?.details?.connectTimeMillis

        val currentTimeMs = System.currentTimeMillis()
        val elapsedSinceConnectMs = currentTimeMs - (connectTimeMs ?: 0L)

        val base = SystemClock.elapsedRealtime() - elapsedSinceConnectMs

        binding.txtCallTimer.base = base
        (binding.imgRemindMe as Chronometer).base = base
        (binding.imgRemindMe as Chronometer).start()
        binding.txtCallTimer.start()
    }

}

/**
 * One object serves both PermissionX callbacks. Whether the request needs an explanation or must
 * send the user to settings, it shows the same message, the same confirm label and the same cancel
 * label for the denied permissions.
 */
private class RationaleCallback(
    private val activity: CallScreen1Activity
) : ExplainReasonCallback, ForwardToSettingsCallback {

    override fun onExplainReason(
        scope: ExplainScope,
        deniedList: MutableList<String>
    ) {
        scope.showRequestReasonDialog(
            deniedList,
            activity.getString(R.string.permission_require_call_phone_manage_unselected),
            activity.getString(R.string.menu_option_3),
            activity.getString(R.string.btn_cancel)
        )
    }

    override fun onForwardToSettings(
        scope: ForwardScope,
        deniedList: MutableList<String>
    ) {
        scope.showForwardToSettingsDialog(
            deniedList,
            activity.getString(R.string.permission_require_call_phone_manage_unselected),
            activity.getString(R.string.menu_option_3),
            activity.getString(R.string.btn_cancel)
        )
    }
}

/**
 * Built for a single call by openSimChooser and run once PermissionX has an answer.
 */
private class PermissionResultCallback(
    private val activity: CallScreen1Activity,
    private val toCall: Call?,
) : RequestCallback {

    override fun onResult(
        allGranted: Boolean,
        grantedList: MutableList<String>,
        deniedList: MutableList<String>
    ) {
        // Any denied permission, or a null call, cancels through CallManager.cancelCall, and that
        // includes passing a null call on.
        if (!allGranted || toCall == null) {
            CallManager.cancelCall(toCall)
            return
        }
        // The call waits in STATE_SELECT_PHONE_ACCOUNT until one of the accounts is chosen.
        val telecomManager = activity.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        // The call-capable accounts are listed only after READ_PHONE_STATE, which this list
        // requires, has been granted.
        val accounts = telecomManager.callCapablePhoneAccounts
        // Each account is labeled with its account label, or its id when the label is null.
        val labels = accounts.map { FunctionHelper.getAccountLabel(activity, it) ?: it.id }
        // Tapping an entry hands that account to the waiting call; false means the choice is not
        // saved as the default account.
        MaterialAlertDialogBuilder(activity)
            .setItems(labels.toTypedArray()) { _, which ->
                toCall.phoneAccountSelected(accounts[which], false)
            }
            .show()
    }
}

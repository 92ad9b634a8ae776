package com.belbezo.callscreen.dialer.call_screen

import android.Manifest
import android.app.Dialog
import android.app.WallpaperManager
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.PowerManager
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.PhoneLookup
import android.telecom.Call
import android.telecom.CallAudioState
import android.telephony.PhoneNumberUtils
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_screen.fragments.ConferenceInfoDialog
import com.belbezo.callscreen.dialer.databinding.ActivityCallScreenBinding
import com.belbezo.callscreen.dialer.select_sim.OnCloseListener
import com.belbezo.callscreen.dialer.utils.AudioModeProvider
import com.belbezo.callscreen.dialer.utils.CallObject
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.utils.TelecomAdapter
import com.belbezo.callscreen.dialer.utils.WallpaperType
import java.io.File
import jp.wasabeef.glide.transformations.BlurTransformation

class CallScreen1Activity : AppCompatActivity(), AudioModeProvider.AudioModeListener,
    OnCloseListener {
    lateinit var binding: ActivityCallScreenBinding
    @JvmField
    var remindDialog: AlertDialog? = null
    @JvmField
    var quickResponseDialog: Dialog? = null

    @JvmField
    var wakeLock: PowerManager.WakeLock? = null

    fun acquireWakeLock() {
        // A lock that is already held is not acquired again. When wakeLock is null, this does
        // nothing.
        if (wakeLock != null && !wakeLock?.isHeld!!) {
            // The timeout releases the lock after 600000 ms even if no explicit release ever
            // happens.
            wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
        }
    }

    /**
     * Chooses the call screen background. The contact photo is used only when contacts permission
     * is granted and the contact photo setting is on; in every other case the configured wallpaper
     * is used.
     */
    fun loadBackground(call: Call?) {
        if (FunctionHelper.hasPermission(applicationContext, Manifest.permission.READ_CONTACTS)) {
            if (Preferences.isContactPhotoEnable(applicationContext) == true) {
                var id: String? = null
                var cursor: Cursor? = null
                try {
                    // The lookup is keyed on the number part of the call handle. A query failure
                    // leaves the cursor null, so the code falls through to the wallpaper chosen in
                    // settings.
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
                        val index = cursor.getColumnIndex("_id")
                        id = cursor.getString(index)
                        cursor.close()
                    }
                    // When no contact row matches or the id is empty, the settings wallpaper is
                    // shown instead of a contact photo. The cursor is only closed on the branch
                    // that finds a row.
                    if (id != null && id.isNotEmpty()) {
                        // The PhoneLookup _ID is used as a Contacts row id to build the URI of the
                        // contact's full-size display photo.
                        val uri =
                            ContentUris.withAppendedId(Contacts.CONTENT_URI, id.toLong())
                        val iPicPath = Uri.withAppendedPath(uri, Contacts.Photo.DISPLAY_PHOTO)
                        // Caching is turned off in both memory and on disk, so an updated contact
                        // photo is read fresh on every call.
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
                    // A non-numeric id makes toLong throw, which ends up here, as does any other
                    // failure in this block.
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
     * Loads the background type stored in settings. Any exception, and any unrecognised type,
     * falls back to the built-in wp_0 drawable.
     */
    fun loadSelectedBackground() {
        try {
            when (Preferences.getWallpaperType(applicationContext)) {
                WallpaperType.DEFAULT_WALLPAPER -> Glide.with(
                    applicationContext
                ).load(R.drawable.wp_0).into(
                    binding.btnIncomingHoldAccept
                )

                // A user-picked image is read from the fixed file name "tempbg" in the wallpaper
                // photo folder. Caching is skipped so that replacing the file takes effect.
                WallpaperType.SELECTED_BY_USER ->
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

                WallpaperType.DEVICE_WALLPAPER -> if (Preferences.isBlurEnable(
                        applicationContext
                    )
                ) {
                    // Reading the device wallpaper is gated on storage permission. Without that
                    // permission the built-in drawable is shown.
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

                WallpaperType.WALLPAPER_PHOTOS -> if (Preferences.isBlurEnable(applicationContext)) {
                    // When no current file name is stored, nothing is loaded at all, not even the
                    // fallback drawable.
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

                // The video view is made visible even when no file name is stored and no video
                // path was set.
                WallpaperType.WALLPAPER_VIDEOS -> {
                    Preferences.getCurrentSetFileName(applicationContext)?.let {
                        val file = File(
                            FunctionHelper.getWallpaperVideoFolder(
                                applicationContext
                            ), it
                        )
                        binding.videoBackground.setVideoPath(file.absolutePath)
                        binding.videoBackground.start()
                        // The prepared listener is attached after start(). Preparation is
                        // asynchronous, so it normally fires after this line runs.
                        binding.videoBackground.setOnPreparedListener(
                            PreparedListener(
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
     * Speaker and Bluetooth routes show the dark speaker icon and activate the contact button;
     * every other route, and a null state, resets both. The mute icon is handled in its own try so
     * that a failure on one does not skip the other.
     */
    override fun onAudioStateChanged(audioState: CallAudioState?) {
        try {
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
            // A null audio state counts as not muted.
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
     * Refreshes the state of every current call. Once there are no calls left, the activity
     * finishes.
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

    fun onCharacterPressed(currentCall: Call?, digit: Char) {
        val text = binding.txtKeypadDial.text
        val cursorPosition = binding.txtKeypadDial.selectionStart
        val selectionEnd = binding.txtKeypadDial.selectionEnd
        val textLength = text?.length
        if (text != null && text.isEmpty()) {
            binding.txtKeypadDial.setCursorVisible(false)
        }
        // Both subSequence calls assume selectionStart and selectionEnd are valid offsets with
        // start <= end, as they are after setSelection; the text in the selection is replaced by
        // the digit.
        val textBeforeCursor = text?.subSequence(0, cursorPosition)
        var textafterCursor: String? = null
        if (textLength != null) {
            textafterCursor = text?.subSequence(selectionEnd, textLength).toString()
        }
        val newText = "" + textBeforeCursor + digit + textafterCursor
        binding.txtKeypadDial.setText(newText)
        // The caret is placed just after the inserted digit. For example, with "123" and the caret
        // at 1, the text becomes "1d23" and the caret moves to 2.
        binding.txtKeypadDial.setSelection(cursorPosition + 1)
        // Only 0-9, * and # are sent as DTMF tones; other characters are inserted into the field
        // without playing a tone.
        if (PhoneNumberUtils.is12Key(digit) && currentCall != null) {
            TelecomAdapter.instance?.playDtmfTone(currentCall, digit)
        }
    }

    /**
     * The activity finishes only when it is not already finishing and the caller did not ask for
     * it to stay open.
     */
    override fun onClose(keepOpen: Boolean) {
        if (!isFinishing && !keepOpen) {
            finish()
        }
    }

    companion object {
        @JvmStatic
        val calls: List<Call>?
            get() {
                // Returns null when the TelecomAdapter instance is not available.
                val tc = TelecomAdapter.instance
                return tc?.allCalls
            }

        /**
         * Returns the first call that has the conference property and more than one child. A
         * conference with only one remaining child is not returned.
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

    @JvmField
    var isMergeCallFunctionEnable = false
    @JvmField
    var isHoldCallFunctionEnable = false
    @JvmField
    var isSwapCallFunctionEnable = false

    @JvmField
    var bottomSheetFragment: ConferenceInfoDialog? = null
    /**
     * This instance field has the same name as the companion's conferenceCall. Inside instance
     * code, the unqualified name refers to this field, not to the companion getter.
     */
    @JvmField
    var conferenceCall: Call? = null


}

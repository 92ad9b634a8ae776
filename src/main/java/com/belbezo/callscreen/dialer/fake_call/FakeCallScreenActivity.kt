package com.belbezo.callscreen.dialer.fake_call

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.Chronometer
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.belbezo.callscreen.dialer.call_screen.VideoPreparedListener
import com.belbezo.callscreen.dialer.databinding.ActivityFakeCallScreenBinding
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.NotificationUtils
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.utils.WallpaperType
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import java.io.File

/**
 * The fake incoming call over the chosen wallpaper. Accept plays the stored call audio and starts
 * the timer; decline ends the screen. The ringing notification goes when the call is answered or
 * the screen ends. Opened by the fake-call notification, or with action
 * "FakeAccept" from its accept button.
 */
class FakeCallScreenActivity : AppCompatActivity() {
    lateinit var binding: ActivityFakeCallScreenBinding
    internal var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        binding = ActivityFakeCallScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (binding.textSingleCallerName as MaterialTextView).text = Preferences.getFakeCallerName(applicationContext)
        (binding.textSingleCallerNumber as MaterialTextView).text = Preferences.getFakeCallerNumber(applicationContext)
        loadBackground()

        binding.btnIncomingAccept.setOnClickListener { acceptCall() }
        binding.btnIncomingDecline.setOnClickListener { finish() }
        (binding.btnDecline as View).setOnClickListener { finish() }
        if (intent?.action == "FakeAccept") acceptCall()
    }

    private fun loadBackground() {
        val fileName = Preferences.getCurrentSetFileName(applicationContext)
        when (Preferences.getWallpaperType(applicationContext)) {
            WallpaperType.VIDEO -> if (fileName != null) {
                val video = binding.videoBackground as android.widget.VideoView
                video.visibility = View.VISIBLE
                video.setOnPreparedListener(VideoPreparedListener(this, 2))
                video.setVideoPath(File(FunctionHelper.getWallpaperVideoFolder(applicationContext), fileName).absolutePath)
                video.start()
            }
            WallpaperType.PHOTO -> if (fileName != null) {
                Glide.with(applicationContext)
                    .load(File(FunctionHelper.getWallpaperPhotoFolder(applicationContext), fileName))
                    .into(binding.imageBackground as AppCompatImageView)
            }
            else -> {}
        }
    }

    /** Switches to the ongoing-call view and plays the stored call audio, if any. */
    private fun acceptCall() {
        // Answering stops the ringing notification.
        NotificationUtils.removeNotificationFromID(this, 1009)
        (binding.groupRemindMessage as Group).visibility = View.GONE
        binding.btnIncomingAccept.visibility = View.GONE
        binding.btnIncomingDecline.visibility = View.GONE
        binding.txtBtnAccept.visibility = View.GONE
        binding.txtBtnDecline.visibility = View.GONE
        (binding.groupCallFunctions as Group).visibility = View.VISIBLE
        binding.textSingleCallState.visibility = View.GONE
        val timer = binding.textSingleTimer as Chronometer
        timer.base = SystemClock.elapsedRealtime()
        timer.start()

        val audioName = Preferences.getFakeCallAudioFileName(applicationContext) ?: return
        val audio = File(FunctionHelper.getFakeAudioFolder(applicationContext), audioName)
        if (!audio.exists()) return
        mediaPlayer?.release()
        mediaPlayer = try {
            MediaPlayer().apply {
                setDataSource(audio.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onDestroy() {
        NotificationUtils.removeNotificationFromID(this, 1009)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}

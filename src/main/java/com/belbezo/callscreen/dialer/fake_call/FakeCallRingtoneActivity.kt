package com.belbezo.callscreen.dialer.fake_call

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.databinding.ActivityFakeCallRingtoneBinding
import com.belbezo.callscreen.dialer.utils.NotificationUtils
import com.belbezo.callscreen.dialer.utils.Preferences
import java.util.UUID
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener

/**
 * Chooses the fake-call ringtone: the device default, or an MP3 picked in
 * [FakeCallSelectRingtoneActivity].
 */
class FakeCallRingtoneActivity : AppCompatActivity() {
    lateinit var binding: ActivityFakeCallRingtoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFakeCallRingtoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.FAKE_CALL_RINGTONE_ACTIVITY)
        )
        binding.backLayout.setOnClickListener { finish() }
        binding.layoutDefaultRingtone.setOnClickListener {
            if (Preferences.isFakeCallDefaultRingtoneSelect(applicationContext) == false) {
                // A channel keeps the sound it was created with, so the default sound needs a
                // new channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationUtils.getNotificationManager(applicationContext)
                        ?.deleteNotificationChannel(Preferences.getCurrentNotificationChannelIDName(applicationContext))
                }
                Preferences.setCurrentNotificationChannelIDName(applicationContext, "FAKE_CALL_" + UUID.randomUUID().toString())
                Preferences.setFakeCallDefaultRingtoneSelect(applicationContext, true)
            }
            showSelection()
        }
        binding.layoutDeviceRingtone.setOnClickListener {
            startActivity(Intent(applicationContext, FakeCallSelectRingtoneActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        showSelection()
    }

    private fun showSelection() {
        val default = Preferences.isFakeCallDefaultRingtoneSelect(applicationContext) != false
        binding.imageDefaultSelected.visibility = if (default) View.VISIBLE else View.INVISIBLE
        binding.imageDeviceSelected.visibility = if (default) View.INVISIBLE else View.VISIBLE
    }
}

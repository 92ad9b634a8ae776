/*
 * Holds the overlay-permission step of the intro. The allow button hands off to a shared click
 * handler. Both skipping and coming back with the permission lead to the same exit, which records
 * the intro as finished and replaces this screen with the dialer.
 */
package com.belbezo.callscreen.dialer.new_intro

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.dialer_feature.DialerActivity
import com.belbezo.callscreen.dialer.help.HelpActivityClickListener
import com.belbezo.callscreen.dialer.utils.Preferences
import com.google.android.material.button.MaterialButton

/**
 * Last intro step: asks for the display-over-other-apps permission the call screen needs, then
 * marks the intro done and opens the dialer.
 */
class IntroOverlayPermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_overlay_permission)
        findViewById<MaterialButton>(R.id.button_allow_overlay).setOnClickListener(HelpActivityClickListener(this, 16))
        findViewById<MaterialButton>(R.id.button_skip_overlay).setOnClickListener { openDialer() }
    }

    /**
     * onResume also runs right after onCreate, so a user who already holds the permission passes
     * straight through to the dialer.
     */
    override fun onResume() {
        super.onResume()
        // Back from the system page with the permission granted: the intro is complete.
        if (Settings.canDrawOverlays(applicationContext)) {
            openDialer()
        }
    }

    private fun openDialer() {
        // Prevents a second dialer launch when skip is tapped again, or onResume fires, while the
        // activity is already closing.
        if (isFinishing) return
        // Saved before the dialer starts, so the intro is marked done whichever path led here.
        Preferences.setIntro(applicationContext, true)
        startActivity(
            Intent(applicationContext, DialerActivity::class.java).putExtra("isFromIntro", true)
        )
        finish()
    }
}

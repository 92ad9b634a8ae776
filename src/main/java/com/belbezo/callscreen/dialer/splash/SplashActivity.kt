/*
 * Waits for Firebase Remote Config to finish fetching before leaving the launcher screen. The
 * fetch result is not checked: both success and failure go through
 * FunctionHelper.setFirebaseParams, whose callback opens the next screen. This activity then
 * finishes, so it leaves the back stack.
 */
package com.belbezo.callscreen.dialer.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.dialer_feature.DialerActivity
import com.belbezo.callscreen.dialer.language_select.LanguageSelectActivity
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The launcher screen. It copies the remote-config values into preferences, then opens the dialer,
 * or on first run the language choice that leads through the intro to the dialer.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            FunctionHelper.setFirebaseParams(applicationContext, remoteConfig) {
                openNext()
            }
        }
    }

    private fun openNext() {
        // The fetch can complete after the user has left; a finishing activity starts nothing.
        if (isFinishing) return
        if (Preferences.getIntro(applicationContext)) {
            startActivity(Intent(applicationContext, DialerActivity::class.java))
        } else {
            startActivity(
                Intent(applicationContext, LanguageSelectActivity::class.java)
                    .putExtra("isFromSetting", false)
            )
        }
        finish()
    }
}

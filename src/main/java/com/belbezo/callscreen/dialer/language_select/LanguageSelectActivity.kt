package com.belbezo.callscreen.dialer.language_select

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.new_intro.IntroOverlayPermissionActivity
import com.belbezo.callscreen.dialer.select_sim.SimAdapter
import com.belbezo.callscreen.dialer.utils.Constants
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * Lists the app languages (Constants.languageCode). A tap stores the choice; on first run the
 * intro continues, from the settings row the screen just closes.
 */
class LanguageSelectActivity : AppCompatActivity() {

    private var isFromSetting = false

    /** Read by the merged ad listener (mode/NativeFacebookAdListener, classId 5); this screen requests no ad. */
    var nativeAd: com.facebook.ads.NativeAd? = null

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: android.app.Activity?) {}

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: android.app.Activity?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_select)
        isFromSetting = intent.getBooleanExtra("isFromSetting", false)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview_language)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = SimAdapter(this) { position -> onLanguageSelected(position) }
    }

    private fun onLanguageSelected(position: Int) {
        if (isFinishing) return
        Preferences.setAppLanguageCode(applicationContext, Constants.languageCode[position])
        Preferences.setLanguageSelected(applicationContext, true)
        if (!isFromSetting) {
            startActivity(Intent(applicationContext, IntroOverlayPermissionActivity::class.java))
        }
        finish()
    }
}

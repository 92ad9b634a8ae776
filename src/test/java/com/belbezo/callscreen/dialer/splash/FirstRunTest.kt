/*
 * Walks the first run from the launcher through language choice and the overlay intro to the
 * dialer, then launches again to show the dialer opens directly. launch checks that the only
 * launcher activity is SplashActivity and runs it; next takes the intent an activity started,
 * checks its class and builds that activity from it. Preferences written along the way carry over
 * to the second launch inside the same test.
 */
package com.belbezo.callscreen.dialer.splash

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.provider.Settings
import android.view.View
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.dialer_feature.DialerActivity
import com.belbezo.callscreen.dialer.language_select.LanguageSelectActivity
import com.belbezo.callscreen.dialer.new_intro.IntroOverlayPermissionActivity
import com.belbezo.callscreen.dialer.overlay_info.OverlayInfoActivity
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Launcher -> language choice -> overlay intro -> dialer on first run; the dialer directly later. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(): Activity {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one launcher activity is declared.
        val info = app.packageManager.queryIntentActivities(main, 0).single()
        assertEquals(SplashActivity::class.java.name, info.activityInfo.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, main).setup().get()
        // Idling lets the splash finish its queued work, including starting the next screen.
        ShadowLooper.idleMainLooper()
        return splash
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Takes the next intent recorded as started by that activity, so each screen is built from
        // what the previous one really launched.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun firstRunLeadsThroughLanguageAndIntroToTheDialer() {
        val splash = launch()
        // The remote-config values were copied into preferences on the way.
        assertEquals("ADMOB", Preferences.getAdType(app))

        val language = next(splash, LanguageSelectActivity::class.java)
        val list = language.findViewById<RecyclerView>(R.id.recyclerview_language)
        // A tall 4000-pixel layout lets the list create views for the first items, including
        // position 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        // Position 2 has to be French, the row the test then taps.
        val french = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("French", french.findViewById<TextView>(R.id.text_language).text.toString())
        french.performClick()
        // Tapping the row saves "fr" as the app language and marks the language as chosen.
        assertEquals("fr", Preferences.getAppLanguageCode(app))
        assertTrue(Preferences.isLanguageSelected(app))

        val intro = next(language, IntroOverlayPermissionActivity::class.java)
        // Allow opens the system overlay page with the screen that tells why on top.
        intro.findViewById<View>(R.id.button_allow_overlay).performClick()
        // Both intents started by the allow button are read from the intro's record, one each.
        val info = next(intro, OverlayInfoActivity::class.java)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(intro).nextStartedActivity.action)
        info.findViewById<View>(R.id.imageClose).performClick()
        assertTrue(info.isFinishing)
        // Skip leads to the dialer, marks the intro as done and flags the intent with isFromIntro.
        intro.findViewById<View>(R.id.button_skip_overlay).performClick()
        val dialer = shadowOf(intro).nextStartedActivity
        assertEquals(DialerActivity::class.java.name, dialer.component?.className)
        assertTrue(dialer.getBooleanExtra("isFromIntro", false))
        assertTrue(Preferences.getIntro(app))
        val shown = Robolectric.buildActivity(DialerActivity::class.java, dialer).setup().get()
        ShadowLooper.idleMainLooper()
        println("DIALER fragments: " + shown.supportFragmentManager.fragments)

        // Later launches open the dialer directly.
        val again = launch()
        // The language and intro flags stored above make the splash go straight to the dialer.
        assertEquals(DialerActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }
}

/*
 * Checks that the Done menu action of ViewWallpaperActivity copies its launch extras for the
 * wallpaper and call button into Preferences only while the app is the default dialer, and then
 * starts SuccessActivity with success_type 1. The first click comes before the app is made the
 * default dialer and must leave no file name stored.
 */
package com.belbezo.callscreen.dialer.view_wallpaper

import android.content.Context
import android.content.Intent
import android.telecom.TelecomManager
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_button.enum_.CallButton
import com.belbezo.callscreen.dialer.success.SuccessActivity
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.utils.WallpaperType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewWallpaperActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun doneStoresTheWallpaperOnlyAsDefaultDialer() {
        // Every extra here is read back from Preferences after the second click, so a changed key
        // or a changed value conversion on either side shows up as a mismatch.
        val intent = Intent(app, ViewWallpaperActivity::class.java)
            .putExtra("wallpaper_type", WallpaperType.PHOTO.toString())
            .putExtra("wallpaper_file_name", "photo1.png")
            .putExtra("call_button_type", CallButton.DOWNLOAD.toString())
            .putExtra("call_button_id", "101")
            .putExtra("call_button_anim_type", "lottie")
        val activity = Robolectric.buildActivity(ViewWallpaperActivity::class.java, intent).setup().get()

        shadowOf(activity).clickMenuItem(R.id.action_done)
        assertNull(Preferences.getCurrentSetFileName(app))

        shadowOf(app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager).setDefaultDialerPackage(app.packageName)
        shadowOf(activity).clickMenuItem(R.id.action_done)
        assertEquals(WallpaperType.PHOTO, Preferences.getWallpaperType(app))
        assertEquals("photo1.png", Preferences.getCurrentSetFileName(app))
        assertEquals(CallButton.DOWNLOAD, Preferences.getCallButtonType(app))
        assertEquals("101", Preferences.getCallButtonId(app))
        assertEquals("lottie", Preferences.getCallButtonAnimationType(app))
        val success = shadowOf(activity).nextStartedActivity
        assertEquals(SuccessActivity::class.java.name, success.component!!.className)
        // getIntExtra falls back to 0, which is not among the success codes, so a missing extra
        // fails here instead of passing.
        assertEquals(1, success.getIntExtra("success_type", 0))
    }
}

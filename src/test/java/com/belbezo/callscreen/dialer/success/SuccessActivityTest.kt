/*
 * Launches the success screen once for every success_type code and checks three things each time:
 * its SuccessDialog shows the matching string, the native ad area is gone, and the dialog's close
 * button finishes the activity. Each pass builds a new activity from a fresh intent, so nothing
 * carries over between codes.
 */
package com.belbezo.callscreen.dialer.success

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.belbezo.callscreen.dialer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SuccessActivityTest {
    /**
     * Each success_type value is mapped to the string its dialog must show; 1, for instance, must
     * show wallpaper_set_successfully.
     */
    private val done = mapOf(
        1 to R.string.wallpaper_set_successfully, 2 to R.string.ringtone_set_successfully,
        3 to R.string.caller_info_set_successfully, 4 to R.string.fake_call_set_successfully,
        5 to R.string.caller_announce_set_successfully, 6 to R.string.flash_on_call_set_successfully,
        7 to R.string.speed_dial_set_successfully
    )

    @Test
    fun eachTypeShowsItsMessageAndCloseFinishes() {
        val app = RuntimeEnvironment.getApplication()
        for ((type, text) in done) {
            val intent = Intent(app, SuccessActivity::class.java).putExtra("success_type", type)
            val activity = Robolectric.buildActivity(SuccessActivity::class.java, intent).setup().get()
            // Runs what the main looper has queued since setup, so a dialog added by an
            // asynchronous fragment transaction is attached before it is looked up under its class
            // name.
            ShadowLooper.idleMainLooper()
            val dialog = activity.supportFragmentManager.findFragmentByTag(SuccessDialog::class.java.name) as SuccessDialog
            val root = dialog.dialog!!.window!!.decorView
            assertEquals(app.getString(text), root.findViewById<TextView>(R.id.text_status).text.toString())
            // no ad network answers: the ad area is gone
            assertEquals(View.GONE, root.findViewById<View>(R.id.ad_layout_native).visibility)
            root.findViewById<View>(R.id.iv_close_button).performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(activity.isFinishing)
        }
    }
}

/*
 * Drives the flashlight settings screen in Robolectric. Turning on its switch stores the
 * flash-on-call flag. Setting the two sliders and pressing the button saves them as the on and off
 * times. The screen then opens SuccessActivity with success_type 6 and finishes itself.
 */
package com.belbezo.callscreen.dialer.flashlight

import android.view.View
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.success.SuccessActivity
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlashLightActivityTest {
    @Test
    fun switchOnAndSaveTimes() {
        val activity = Robolectric.buildActivity(FlashLightActivity::class.java).setup().get()
        activity.findViewById<SwitchButton>(R.id.image_number_hash).performClick()
        // The flag is read straight from preferences right after the click, so the switch writes
        // it immediately rather than on save.
        assertTrue(Preferences.getEnableFlashOnCall(activity))
        activity.findViewById<Slider>(R.id.image_number_8).value = 300f
        activity.findViewById<Slider>(R.id.image_number_9).value = 800f
        activity.findViewById<View>(R.id.image_number_2).performClick()
        assertEquals(300f, Preferences.getFlashOnTime(activity))
        assertEquals(800f, Preferences.getFlashOffTime(activity))
        // nextStartedActivity pops the first recorded start intent. It is null when nothing was
        // started, which makes the next line fail.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SuccessActivity::class.java.name, next.component!!.className)
        assertEquals(6, next.getIntExtra("success_type", 0))
        assertTrue(activity.isFinishing)
    }
}

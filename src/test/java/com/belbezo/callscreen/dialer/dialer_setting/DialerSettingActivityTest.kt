/*
 * Checks that choosing "recent" in the dialer setting screen stores tab 2 and moves the tick from
 * keypad to recent.
 */
package com.belbezo.callscreen.dialer.dialer_setting

import android.widget.TextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialerSettingActivityTest {
    @Test
    fun choosingRecentStoresTabTwoAndMovesTheTick() {
        val activity = Robolectric.buildActivity(DialerSettingActivity::class.java).setup().get()
        val keypad = activity.findViewById<TextView>(R.id.text_keypad)
        val recent = activity.findViewById<TextView>(R.id.text_recent)
        // default tab 4 (keypad) is ticked
        assertNotNull(keypad.compoundDrawables[2])
        recent.performClick()
        // The stored value is the tab number DialerActivity reads when it opens.
        assertEquals(2, Preferences.getDialerSetting(activity))
        assertNotNull(recent.compoundDrawables[2])
        assertNull(keypad.compoundDrawables[2])
    }
}

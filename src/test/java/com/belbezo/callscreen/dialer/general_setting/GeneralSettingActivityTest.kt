/*
 * Drives the general settings screen. Clicking the caller-id and DTMF rows flips their stored
 * preferences and their switches. Without a purchase, a touch on the after-call switch opens the
 * premium dialog and leaves that setting unchanged. The privacy row opens PrivacySettingActivity.
 */
package com.belbezo.callscreen.dialer.general_setting

import android.view.MotionEvent
import android.view.View
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.common.BecomePremiumDialog
import com.belbezo.callscreen.dialer.privacy_setting.PrivacySettingActivity
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GeneralSettingActivityTest {
    @Test
    fun rowsToggleTheirPrefsAndAfterCallScreenNeedsPremium() {
        val activity = Robolectric.buildActivity(GeneralSettingActivity::class.java).setup().get()
        // Compared with == true so that a null preference counts as off; the click must then store
        // the opposite value.
        val before = Preferences.isCallerIdEnable(activity) == true
        activity.findViewById<View>(R.id.layout_caller_id).performClick()
        assertEquals(!before, Preferences.isCallerIdEnable(activity))
        assertEquals(!before, activity.binding.switchCallerId.isChecked)

        activity.findViewById<View>(R.id.layout_dtmf).performClick()
        // Only checks that the switch and the preference agree after the click, not which way they
        // moved.
        assertEquals(activity.binding.switchDtmf.isChecked, Preferences.isDTMFEnable(activity))

        // no purchase: a finger on the after-call switch goes to its row, which offers premium and leaves the setting alone
        val callBack = Preferences.isCallBackScreenEnable(activity)
        val switch = activity.binding.switchCallBackScreen
        // The touch lands at the centre of the switch in window coordinates. For example, a switch
        // at (900, 400) sized 100 by 60 is touched at (950, 430).
        val at = IntArray(2).also { switch.getLocationInWindow(it) }
        val x = at[0] + switch.width / 2f
        val y = at[1] + switch.height / 2f
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The events go through the decor view rather than performClick on the switch, so the
            // view hierarchy decides which view handles the touch, as it would for a real finger.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // Runs work posted to the main looper, such as the dialog fragment transaction, before the
        // checks read it.
        ShadowLooper.idleMainLooper()
        assertNull(Preferences.getPayload(activity))
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(BecomePremiumDialog::class.java.name))
        assertEquals(callBack, Preferences.isCallBackScreenEnable(activity))
        // The switch must still show the unchanged preference, with null read as off.
        assertEquals(callBack == true, switch.isChecked)

        activity.findViewById<View>(R.id.layout_privacy_setting).performClick()
        assertEquals(PrivacySettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

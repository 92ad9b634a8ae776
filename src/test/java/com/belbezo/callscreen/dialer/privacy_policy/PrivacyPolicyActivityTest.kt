/*
 * Opens the privacy policy screen. Checks that the toolbar carries the privacy policy title and
 * that the back control finishes the activity.
 */
package com.belbezo.callscreen.dialer.privacy_policy

import android.view.View
import android.widget.TextView
import com.belbezo.callscreen.dialer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyActivityTest {
    @Test
    fun showsPolicyAndBackCloses() {
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        // Compared as strings because the toolbar text may be a styled CharSequence.
        assertEquals(activity.getString(R.string.privacy_policy), activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        activity.findViewById<View>(R.id.back_layout).performClick()
        assertTrue(activity.isFinishing)
    }
}

/*
 * Opens the help screen. Checks that the toolbar shows the help title, that the small native ad
 * slot is hidden, and that the back control finishes the activity.
 */
package com.belbezo.callscreen.dialer.help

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
class HelpActivityTest {
    @Test
    fun showsTitleWithoutAdAndBackCloses() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.help), activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // no ad network answers, so the ad slot is hidden
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ad_layout_native_small).visibility)
        activity.findViewById<View>(R.id.back_layout).performClick()
        // isFinishing turns true as soon as finish() is called, without Robolectric having to
        // destroy the activity.
        assertTrue(activity.isFinishing)
    }
}

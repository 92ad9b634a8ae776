/*
 * Picks the dark row in the theme list and leaves through back. Checks that both the app-wide
 * night mode and the stored theme type changed, and that the screen finishes.
 */
package com.belbezo.callscreen.dialer.mode

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.Constants
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DarkModeActivityTest {
    @Test
    fun pickingDarkAppliesAndSavesIt() {
        val activity = Robolectric.buildActivity(DarkModeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // The list is measured and laid out by hand in a 1000 by 2000 box so its rows exist as
        // child views that can be searched and clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Rows are matched by their label text rather than by position, so list order does not
        // matter. first throws if no row shows the dark string.
        val dark = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_duration).text == activity.getString(R.string.dark) }
        dark.performClick()
        activity.findViewById<View>(R.id.back_layout).performClick()
        // Both checks run after back, so applying and saving must have happened no later than
        // leaving the screen.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Constants.MODE_TYPE_DARK, Preferences.getThemeType(activity))
        assertTrue(activity.isFinishing)
    }
}

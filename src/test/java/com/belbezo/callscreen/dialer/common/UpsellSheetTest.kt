/*
 * Shows the become-premium sheet in the shared host activity and checks that its button starts the
 * premium screen marked as not opened from settings.
 */
package com.belbezo.callscreen.dialer.common

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UpsellSheetTest {
    private fun host() = Robolectric.buildActivity(UpsellHostActivity::class.java).setup().get()

    /**
     * Same helper as in RateAndUnlockDialogsTest: show the dialog, commit the transaction, and
     * return its window root.
     */
    private fun <T : androidx.fragment.app.DialogFragment> show(activity: AppCompatActivity, dialog: T): View {
        dialog.show(activity.supportFragmentManager, "d")
        ShadowLooper.idleMainLooper()
        return dialog.dialog!!.window!!.decorView
    }

    @Test
    fun upsellSheetOpensPremiumScreen() {
        val activity = host()
        val root = show(activity, BecomePremiumDialog())
        root.findViewById<View>(R.id.dialog_button_become_premium).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BecomePremiumActivity::class.java.name, started.component!!.className)
        // The default passed is true, so reading false proves the extra was really set to false.
        assertEquals(false, started.getBooleanExtra("isFromSetting", true))
    }

}

/*
 * Shows the unlock sheet and the rating dialog inside a plain host activity and checks what their
 * buttons and rating bar do. The host implements both listener interfaces and records which one
 * was called, so the unlock sheet is checked through those flags. The rating dialog is checked
 * through the activities it starts: the store page for a high rating, or a mail chooser for typed
 * feedback after a low one.
 */
package com.belbezo.callscreen.dialer.common

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Host for the dialog fragments: it implements the listeners they report to and keeps a flag for
 * each callback, and UpsellSheetTest uses it too.
 */
class UpsellHostActivity : AppCompatActivity(), OnWatchVideoClickListener, OnBecomePremiumClickListener {
    var watched = false
    var premium = false
    override fun onWatchVideoClick() { watched = true }
    override fun onBecomePremiumClick() { premium = true }
}

@RunWith(RobolectricTestRunner::class)
class RateAndUnlockDialogsTest {
    /**
     * Builds and fully starts a fresh host for each test.
     */
    private fun host() = Robolectric.buildActivity(UpsellHostActivity::class.java).setup().get()

    /**
     * Shows the fragment, idles the looper so the transaction commits and the dialog is created,
     * and then returns the dialog window's root view for finding buttons.
     */
    private fun <T : androidx.fragment.app.DialogFragment> show(activity: AppCompatActivity, dialog: T): View {
        dialog.show(activity.supportFragmentManager, "d")
        ShadowLooper.idleMainLooper()
        return dialog.dialog!!.window!!.decorView
    }

    @Test
    fun unlockSheetAsksTheHostForVideoOrPremium() {
        val activity = host()
        // Each button is checked on its own new sheet, since a click may dismiss the sheet.
        show(activity, PremiumOrAdDialog()).findViewById<View>(R.id.button_watch_video).performClick()
        assertTrue(activity.watched)
        show(activity, PremiumOrAdDialog()).findViewById<View>(R.id.button_become_premium).performClick()
        assertTrue(activity.premium)
    }

    @Test
    fun highRatingOpensStore_lowRatingMailsTypedFeedback() {
        val activity = host()
        val rate = show(activity, RateNowDialog())
        // Setting the rating triggers its listener; five stars opens this app's store page at
        // once.
        rate.findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)

        val low = show(activity, RateNowDialog())
        // Two stars shows the feedback field instead of leaving the app.
        low.findViewById<RatingBar>(R.id.rating_bar).rating = 2f
        assertEquals(View.VISIBLE, low.findViewById<View>(R.id.dialog_rating_feedback).visibility)
        low.findViewById<View>(R.id.dialog_rating_button_feedback_submit).performClick()
        // Submitting with the field still empty starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity) // empty text refused
        low.findViewById<EditText>(R.id.dialog_rating_feedback).setText("Dark theme please")
        low.findViewById<View>(R.id.dialog_rating_button_feedback_submit).performClick()
        // Feedback goes out through a chooser, so the mail intent is the one wrapped in
        // EXTRA_INTENT.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.support_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        // The body only has to start with the typed text, so anything the dialog adds after it is
        // allowed.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Dark theme please"))
    }
}

/*
 * Follows the premium offer opened from settings to the subscription screen. With no billing store
 * answering, the screen shows no products: the purchase button stays disabled, the loading shimmer
 * is gone and no purchase payload is saved.
 */
package com.belbezo.callscreen.dialer.become_premium

import android.content.Intent
import android.view.View
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BecomePremiumActivityTest {
    @Test
    fun offerLeadsToSubscriptionsWhichStayUnavailableAndUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        // The isFromSetting extra opens the offer as if reached from the settings row.
        val offer = Robolectric.buildActivity(BecomePremiumActivity::class.java,
            Intent(app, BecomePremiumActivity::class.java).putExtra("isFromSetting", true)).setup().get()
        offer.findViewById<View>(R.id.button_continue).performClick()
        val next = shadowOf(offer).nextStartedActivity
        assertEquals(BecomePremiumActivity1::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(BecomePremiumActivity1::class.java, next).setup().get()
        // Idles so billing's callbacks land before the screen state is checked.
        ShadowLooper.idleMainLooper()
        // no store behind billing: no products, purchase disabled, still not premium
        assertFalse(screen.findViewById<View>(R.id.button_purchase).isEnabled)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.shimmer_layout).visibility)
        assertNull(Preferences.getPayload(screen))
    }
}

/*
 * Inserts a block list into the blocked-numbers provider, then runs each number through a freshly
 * built CustomCallScreeningService and reads the response it gave. screen also insists that a
 * disallowed call is rejected, kept out of the call log and not notified, all together, and that
 * an allowed call has none of those set. Blocking only takes effect when the app is the default
 * dialer.
 */
package com.belbezo.callscreen.dialer.service

import android.content.ContentValues
import android.net.Uri
import android.provider.BlockedNumberContract.BlockedNumbers
import com.belbezo.callscreen.dialer.contact_info.TestProviders
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CallDetailsBuilder

/** The system hands each incoming call to the screening service, which rejects blocked callers silently. */
@RunWith(RobolectricTestRunner::class)
class CustomCallScreeningServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun blockList() {
        // Sets up the blocked-numbers provider that the inserts below write to.
        TestProviders.blockedNumbers()
        // Five entries: one with matching E.164 form, one whose E.164 differs from what was typed,
        // one plain number and two patterns ending in '*', one typed with spaces and brackets; the
        // last three have no E.164 value.
        for ((original, e164) in listOf("+61412345678" to "+61412345678", "555012" to "+61555012", "5550100" to null, "+44*" to null, "+1 (800) *" to null)) {
            app.contentResolver.insert(BlockedNumbers.CONTENT_URI, ContentValues().apply {
                put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, original)
                put(BlockedNumbers.COLUMN_E164_NUMBER, e164)
            })
        }
    }

    /** Screens one call and returns whether it was rejected without log or notification. */
    private fun screen(number: String): Boolean {
        // A new service for each number, so no response from an earlier screening is read back.
        val service = Robolectric.buildService(CustomCallScreeningService::class.java).create().get()
        service.onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", number, null)).build())
        val response = shadowOf(service).lastRespondToCallInput.get().callResponse
        // Silent means all three flags are set; equating it with disallowCall rejects a partly
        // silent block or a let-through call carrying any of them.
        val silent = response.skipCallLog && response.skipNotification && response.rejectCall
        assertEquals(response.disallowCall, silent)
        return response.disallowCall
    }

    @Test
    fun blocksByLastNineDigitsExactOrStrippedNumberAndPattern() {
        // Without this the service lets every call through, as the next test shows.
        TestProviders.makeDefaultDialer(app)
        assertEquals(true, screen("0412 345 678"))     // same last 9 digits as +61412345678
        assertEquals(true, screen("555012"))           // the number exactly as it was entered
        assertEquals(true, screen("555-0100"))         // separators stripped
        assertEquals(true, screen("+447700900123"))    // matches the +44* pattern
        assertEquals(true, screen("+18005550199"))     // matches the pattern typed with separators
        assertEquals(false, screen("+15551234567"))    // not in the list
    }

    @Test
    fun letsEveryCallThroughWhenNotDefaultDialer() {
        // The same number that is blocked above passes when the app is not the default dialer.
        assertEquals(false, screen("0412 345 678"))
    }
}

/*
 * Checks TelecomUtil's permission gates against Robolectric's TelecomManager shadow. Without
 * CALL_PHONE, placeCall returns false and places nothing; once the permission is granted, it
 * passes the tel: number and the chosen SIM handle to telecom. Without READ_PHONE_STATE,
 * getDefaultOutgoingPhoneAccount returns null; once that is granted, it returns the account set as
 * default.
 */
package com.belbezo.callscreen.dialer.utils

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TelecomUtilTest {
    private val app = RuntimeEnvironment.getApplication()
    private val telecom = app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
    /**
     * A handle for a second SIM account, sent as the call's extra and set as the default, so each
     * check can tell that this account was passed through rather than some other one.
     */
    private val sim2 = PhoneAccountHandle(ComponentName("com.android.phone", "Telephony"), "sim2")

    @Test
    fun placeCallNeedsCallPhoneThenGoesThroughTelecom() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent(Intent.ACTION_CALL, Uri.fromParts(PhoneAccount.SCHEME_TEL, "5551234", null))
            .putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, sim2)

        assertFalse(TelecomUtil.placeCall(activity, intent))
        assertTrue(shadowOf(telecom).allOutgoingCalls.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        assertTrue(TelecomUtil.placeCall(activity, intent))
        val call = shadowOf(telecom).onlyOutgoingCall
        assertEquals("5551234", call.address.schemeSpecificPart)
        assertEquals(sim2, call.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))
    }

    @Test
    fun defaultSimIsReadOnlyWithPhoneStatePermission() {
        shadowOf(telecom).setDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL, sim2)

        // The default is set in the shadow beforehand, so null here can only come from the missing
        // permission, not from an unset default.
        assertNull(TelecomUtil.getDefaultOutgoingPhoneAccount(app, telecom, PhoneAccount.SCHEME_TEL))

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        assertEquals(sim2, TelecomUtil.getDefaultOutgoingPhoneAccount(app, telecom, PhoneAccount.SCHEME_TEL))
    }
}

/*
 * Checks that an outgoing call stuck in the select-phone-account state gets a chooser dialog on
 * the call screen, and that picking an entry sends the matching account handle back through
 * TestCalls. One enabled call-provider account is registered with TelecomManager before the call
 * is added, so the chooser has an entry to show. The screen may refresh the call many times, and
 * the test checks that only one chooser is showing for this activity.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.telecom.Call
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.appcompat.app.AlertDialog
import com.belbezo.callscreen.dialer.service.TestCalls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class SelectPhoneAccountTest {
    @Test
    fun outgoingCallWaitingForAnAccountGetsTheChosenSim() {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted so that the screen may list the registered accounts.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        // The handle's component and id are what the final assertion finds in the recorded
        // command.
        val handle = PhoneAccountHandle(ComponentName("com.android.phone", "Sim"), "sim2")
        val telecom = app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        val account = PhoneAccount.builder(handle, "SIM 2").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER)
        // The builder's enable setter is reached through reflection; the account is then marked
        // enabled when it is built.
        ReflectionHelpers.callInstanceMethod<Any>(account, "setIsEnabled", ClassParameter(Boolean::class.javaPrimitiveType, true))
        telecom.registerPhoneAccount(account.build())
        val calls = TestCalls()
        // The call waits for an account, so the screen must ask which one to use.
        calls.add(calls.newCall(Call.STATE_SELECT_PHONE_ACCOUNT, "5551234"))

        val screen = Robolectric.buildActivity(CallScreen1Activity::class.java).setup().get()
        // The screen refreshes the waiting call's state again and again; its chooser opens once.
        // (Screens that other tests left open get the call too: only this one's dialogs count.)
        repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }
        // A dialog counts when it is showing and its context chain, unwrapped one baseContext at a
        // time, reaches this activity; dialogs of other screens are left out.
        val choosers = ShadowDialog.getShownDialogs().filter { d ->
            d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === screen }
        }
        assertEquals(1, choosers.size)
        // With the one chooser confirmed, the latest dialog is taken to be it, and the first entry
        // is picked.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(0)

        // The command text starts with the handle's component as ComponentInfo prints it; the
        // assertion message prints every recorded command if it fails.
        assertTrue(calls.commands.toString(), calls.commands.any { it.startsWith("phoneAccountSelected(ComponentInfo{com.android.phone/Sim}") })
    }
}

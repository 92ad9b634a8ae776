/*
 * Checks the three ways an outgoing call can end, using Robolectric's shadow TelecomManager as
 * Telecom: each test registers zero, one or two call-capable accounts, starts a call through
 * FunctionHelper or through a system ACTION_CALL intent, and then reads back what the shadow
 * recorded as placed. callFromApp first confirms that the chooser activity is what gets started,
 * builds it from that same intent, and idles the main looper so deferred work such as showing the
 * dialog or placing the call has run before anything is asserted.
 */
package com.belbezo.callscreen.dialer.select_sim

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_Intent.CallIntentActivity
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Outgoing calls: a call is placed on the default account, on the account tapped in the SIM dialog, or not at all. */
@RunWith(RobolectricTestRunner::class)
class OutgoingCallTest {
    /**
     * The Robolectric application; its shadow records started activities and holds granted
     * permissions.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Shadowed by Robolectric, so registering accounts, setting a default and placing calls only
     * change in-memory state that the tests read back.
     */
    private val telecom = app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

    /**
     * Runs before every test, so each one starts with the calling and phone-state permissions
     * already held and exercises the path that has them.
     */
    @Before
    fun grant() {
        shadowOf(app).grantPermissions(
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS
        )
    }

    /**
     * Registers an enabled account labelled "SIM <id>" that can place calls and accepts tel: URIs,
     * and returns its handle so tests can compare it with the handle a call was placed on.
     */
    private fun sim(id: String): PhoneAccountHandle {
        // Every handle shares this component and differs only by id, so sim("1") and sim("2") are
        // two distinct accounts.
        val handle = PhoneAccountHandle(ComponentName(app, "sim.Service"), id)
        telecom.registerPhoneAccount(
            PhoneAccount.builder(handle, "SIM $id").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER)
                .addSupportedUriScheme(PhoneAccount.SCHEME_TEL).setIsEnabled(true).build()
        )
        return handle
    }

    /** Calls the number as the keypad/recents/favourites/contacts do and runs the screen that starts. */
    private fun callFromApp(number: String): SelectSimActivity {
        // This only records the started intent in the shadow application; no screen runs until the
        // activity is built below.
        FunctionHelper.startPhoneAccountChooseActivity(app as Context, number)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SelectSimActivity::class.java.name, started.component?.className)
        // setup() drives the activity through create, start and resume, using the recorded intent
        // so its extras (the number) reach it.
        val activity = Robolectric.buildActivity(SelectSimActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun defaultAccountPlacesTheCallAtOnce() {
        // Two accounts give a real choice, and the default points at the second, so the call
        // landing there proves the default decides and not list order.
        sim("1")
        val second = sim("2")
        shadowOf(telecom).setDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL, second)

        val activity = callFromApp("5551234")

        // onlyOutgoingCall expects exactly one placed call, so a second or missing call fails
        // here.
        val call = shadowOf(telecom).onlyOutgoingCall
        assertEquals(Uri.fromParts("tel", "5551234", null), call.address)
        // The chosen account travels in the call's extras under EXTRA_PHONE_ACCOUNT_HANDLE.
        assertEquals(second, call.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun withoutDefaultTheTappedAccountOfTheDialogIsUsed() {
        sim("1")
        val second = sim("2")

        // No default account is set, so the chooser has to ask and shows its dialog instead of
        // calling.
        val activity = callFromApp("5559876")
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SelectSimDialog>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerview_phone_accounts)
        // A RecyclerView creates no item views until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.adapter?.itemCount)
        // Position 1 is tapped and the assertions below expect the second registered account, so
        // the list must keep registration order.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        val call = shadowOf(telecom).onlyOutgoingCall
        assertEquals(Uri.fromParts("tel", "5559876", null), call.address)
        assertEquals(second, call.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun noAccountShowsTheNoSimToast() {
        // No account is registered in this test, so there is nothing to call on.
        val activity = callFromApp("5550000")

        assertEquals(0, shadowOf(telecom).allOutgoingCalls.size)
        assertEquals(app.getString(R.string.no_sim_card_or_network), ShadowToast.getTextOfLatestToast())
        assertEquals(true, activity.isFinishing)

        // The system CALL intent closes its see-through screen too.
        ShadowToast.reset()
        // setPackage keeps resolution inside this app, so the intent reaches CallIntentActivity
        // and not some other dialer.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:5550000")).setPackage(app.packageName)
        val system = Robolectric.buildActivity(CallIntentActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.no_sim_card_or_network), ShadowToast.getTextOfLatestToast())
        assertEquals(true, system.isFinishing)
    }

    @Test
    fun systemCallIntentIsPlacedOnTheDefaultAccount() {
        val handle = sim("1")
        shadowOf(telecom).setDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL, handle)

        // %2B is the percent-encoded plus; the assertion below expects the number +15551234, so
        // the plus has to survive the activity's handling.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:%2B15551234")).setPackage(app.packageName)
        // Resolving through the package manager proves the manifest routes ACTION_CALL with a tel:
        // URI to CallIntentActivity.
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(CallIntentActivity::class.java.name, resolved?.activityInfo?.name)
        Robolectric.buildActivity(CallIntentActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()

        val call = shadowOf(telecom).onlyOutgoingCall
        assertEquals(Uri.fromParts("tel", "+15551234", null), call.address)
        assertEquals(handle, call.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))
    }
}

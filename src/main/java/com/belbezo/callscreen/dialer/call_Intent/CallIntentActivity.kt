/*
 * Handles ACTION_CALL intents by reading the number from the intent's data Uri, asking for the
 * phone permissions through PermissionX, and then choosing the outgoing account. When TelecomUtil
 * reports no default tel: account, every call-capable account is collected and passed with the
 * number to SelectSimDialog, whose dismissal returns through onClose. Otherwise the call is placed
 * through TelecomManager with the default account in the extras, and the activity finishes.
 * onActivityResult runs the same selection again when request code 123 comes back with RESULT_OK.
 * callNumber carries the number from onCreate into all of these later paths.
 */
package com.belbezo.callscreen.dialer.call_Intent

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.select_sim.OnCloseListener
import com.belbezo.callscreen.dialer.select_sim.SelectSimDialog
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.TelecomUtil
import com.permissionx.guolindev.PermissionX

class CallIntentActivity : AppCompatActivity(), OnCloseListener {
    /**
     * The only request code onActivityResult reacts to; results with any other code are ignored.
     */
    val defaultDialerPermissionCode = 123

    /**
     * Filled in onCreate from the Uri's scheme-specific part and read later by the SIM dialog and
     * by the rebuilt tel: Uri.
     */
    var callNumber: String? =null

    /**
     * For code 123, RESULT_OK goes on to account selection only if READ_PHONE_STATE is held, and
     * otherwise requests that permission. RESULT_CANCELED closes the screen, and any other result
     * code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            defaultDialerPermissionCode -> {

                when (resultCode) {
                    Activity.RESULT_OK -> {

                        if (FunctionHelper.hasPermission(
                                applicationContext,
                                Manifest.permission.READ_PHONE_STATE
                            )
                        ) {

                            val telecomManager =
                                getSystemService(TELECOM_SERVICE) as TelecomManager

                            // Asks for the default outgoing account for the tel: scheme; null
                            // means the user must choose one.
                            val defaultAccount = TelecomUtil.getDefaultOutgoingPhoneAccount(
                                this,
                                telecomManager,
                                PhoneAccount.SCHEME_TEL
                            )

                            if (defaultAccount == null) {
                                // No default account: let the user pick a SIM
                                val accounts = ArrayList<PhoneAccount>()
                                // Null handles in the call-capable list are skipped rather than
                                // resolved.
                                for (handle: PhoneAccountHandle? in telecomManager.callCapablePhoneAccounts) {
                                    if (handle != null) {
                                        val account: PhoneAccount = telecomManager.getPhoneAccount(handle)
                                        accounts.add(account)
                                    }
                                }
                                if (accounts.isNotEmpty()) {
                                    // The dialog is only shown while the activity is not
                                    // finishing, so no fragment is added to a screen that is
                                    // already closing.
                                    if (!isFinishing) {
                                        SelectSimDialog().apply {
                                            phoneNumber = callNumber
                                            phoneAccounts = accounts
                                        }.show(supportFragmentManager, "javaClass")
                                    }
                                } else {
                                    // With no call-capable account the toast shows and the
                                    // activity finishes.
                                    finish()
                                    Toast.makeText(
                                        applicationContext,
                                        getString(R.string.no_sim_card_or_network),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                // An account whose id is exactly "E" gets the same treatment as
                                // having no SIM: the activity finishes and a toast is shown.
                                if (defaultAccount.id != "E") {

                                    // Rebuilds a tel: Uri from callNumber. Passing the chosen
                                    // handle in EXTRA_PHONE_ACCOUNT_HANDLE tells TelecomManager
                                    // which account to use.
                                    val uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, callNumber, null)
                                    val extras = Bundle().apply {
                                        putParcelable(
                                            TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                                            defaultAccount
                                        )
                                    }
                                    // The call is placed and the activity finished only when both
                                    // CALL_PHONE and READ_PHONE_STATE are granted at this point.
                                    if (ContextCompat.checkSelfPermission(
                                            this,
                                            Manifest.permission.CALL_PHONE
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        if (ContextCompat.checkSelfPermission(
                                                this,
                                                Manifest.permission.READ_PHONE_STATE
                                            ) == PackageManager.PERMISSION_GRANTED
                                        ) {
                                            telecomManager.placeCall(uri, extras)
                                            finish()
                                        }
                                    }

                                } else {
                                    finish()
                                    Toast.makeText(
                                        applicationContext,
                                        getString(R.string.no_sim_card_or_network),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }

                        } else {
                                // Asks only for READ_PHONE_STATE, using request code 1.
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(
                                        Manifest.permission.READ_PHONE_STATE
                                    ),
                                    1
                                )
                        }
                    }

                    // Cancelling the earlier request ends the flow without placing a call.
                    Activity.RESULT_CANCELED -> {
                            finish()
                    }
                }
            }
        }
    }

    /**
     * The SIM dialog reports every dismissal here, picked or not; the screen has nothing more to
     * show, so it closes.
     */
    override fun onClose(navigateToHome: Boolean) {
        // Skips finish when the activity is already closing, for example after a path that has
        // already called finish.
        if (!isFinishing) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only ACTION_CALL intents that carry data go on. Every other intent falls through to
        // finish at the bottom without any UI.
        if (intent.action == Intent.ACTION_CALL &&
            intent?.data != null
        ) {
            val uri: Uri? = intent?.data
            // The scheme-specific part is the Uri minus its scheme, so tel:5551234 yields
            // "5551234".
            val phoneNumber = uri?.schemeSpecificPart

            callNumber = phoneNumber

            // READ_PHONE_NUMBERS is added only on API 26 (O) and above, because that permission
            // exists only from that level.
            var permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                listOf(
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS
                )
            } else {
                listOf(
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE
                )
            }

            // PermissionX shows a reason dialog for permissions that were denied and a settings
            // dialog for those that can no longer be requested. Account selection runs only when
            // allGranted is true for every permission in the list.
            PermissionX.init(this).permissions(permissionList)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        getString(R.string.phone_permission_description), getString(R.string.ok),
                        getString(R.string.cancel),
                    )
                }.onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        getString(R.string.allow_all_permission_from_setting),
                        getString(R.string.ok),
                        getString(R.string.cancel)
                    )
                }.request { allGranted, _, _ ->
                    if (allGranted) {

                        val telecomManager =
                            getSystemService(TELECOM_SERVICE) as TelecomManager

                        // The same lookup as in onActivityResult, now running inside the
                        // PermissionX callback after the grant.
                        val defaultAccount = TelecomUtil.getDefaultOutgoingPhoneAccount(
                            this,
                            telecomManager,
                            PhoneAccount.SCHEME_TEL
                        )

                        // Same account selection as in onActivityResult: a null default offers the
                        // SIM picker, and an empty list shows a toast and finishes.
                        if (defaultAccount == null) {
                            // No default account: let the user pick a SIM
                            val accounts = ArrayList<PhoneAccount>()
                            for (handle: PhoneAccountHandle? in telecomManager.callCapablePhoneAccounts) {
                                if (handle != null) {
                                    // Each non-null handle is resolved to its PhoneAccount before
                                    // the list is passed to SelectSimDialog.
                                    accounts.add(telecomManager.getPhoneAccount(handle))
                                }
                            }
                            if (accounts.isNotEmpty()) {
                                if (!isFinishing) {
                                    SelectSimDialog().apply {
                                        this.phoneNumber = callNumber
                                        phoneAccounts = accounts
                                    }.show(supportFragmentManager, "javaClass")
                                }
                            } else {
                                finish()
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.no_sim_card_or_network),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // The id "E" is checked here too, giving the same finish-and-toast
                            // result as in onActivityResult.
                            if (defaultAccount.id != "E") {

                                val uri = Uri.fromParts(
                                    PhoneAccount.SCHEME_TEL,
                                    callNumber,
                                    null
                                )
                                val extras = Bundle().apply {
                                    putParcelable(
                                        TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                                        defaultAccount
                                    )
                                }
                                // Unlike onActivityResult, this path checks only CALL_PHONE before
                                // placing the call. READ_PHONE_STATE was already part of the
                                // granted list.
                                if (ContextCompat.checkSelfPermission(
                                        this,
                                        Manifest.permission.CALL_PHONE
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                        telecomManager.placeCall(uri, extras)
                                        finish()
                                }

                            } else {
                                // Finishes before the toast is shown. The toast uses
                                // applicationContext, so it does not depend on this activity
                                // staying alive.
                                finish()
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.no_sim_card_or_network),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }

        } else {
            // Reached by any intent that is not ACTION_CALL or that has no data; the activity
            // closes without doing anything.
            finish()
        }

    }

}

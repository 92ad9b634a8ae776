/*
 * Places an outgoing call to the number in the "contactNumber" extra, choosing which phone account
 * carries it. onCreate requests the phone permissions through PermissionX and calls openSimChooser
 * only once all of them are granted. openSimChooser places the call at once on the default
 * outgoing account when there is one. Otherwise it collects the call-capable accounts and hands
 * them to a SelectSimDialog, whose dismissal comes back through onClose and finishes this
 * activity. Within openSimChooser, each branch finishes the activity, finds it already finishing,
 * or shows the picker.
 */
package com.belbezo.callscreen.dialer.select_sim

import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.READ_PHONE_NUMBERS
import android.Manifest.permission.READ_PHONE_STATE
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telecom.PhoneAccount
import android.telecom.PhoneAccount.SCHEME_TEL
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.TelecomUtil
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.PermissionBuilder

class SelectSimActivity : AppCompatActivity(), OnCloseListener {
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. An OK result retries openSimChooser, and any other result
     * closes the activity.
     */
    private val resultLauncher =
        registerForActivityResult(StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                openSimChooser()
            } else {
                finish()
            }
        }

    /**
     * The flag is ignored, so the activity closes whether or not an account was picked. The
     * isFinishing check avoids calling finish again once another path has already started closing.
     */
    override fun onClose(isPhoneAccountChosen: Boolean) {
        if (!isFinishing) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // READ_PHONE_NUMBERS exists only from API 26, so it is requested only on those versions.
        val permissionX: PermissionBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PermissionX.init(this).permissions(CALL_PHONE, READ_PHONE_STATE, READ_PHONE_NUMBERS)
        } else {
            PermissionX.init(this).permissions(CALL_PHONE, READ_PHONE_STATE)
        }
        // Runs for permissions the user has denied but can still be asked for again. It shows the
        // rationale with OK and Cancel buttons before asking again.
        permissionX.explainReasonCallback = ExplainReasonCallback { scope, deniedList ->
            val reasonText = this.getString(R.string.phone_permission_description)
            val positiveText = this.getString(R.string.ok)
            val negativeText = this.getString(R.string.cancel)
            scope.showRequestReasonDialog(deniedList, reasonText, positiveText, negativeText)
        }
        // Runs for permissions that can no longer be requested in-app. It offers to send the user
        // to the system settings instead.
        permissionX.forwardToSettingsCallback = ForwardToSettingsCallback { scope, deniedList ->
            val reasonText = this.getString(R.string.allow_all_permission_from_setting)
            val positiveText = this.getString(R.string.ok)
            val negativeText = this.getString(R.string.cancel)
            scope.showForwardToSettingsDialog(deniedList, reasonText, positiveText, negativeText)
        }
        // A partial grant does nothing here, so the call path starts only after a full grant.
        permissionX.request(RequestCallback { allGranted, grantedList, deniedList ->
            if (allGranted) {
                openSimChooser()
            }
        })
    }

    fun openSimChooser() {
        // This is checked again because openSimChooser is also reached from resultLauncher, not
        // only after the PermissionX grant.
        if (ContextCompat.checkSelfPermission(
                this, READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val telecomManager: TelecomManager =
                this@SelectSimActivity.getSystemService(TELECOM_SERVICE) as TelecomManager
            // A null result means there is no default account for tel: calls, which sends control
            // to the picker branch below.
            val dialerDefaultPhoneAccount: PhoneAccountHandle? =
                TelecomUtil.getDefaultOutgoingPhoneAccount(this, telecomManager, SCHEME_TEL)
            if (dialerDefaultPhoneAccount != null) {
                // An account id of "E" is handled like having no SIM or network. The activity
                // closes and a message is shown instead of placing a call.
                if (dialerDefaultPhoneAccount.id == "E") {
                    finish()
                    // applicationContext keeps the toast valid even though finish() was already
                    // called.
                    Toast.makeText(
                        applicationContext,
                        this@SelectSimActivity.getString(R.string.no_sim_card_or_network),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    try {
                        // This is the same extra that the picker branch passes on to the dialog.
                        val EXTRA_NUMBER: String? =
                            this@SelectSimActivity.intent.getStringExtra("contactNumber")
                        val parse: Uri = Uri.fromParts(SCHEME_TEL, EXTRA_NUMBER, null)
                        val bundle: Bundle = Bundle()
                        // Naming the account in the extras tells Telecom which SIM to use for the
                        // call.
                        bundle.putParcelable(
                            TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                            dialerDefaultPhoneAccount
                        )
                        // placeCall needs CALL_PHONE. A SecurityException or any other failure
                        // falls into the catch, which shows a short toast and closes the activity.
                        telecomManager.placeCall(parse, bundle)
                        finish()
                    } catch (e: Exception) {
                        Toast.makeText(
                            applicationContext,
                            this@SelectSimActivity.getString(R.string.no_sim_card_or_network),
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                }
            } else {
                // Holds one PhoneAccount per non-null call-capable handle. For example, two active
                // SIMs give two entries and a picker with two rows.
                val list: ArrayList<Any?> = ArrayList()
                for (phoneAccountHandle in telecomManager.callCapablePhoneAccounts) {
                    if (phoneAccountHandle != null) {
                        try {
                            list.add(telecomManager.getPhoneAccount(phoneAccountHandle))
                        } catch (e: Exception) {
                            // If reading an account fails, the code requests CALL_PHONE and
                            // READ_PHONE_STATE with request code 1 and skips that handle. The loop
                            // then carries on with the remaining handles.
                            ActivityCompat.requestPermissions(
                                this, arrayOf(
                                    CALL_PHONE,
                                    READ_PHONE_STATE
                                ), 1
                            )
                            e.printStackTrace()
                        }
                    }
                }
                if (list.isNotEmpty()) {
                    // A fragment cannot usefully be shown on an activity that is already closing.
                    if (isFinishing) {
                        return
                    }
                    // The number and the accounts must be set before show, because the dialog
                    // reads them when building its list and when placing the call.
                    val selectSimDialog: SelectSimDialog = SelectSimDialog()
                    selectSimDialog.phoneNumber = intent.getStringExtra("contactNumber")
                    selectSimDialog.phoneAccounts =
                        list as ArrayList<PhoneAccount>
                    selectSimDialog.show(
                        this.supportFragmentManager, "javaClass"
                    )
                } else {
                    // An empty list means no usable account, so the activity closes with the
                    // no-SIM message.
                    finish()
                    Toast.makeText(
                        applicationContext,
                        this@SelectSimActivity.getString(R.string.no_sim_card_or_network),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } else {
            // Without READ_PHONE_STATE the account lookups above cannot run, so the activity
            // closes without a message.
            finish()
            return
        }
    }
}

/*
 * Wraps TelecomManager calls, checking first the runtime permission each one needs. When the
 * permission is missing they return false, null or an empty list instead of making the call. The
 * SuppressLint annotations silence lint's missing-permission warning on calls that granted()
 * already guards.
 */
package com.belbezo.callscreen.dialer.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager

import androidx.core.content.ContextCompat

/** Calls into TelecomManager, each behind the permission it needs. */
object TelecomUtil {

    /**
     * True only for PERMISSION_GRANTED. A denied or never-requested permission gives false.
     */
    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Looked up again on every use, so no manager is cached between calls.
     */
    private fun telecomManager(context: Context): TelecomManager =
        context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

    /** Places the intent's call (its data Uri, its extras) through Telecom; false without CALL_PHONE. */
    @SuppressLint("MissingPermission")
    fun placeCall(activity: Activity, intent: Intent): Boolean {
        if (!granted(activity, Manifest.permission.CALL_PHONE)) {
            return false
        }
        // The intent's data Uri and extras are passed through as they are, even when null.
        telecomManager(activity).placeCall(intent.data, intent.extras)
        return true
    }

    /** The account Telecom holds for the handle; null for no context or handle. */
    fun getPhoneAccount(context: Context?, accountHandle: PhoneAccountHandle?): PhoneAccount? {
        if (context == null || accountHandle == null) {
            return null
        }
        return telecomManager(context).getPhoneAccount(accountHandle)
    }

    /** The accounts that can place calls; empty without READ_PHONE_STATE. */
    @SuppressLint("MissingPermission")
    fun getCallCapablePhoneAccounts(context: Context): List<PhoneAccountHandle> {
        if (!granted(context, Manifest.permission.READ_PHONE_STATE)) {
            return emptyList()
        }
        // The elvis covers a null result from Telecom, so once the permission is held the caller
        // always receives a list.
        return telecomManager(context).callCapablePhoneAccounts ?: emptyList()
    }

    /**
     * The account the user chose for calls of this scheme ("always use this SIM"); null when none
     * is chosen (ask every time) or without READ_PHONE_STATE.
     */
    @SuppressLint("MissingPermission")
    fun getDefaultOutgoingPhoneAccount(context: Context, telecomManager: TelecomManager, scheme: String): PhoneAccountHandle? {
        // Uses the TelecomManager the caller passes in, not one looked up here.
        if (!granted(context, Manifest.permission.READ_PHONE_STATE)) {
            return null
        }
        return telecomManager.getDefaultOutgoingPhoneAccount(scheme)
    }
}

/*
 * When an outgoing call is placed, looks up the dialed number in the contacts provider and calls
 * ContactsContract.PinnedPositions.undemote for the matching contact. Both contact permissions are
 * checked before any work starts, and each is checked again on the background thread before its
 * own step. The query and update run on a new thread so they stay off the thread that calls
 * onReceive.
 */
package com.belbezo.callscreen.dialer.receiver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.net.Uri
import android.text.TextUtils
import com.belbezo.callscreen.dialer.utils.FunctionHelper

class UndemoteOutgoingCallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (!FunctionHelper.hasPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) || !FunctionHelper.hasPermission(
                context,
                Manifest.permission.WRITE_CONTACTS
            )
        ) {
            return
        }
        if (intent == null) {
            return
        }
        if (Intent.ACTION_NEW_OUTGOING_CALL != intent.action) {
            return
        }
        val stringExtra = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
        // Empty and null numbers both stop here, so the lookup below always has a number to
        // encode.
        if (TextUtils.isEmpty(stringExtra)) {
            return
        }
        object : Thread() {
            override fun run() {
                // -1 marks no result, covering a missing permission, a failed query, a null cursor
                // or no matching row.
                var lookupId = -1L
                if (FunctionHelper.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
                    // Uri.encode escapes the number so characters such as '+' or '#' survive as
                    // one path segment.
                    val uri = Uri.withAppendedPath(
                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(stringExtra)
                    )
                    lookupId = try {
                        context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup._ID), null, null, null)?.use {
                            // Only the first matching row's _ID is used; other contacts sharing
                            // the number are left unchanged.
                            if (it.moveToFirst()) it.getLong(0) else -1L
                        } ?: -1L
                    } catch (e: Exception) {
                        -1L
                    }
                }
                if (lookupId == -1L) {
                    return
                }

                if (FunctionHelper.hasPermission(context, Manifest.permission.WRITE_CONTACTS)) {
                    try {
                        // Failures are printed and ignored, so the thread ends quietly.
                        ContactsContract.PinnedPositions.undemote(context.contentResolver, lookupId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }.start()
    }
}

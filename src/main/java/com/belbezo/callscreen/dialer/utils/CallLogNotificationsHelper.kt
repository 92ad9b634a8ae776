/*
 * Links the system call log to the app's missed-call notification. newMissedCalls reads rows that
 * are missed and still flagged new, and turns each into a NewCall built from fixed cursor
 * positions. removeMissedCallNotifications switches those same rows to old and read, then resets
 * the stored count and cancels the notification. Both use the same filter, missed type with NEW
 * equal to 1, so the rows one lists are the rows the other clears.
 */
package com.belbezo.callscreen.dialer.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.provider.CallLog

/**
 * Reads the new missed calls from the call log and marks them old, clearing the missed-call
 * notification (id 1) and the stored "MissedCount" badge.
 */
class CallLogNotificationsHelper private constructor(private val context: Context) {

    /**
     * A snapshot of one call log row; its fields follow the PROJECTION columns in the same order.
     */
    class NewCall(
        val id: Long,
        val number: String?,
        val voicemailUri: String?,
        val numberPresentation: Int,
        val accountComponentName: String?,
        val accountId: String?,
        val transcription: String?,
        val countryIso: String?,
        val dateMs: Long
    )

    /** New missed calls, newest first; null when the call log cannot be read. */
    val newMissedCalls: List<NewCall>?
        get() {
            /**
             * Without READ_CALL_LOG the result is null, the same as a failed query, not an empty
             * list.
             */
            if (!FunctionHelper.hasPermission(context, Manifest.permission.READ_CALL_LOG)) return null
            return try {
                // The selection binds the missed type as its number text and NEW as 1. A null
                // cursor from the provider also gives null through the safe call.
                context.contentResolver.query(
                    CallLog.Calls.CONTENT_URI, PROJECTION,
                    "${CallLog.Calls.TYPE} = ? AND ${CallLog.Calls.NEW} = ?",
                    arrayOf(CallLog.Calls.MISSED_TYPE.toString(), "1"),
                    "${CallLog.Calls.DEFAULT_SORT_ORDER}"
                )?.use { c ->
                    val list = ArrayList<NewCall>()
                    // Columns are read by the Constants indexes, which must follow the order of
                    // PROJECTION; a mismatch reads the wrong columns or throws.
                    while (c.moveToNext()) {
                        list.add(
                            NewCall(
                                c.getLong(Constants.ID_COLUMN_INDEX),
                                c.getString(Constants.NUMBER_COLUMN_INDEX),
                                c.getString(Constants.VOICEMAIL_URI_COLUMN_INDEX),
                                c.getInt(Constants.NUMBER_PRESENTATION_COLUMN_INDEX),
                                c.getString(Constants.PHONE_ACCOUNT_COMPONENT_NAME_COLUMN_INDEX),
                                c.getString(Constants.PHONE_ACCOUNT_ID_COLUMN_INDEX),
                                c.getString(Constants.TRANSCRIPTION_COLUMN_INDEX),
                                c.getString(Constants.COUNTRY_ISO_COLUMN_INDEX),
                                c.getLong(Constants.DATE_COLUMN_INDEX)
                            )
                        )
                    }
                    // When no rows match, the result is an empty list, which is different from
                    // null.
                    list
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    companion object {
        private val PROJECTION = arrayOf(
            CallLog.Calls._ID,
            CallLog.Calls.NUMBER,
            CallLog.Calls.VOICEMAIL_URI,
            CallLog.Calls.NUMBER_PRESENTATION,
            CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME,
            CallLog.Calls.PHONE_ACCOUNT_ID,
            CallLog.Calls.TRANSCRIPTION,
            CallLog.Calls.COUNTRY_ISO,
            CallLog.Calls.DATE
        )

        /**
         * Returns null for a null context. Every call builds a new helper on the application
         * context; nothing is cached.
         */
        @JvmStatic
        fun getInstance(context: Context?): CallLogNotificationsHelper? =
            context?.let { CallLogNotificationsHelper(it.applicationContext) }

        /** Marks the new missed calls as old and read, and removes their notification and badge. */
        @JvmStatic
        fun removeMissedCallNotifications(context: Context?) {
            if (context == null) return
            // Without WRITE_CALL_LOG the rows stay new, but the count and notification below are
            // still cleared.
            if (FunctionHelper.hasPermission(context, Manifest.permission.WRITE_CALL_LOG)) {
                try {
                    val values = ContentValues()
                    values.put(CallLog.Calls.NEW, 0)
                    values.put(CallLog.Calls.IS_READ, 1)
                    context.contentResolver.update(
                        CallLog.Calls.CONTENT_URI, values,
                        "${CallLog.Calls.NEW} = ? AND ${CallLog.Calls.TYPE} = ?",
                        arrayOf("1", CallLog.Calls.MISSED_TYPE.toString())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The count lives in the preference file under MissedCount; it is set to 0, not
            // removed.
            context.getSharedPreferences("preference", Context.MODE_PRIVATE).edit()
                .putInt("MissedCount", 0).apply()
            NotificationUtils.removeNotificationFromID(context, 1)
        }
    }
}

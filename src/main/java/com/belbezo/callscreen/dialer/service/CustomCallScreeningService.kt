/*
 * Decides, for each incoming call the system passes to this screening service, whether to silently
 * reject it or let it ring. When the app is the default dialer, it reads the system
 * blocked-numbers provider into BlockedNumber entries, and each entry carries a comparison key
 * from trimToComparableNumber. The caller's number is normalized and keyed the same way and
 * checked for an exact match. If nothing matches, entries containing '*' are tried as wildcard
 * patterns. A match sends a response that disallows and rejects the call and skips the call log
 * and notification. Every other path, including a call with no handle, ends in a response that
 * allows the call.
 */
package com.belbezo.callscreen.dialer.service

import android.database.Cursor
import android.provider.BlockedNumberContract
import android.telecom.Call
import android.telecom.CallScreeningService
import android.telephony.PhoneNumberUtils
import com.belbezo.callscreen.dialer.model.BlockedNumber
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.IncomingCallAlert
import java.text.Normalizer
import java.util.regex.Pattern
import kotlin.math.max

class CustomCallScreeningService : CallScreeningService() {

    private val incomingCallAlert = IncomingCallAlert()

    companion object {
        // Shorthand for the string columns of the blocked-numbers query below; the column has to
        // be in the query's projection for its index to resolve.
        fun Cursor.getStringValue(colName: String) =
            getString(getColumnIndex(colName))

        // Builds a matching key from a phone-like string so that differently prefixed forms of one
        // number compare equal.
        fun trimToComparableNumber(number: String): String {
            val phoneNumPat = Pattern.compile("^[0-9+\\-\\)\\( *#]+$")
            // A string with any character outside digits, '+', '-', parentheses, space, '*' and
            // '#' is returned whole as its own key.
            if (!phoneNumPat.matcher(number).matches()) return number

            val normalizedStr = Normalizer.normalize(number, Normalizer.Form.NFD)
            val pattern = Pattern.compile(
                "\\p{InCombiningDiacriticalMarks}+"
            )

            val clearedNumber = pattern.matcher(normalizedStr).replaceAll("")
            // Keeps only the last nine characters, and separators count toward the nine;
            // "+15550001234" (12 chars) starts at index 3 and gives "550001234", while "12345"
            // keeps all of its characters because max clamps the start to 0.
            val startPos = max(0, clearedNumber.length - 9)
            return clearedNumber.substring(startPos)
        }
    }

    override fun onScreenCall(callDetails: Call.Details) {
        // For a tel: handle the scheme-specific part is the number; a null handle skips straight
        // to the allow response at the end.
        val number = callDetails.handle?.schemeSpecificPart
        if (number != null) {
            val normalizedNumber = PhoneNumberUtils.normalizeNumber(number)
            val blocked = mutableListOf<BlockedNumber>()

            // The provider is read only when FunctionHelper.isDefaultDialer returns true;
            // otherwise the list stays empty and the call is always allowed.
            if (FunctionHelper.isDefaultDialer(this)) {
                val uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI
                val projection =
                    arrayOf(
                        BlockedNumberContract.BlockedNumbers.COLUMN_ID,
                        BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
                        BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER
                    )
                // A failure during the query is printed, and the entries already added stay in the
                // list.
                try {
                    contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            do {
                                val id = cursor.getLong(cursor.getColumnIndex(BlockedNumberContract.BlockedNumbers.COLUMN_ID))
                                val original = cursor.getStringValue(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER) ?: ""
                                // An entry with no E.164 form falls back to its original text, so
                                // a key is always computed from a string.
                                val e164 = cursor.getStringValue(BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER) ?: original

                                blocked.add(
                                    BlockedNumber(
                                        id,
                                        original,
                                        e164,
                                        trimToComparableNumber(e164)
                                    )
                                )
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val comparableNumber = if (normalizedNumber != null) trimToComparableNumber(normalizedNumber) else null
            // A match is the caller's key equal to the entry's key or its number property, or the
            // caller's separator-stripped number equal to that property.
            val alreadyBlocked = blocked.any {
                comparableNumber == it.numberToCompare
                        || comparableNumber == it.number
                        || PhoneNumberUtils.stripSeparators(normalizedNumber) == it.number
            }

            if (!alreadyBlocked) {
                try {
                    // Blocked entries containing "*" act as wildcard patterns
                    if (blocked.any {
                            // Wildcard example: an entry "+1555*" becomes the pattern "\+1555.*",
                            // which must match the whole normalized number, so it matches
                            // "+15550001234" but not "15550001234".
                            val regex = it.number
                            if (regex.contains("*")) {
                                val pattern = PhoneNumberUtils.stripSeparators(regex)
                                    .replace("+", "\\+")
                                    .replace("*", ".*")
                                if (normalizedNumber != null) {
                                    return@any Pattern.compile(pattern)
                                        .matcher(normalizedNumber)
                                        .matches()
                                }
                            }
                            false
                        }) {
                        respondToCall(
                            callDetails,
                            CallResponse.Builder()
                                .setDisallowCall(true)
                                .setRejectCall(true)
                                .setSkipCallLog(true)
                                .setSkipNotification(true)
                                .build()
                        )
                        return
                    }
                } catch (e: Exception) {
                    // An exception thrown while compiling or matching a pattern is printed, and
                    // the call falls through to the allow response.
                    e.printStackTrace()
                }
            } else {
                respondToCall(
                    callDetails,
                    CallResponse.Builder()
                        .setDisallowCall(true)
                        .setRejectCall(true)
                        .setSkipCallLog(true)
                        .setSkipNotification(true)
                        .build()
                )
                return
            }
        }
        // Reached for a null number and for a number that matched nothing, so the call rings and
        // is logged normally.
        respondToCall(
            callDetails,
            CallResponse.Builder()
                .setDisallowCall(false)
                .setRejectCall(false)
                .setSkipCallLog(false)
                .setSkipNotification(false)
                .build()
        )
        return
    }
}

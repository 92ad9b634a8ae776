/*
 * Reports whether a contact is starred by querying phone rows whose lookup key equals contactId
 * and whose starred flag is 1; any matching row means true. A null or blank id, a null cursor, or
 * an exception from the query or the cursor yields false.
 */
package com.belbezo.callscreen.dialer.call_back

import android.provider.ContactsContract

fun isFavouriteContact(activity: CallBackActivity, contactId: String?): Boolean {
    if (contactId.isNullOrBlank()) return false
    return try {
        val cursor = try {
            activity.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.Contacts.LOOKUP_KEY + "= ? AND " + ContactsContract.Contacts.STARRED + "= ?",
                arrayOf(contactId, "1"),
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC"
            )
        } catch (e: Exception) {
            null
        }

        if (cursor != null) {
            // The cursor is closed on both branches before the result is returned.
            val isContactStarred:Boolean= if (cursor.moveToFirst()) {
                cursor.close()
                true
            } else {
                cursor.close()
                false
            }
            return isContactStarred
        } else {
            return false
        }
    } catch (e: Exception) {
        return false
    }
}

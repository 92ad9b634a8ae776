/*
 * Works as a pass-through screen: it resolves the number to a contact where possible, starts
 * ContactInfoActivity, then closes itself.
 */
package com.belbezo.callscreen.dialer.contact_details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import androidx.appcompat.app.AppCompatActivity
import com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
import com.belbezo.callscreen.dialer.utils.Constants
import com.belbezo.callscreen.dialer.utils.ConstantsExtra

/**
 * Details of a number from the recent calls list (a Bundle under ConstantsExtra.mData holding the
 * number under ConstantsExtra.mNumber): opens the contact screen for the saved contact with that
 * number, or for the bare number, with its recent calls.
 */
class ContactDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val number = intent.getBundleExtra(ConstantsExtra.mData)?.getString(ConstantsExtra.mNumber)
        var lookupKey: String? = null
        if (!number.isNullOrEmpty()) {
            try {
                // PhoneLookup lets the contacts provider match the number, and Uri.encode keeps
                // characters such as + and # from breaking the path.
                contentResolver.query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    arrayOf(ContactsContract.PhoneLookup.LOOKUP_KEY),
                    null,
                    null,
                    null
                )?.use {
                    // When several contacts share the number, the first row wins.
                    if (it.moveToFirst()) lookupKey = it.getString(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val contactInfo = Intent(this, ContactInfoActivity::class.java)
        if (lookupKey.isNullOrEmpty()) contactInfo.putExtra("mobile_number", number)
        else contactInfo.putExtra(Constants.LOOKUP_KEY, lookupKey)
        contactInfo.putExtra("needToShowRecent", true)
        startActivity(contactInfo)
        // finish removes this screen, so going back from the contact screen skips it.
        finish()
    }
}

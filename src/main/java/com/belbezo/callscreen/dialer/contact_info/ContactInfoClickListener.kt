/*
 * Handles a tap on an item of a contact-detail dialog by taking the tapped entry from values and
 * acting on it through ContactInfoActivity, with classId fixing the action: 1 sends email, 2 opens
 * WhatsApp, 0 places a call through the phone-account chooser, and anything else sends an SMS.
 */
package com.belbezo.callscreen.dialer.contact_info

import android.content.DialogInterface
import android.content.Intent
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import java.util.regex.Pattern

// classId selects the action run for the chosen dialog item
class ContactInfoClickListener(val activity: ContactInfoActivity, val values: ArrayList<String>, private val classId: Int) : DialogInterface.OnClickListener {
    /**
     * This constructor fixes classId to 1, so listeners built this way always send email.
     */
    constructor(values: ArrayList<String>, activity: ContactInfoActivity) : this(activity, values, 1)

    /**
     * index is the tapped dialog position and is used directly as an index into values, so the
     * dialog's items must match values in order and length.
     */
    override fun onClick(dialog: DialogInterface?, index: Int) {
        when (classId) {
            1 -> {

                // ACTION_SEND with the message/rfc822 type targets email apps, and the chooser
                // lets the user pick one.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "message/rfc822"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(values[index]))
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_email)))

            }

            2 -> {

                val phoneNumber = values[index]
                Pattern.compile("\\s").matcher(activity.openWhatsApp(phoneNumber).toString()).replaceAll("")

            }


            0 -> {

                FunctionHelper.startPhoneAccountChooseActivity(activity, values[index])

            }

            else -> {

                // Any classId other than 0, 1 or 2 reaches this branch and sends an SMS using the
                // application context.
                FunctionHelper.sendSMS(activity.applicationContext, values[index])

            }
        }

    }
}

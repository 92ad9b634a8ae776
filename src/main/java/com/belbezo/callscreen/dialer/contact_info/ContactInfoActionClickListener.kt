/*
 * Turns a tap on a contact-details screen into one action chosen by the classId fixed at
 * construction, such as calling, messaging, sharing a vCard, emailing, editing, deleting, adding,
 * blocking or copying the number. The listener holds no state besides the activity and classId. It
 * reads mobileNumber, lookUpKey, contactId and name from ContactInfoActivity and writes changed
 * labels back through its binding. The phone and email branches first collect rows from the
 * contacts provider by lookup key and then pass the list to activity methods. The remaining
 * branches start intents, show dialogs or write to a provider directly.
 */
package com.belbezo.callscreen.dialer.contact_info

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.OperationApplicationException
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.provider.BlockedNumberContract
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R

/**
 * Each classId from 0 to 13 has its own branch in onClick, and any other value places a call to
 * activity.mobileNumber.
 */
class ContactInfoActionClickListener(
    private val activity: ContactInfoActivity,
    private val classId: Int
) : View.OnClickListener {
    /**
     * Runs on the UI thread as a click callback, so every contacts and blocked-number provider
     * call below executes synchronously inside the click.
     */
    override fun onClick(view: View?) {
        when(classId){
            // Only the single mobileNumber is passed, unlike branch 4, which gathers every number
            // stored under the lookup key.
            13->{
                activity.messageContact(arrayListOf(activity.mobileNumber))
            }
            0->{
                activity.finish()
            }
            // As with 13, only mobileNumber goes in; branch 6 passes the contact's full number
            // list instead.
            1->{
                activity.whatsAppContact(arrayListOf(activity.mobileNumber))
            }
            2->{
                /*toggle the contact's favourite state*/
                if(activity.binding.txtOptionAddFavourites.text.toString().equals(activity.getString(R.string.add_to_favourites),true)) {
                    // STARRED 1 stars every Contacts row with this lookup key; the else branch
                    // writes 0 to clear it.
                    val values = ContentValues(1)
                    values.put(ContactsContract.Contacts.STARRED, 1)

                    activity.contentResolver.update(
                        ContactsContract.Contacts.CONTENT_URI,
                        values,
                        ContactsContract.Contacts.LOOKUP_KEY + "= ?",
                        arrayOf(activity.lookUpKey)
                    )
                    // Flipping the label makes the next tap take the opposite branch.
                    activity.binding.txtOptionAddFavourites.text =
                        activity.getString(R.string.remove_from_favourites)
                }else{
                    val values = ContentValues(1)
                    values.put(ContactsContract.Contacts.STARRED, 0)

                    activity.contentResolver.update(
                        ContactsContract.Contacts.CONTENT_URI,
                        values,
                        ContactsContract.Contacts.LOOKUP_KEY + "= ?",
                        arrayOf(activity.lookUpKey)
                    )
                    activity.binding.txtOptionAddFavourites.text =
                        activity.getString(R.string.add_to_favourites)
                }
            }
            3->{
                var cursorContact:Cursor?=null
                try {
                     // Any exception leaves cursorContact null, which leads to the not-shareable
                     // toast instead of a share.
                     cursorContact = activity.contentResolver.query(
                        ContactsContract.Contacts.CONTENT_URI,
                        arrayOf(ContactsContract.Data.LOOKUP_KEY),
                        ContactsContract.Data.LOOKUP_KEY + "= ?",
                        arrayOf(activity.lookUpKey),
                        null
                    )
                }catch (e:Exception){

                }
                if (cursorContact != null && cursorContact.moveToFirst()) {
                    // The lookup key read back from the row is appended to CONTENT_VCARD_URI,
                    // giving a URI that the receiving app can open from EXTRA_STREAM to read the
                    // vCard.
                    val contactUri = Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_VCARD_URI,
                        cursorContact!!.getString(cursorContact!!.getColumnIndex(ContactsContract.Data.LOOKUP_KEY))
                    )
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/x-vcard"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contactUri)
                    // EXTRA_SUBJECT carries activity.name, which receivers such as mail apps can
                    // use as a subject.
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.name)
                    try {
                        activity.startActivity(shareIntent)

                    } catch (e: ActivityNotFoundException) {
                        // Shown when no installed app accepts ACTION_SEND with the text/x-vcard
                        // type.
                        Toast.makeText(activity, R.string.share_error, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.contact_is_not_shareable),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Closes the cursor after both outcomes; the ?. skips it when the query threw.
                cursorContact?.close()

            }
            4->{
                /*send message to contact
                * according to contact lookup key
                * */
                val phoneNumbers= ArrayList<String>()
                var contactPhoneCursor: Cursor? =null
                try{
                    // Selects every Phone data row of the contact by lookup key; an exception
                    // leaves the cursor null, and the branch then does nothing.
                    contactPhoneCursor = activity.contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + "= ?",
                        arrayOf(activity.lookUpKey),
                        null
                    )
                } catch (e: Exception) { }

                if(contactPhoneCursor!=null && contactPhoneCursor.moveToFirst()) {
                    do {
                        // The value from activity.filterNumber is tested for membership, while the
                        // entry added is PhoneNumberUtils.normalizeNumber of the raw NUMBER
                        // column, which keeps digits and a leading plus, so "+1 (555) 010-0000" is
                        // stored as "+15550100000".
                        val phoneNumber: String? = activity.filterNumber(contactPhoneCursor.getString(contactPhoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                        if (!phoneNumbers.contains(phoneNumber)){
                            // Rows whose NUMBER is null are skipped.
                            if (contactPhoneCursor != null && contactPhoneCursor.getString(contactPhoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) != null) {
                                var number: String? = PhoneNumberUtils.normalizeNumber(contactPhoneCursor.getString(contactPhoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                                if(number!=null
                                )
                                    phoneNumbers.add(number!!)
                            }
                        }
                    } while (contactPhoneCursor.moveToNext())
                    contactPhoneCursor.close()
                    // Reached whenever at least one Phone row matched, even if every NUMBER was
                    // null and the list is empty; with no rows, nothing is sent.
                    activity.messageContact(phoneNumbers!!)
                }
            }

            5->{
                val phoneNumbers= ArrayList<String>()
                var contactPhoneCursor: Cursor? =null
                try{
                    // Same collection as branch 4: one normalized entry per number from the
                    // contact's Phone rows.
                    contactPhoneCursor = activity.contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + "= ?",
                        arrayOf(activity.lookUpKey),
                        null
                    )
                } catch (e: Exception) { }

                if(contactPhoneCursor!=null && contactPhoneCursor.moveToFirst()) {
                    do {
                        val phoneNumber: String? = activity.filterNumber(contactPhoneCursor.getString(contactPhoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                        if (!phoneNumbers.contains(phoneNumber)){
                            if (contactPhoneCursor != null && contactPhoneCursor.getString(contactPhoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) != null) {
                                var number: String? = PhoneNumberUtils.normalizeNumber(contactPhoneCursor.getString(contactPhoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                                if(number!=null
                                )
                                    phoneNumbers.add(number!!)
                            }
                        }
                    } while (contactPhoneCursor.moveToNext())
                    contactPhoneCursor.close()
                    // The collected list goes to callContact, which receives it even when every
                    // row had a null number.
                    activity.callContact(phoneNumbers)
                }
            }

            6->{
                val phoneNumbers= ArrayList<String>()
                var contactPhoneCursor: Cursor? =null
                try{
                    // Same collection again, here feeding whatsAppContact.
                    contactPhoneCursor = activity.contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + "= ?",
                        arrayOf(activity.lookUpKey),
                        null
                    )
                } catch (e: Exception) { }

                if(contactPhoneCursor!=null && contactPhoneCursor.moveToFirst()) {
                    do {
                        val phoneNumber: String? = activity.filterNumber(contactPhoneCursor.getString(contactPhoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                        if (!phoneNumbers.contains(phoneNumber)){
                            if (contactPhoneCursor != null && contactPhoneCursor.getString(contactPhoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) != null) {
                                var number: String? = PhoneNumberUtils.normalizeNumber(contactPhoneCursor.getString(contactPhoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                                if(number!=null
                                )
                                    phoneNumbers.add(number!!)
                            }
                        }
                    } while (contactPhoneCursor.moveToNext())
                    contactPhoneCursor.close()
                    activity.whatsAppContact(phoneNumbers)
                }
            }
            7->{
                val emailArraylist = ArrayList<String>()
                var contactEmailCursor:Cursor?=null
                try{
                     // Any exception leaves the cursor null and the branch does nothing, not even
                     // the no-email toast.
                     contactEmailCursor =
                        activity.contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.LOOKUP_KEY+ "= ?",  arrayOf(activity.lookUpKey), null)
                } catch (e: Exception) {
                }

                if (contactEmailCursor != null) {
                    if(contactEmailCursor.moveToFirst()) {
                        do {
                            val emailId: String? = contactEmailCursor.getString(contactEmailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                            // An address is kept when the row's TYPE is non-null, the address
                            // itself is non-null and it is not yet listed, so repeated addresses
                            // collapse into one entry.
                            if (contactEmailCursor.getString(contactEmailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE)) != null && !emailArraylist.contains(emailId)) {
                                if (emailId != null)
                                    emailArraylist.add(emailId!!)
                            }
                        } while (contactEmailCursor.moveToNext())
                    }else{
                        // With no email rows, Glide swaps the email icon for its no-email image
                        // and the icon is disabled; the empty list then falls through to the
                        // no-email toast.
                        Glide.with(activity.applicationContext)
                            .load(R.drawable.ic_contact_detail_email_no)
                            .into(activity.binding.icContactDetailsEmail)
                        activity.binding.icContactDetailsEmail.isEnabled = false
                    }
                    contactEmailCursor.close()
                    // Two or more addresses open a picker dialog, exactly one is mailed directly,
                    // and none shows a toast.
                    if (emailArraylist.size > 1) {
                        val sendEmailDialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                        sendEmailDialog.setTitle(activity.getString(R.string.send_email_dialog_title))
                        // The dialog rows come from emailArraylist in order, so the tapped index
                        // addresses the same list entry.
                        sendEmailDialog.setItems(emailArraylist.toTypedArray(),
                            DialogInterface.OnClickListener { dialog, index ->
                                /*send email*/
                                try {
                                    val emailIntent = Intent(Intent.ACTION_SEND)
                                    // The message/rfc822 type with a chooser offers apps that
                                    // handle that MIME type; EXTRA_EMAIL takes an array, here
                                    // holding the one chosen address.
                                    emailIntent.type = "message/rfc822"
                                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailArraylist.get(index)))
                                    activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.send_email)))
                                }catch(e: IndexOutOfBoundsException){
                                    Toast.makeText(activity.applicationContext, activity.getString(R.string.contact_have_not_email), Toast.LENGTH_LONG).show()
                                }
                            }
                        )
                        val dialog = sendEmailDialog.create()
                        // The dialog is shown only while the activity is not finishing; the cancel
                        // listener is attached afterwards and just dismisses it.
                        if (!activity.isFinishing)
                            dialog.show()
                        dialog.setOnCancelListener(DialogInterface.OnCancelListener {
                            dialog.dismiss()
                        })
                    } else if (emailArraylist.size == 1) {
                            try {
                                // Same email intent as in the picker, with the only address at
                                // index 0.
                                val emailIntent = Intent(Intent.ACTION_SEND)
                                emailIntent.type = "message/rfc822"
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailArraylist.get(0)))
                                activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.send_email)))
                            }catch(e: IndexOutOfBoundsException){
                                Toast.makeText(activity.applicationContext, activity.getString(R.string.contact_have_not_email), Toast.LENGTH_LONG).show()
                            }
                        }else{
                        Toast.makeText(activity.applicationContext, activity.getString(R.string.contact_have_not_email), Toast.LENGTH_LONG).show()
                    }
                }
            }

            /*Edit contact
                * */
            8->{
                try {
                    // contactId must be non-null and not blank before an editor is launched; if it
                    // is not numeric, toLong throws NumberFormatException, which the outer catch
                    // turns into the can-not-edit toast.
                    if (activity.contactId != null && activity.contactId!!.isNotEmpty() && !activity.contactId!!.isBlank()) {
                        var lookupUri: Uri? = null
                        if (activity.contactId != null) {
                            lookupUri =
                                ContentUris.withAppendedId(
                                    ContactsContract.Contacts.CONTENT_URI,
                                    activity.contactId!!.toLong()
                                )
                        }
                        val intent = Intent(Intent.ACTION_EDIT)
                        // The edit target is CONTENT_URI with the numeric contact id appended,
                        // typed as a single contact item so that contact editors match the intent;
                        // the "finishActivityOnSaveCompleted" extra is passed along to that
                        // editor.
                        intent.setDataAndType(lookupUri, ContactsContract.Contacts.CONTENT_ITEM_TYPE)
                        intent.putExtra("finishActivityOnSaveCompleted", true)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        try {
                            // Request code 1 tags the edit result when it returns to the activity.
                            activity.startActivityForResult(intent, 1)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                activity.applicationContext,
                                activity.getString(R.string.no_apps_found_for_edit_contact),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    } else {
                        Toast.makeText(
                            activity.applicationContext, activity
                                .getString(R.string.can_not_edit_number), Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                }catch (e:Exception){
                    Toast.makeText(
                        activity.applicationContext, activity
                            .getString(R.string.can_not_edit_number), Toast.LENGTH_SHORT
                    )
                        .show()
                }

            }
            /*delete contact*/
            9 -> {
                val confirmDialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                // The title template gets activity.name inserted through String.format.
                confirmDialog.setTitle(
                    String.format(
                        activity.getString(R.string.delete_contact_confirm_dialog_title),
                        activity.name
                    )
                )
                // The dialog is created first, and its buttons are then set on the AlertDialog
                // itself through setButton.
                val dialog = confirmDialog.create()
                dialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    activity.getString(R.string.delete)
                ) { dialog, which ->
                    val ops =
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                        ) ArrayList<ContentProviderOperation>(1) else null
                    // On releases below JELLY_BEAN_MR2, ops is null and the positive button does
                    // nothing.
                    if (ops != null) {
                        // Deletes every raw contact whose CONTACT_ID equals contactId as one batch
                        // operation; contactId!! throws if it is null.
                        ops.add(
                            ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                                .withSelection(
                                    ContactsContract.RawContacts.CONTACT_ID + "=?",
                                    arrayOf(activity.contactId!!)
                                )
                                .build()
                        )
                        // Success and both caught failure kinds all finish the activity; only the
                        // toast text differs.
                        try {
                            activity.applicationContext.contentResolver.applyBatch(
                                ContactsContract.AUTHORITY,
                                ops
                            )
                            Toast.makeText(
                                activity.applicationContext,
                                activity.getString(R.string.contact_is_deleted_successfully),
                                Toast.LENGTH_LONG
                            ).show()
                            activity.finish()

                        } catch (e: RemoteException) {
                            Toast.makeText(
                                activity.applicationContext,
                                activity.getString(R.string.can_not_delete_contact),
                                Toast.LENGTH_LONG
                            ).show()
                            activity.finish()

                        } catch (e: OperationApplicationException) {
                            Toast.makeText(
                                activity.applicationContext,
                                activity.getString(R.string.can_not_delete_contact),
                                Toast.LENGTH_LONG
                            ).show()
                            activity.finish()

                        }
                        // Runs after success and after both failures, once finish has already been
                        // called.
                        dialog.dismiss()
                    }
                }
                dialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    activity.getString(R.string.cancel)
                ) { dialog, which -> dialog.dismiss() }
                if (!activity.isFinishing)
                    dialog.show()
                dialog.setOnCancelListener(DialogInterface.OnCancelListener {
                    dialog.dismiss()
                })
            }
            10 -> {
                val addContactIntent =
                    Intent(Intent.ACTION_INSERT)
                // RawContacts.CONTENT_TYPE asks for a new-contact editor; NAME is left empty and
                // PHONE is prefilled with mobileNumber.
                addContactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE)

                addContactIntent.putExtra(ContactsContract.Intents.Insert.NAME, "")
                addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, activity.mobileNumber)
                try {
                    activity.startActivity(addContactIntent)
                    // This screen finishes only once the insert screen has started; if starting it
                    // throws, the activity stays and a toast explains.
                    activity.finish()
                } catch (ex: Exception) {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.no_apps_for_add_contact),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            11 -> {
                try {
                    // isBlocked chooses between a confirm-to-unblock dialog and an immediate
                    // block; any exception, for example when the app has no access to blocked
                    // numbers, is only printed by the catch below.
                    if (BlockedNumberContract.isBlocked(activity.applicationContext,activity.mobileNumber)) {
                        val confirmDialog =

                            MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                        confirmDialog.setTitle(
                            String.format(
                                activity.getString(R.string.unblock_user),
                                activity.mobileNumber
                            )
                        )
                        val dialog = confirmDialog.create()
                        dialog.setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            activity.getString(R.string.unblock)
                        ) { _dialog, _which ->
                            val blockedNumbersUri: Uri =
                                BlockedNumberContract.BlockedNumbers.CONTENT_URI
                            // Deletes the blocked rows whose COLUMN_ORIGINAL_NUMBER equals
                            // mobileNumber exactly as given.
                            activity.applicationContext.contentResolver.delete(
                                blockedNumbersUri,
                                BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?",
                                arrayOf(activity.mobileNumber)
                            )
                            Toast.makeText(
                                activity.applicationContext,
                                "Number Unblocked",
                                Toast.LENGTH_SHORT
                            ).show()
                            // The label returns to the block text after the delete runs.
                            activity.binding.txtOptionBlockContact.text =
                                activity.getString(R.string.block_number)

                            _dialog.dismiss()
                        }
                        dialog.setButton(
                            AlertDialog.BUTTON_NEGATIVE,
                            activity.getString(R.string.cancel)
                        ) { dialog, _which -> dialog.dismiss() }
                        // As with the delete dialog, the unblock dialog is created before
                        // setButton and is shown only while the activity is not finishing.
                        if (!activity.isFinishing)
                            dialog.show()
                        dialog.setOnCancelListener(DialogInterface.OnCancelListener {
                            dialog.dismiss()
                        })

                    } else {
                        // Blocking needs no confirmation: the number is inserted as
                        // COLUMN_ORIGINAL_NUMBER and the label switches to the unblock text.
                        val contentValues = ContentValues()
                        contentValues.put(
                            BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, activity.mobileNumber
                        )
                        activity.contentResolver?.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues)
                        activity.binding.txtOptionBlockContact.text =
                            activity.getString(R.string.unblock_number)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            12->{
                // The clip carries mobileNumber as plain text under the label "Phone Number"; the
                // ?. skips setPrimaryClip when no ClipboardManager is returned.
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("Phone Number", activity.mobileNumber)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(
                    activity.applicationContext,
                    activity.getString(R.string.copy_number_successfully),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else->{
                // Ids not matched above, such as 14 or -1, call the single mobileNumber.
                activity.callContact(arrayListOf(activity.mobileNumber))
            }
        }
    }
}

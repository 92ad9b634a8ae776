/*
 * Handles taps on the call-back screen's options: each button gets its own instance of this
 * listener, and the integer passed to the constructor picks which branch of onClick runs. Every
 * branch reads the phone number, the lookup key or the view binding from the owning
 * CallBackActivity. It then opens another screen, edits the system block list or the contacts
 * provider, copies to the clipboard, or closes the activity. The block and favourite branches also
 * rewrite a label on the binding, so the next tap shows the opposite action. Many branches check
 * isFinishing first and catch exceptions, so a tap during teardown or with no matching app does
 * not crash the screen.
 */
package com.belbezo.callscreen.dialer.call_back

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.BlockedNumberContract
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
import com.belbezo.callscreen.dialer.dialer_feature.DialerActivity
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Shared click listener of the call-back screen; [classId] selects which action runs.
 */
class CallBackActivityClickListener(
    private val activity: CallBackActivity,
    private val classId: Int,
) :
    View.OnClickListener {

    /**
     * Branches on classId, which is fixed at construction, and never reads the view argument, so a
     * listener behaves the same on whatever view it is attached to. Ids 0 to 15 have their own
     * branches; any other id reaches the else branch, which only closes the activity.
     */
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                // Null and empty lookup keys both take this path, which passes the raw number
                // under "mobile_number". A non-empty key is passed under "lookupkey" instead. Both
                // paths set needToShowRecent to true.
                if (activity.lookupKey.isNullOrEmpty()) {
                    val intent = Intent(activity.applicationContext, ContactInfoActivity::class.java)
                    intent.putExtra("mobile_number", activity.number)
                    intent.putExtra("needToShowRecent", true)
                    activity.startActivity(intent)
                    // Called right after startActivity so that the slide animation is used in
                    // place of the default transition for this launch.
                    activity.overridePendingTransition(
                        R.anim.slide_from_right,
                        R.anim.slide_to_left
                    )
                } else {
                    val intent = Intent(activity.applicationContext, ContactInfoActivity::class.java)
                    intent.putExtra("lookupkey", activity.lookupKey)
                    intent.putExtra("needToShowRecent", true)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(
                        R.anim.slide_from_right,
                        R.anim.slide_to_left
                    )
                }
            }

            // finish only schedules teardown, so the startActivity call after it still runs from
            // this activity. A bare "tel:" URI opens the dial pad with no number filled in.
            1 -> {
                if (!activity.isFinishing) {
                    try {
                        activity.finish()
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:")
                            )
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            2 -> {
                if (!activity.isFinishing) {
                    try {
                        activity.finish()
                        // Passes null rather than the number, unlike id 12, and closes the screen
                        // first.
                        FunctionHelper.sendSMS(activity.applicationContext, null)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            3 -> {
                if (!activity.isFinishing) {
                    try {
                        // openWhatsApp runs before finish, the reverse of ids 1 and 2. Only
                        // IllegalStateException is caught here, so any other exception from that
                        // call propagates out of onClick.
                        activity.openWhatsApp(null)
                        activity.finish()
                    } catch (e: java.lang.IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }

            4 -> {
                // Builds the system insert-contact intent with an empty name and the current
                // number as the phone. The RawContacts content type is the MIME type that contact
                // editors register for this action.
                val intent = Intent(ContactsContract.Intents.Insert.ACTION)
                intent.type = ContactsContract.RawContacts.CONTENT_TYPE
                intent.putExtra(ContactsContract.Intents.Insert.NAME, "")
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, activity.number)
                // When startActivity throws, for example ActivityNotFoundException because no app
                // handles the intent, finish is skipped and a toast is shown, so the user stays on
                // this screen.
                try {
                    activity.startActivity(intent)
                    activity.finish()
                } catch (e: Exception) {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.no_apps_for_add_contact),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            5 -> {
                try {
                    // Direction is decided by the provider, not by the label text. A blocked
                    // number gets a confirmation dialog before removal, while an unblocked number
                    // is added at once without asking. The platform restricts this provider to
                    // certain default apps and throws a SecurityException for other callers; the
                    // catch below swallows it.
                    val isBlocked =
                        BlockedNumberContract.isBlocked(activity.applicationContext, activity.number)
                    if (isBlocked) {
                        val materialAlertDialogBuilder =
                            MaterialAlertDialogBuilder(
                                activity,
                                R.style.AlertDialogTheme
                            )
                        materialAlertDialogBuilder.setTitle(
                            String.format(
                                activity.getString(
                                    R.string.unblock_user
                                ), activity.number
                            )
                        )
                        val alertDialog = materialAlertDialogBuilder.create()
                        // The positive button deletes rows whose original-number column equals
                        // activity.number exactly as stored, then relabels the option. Nothing is
                        // removed if the user cancels.
                        alertDialog.setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            activity.getString(R.string.unblock)
                        ) { _: DialogInterface?, _: Int ->
                            activity.contentResolver?.delete(
                                BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                                BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " =?",
                                arrayOf(activity.number)
                            )
                            // The next tap does not depend on this label, because it queries
                            // isBlocked again.
                            activity.binding.txtOptionBlockContact.text =
                                activity.getString(R.string.block_user)
                        }
                        alertDialog.setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            activity.getString(R.string.cancel)
                        ) { _: DialogInterface?, _: Int -> alertDialog.dismiss() }
                        // Showing a dialog on an activity that is finishing can fail with a window
                        // token error, so in that case the dialog is built but never shown.
                        if (!activity.isFinishing) {
                            alertDialog.show()
                        }
                        // Setting an empty cancel listener means that dismissing the dialog from
                        // outside does nothing beyond closing it.
                        alertDialog.setOnCancelListener { _: DialogInterface? -> }
                    } else {
                        // The number is inserted as given, without stripping spaces or formatting,
                        // and the option label switches to unblock_number.
                        val values = ContentValues()
                        values.put(
                            BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
                            activity.number
                        )
                        activity.contentResolver?.insert(
                            BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                            values
                        )
                        activity.binding.txtOptionBlockContact.text =
                            activity.getString(R.string.unblock_number)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            6 -> {
                // The service is cast to a nullable type, so if it is null the copy is skipped,
                // but the toast below is shown in either case.
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("Phone Number", activity.number)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(
                    activity.applicationContext,
                    activity.getString(R.string.copy_number_successfully),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            7 -> {
                // Direction comes from the visible label. If the text equals add_to_favourites,
                // ignoring case, the contact is starred by setting STARRED to 1; otherwise it is
                // unstarred by setting STARRED to 0. The label is then swapped so the next tap
                // reverses the action, which means the label has to start out matching the
                // contact's starred state.
                if (activity.binding.txtOptionAddFavourites.text.toString().equals(
                        activity.getString(R.string.add_to_favourites),
                        ignoreCase = true
                    )
                ) {
                    val starValue = ContentValues(1)
                    starValue.put(ContactsContract.Contacts.STARRED, 1)
                    // The row is selected by the "lookup" column against the activity's lookup
                    // key, and the label is swapped afterwards without reading the update's
                    // returned count.
                    activity.contentResolver.update(
                        ContactsContract.Contacts.CONTENT_URI, starValue, "lookup= ?",
                        arrayOf(
                            activity.lookupKey
                        )
                    )
                    activity.binding.txtOptionAddFavourites.text =
                        activity.getString(R.string.remove_from_favourites)
                } else {
                    val starValue = ContentValues(1)
                    starValue.put(ContactsContract.Contacts.STARRED, 0)
                    activity.contentResolver.update(
                        ContactsContract.Contacts.CONTENT_URI, starValue, "lookup= ?",
                        arrayOf(
                            activity.lookupKey
                        )
                    )
                    activity.binding.txtOptionAddFavourites.text =
                        activity.getString(R.string.add_to_favourites)
                }
            }

            8 -> {
                // Checks that a contact with this lookup key exists. A query that throws is turned
                // into null, so that case falls through to the "not shareable" toast, just like an
                // empty result.
                val c = try {
                    activity.contentResolver.query(
                        ContactsContract.Contacts.CONTENT_URI,
                        arrayOf(ContactsContract.Contacts.LOOKUP_KEY),
                        ContactsContract.Contacts.LOOKUP_KEY + "= ?",
                        arrayOf(activity.lookupKey),
                        null
                    )
                } catch (exception: Exception) {
                    null
                }

                if (c != null && c.moveToFirst()) {
                    // The key read back from the cursor is appended to CONTENT_VCARD_URI, which
                    // gives a URI that streams that contact as a vCard.
                    val uri: Uri = Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_VCARD_URI,
                        c.getString(c.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY))
                    )
                    // Sends the vCard as an EXTRA_STREAM with MIME type text/x-vcard, using the
                    // displayed caller name as the subject. ActivityNotFoundException from a
                    // missing receiver becomes a share_error toast.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/x-vcard"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.binding.textCallerName.text)
                    try {
                        activity.startActivity(shareIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            activity.applicationContext,
                            R.string.share_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.contact_is_not_shareable), Toast.LENGTH_LONG
                    ).show()
                }
                // Closes the cursor on both the shareable and the not-shareable path. The safe
                // call covers the null result of a failed query.
                c?.close()
            }

            9 -> {
                val materialAlertDialogBuilder =
                    MaterialAlertDialogBuilder(
                        activity, R.style.AlertDialogTheme
                    )
                // The confirmation title is built by formatting the displayed caller name into
                // delete_contact_confirm_dialog_title. The contact is removed only when the
                // positive button is pressed.
                materialAlertDialogBuilder.setTitle(
                    String.format(
                        activity.getString(R.string.delete_contact_confirm_dialog_title),
                        activity.binding.textCallerName.text
                    )
                )
                val alertDialog = materialAlertDialogBuilder.create()
                alertDialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    activity.getString(R.string.delete)
                ) { _: DialogInterface?, _: Int ->
                    activity.contentResolver.delete(
                        ContactsContract.Contacts.CONTENT_URI,
                        ContactsContract.Contacts.LOOKUP_KEY + " = ?",
                        arrayOf(activity.lookupKey)
                    )
                    // RESULT_OK is set before finish so that a caller that started this activity
                    // for a result learns the contact was deleted.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                alertDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    activity.getString(R.string.cancel)
                ) { _: DialogInterface?, _: Int -> alertDialog.dismiss() }
                // Uses the same guard as id 5: when the activity is finishing, the dialog is
                // created but not shown.
                if (!activity.isFinishing) {
                    alertDialog.show()
                }
                alertDialog.setOnCancelListener { _: DialogInterface? -> }
            }

            // Closes the screen the same way the else branch does, including the isFinishing
            // guard.
            10 -> {
                if (!activity.isFinishing) {
                    try {
                        activity.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            11 -> {
                if (!activity.isFinishing) {
                    try {
                        // Unlike most other branches, this one passes the activity itself rather
                        // than the application context and does not finish, so the screen stays
                        // open behind whatever the helper starts.
                        FunctionHelper.startPhoneAccountChooseActivity(activity, activity.number)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            12 -> {
                if (!activity.isFinishing) {
                    try {
                        // Calls the same helper as id 2, but with the current number, and leaves
                        // the activity open.
                        FunctionHelper.sendSMS(activity.applicationContext, activity.number)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            13 -> {
                if (!activity.isFinishing) {
                    try {
                        // Blocking is tried only when the helper reports this app as the default
                        // dialer. Otherwise, or when any exception is thrown, the same
                        // can_not_block toast is shown. This branch updates textBlockCaller with
                        // the block/unblock strings, which is a different label from the one id 5
                        // uses.
                        if (FunctionHelper.isDefaultDialer(activity.applicationContext)) {
                            val isBlocked = BlockedNumberContract.isBlocked(
                                activity.applicationContext,
                                activity.number
                            )
                            if (isBlocked) {
                                // Unblocks by inserting the number and deleting the returned row
                                val values = ContentValues()
                                values.put(
                                    BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
                                    activity.number
                                )
                                // insert returns the URI of the new row, or null, and that exact
                                // row URI is what is passed to delete below.
                                val uri = activity.contentResolver?.insert(
                                    BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                                    values
                                )
                                if (uri != null) {
                                    activity.contentResolver?.delete(uri, null, null)
                                }
                                Toast.makeText(
                                    activity.applicationContext,
                                    activity.getString(R.string.number_unblock_successfully),
                                    Toast.LENGTH_SHORT
                                ).show()
                                activity.binding.textBlockCaller.text =
                                    activity.getString(R.string.block)
                            } else {
                                val values = ContentValues()
                                values.put(
                                    BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
                                    activity.number
                                )
                                // Blocks by inserting the number as given, then confirms with a
                                // toast and switches the label to unblock.
                                activity.contentResolver?.insert(
                                    BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                                    values
                                )
                                Toast.makeText(
                                    activity.applicationContext,
                                    activity.getString(R.string.number_block_successfully),
                                    Toast.LENGTH_SHORT
                                ).show()
                                activity.binding.textBlockCaller.text =
                                    activity.getString(R.string.unblock)
                            }
                        } else {
                            Toast.makeText(
                                activity.applicationContext,
                                activity.getString(R.string.can_not_block),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        Toast.makeText(
                            activity.applicationContext,
                            activity.getString(R.string.can_not_block),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            14 -> {
                if (!activity.isFinishing) {
                    try {
                        // "\\s" matches any single whitespace character, and replaceAll removes
                        // every match, so "+1 555 010 0199" becomes "+15550100199". A null number
                        // stays null and is passed to openWhatsApp unchanged.
                        var valid: String? = null
                        if (activity.number != null) {
                            val pattern: Pattern = Pattern.compile("\\s")
                            val matcher: Matcher = pattern.matcher(activity.number)
                            valid = matcher.replaceAll("")
                        }
                        // As in id 3, the activity finishes only after openWhatsApp returns, and
                        // only IllegalStateException is caught.
                        activity.openWhatsApp(valid)
                        activity.finish()
                    } catch (e: java.lang.IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }

            15 -> {
                // Closes this screen and opens the app's DialerActivity. Unlike the other
                // branches, it has no isFinishing guard and no try block.
                activity.finish()
                activity.startActivity(
                    Intent(
                        activity.applicationContext,
                        DialerActivity::class.java
                    )
                )
            }

            else -> if (!activity.isFinishing) {
                // Fallback for any id without its own branch: it closes the activity if it is not
                // already finishing.
                try {
                    activity.finish()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

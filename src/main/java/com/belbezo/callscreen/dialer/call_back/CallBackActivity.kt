/*
 * Shows an after-call screen for one number. onCreate reads the number, call type and duration
 * from the intent and shows them. It starts a banner ad and wires the header buttons. After the
 * permission request it starts an asynchronous phone lookup and a call-log load. The inner
 * QueryHandler receives the lookup result. For a saved contact it shows name, photo, favourite,
 * share and delete options, plus one entry per app that holds data rows for the contact. For an
 * unsaved number it shows add, block or unblock, and copy options. The fields number, lookupKey,
 * callType and callDuration are set in onCreate and the handler, and the share, block and
 * favourite methods read them. The banner loaders share loadBanner and hideBanner, and onDestroy
 * releases the AdView.
 */
package com.belbezo.callscreen.dialer.call_back

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.AsyncQueryHandler
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.BlockedNumberContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_back.adapter.ItemAdapter
import com.belbezo.callscreen.dialer.contact_info.model.ContactSource
import com.belbezo.callscreen.dialer.contact_info.model.RecentCallLogModel
import com.belbezo.callscreen.dialer.databinding.ActivityCallBackBinding
import com.belbezo.callscreen.dialer.select_sim.SimAdapter
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallBackActivity : FragmentActivity() {
    var callDuration: String? = null
    var callType: String? = null
    /**
     * Set from the lookup row in QueryHandler. shareContact builds its vCard URI from this value,
     * so it stays null until a saved contact has been found.
     */
    var lookupKey: String? = null
    /**
     * Comes from EXTRA_NUMBER in onCreate. The unsaved-number branch sets it again from the query
     * cookie, which onCreate passes as this same value.
     */
    var number: String? = null
    lateinit var binding: ActivityCallBackBinding
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Holds the banner made by loadBanner so that onDestroy can destroy it.
     */
    var admobBannerAdView: AdView? = null


    /**
     * Receives the PhoneLookup query that onCreate starts with token 30 and the number as cookie.
     * As an AsyncQueryHandler it delivers onQueryComplete on the thread that created it, and the
     * view updates below depend on that.
     */
    inner class QueryHandler(val activity: Activity?) : AsyncQueryHandler(activity?.contentResolver) {
        override fun onQueryComplete(token: Int, cookie: Any?, c: Cursor?) {
            var contactName: String

            // A null activity counts as gone, because null != false is true. So a missing
            // activity, a finishing one or a null cursor all end here without touching the views.
            if (activity?.isFinishing != false || c == null) {
                return
            }
            // Only the lookup token 30 is handled.
            if (token == 30) {
                // A first row means the number matches a saved contact. No row leads to the
                // unsaved-number branch further down.
                if (c.moveToFirst()) {
                    if (isFinishing) {
                        return
                    }
                    contactName = ""
                    // If the lookup column is missing, getColumnIndex returns -1 and the read
                    // throws. lookupKey then stays null, and the else branch hides both cards.
                    lookupKey = try {
                        c.getString(c.getColumnIndex("lookup"))
                    } catch (exception: java.lang.Exception) {
                        null
                    }
                    if (!lookupKey.isNullOrEmpty() && !isFinishing) {
                        var photo_id = ""
                        if (c.moveToFirst()) {
                            c.moveToFirst()
                            // The PhoneLookup _ID is the contact id. It is used both for the photo
                            // URI and to find the contact's raw contacts below.
                            photo_id = c.getString(c.getColumnIndex("_id"))
                            contactName = c.getString(c.getColumnIndex("display_name"))
                            c.close()
                        }
                        openDisplayPhoto(photo_id)
                        // An empty display name falls back to the number as the title. Either way,
                        // the second line shows the call type and duration.
                        if (contactName.isEmpty()) {
                            binding.textCallerName.text = number
                            binding.textCallerNumber.text =
                                String.format(
                                    getString(R.string.call_duration_type),
                                    callType,
                                    callDuration
                                )
                        } else {
                            binding.textCallerName.text = contactName
                            binding.textCallerNumber.text =
                                String.format(
                                    getString(R.string.call_duration_type),
                                    callType,
                                    callDuration
                                )
                        }
                        binding.cardFunctions.visibility = View.VISIBLE
                        binding.cardSource.visibility = View.VISIBLE

                        binding.dividerFavouritesContact.visibility = View.VISIBLE
                        binding.txtOptionAddFavourites.visibility = View.VISIBLE
                        // Favourite taps go to CallBackActivityClickListener with code 7.
                        // updateFavouriteLabel runs in a main-thread coroutine tied to this
                        // activity's lifecycle.
                        binding.txtOptionAddFavourites.setOnClickListener(CallBackActivityClickListener(this@CallBackActivity, 7))

                        lifecycleScope.launch(Dispatchers.Main) {
                            updateFavouriteLabel()
                        }

                        binding.dividerShareContact.visibility = View.VISIBLE
                        binding.txtContactDetailsShareNumber.visibility = View.VISIBLE
                        binding.txtContactDetailsShareNumber.setOnClickListener {
                            shareContact()
                        }

                        // A saved contact gets share and delete but not add, block or copy. The
                        // unsaved-number branch does the reverse.
                        binding.dividerAddContact.visibility = View.GONE
                        binding.txtContactDetailsAddContact.visibility = View.GONE

                        binding.dividerDeleteContact.visibility = View.GONE
                        binding.txtOptionDeleteContact.visibility = View.VISIBLE
                        binding.txtOptionBlockContact.visibility = View.GONE
                        binding.dividerBlockContact.visibility = View.GONE
                        binding.txtOptionCopyNumber.visibility = View.GONE
                        binding.dividerCopyNumber.visibility = View.GONE
                        binding.txtOptionDeleteContact.setOnClickListener(CallBackActivityClickListener(this@CallBackActivity, 9))

                        // Collects sources in two steps. First it finds every raw contact of this
                        // contact whose DELETED flag is 0. Then it reads every data row of each
                        // raw contact whose MIME type passes FunctionHelper.isValidMimeType.
                        photo_id.let { contactId ->
                            if (contactId.isNotEmpty() && contactId.isNotBlank()) {
                                var cursor: Cursor? = null
                                try {
                                    // A failed query is swallowed and leaves cursor null. The loop
                                    // below then stops at once with an empty list, and the source
                                    // card is hidden.
                                    cursor = contentResolver?.query(
                                        ContactsContract.RawContacts.CONTENT_URI,
                                        arrayOf(
                                            ContactsContract.RawContacts._ID,
                                            ContactsContract.RawContacts.CONTACT_ID,
                                            ContactsContract.RawContacts.ACCOUNT_NAME,
                                            ContactsContract.RawContacts.DELETED
                                        ),
                                        "${ContactsContract.RawContacts.CONTACT_ID}= ? AND ${ContactsContract.RawContacts.DELETED}= ?",
                                        arrayOf(contactId, "0"),
                                        null
                                    )
                                } catch (ignore: java.lang.Exception) {
                                }
                                val contactSourceList = mutableListOf<ContactSource>()
                                var exception: java.lang.Exception? = null
                                // An exception anywhere in the loop is stored and ends the loop.
                                // The source card is then left as it was set above instead of
                                // being filled.
                                while (true) {
                                    try {
                                        if (cursor?.moveToNext() != true) break
                                        // Once the activity is finishing, the remaining rows are
                                        // passed over without being read until the cursor ends.
                                        if (isFinishing) continue
                                        val accountName =
                                            cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME)) ?: ""
                                        val raw_id =
                                            cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts._ID))
                                        // Raw contacts without an id are skipped, because their
                                        // data rows cannot be queried.
                                        if (raw_id.isNullOrEmpty() || raw_id.isBlank()) continue
                                        //code for source of contact
                                        var cr2: Cursor? = null
                                        try {
                                            cr2 = contentResolver?.query(
                                                ContactsContract.Data.CONTENT_URI, arrayOf(
                                                    ContactsContract.Data._ID,
                                                    ContactsContract.Data.MIMETYPE,
                                                    ContactsContract.Data.ACCOUNT_TYPE_AND_DATA_SET,
                                                    ContactsContract.Data.DATA1,
                                                    ContactsContract.Data.DATA2,
                                                    ContactsContract.Data.DATA3,
                                                    ContactsContract.Data.DATA4,
                                                    ContactsContract.Data.DATA5
                                                ),
                                                "${ContactsContract.Data.RAW_CONTACT_ID}= ?",
                                                arrayOf(raw_id),
                                                null
                                            )
                                        } catch (ignore: java.lang.Exception) {
                                        }
                                        if (cr2 != null && cr2.count > 0) {
                                            while (cr2.moveToNext()) {

                                                // This is the Data row id. toLong throws on a null
                                                // or non-numeric value, and the outer catch then
                                                // turns that into the stored exception.
                                                val contactId =
                                                    cr2.getString(cr2.getColumnIndex(ContactsContract.Data._ID)).toLong()
                                                val mimeType =
                                                    cr2.getString(cr2.getColumnIndex(ContactsContract.Data.MIMETYPE))
                                                val isValidMimeType = FunctionHelper.isValidMimeType(mimeType)
                                                if (!isValidMimeType) {
                                                    continue
                                                }
                                                val accountTypeAndDataSet = cr2.getString(
                                                    cr2.getColumnIndex(
                                                        ContactsContract.Data.ACCOUNT_TYPE_AND_DATA_SET
                                                    )
                                                )
                                                val data_1 =
                                                    cr2.getString(cr2.getColumnIndex(ContactsContract.Data.DATA1))
                                                val data_2 =
                                                    cr2.getString(cr2.getColumnIndex(ContactsContract.Data.DATA2))
                                                val data_3 =
                                                    cr2.getString(cr2.getColumnIndex(ContactsContract.Data.DATA3))
                                                val data_4 =
                                                    cr2.getString(cr2.getColumnIndex(ContactsContract.Data.DATA4))
                                                val data_5 =
                                                    cr2.getString(cr2.getColumnIndex(ContactsContract.Data.DATA5))
                                                //get account type
                                                val label: String
                                                // Rows with no account type take the raw contact's
                                                // account name as label. For the four listed account
                                                // types, the label is read from one fixed data
                                                // column. Any other type lets
                                                // FunctionHelper.getLabel choose from DATA1 to
                                                // DATA5.
                                                if (accountTypeAndDataSet.isNullOrEmpty()) {
                                                    label = accountName
                                                } else {
                                                    val name = when (accountTypeAndDataSet) {
                                                        "com.whatsapp" -> data_3
                                                        "com.whatsapp.w4b" -> data_3
                                                        "com.google.android.apps.tachyon" -> data_5
                                                        "com.skype.raider" -> data_4
                                                        else -> FunctionHelper.getLabel(
                                                            arrayOf(
                                                                data_1,
                                                                data_2,
                                                                data_3,
                                                                data_4,
                                                                data_5
                                                            )
                                                        )
                                                    }
                                                    // Fall back to the account name when the app gives no label
                                                    label = if (name.isNullOrEmpty()) {
                                                        accountName
                                                    } else {
                                                        name
                                                    }
                                                }
                                                // Every accepted row is added, so one app can appear
                                                // here several times. openContactSource later uses
                                                // this full list.
                                                contactSourceList.add(
                                                    ContactSource(
                                                        accountTypeAndDataSet, label, mimeType, contactId
                                                    )
                                                )
                                            }
                                        }
                                        // Each data-row cursor is closed before the next raw
                                        // contact is read.
                                        cr2?.close()
                                    } catch (e: Exception) {
                                        exception = e
                                        break
                                    }
                                }
                                // Only a loop that ended without an error fills the source card.
                                if (exception == null) {
                                    try {
                                        // Keeps the first row of each account type in list order,
                                        // so the card shows one entry per app. For example, rows
                                        // typed A, B, A give the entries A and B, where A is the
                                        // first A row.
                                        val listOfSource = mutableListOf<ContactSource>()
                                        for (contactSource in contactSourceList) {
                                            var flagAvailable = false
                                            if (listOfSource.isNotEmpty()) for (contactSource2 in listOfSource) if (contactSource2.accountTypeDataSet == contactSource.accountTypeDataSet) {
                                                flagAvailable = true
                                                break
                                            }
                                            if (!flagAvailable) {
                                                listOfSource.add(contactSource)
                                            }
                                        }
                                        if (listOfSource.isEmpty()) {
                                            binding.cardSource.visibility = View.GONE
                                        } else {

                                            // A tap passes the unfiltered contactSourceList, so
                                            // openContactSource can offer every row of the tapped
                                            // entry's account type.
                                            binding.cardSource.visibility = View.VISIBLE
                                            (binding.recyclerviewSource as RecyclerView).adapter = SimAdapter(
                                                listOfSource as java.util.ArrayList<*>?,
                                                { sim: ContactSource, _: View ->

                                                    openContactSource(sim, contactSourceList)

                                                },
                                                classId = 1
                                            )

                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    exception.printStackTrace()
                                }
                                cursor?.close()
                            }
                        }

                    } else {
                        // A contact row without a lookup key hides both the action card and the
                        // source card.
                        binding.cardFunctions.visibility = View.GONE
                        binding.cardSource.visibility = View.GONE
                    }

                    c.close()
                } else {
                    if (isFinishing) {
                        return
                    }
                    // An empty id makes openDisplayPhoto load no photo, so the unknown-contact
                    // drawable is shown.
                    openDisplayPhoto("")
                    binding.textCallerName.text = number
                    binding.textCallerNumber.text = String.format(
                        getString(R.string.call_duration_type),
                        callType,
                        callDuration
                    )

                    // The cookie is the number that onCreate passed to startQuery, so this keeps
                    // number in step with the query that produced this result.
                    number = cookie as String?
                    binding.cardSource.visibility = View.GONE

                    binding.dividerFavouritesContact.visibility = View.GONE
                    binding.txtOptionAddFavourites.visibility = View.GONE

                    binding.dividerShareContact.visibility = View.GONE
                    binding.txtContactDetailsShareNumber.visibility = View.GONE

                    binding.dividerDeleteContact.visibility = View.GONE
                    binding.txtOptionDeleteContact.visibility = View.GONE

                    binding.dividerAddContact.visibility = View.VISIBLE
                    binding.txtContactDetailsAddContact.visibility = View.VISIBLE
                    binding.txtContactDetailsAddContact.setOnClickListener {
                        saveContact()
                    }
                    binding.dividerBlockContact.visibility = View.VISIBLE
                    binding.txtOptionBlockContact.visibility = View.VISIBLE
                    // Each tap checks the current blocked state, so repeated taps alternate
                    // between block and unblock. The toast text follows the branch taken.
                    binding.txtOptionBlockContact.setOnClickListener {
                        val message = if (isNumberBlocked(number)) {
                            unblockNumber()
                            getString(R.string.number_unblocked)
                        } else {
                            blockNumber()
                            getString(R.string.number_blocked)
                        }
                        showToast(this@CallBackActivity, message)
                    }

                    // The block option shows only when this app is the default dialer, with its
                    // label set from the current blocked state. Any error from the blocked-number
                    // provider hides the option.
                    try {
                        if (FunctionHelper.isDefaultDialer(applicationContext)) {
                            if (BlockedNumberContract.isBlocked(applicationContext, number)) {
                                binding.txtOptionBlockContact.text=      getString(R.string.unblock_number)
                                binding.txtOptionBlockContact.visibility = View.VISIBLE
                                binding.dividerBlockContact.visibility = View.VISIBLE
                            } else {
                                binding.txtOptionBlockContact.text=      getString(R.string.block_number)
                                binding.txtOptionBlockContact.visibility = View.VISIBLE
                                binding.dividerBlockContact.visibility = View.VISIBLE
                            }
                        } else {
                            binding.txtOptionBlockContact.visibility = View.GONE
                            binding.dividerBlockContact.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        binding.txtOptionBlockContact.visibility = View.GONE
                        binding.dividerBlockContact.visibility = View.GONE
                    }

                    binding.dividerCopyNumber.visibility = View.VISIBLE
                    binding.txtOptionCopyNumber.visibility = View.VISIBLE
                    // Copies the number as plain text, with the clip label Clip.
                    binding.txtOptionCopyNumber.setOnClickListener {
                        (getSystemService(
                            Context.CLIPBOARD_SERVICE
                        ) as ClipboardManager).setPrimaryClip(
                            ClipData.newPlainText(
                                "Clip", number
                            )
                        )
                        showToast(this@CallBackActivity, getString(R.string.number_copied))
                    }

                    c.close()
                }
            }
        }
    }

    /**
     * Intent extra keys read in onCreate. The number drives the lookup and the call-log query,
     * while the type and duration are only displayed.
     */
    companion object {
        const val EXTRA_NUMBER = "number"
        const val EXTRA_CALL_TYPE = "call_type"
        const val EXTRA_CALL_DURATION = "call_duration"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing number extra leaves number null. The lookup then encodes an empty string, and
        // the call-log query matches an empty number.
        number = intent.getStringExtra(EXTRA_NUMBER)
        // A screen opened without the call's type and duration leaves that line blank.
        callType = intent.getStringExtra(EXTRA_CALL_TYPE) ?: ""
        callDuration = intent.getStringExtra(EXTRA_CALL_DURATION) ?: ""
        binding.textCallerName.text = number
        binding.textCallerNumber.text =
            String.format(getString(R.string.call_duration_type), callType, callDuration)

        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        // The banner shows only to users without a purchase, from the chosen ad network.
        when (if (Preferences.getPayload(this) == null) Preferences.getAdType(this) else null) {
            "ADMOB" -> loadAdmobBannerAd(false, this)
            "ADX" -> loadAdxBannerAd(false, this)
            "FACEBOOK" -> loadFacebookBannerAd(false, this)
            else -> hideBanner()
        }

        // Every header button goes through CallBackActivityClickListener, which receives this
        // activity and a per-button code: 0, or 10 to 14.
        binding.imageInfoCaller.setOnClickListener(CallBackActivityClickListener(this, 0))
        binding.imageCloseDialog.setOnClickListener(CallBackActivityClickListener(this, 10))
        binding.imageCallCaller.setOnClickListener(CallBackActivityClickListener(this, 11))
        binding.imageMessageCaller.setOnClickListener(CallBackActivityClickListener(this, 12))
        binding.imageBlockCaller.setOnClickListener(CallBackActivityClickListener(this, 13))
        binding.imageWhatsappCaller.setOnClickListener(CallBackActivityClickListener(this, 14))

        // READ_CONTACTS and READ_CALL_LOG are requested together. The request callback ignores the
        // grant result and starts both loads either way.
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG)
            .onExplainRequestReason(PermissionCallbacks(this))
            .onForwardToSettings(PermissionCallbacks(this))
            .request { _, _, _ ->
                // The lookup runs with whatever was granted; without contacts it finds no row
                // and the number is shown as unsaved.
                QueryHandler(this).startQuery(
                    30, number,
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number ?: "")),
                    arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY, ContactsContract.PhoneLookup.DISPLAY_NAME),
                    null, null, null
                )
                // loadCallLogs runs on the IO dispatcher in the lifecycle scope, so it is
                // cancelled when the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) { loadCallLogs() }
            }
    }

    /** The contact's photo (by contact id), or the placeholder for an unsaved number. */
    fun openDisplayPhoto(contactId: String) {
        // An empty id gives a null model, and Glide then shows the unknown-contact drawable. A
        // non-empty id must be numeric, or toLong throws.
        val photo = if (contactId.isEmpty()) null else Uri.withAppendedPath(
            ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId.toLong()),
            ContactsContract.Contacts.Photo.DISPLAY_PHOTO
        )
        Glide.with(this).load(photo).placeholder(R.drawable.ic_contact_unknown_white)
            .error(R.drawable.ic_contact_unknown_white).circleCrop().into(binding.imageCaller)
    }

    fun shareContact() {
        // Needs lookupKey from a saved contact. The vCard URI is keyed by it and offered as a
        // stream to any app that accepts the vCard type.
        val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(ContactsContract.Contacts.CONTENT_VCARD_TYPE)
            .putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(intent, getString(R.string.share_contact)))
    }

    fun saveContact() {
        // Runs listener code 4 as if the add-contact row had been clicked.
        CallBackActivityClickListener(this, 4).onClick(binding.txtContactDetailsAddContact)
    }

    /** Only the default dialer may read the blocked list; anywhere else this reads false. */
    fun isNumberBlocked(number: String?): Boolean = try {
        BlockedNumberContract.isBlocked(this, number)
    } catch (e: Exception) {
        false
    }

    /**
     * Inserts the number into the system blocked list and switches the label to unblock. The
     * provider accepts writes only from the default dialer or SMS app. A failure is only logged
     * and leaves the label unchanged.
     */
    fun blockNumber() {
        val values = ContentValues()
        values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
        try {
            contentResolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values)
            binding.txtOptionBlockContact.text = getString(R.string.unblock_number)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes only rows whose original number equals number exactly, then switches the label back
     * to block. Errors are logged.
     */
    fun unblockNumber() {
        try {
            contentResolver.delete(
                BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?",
                arrayOf(number)
            )
            binding.txtOptionBlockContact.text = getString(R.string.block_number)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens the app the source row belongs to. When that app holds several rows for the contact
     * (a WhatsApp chat and a WhatsApp call...), they are offered in a list first.
     */
    fun openContactSource(source: ContactSource, sources: List<ContactSource>) {
        // Example: two rows of type A and one of type B. Tapping the A entry finds two rows and
        // shows a chooser. Tapping B opens its single row directly.
        val rows = sources.filter { it.accountTypeDataSet == source.accountTypeDataSet }
        if (rows.size > 1) {
            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setAdapter(ItemAdapter(this, ArrayList<Any?>(rows))) { _, which -> openSourceRow(rows[which]) }
                .show()
        } else {
            openSourceRow(source)
        }
    }

    /** Opens the app on that data row. */
    private fun openSourceRow(source: ContactSource) {
        // Views the Data row by its id together with the row's MIME type, so the app that handles
        // that MIME type opens it.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(
            ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, source.contactDataID),
            source.mimeType
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(this, getString(R.string.no_apps_found))
        }
    }

    /** A chat with the number in WhatsApp, or WhatsApp itself when no number is given. */
    fun openWhatsApp(number: String?) {
        // With a number, this is a view intent for the web send URL, limited to that package.
        // Without one, it is the package's launch intent, which is null when the package is not
        // installed.
        val intent = if (number.isNullOrEmpty()) {
            packageManager.getLaunchIntentForPackage("com.whatsapp")
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + Uri.encode(number)))
                .setPackage("com.whatsapp")
        }
        try {
            if (intent != null) startActivity(intent) else showToast(this, getString(R.string.whatsapp_not_installed))
        } catch (e: ActivityNotFoundException) {
            showToast(this, getString(R.string.whatsapp_not_installed))
        }
    }

    /** One of the ten after-call AdMob banners at random; a failure falls back through LoadAdxBannerAdListener. */
    fun loadAdmobBannerAd(isOnFailed: Boolean, activity: Activity) {
        // Picks one of ten configured ids at random. Missing config makes every entry null, and a
        // null or empty pick makes loadBanner hide the slot.
        val ads = Preferences.getAdmobAdJsonV2(activity)
        val adId = listOf(
            ads?.bannerCallBack1, ads?.bannerCallBack2, ads?.bannerCallBack3, ads?.bannerCallBack4, ads?.bannerCallBack5,
            ads?.bannerCallBack6, ads?.bannerCallBack7, ads?.bannerCallBack8, ads?.bannerCallBack9, ads?.bannerCallBack10
        ).randomOrNull()
        // The final argument to LoadAdxBannerAdListener is 0 here and 1 in the ADX loader.
        // isOnFailed is passed through unchanged.
        loadBanner(adId, LoadAdxBannerAdListener(this, isOnFailed, activity, 0))
    }

    fun loadAdxBannerAd(isOnFailed: Boolean, activity: Activity) {
        loadBanner(Preferences.getAdmobAdxJson(activity)?.banner, LoadAdxBannerAdListener(this, isOnFailed, activity, 1))
    }

    /** The Facebook ad ids hold no after-call banner, so the slot is hidden. */
    fun loadFacebookBannerAd(isOnFailed: Boolean, activity: Activity) {
        hideBanner()
    }

    private fun loadBanner(adId: String?, listener: LoadAdxBannerAdListener) {
        // With no id, or once the activity is finishing, the slot is hidden instead of loaded.
        if (adId.isNullOrEmpty() || isFinishing) {
            hideBanner()
            return
        }
        binding.adLayoutBanner.shimmerLayout.startShimmer()
        admobBannerAdView = AdView(this).apply {
            // The adaptive size is based on the ad container's current width.
            setAdSize(FunctionHelper.getAdaptiveAdSize(this@CallBackActivity, binding.adLayoutBanner.adContainer.width))
            adUnitId = adId
            adListener = listener
        }
        admobBannerAdView?.loadAd(AdRequest.Builder().build())
    }

    private fun hideBanner() {
        binding.adLayoutBanner.shimmerLayout.stopShimmer()
        binding.adLayoutBanner.constraintLayout.visibility = View.GONE
    }

    /**
     * Destroys the banner before the activity goes and clears the reference.
     */
    override fun onDestroy() {
        admobBannerAdView?.destroy()
        admobBannerAdView = null
        super.onDestroy()
    }

    /** This number's calls from the call log, newest first; null without call-log access. */
    suspend fun showCallLogs(): ArrayList<RecentCallLogModel>? = withContext(Dispatchers.IO) {
        // Checks the permission again here, because onCreate starts the load even when call-log
        // access was denied.
        if (!FunctionHelper.hasPermission(this@CallBackActivity, Manifest.permission.READ_CALL_LOG)) {
            return@withContext null
        }
        try {
            // Selects duration, type and date for rows whose number equals number exactly, ordered
            // by date. Column indexes 0, 1 and 2 below depend on this projection order.
            queryCallLog(
                contentResolver, CallLog.Calls.CONTENT_URI,
                arrayOf(CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE),
                "${CallLog.Calls.NUMBER} = ?", arrayOf(number ?: ""),
                CallLog.Calls.DATE, false
            )?.use { c ->
                val list = ArrayList<RecentCallLogModel>()
                while (c.moveToNext()) {
                    // The duration is stored in seconds, so it is multiplied by 1000 for
                    // formatMilliSecond: 75 s becomes 75000 ms. The date in milliseconds becomes a
                    // time span relative to now.
                    list.add(
                        RecentCallLogModel(
                            DateUtils.getRelativeTimeSpanString(c.getLong(2)).toString(),
                            c.getInt(1),
                            FunctionHelper.formatMilliSecond(c.getLong(0) * 1000)
                        )
                    )
                }
                list
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Runs isFavouriteContact for the given lookup key off the main thread.
     */
    suspend fun isFavourites(lookupKey: String?): Boolean = withContext(Dispatchers.IO) {
        isFavouriteContact(this@CallBackActivity, lookupKey)
    }
}

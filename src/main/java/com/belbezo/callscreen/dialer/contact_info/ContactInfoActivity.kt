/*
 * Shows either one saved contact or one bare phone number and wires every action on the screen to
 * it. onCreate reads the intent extras and attaches ContactInfoActionClickListener instances,
 * whose ids depend on whether a lookup key was given. It then requests the contacts and call-log
 * permissions through PermissionX and starts loading a native ad of the type stored in
 * Preferences. getAndSetData queries the contacts provider, fills the public fields the listeners
 * read later, builds the number and e-mail lists, and loads recent calls in a coroutine when
 * asked. callContact, messageContact and whatsAppContact are the shared exits for actions: no
 * number does nothing, one number launches directly, and several open a picker.
 */
package com.belbezo.callscreen.dialer.contact_info

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.BlockedNumberContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.text.format.DateUtils
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_info.adapter.EmailMobileMenuItemClickListener
import com.belbezo.callscreen.dialer.contact_info.adapter.EmailPhoneAdapter
import com.belbezo.callscreen.dialer.contact_info.adapter.SourceAdapter
import com.belbezo.callscreen.dialer.contact_info.model.ContactSource
import com.belbezo.callscreen.dialer.contact_info.model.EmailPhoneModel
import com.belbezo.callscreen.dialer.contact_info.model.MainType
import com.belbezo.callscreen.dialer.contact_info.model.RecentCallLogModel
import com.belbezo.callscreen.dialer.databinding.ActivityContactInfoBinding
import com.belbezo.callscreen.dialer.mode.adapter.ModeAdapter
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener
import com.belbezo.callscreen.dialer.mode.NativeFacebookAdListener
import com.belbezo.callscreen.dialer.utils.Constants
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.ExternalSyntheticLambda1
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch

/**
 * Contact details for a saved contact (extra "lookupkey") or a bare number (extra
 * "mobile_number"): header, numbers and e-mails, source apps, recent calls when
 * "needToShowRecent" is set, and the contact actions of ContactInfoActionClickListener.
 */
class ContactInfoActivity : AppCompatActivity(), EmailPhoneAdapter.OnBlockUnBlockTextClick,
    EmailPhoneAdapter.OnEmailPhoneClick {

    lateinit var binding: ActivityContactInfoBinding
    /**
     * The number used by the single-number actions, block and copy. For a saved contact,
     * getAndSetData replaces it with the first listed number.
     */
    var mobileNumber: String? = null
    /**
     * Null or empty means the screen shows a bare number. This choice decides the listener ids in
     * onCreate and the queries in getAndSetData.
     */
    var lookUpKey: String? = null
    var name: String? = null
    /**
     * The contact's _ID as a string, set only when the lookup key matched a row. The edit action,
     * the delete action and showSources all depend on it.
     */
    var contactId: String? = null
    /**
     * Photo URI string from the contact row. When it is non-empty, the header shows the photo
     * instead of initials.
     */
    var thumbUri: String? = null
    var needToShowRecent = false
    /**
     * Adapter for the number list. showCallLogs reads its items to build the call-log filter.
     */
    var emailPhoneAdapter: ModeAdapter? = null
    /**
     * The loaded ad objects are held here so that onDestroy can release them.
     */
    var admobNativeAdView: NativeAd? = null
    var nativeAd: com.facebook.ads.NativeAd? = null

    companion object {
        /** Initials of the first two words, e.g. "John Smith" gives "JS"; "" when the name has no letters. */
        fun toTwoChar(name: String?): String? {
            if (name == null) return null
            // Splits on runs of whitespace and takes the first letter found anywhere in each word,
            // so "(Ann) Lee" gives "AL". Words with no letters are skipped.
            return name.trim().split(Regex("\\s+"))
                .mapNotNull { word -> word.firstOrNull { it.isLetter() } }
                .take(2)
                .joinToString("")
                .uppercase()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first because every listener attached below reads binding when
        // it is tapped.
        binding = ActivityContactInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBarLayout.addOnOffsetChangedListener(HelpActivityOffsetListener(this, HelpActivityOffsetListener.CONTACT_INFO_ACTIVITY))
        lookUpKey = intent.getStringExtra(Constants.LOOKUP_KEY)
        mobileNumber = intent.getStringExtra("mobile_number")
        needToShowRecent = intent.getBooleanExtra("needToShowRecent", false)

        // Listeners for the actions present in both modes. Each id selects a branch in
        // ContactInfoActionClickListener.
        binding.buttonBack.setOnClickListener(ContactInfoActionClickListener(this, 0))
        binding.buttonEdit.setOnClickListener(ContactInfoActionClickListener(this, 8))
        binding.txtOptionAddFavourites.setOnClickListener(ContactInfoActionClickListener(this, 2))
        binding.txtContactDetailsShareNumber.setOnClickListener(ContactInfoActionClickListener(this, 3))
        binding.txtOptionDeleteContact.setOnClickListener(ContactInfoActionClickListener(this, 9))
        binding.txtContactDetailsAddContact.setOnClickListener(ContactInfoActionClickListener(this, 10))
        binding.txtOptionBlockContact.setOnClickListener(ContactInfoActionClickListener(this, 11))
        binding.txtOptionCopyNumber.setOnClickListener(ContactInfoActionClickListener(this, 12))
        if (lookUpKey.isNullOrEmpty()) {
            // An unsaved number: actions on that one number.
            binding.cardCall.setOnClickListener(ContactInfoActionClickListener(this, 14))
            binding.cardMessage.setOnClickListener(ContactInfoActionClickListener(this, 13))
            binding.cardWhatsapp.setOnClickListener(ContactInfoActionClickListener(this, 1))
        } else {
            // Saved contact: call, message and the messaging-app card work over all of the
            // contact's numbers. E-mail gets a listener (id 7) only in this mode.
            binding.cardCall.setOnClickListener(ContactInfoActionClickListener(this, 5))
            binding.cardMessage.setOnClickListener(ContactInfoActionClickListener(this, 4))
            binding.cardWhatsapp.setOnClickListener(ContactInfoActionClickListener(this, 6))
            binding.cardEmail.setOnClickListener(ContactInfoActionClickListener(this, 7))
        }

        // A single callback object handles the explanation step, the settings step and the final
        // result of the request.
        val callback = ContactInfoPermissionCallback(this)
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG)
            .onExplainRequestReason(callback)
            .onForwardToSettings(callback)
            .request(callback)

        // A stored payload hides the ad section. Otherwise the ad type string picks the loader;
        // the comparison is case-sensitive, and an unknown type also hides the section.
        if (Preferences.getPayload(applicationContext) != null) {
            hideAd()
        } else if (Preferences.getAdType(this).equals("ADMOB", false)) {
            showAdmobNativeAd(false, this)
        } else if (Preferences.getAdType(this).equals("ADX", false)) {
            showAdmobNativeAdx(false, this)
        } else if (Preferences.getAdType(this).equals("FACEBOOK", false)) {
            showNativeFacebookAd(false, this)
        } else {
            hideAd()
        }
    }

    /** Reads the contact (or the bare number) and fills every section of the screen. */
    fun getAndSetData() {
        // Both lists are rebuilt on every call, so the reload after the editor returns replaces
        // the old rows.
        val phones = ArrayList<EmailPhoneModel>()
        val emails = ArrayList<EmailPhoneModel>()
        if (!lookUpKey.isNullOrEmpty()) {
            // Only the first matching contact row is used. Indexes 0 to 3 follow the projection
            // order.
            contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                arrayOf(
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.PHOTO_URI,
                    ContactsContract.Contacts.STARRED
                ),
                ContactsContract.Contacts.LOOKUP_KEY + " = ?",
                arrayOf(lookUpKey),
                null
            )?.use {
                if (it.moveToFirst()) {
                    contactId = it.getString(0)
                    name = it.getString(1)
                    thumbUri = it.getString(2)
                    // STARRED sets the favourite label here, and branch 2 of the listener reads
                    // that label back.
                    binding.txtOptionAddFavourites.text =
                        getString(if (it.getInt(3) == 1) R.string.remove_from_favourites else R.string.add_to_favourites)
                }
            }
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE),
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + " = ?",
                arrayOf(lookUpKey),
                null
            )?.use {
                // moveToNext from the initial position visits every row, including the first.
                while (it.moveToNext()) {
                    val model = EmailPhoneModel(it.getString(0), it.getInt(1), MainType.PHONE)
                    // Numbers are deduplicated on their filtered form, so "+1 415-555-0100" and
                    // "+14155550100" appear once. The first spelling seen is the one kept.
                    if (model.value != null && phones.none { p -> filterNumber(p.value) == filterNumber(model.value) }) phones.add(model)
                }
            }
            contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Email.DATA, ContactsContract.CommonDataKinds.Email.TYPE),
                ContactsContract.CommonDataKinds.Email.LOOKUP_KEY + " = ?",
                arrayOf(lookUpKey),
                null
            )?.use {
                while (it.moveToNext()) {
                    val model = EmailPhoneModel(it.getString(0), it.getInt(1), MainType.EMAIL)
                    if (model.value != null && !emails.contains(model)) emails.add(model)
                }
            }
            // With no numbers, mobileNumber becomes null, and the block option is hidden below.
            mobileNumber = phones.firstOrNull()?.value
            // The add-contact option is hidden because the contact already exists.
            binding.txtContactDetailsAddContact.visibility = View.GONE
            binding.dividerAddContact.visibility = View.GONE
            // showSources filters by contactId, so it must run after the contact row has been
            // read.
            showSources()
        } else {
            // With no contact, the number also serves as the name in the header.
            name = mobileNumber
            // The bare number is listed as a mobile number, so the number list and the call-log
            // query have something to work on.
            mobileNumber?.let { phones.add(EmailPhoneModel(it, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, MainType.PHONE)) }
            // Actions that need a saved contact are hidden for a bare number.
            binding.buttonEdit.visibility = View.GONE
            binding.cardEmail.visibility = View.GONE
            binding.txtOptionAddFavourites.visibility = View.GONE
            binding.dividerFavouritesContact.visibility = View.GONE
            binding.txtContactDetailsShareNumber.visibility = View.GONE
            binding.dividerShareContact.visibility = View.GONE
            binding.txtOptionDeleteContact.visibility = View.GONE
            binding.dividerDeleteContact.visibility = View.GONE
            binding.cardListSources.visibility = View.GONE
        }
        // showHeader runs after both branches, so it sees the final name and thumbUri.
        showHeader()

        emailPhoneAdapter = ModeAdapter(this, phones, this, this)
        binding.recyclerviewPhoneNumber.adapter = emailPhoneAdapter
        binding.cardListPhoneNumbers.visibility = if (phones.isEmpty()) View.GONE else View.VISIBLE
        binding.recyclerviewEmail.adapter = ModeAdapter(this, emails, this, this)
        binding.cardListEmails.visibility = if (emails.isEmpty()) View.GONE else View.VISIBLE

        // Blocking works only for the default dialer, which alone may read the block list.
        if (FunctionHelper.isDefaultDialer(this) && !mobileNumber.isNullOrEmpty()) {
            // The label reflects the provider state of mobileNumber. isBlocked returns false on
            // any error, which shows the block label.
            binding.txtOptionBlockContact.text = getString(
                if (isBlocked(mobileNumber)) R.string.unblock_number else R.string.block_number
            )
        } else {
            binding.txtOptionBlockContact.visibility = View.GONE
            binding.dividerBlockContact.visibility = View.GONE
        }

        // The call logs load in lifecycleScope, so the work is cancelled when the activity is
        // destroyed.
        if (needToShowRecent) {
            lifecycleScope.launch {
                if (lookUpKey.isNullOrEmpty()) UnknownContactCallLogsLoader(this@ContactInfoActivity).load()
                else KnownContactCallLogsLoader(this@ContactInfoActivity).load()
            }
        } else {
            binding.recyclerviewCallLog.visibility = View.GONE
        }
    }

    /**
     * Any exception from the contract, such as missing access to the block list, is treated as not
     * blocked.
     */
    private fun isBlocked(number: String?): Boolean =
        try {
            BlockedNumberContract.isBlocked(this, number)
        } catch (e: Exception) {
            false
        }

    private fun showHeader() {
        binding.textContactName.text = name
        binding.textContactNameSmall.text = name
        val initials = toTwoChar(name)
        // Initials are used only when there is no photo and the name yields at least one letter.
        // Otherwise the image view shows either the photo or the generic icon.
        if (!thumbUri.isNullOrEmpty() || initials.isNullOrEmpty()) {
            binding.textFirstCharName.visibility = View.GONE
            binding.imageFirstCharName.visibility = View.GONE
            binding.imgContactDetailsContact.visibility = View.VISIBLE
            // This is the case with no photo and no initials, for example a name "555-0100" that
            // toTwoChar turns into "". The unknown-contact icon is shown.
            if (thumbUri.isNullOrEmpty()) {
                Glide.with(this).load(R.drawable.ic_contact_unknown_white).into(binding.imgContactDetailsContact)
                Glide.with(this).load(R.drawable.ic_contact_unknown_white).into(binding.imgContactDetailsContactSmall)
            } else {
                // circleCrop draws the photo as a circle in both the large header and the
                // collapsed header.
                Glide.with(this).load(Uri.parse(thumbUri)).circleCrop().into(binding.imgContactDetailsContact)
                Glide.with(this).load(Uri.parse(thumbUri)).circleCrop().into(binding.imgContactDetailsContactSmall)
                // The header colours come from the photo.
                Glide.with(this).asBitmap().load(Uri.parse(thumbUri))
                    .into(ContactInfoProfileImageTarget(this))
            }
        } else {
            binding.imgContactDetailsContact.visibility = View.GONE
            binding.textFirstCharName.visibility = View.VISIBLE
            binding.imageFirstCharName.visibility = View.VISIBLE
            binding.textFirstCharName.text = initials
            binding.textFirstCharNameSmall.text = initials
        }
    }

    /** Lists one row per app that holds data for this contact (WhatsApp, Duo, Skype, ...). */
    private fun showSources() {
        val sources = ArrayList<ContactSource>()
        try {
            // Reads every data row of the contact, across all of its raw contacts and accounts.
            contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(
                    ContactsContract.Data._ID,
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.Data.ACCOUNT_TYPE_AND_DATA_SET,
                    ContactsContract.Data.DATA1,
                    ContactsContract.Data.DATA2,
                    ContactsContract.Data.DATA3,
                    ContactsContract.Data.DATA4,
                    ContactsContract.Data.DATA5
                ),
                ContactsContract.Data.CONTACT_ID + " = ?",
                arrayOf(contactId),
                null
            )?.use {
                while (it.moveToNext()) {
                    val mimeType = it.getString(1)
                    val accountType = it.getString(2)
                    // Rows with an unaccepted mimetype or no account cannot name a source app, so
                    // they are skipped.
                    if (!FunctionHelper.isValidMimeType(mimeType) || accountType.isNullOrEmpty()) continue
                    // Which DATA column holds the label depends on the account type. For any other
                    // type, FunctionHelper.getLabel chooses among DATA1 to DATA5.
                    val label = when (accountType) {
                        "com.whatsapp", "com.whatsapp.w4b" -> it.getString(5)
                        "com.google.android.apps.tachyon" -> it.getString(7)
                        "com.skype.raider" -> it.getString(6)
                        else -> FunctionHelper.getLabel(arrayOf(it.getString(3), it.getString(4), it.getString(5), it.getString(6), it.getString(7)))
                    }
                    // One entry per account type: the first data row seen wins, and later rows
                    // from the same app are ignored.
                    if (sources.none { s -> s.accountTypeDataSet == accountType }) {
                        // When no label was found, the account type string itself is shown.
                        sources.add(ContactSource(accountType, label ?: accountType, mimeType, it.getLong(0)))
                    }
                }
            }
        } catch (e: Exception) {
            // A failed query leaves the list empty, which hides the sources card.
            e.printStackTrace()
        }
        binding.cardListSources.visibility = if (sources.isEmpty()) View.GONE else View.VISIBLE
        binding.recyclerviewSource.adapter = SourceAdapter(sources, 0)
    }

    /** Reads this contact's (or number's) calls from the call log and lists them. */
    suspend fun showCallLogs() {
        // Takes the numbers currently in the phone list. The cast assumes every item is an
        // EmailPhoneModel.
        val numbers = (emailPhoneAdapter?.modeType ?: arrayListOf<EmailPhoneModel>()).mapNotNull { (it as EmailPhoneModel).value }
        if (numbers.isEmpty()) return
        // Builds one "NUMBER = ?" per number, joined with OR, so the placeholders match the
        // selection arguments one to one. Two numbers give "number = ? OR number = ?".
        val selection = numbers.joinToString(" OR ") { CallLog.Calls.NUMBER + " = ?" }
        val cursor = contentResolver.getCallLogs(
            CallLog.Calls.CONTENT_URI,
            arrayOf(CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION),
            CallLog.Calls.DATE,
            false,
            selection,
            numbers.toTypedArray()
        )
        val callLogs = ArrayList<Any>()
        cursor?.use {
            while (it.moveToNext()) {
                // Each row becomes relative-time text, the call type and a formatted duration.
                // DURATION is in seconds, so 65 becomes 65000 ms before formatting.
                callLogs.add(
                    RecentCallLogModel(
                        DateUtils.getRelativeTimeSpanString(it.getLong(0)).toString(),
                        it.getInt(1),
                        FunctionHelper.formatMilliSecond(it.getLong(2) * 1000)
                    )
                )
            }
        }
        binding.recyclerviewCallLog.visibility = if (callLogs.isEmpty()) View.GONE else View.VISIBLE
        CallLogsAdapterUpdater(this, callLogs).update()
    }

    /** Keeps the digits and a leading "+", so "+1 (415) 555-0100" and "+14155550100" compare equal. */
    fun filterNumber(number: String?): String? = number?.replace(Regex("[^0-9+]"), "")

    fun callContact(numbers: List<String?>) {
        val list = ArrayList(numbers.filterNotNull())
        // The picker receives id 0 for calls. messageContact passes 3 and whatsAppContact passes
        // 2.
        if (list.size > 1) {
            chooseNumber(list, 0)
        } else if (list.size == 1) {
            FunctionHelper.startPhoneAccountChooseActivity(this, list[0])
        }
    }


    fun messageContact(numbers: List<String?>) {
        val list = ArrayList(numbers.filterNotNull())
        if (list.size > 1) {
            chooseNumber(list, 3)
        } else if (list.size == 1) {
            FunctionHelper.sendSMS(applicationContext, list[0])
        }
    }


    fun whatsAppContact(numbers: List<String?>) {
        val list = ArrayList(numbers.filterNotNull())
        if (list.size > 1) {
            chooseNumber(list, 2)
        } else if (list.size == 1) {
            openWhatsApp(list[0])
        }
    }


    /**
     * The dialog lists the numbers in the given order and hands the same list and id to
     * ContactInfoClickListener, which receives the tapped position.
     */
    private fun chooseNumber(list: ArrayList<String>, classId: Int) {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setItems(list.toTypedArray(), ContactInfoClickListener(this, list, classId))
            .show()
    }

    fun openWhatsApp(number: String) {
        // filterNumber removes spaces and punctuation before the number goes into the link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + filterNumber(number)))
        // setPackage limits the intent to that one app. If it is not installed, startActivity
        // throws and the toast below is shown.
        intent.setPackage("com.whatsapp")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(applicationContext, getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    /** A tap on a number calls it, on an address writes to it (the merged click listener's branch 8). */
    override fun onPhoneClick(emailPhoneModel: EmailPhoneModel) {
        ExternalSyntheticLambda1(8, this, emailPhoneModel).onClick(null)
    }

    /** The number row's menu: block/unblock (default dialer only) and copy. */
    override fun onBlockUnBlockTextClick(emailPhoneModel: EmailPhoneModel) {
        // Finds the visible row that holds this model. A row scrolled off screen has no child
        // view, so no menu is shown for it.
        val list = binding.recyclerviewPhoneNumber
        val holder = (0 until list.childCount)
            .map { list.getChildViewHolder(list.getChildAt(it)) as EmailPhoneAdapter.EmailMobileViewHolder }
            .firstOrNull { it.adapterPosition != -1 && it.adapter.modeType[it.adapterPosition] == emailPhoneModel } ?: return
        val popup = PopupMenu(this, holder.binding.imageMore)
        if (FunctionHelper.isDefaultDialer(this)) {
            // Menu item ids 112 and 113 are the ids EmailMobileMenuItemClickListener receives when
            // an item is chosen.
            popup.menu.add(1, 112, 1, getString(if (isBlocked(emailPhoneModel.value)) R.string.unblock_number else R.string.block_number))
        }
        popup.menu.add(1, 113, 2, getString(R.string.copy_number))
        popup.setOnMenuItemClickListener(EmailMobileMenuItemClickListener(this, emailPhoneModel, holder.adapter, holder))
        popup.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the contacts editor: show the edited contact again.
        if (requestCode == 1) {
            getAndSetData()
        }
    }

    /**
     * The loading shimmer is stopped before the ad layout is hidden.
     */
    private fun hideAd() {
        binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
        binding.adLayoutNative.rootView.visibility = View.GONE
    }

    /**
     * A missing or empty ad unit id hides the ad section instead of starting a load.
     */
    private fun loadAdmob(adId: String?, isOnFailed: Boolean, activity: Activity, classId: Int) {
        if (adId.isNullOrEmpty()) {
            hideAd()
            return
        }
        // The loaded ad goes to ContactInfoAdListener. The load outcome goes to
        // ContactInfoAdLoaderListener together with isOnFailed and classId.
        AdLoader.Builder(activity, adId)
            .forNativeAd(ContactInfoAdListener(activity, this))
            .withAdListener(ContactInfoAdLoaderListener(isOnFailed, this, activity, classId))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showAdmobNativeAd(isOnFailed: Boolean, activity: Activity) {
        // Passes classId 0 to the loader listener; showAdmobNativeAdx passes 1.
        loadAdmob(Preferences.getAdmobAdJsonV2(activity)?.nativeContactDetail, isOnFailed, activity, 0)
    }

    fun showAdmobNativeAdx(isOnFailed: Boolean, activity: Activity) {
        loadAdmob(Preferences.getAdmobAdxJson(activity)?.native, isOnFailed, activity, 1)
    }

    fun showNativeFacebookAd(isOnFailed: Boolean, activity: Activity) {
        val adId = Preferences.getFacebookAdJson(activity)?.nativeContactDetail
        if (adId.isNullOrEmpty()) {
            hideAd()
            return
        }
        nativeAd = com.facebook.ads.NativeAd(activity, adId)
        nativeAd?.loadAd(
            nativeAd?.buildLoadAdConfig()?.withAdListener(NativeFacebookAdListener(isOnFailed, this, activity, 1))?.build()
        )
    }

    /**
     * Both ads are destroyed and the fields cleared before super.onDestroy, so no ad reference
     * outlives the activity.
     */
    override fun onDestroy() {
        admobNativeAdView?.destroy()
        admobNativeAdView = null
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}

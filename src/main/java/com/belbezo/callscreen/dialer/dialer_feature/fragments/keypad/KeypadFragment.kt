/*
 * Runs the dialer keypad screen. Digit, star and hash buttons edit a phone-number field at its
 * cursor and can play a key tone, and text changes either clear the contact labels or call
 * restartLoader with a contacts query that this fragment supplies through its base-class hooks;
 * the loader's first matching row then fills the name, number and "+N more" labels. Long presses
 * handle speed-dial slots 1 to 9, a "+" on 0, clearing, and a paste popup. The long-pressed slot
 * is kept in a field so onActivityResult can store a picked number under that slot's preference
 * key. Calls go through FunctionHelper once PermissionX grants phone permissions, and text
 * matching the *#*# ... #*#* pattern raises a confirmation dialog.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Size
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader

import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.base.BaseFragment
import com.belbezo.callscreen.dialer.databinding.FragmentKeypadBinding
import com.belbezo.callscreen.dialer.dialer_feature.fragments.DialerViewModel
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.utils.ToneGeneratorHelper
import com.permissionx.guolindev.PermissionX

class KeypadFragment : BaseFragment(), View.OnClickListener, TextWatcher, View.OnLongClickListener {
    /**
     * Assigned in onCreateView and read by every other handler. clearDialerTexts checks
     * isInitialized so it can run before onCreateView.
     */
    lateinit var binding: FragmentKeypadBinding
    /**
     * Scoped to the host activity, so fragments of the same activity get the same instance;
     * onViewCreated calls updateView(false) on it.
     */
    private val dialerViewModel: DialerViewModel by activityViewModels()
    var bottomSheetFragment: BottomSheetFragmentContacts? = null
    /**
     * Last non-empty field text, set in onTextChanged. getSelectionArgs builds the query arguments
     * from it, and onLoadFinishedComplete clears the labels only while it is non-empty.
     */
    var mSearchTerm: String? = null
    /**
     * Slot 1 to 9 of the latest long-pressed digit. onActivityResult uses it to build the key
     * "speed_dial<slot>" for the number picked afterwards, so it must be set before the picker
     * result arrives.
     */
    var speedDialSlot = 0
    /**
     * Created in onViewCreated; onCharacterPressed starts and stops tones through it.
     */
    var toneGeneratorHelper: ToneGeneratorHelper? = null

    /**
     * Only request code 12345 with RESULT_OK and non-null data is handled. The "lookupkey" extra
     * selects Phone data rows, the first row's data1 (the number column of Phone rows) is saved
     * for the current speedDialSlot, and a contact without phone rows gets a toast instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        /**  Retrieve the selected contact's phone number from the contacts app */
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 12345 && resultCode == Activity.RESULT_OK && data != null) {
            // Get the selected contact's lookup key and look up its phone number
            val lookupKey = data.getStringExtra("lookupkey")
            // isNullOrEmpty rejects null and "", and isBlank also skips keys made only of
            // whitespace, so no query runs for them.
            if (!lookupKey.isNullOrEmpty() && !lookupKey.isBlank()) {
                var cursor: Cursor? = null
                // A query that throws leaves cursor null, which skips both the save and the toast.
                try {
                    cursor = activity?.contentResolver?.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, "lookup= ?", arrayOf(lookupKey), null
                    )
                } catch (e: Exception) {
                }
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // When the contact has several numbers, only the first matching row is
                        // used.
                        val speedDialNumber = cursor.getString(cursor.getColumnIndex("data1"))
                        // With speedDialSlot 4 the number lands under "speed_dial4" in the
                        // "preference" file, the same key trySpeedDial(4) reads.
                        activity?.let {
                            // Store the chosen number for this speed dial key
                            it.getSharedPreferences(
                                "preference",
                                Context.MODE_PRIVATE
                            )
                                ?.edit()
                                ?.let { shp ->
                                    shp.putString("speed_dial$speedDialSlot", speedDialNumber)
                                    // apply updates the in-memory preferences at once and writes
                                    // to disk in the background, so a later trySpeedDial already
                                    // sees the new value.
                                    shp.apply()
                                }
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            activity?.getString(R.string.contact_have_not_number),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Closed after both the found and the not-found branch; only a query that returned
                // no cursor skips it.
                cursor?.close()
            }
        }
    }

    /**
     * Wires the keypad buttons to this fragment's click and long-click handlers, locks the field
     * to keypad input, and pre-fills it from a tel: URI that started the activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must exist before the first key press, since onCharacterPressed plays tones only through
        // this helper.
        toneGeneratorHelper = ToneGeneratorHelper(activity, 150L)
        with(binding) {
            // As TextWatcher the fragment also sees programmatic setText calls made by this class,
            // so each of them reaches onTextChanged and with it the contact search.
            editTextPhoneNumber.addTextChangedListener(this@KeypadFragment)
            imageNumber0.setOnClickListener(this@KeypadFragment)
            imageNumber0.setOnLongClickListener(this@KeypadFragment)
            imageNumber1.setOnClickListener(this@KeypadFragment)
            imageNumber1.setOnLongClickListener(this@KeypadFragment)
            imageNumber2.setOnClickListener(this@KeypadFragment)
            imageNumber2.setOnLongClickListener(this@KeypadFragment)
            imageNumber3.setOnClickListener(this@KeypadFragment)
            imageNumber3.setOnLongClickListener(this@KeypadFragment)
            imageNumber4.setOnClickListener(this@KeypadFragment)
            imageNumber4.setOnLongClickListener(this@KeypadFragment)
            imageNumber5.setOnClickListener(this@KeypadFragment)
            imageNumber5.setOnLongClickListener(this@KeypadFragment)
            imageNumber6.setOnClickListener(this@KeypadFragment)
            imageNumber6.setOnLongClickListener(this@KeypadFragment)
            imageNumber7.setOnClickListener(this@KeypadFragment)
            imageNumber7.setOnLongClickListener(this@KeypadFragment)
            imageNumber8.setOnClickListener(this@KeypadFragment)
            imageNumber8.setOnLongClickListener(this@KeypadFragment)
            imageNumber9.setOnClickListener(this@KeypadFragment)
            imageNumber9.setOnLongClickListener(this@KeypadFragment)
            imageNumberStar.setOnClickListener(this@KeypadFragment)
            imageNumberStar.setOnLongClickListener(this@KeypadFragment)
            imageNumberHash.setOnClickListener(this@KeypadFragment)
            imageNumberHash.setOnLongClickListener(this@KeypadFragment)
            // The paste area gets only a long-click listener; onLongClick opens the paste popup
            // for it.
            pasteLayout.setOnLongClickListener(this@KeypadFragment)
            btnCancel.setOnClickListener(this@KeypadFragment)
            btnCancel.setOnLongClickListener(this@KeypadFragment)
            btnCall.setOnClickListener(this@KeypadFragment)
            textAddNumber.setOnClickListener(this@KeypadFragment)
            textDialContactName.setOnClickListener(this@KeypadFragment)
            textContactCounter.setOnClickListener(this@KeypadFragment)
            // TYPE_NULL stops keyboard editing of the field, so its text changes only through the
            // keypad handlers and the setText calls in this class; focus keeps the cursor position
            // that selectionStart and selectionEnd report.
            editTextPhoneNumber.inputType = InputType.TYPE_NULL
            editTextPhoneNumber.requestFocus()
            // Stays hidden until onTextChanged sees non-empty text.
            btnCancel.visibility = View.GONE
            // Get the Uri from the Intent
            val callIntent = activity?.intent
            val callDataUri = callIntent?.data
            // Only tel: URIs prefill the field. For "tel:123" schemeSpecificPart is "123"; other
            // or missing data leaves the field empty.
            if (callDataUri != null && callDataUri.scheme != null && callDataUri.scheme == "tel") {
                // This means you started the call through a tel: intent
                val callNumber = callIntent?.data?.schemeSpecificPart
                if (callNumber != null) {
                    binding.editTextPhoneNumber.setText(callNumber)
                    // The cursor goes to the end, so the next key press appends after the
                    // pre-filled number.
                    binding.editTextPhoneNumber.text?.length?.let {
                        binding.editTextPhoneNumber
                            .setSelection(it)
                    }
                    binding.editTextPhoneNumber.isSelected = false
                }
            }
        }
        /**  Notify Home View*/
        dialerViewModel.updateView(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here, before onViewCreated runs; false leaves attaching the root
        // to the fragment's container.
        binding = FragmentKeypadBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Digit, star and hash buttons insert their character through onCharacterPressed; the
     * remaining ids run the add-contact, contact-list, delete, call and fill actions below.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.image_number_1 -> onCharacterPressed('1', view)
            R.id.image_number_2 -> onCharacterPressed('2', view)
            R.id.image_number_3 -> onCharacterPressed('3', view)
            R.id.image_number_4 -> onCharacterPressed('4', view)
            R.id.image_number_5 -> onCharacterPressed('5', view)
            R.id.image_number_6 -> onCharacterPressed('6', view)
            R.id.image_number_7 -> onCharacterPressed('7', view)
            R.id.image_number_8 -> onCharacterPressed('8', view)
            R.id.image_number_9 -> onCharacterPressed('9', view)
            R.id.image_number_0 -> onCharacterPressed('0', view)
            R.id.image_number_star -> onCharacterPressed('*', view)
            R.id.image_number_hash -> onCharacterPressed('#', view)
            // Tries the show-or-create contact screen for the typed number first. If starting it
            // throws, for example when no activity handles the intent, it falls back to a plain
            // contact insert form with the number in the PHONE extra; if that also throws, a toast
            // reports it.
            R.id.text_add_number -> {
                val number: String = binding.editTextPhoneNumber.text.toString()
                try {
                    startActivity(
                        Intent(
                            ContactsContract.Intents.SHOW_OR_CREATE_CONTACT,
                            Uri.parse("tel:$number")
                        )
                    )
                } catch (_: Exception) {
                    try {
                        val intent = Intent(
                            Intent.ACTION_INSERT,
                            ContactsContract.Contacts.CONTENT_URI
                        )
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
                        startActivity(intent)
                    } catch (_: Exception) {
                        Toast.makeText(
                            activity,
                            activity?.getString(R.string.add_contact_not_supported),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Requests read and write contacts access. The KeypadFragmentCallbacks objects get
            // this fragment plus code 0 for the explain step, 2 for the settings step and 10 for
            // the result.
            R.id.text_contact_counter -> {
                if (isAdded) {
                    activity?.let {
                        PermissionX.init(it)
                            .permissions(
                                listOf(
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_CONTACTS
                                )
                            )
                            .onExplainRequestReason(KeypadFragmentCallbacks(this, 0))
                            .onForwardToSettings(KeypadFragmentCallbacks(this, 2))
                            // Opens the sheet with every contact matching the typed term.
                            .request(KeypadFragmentCallbacks(this, 10))
                    }
                }
            }

            // Works as backspace. With no selection the character before the cursor goes: "123|45"
            // becomes "12|45". At cursor 0 nothing changes. With a selection, the selected range
            // is removed instead.
            R.id.btn_cancel -> {
                val textBeforePressingCancel: String =
                    binding.editTextPhoneNumber.text.toString()
                val selectionStart: Int = binding.editTextPhoneNumber.selectionStart
                val selectionEnd: Int = binding.editTextPhoneNumber.selectionEnd
                if (selectionStart == selectionEnd) {
                    if (selectionStart != 0) {
                        val left: CharSequence =
                            textBeforePressingCancel.subSequence(0, selectionStart - 1)
                        val right: CharSequence = textBeforePressingCancel.subSequence(
                            selectionStart,
                            textBeforePressingCancel.length
                        )
                        val result = java.lang.StringBuilder(left).append(right).toString()
                        binding.editTextPhoneNumber.setText(result)
                        // selectionStart - 1 is where the removed character stood, so the cursor
                        // stays between the same neighbours, 2 in the example.
                        binding.editTextPhoneNumber.setSelection(selectionStart - 1)
                        // Once the field is empty, the contact labels are cleared here and the
                        // cursor is hidden.
                        if (result.isEmpty()) {
                            binding.textDialContactNumber.text = ""
                            binding.textDialContactName.text = ""
                            binding.editTextPhoneNumber.isCursorVisible = false
                        }
                    }
                } else {
                    // Selection 1 to 3 in "12345" keeps "1" and "45", giving "145".
                    val left: CharSequence =
                        textBeforePressingCancel.subSequence(0, selectionStart)
                    val right: CharSequence = textBeforePressingCancel.subSequence(
                        selectionEnd, textBeforePressingCancel.length
                    )
                    val result = java.lang.StringBuilder(left).append(right).toString()
                    binding.editTextPhoneNumber.setText(result)
                    // selectionEnd - (selectionEnd - selectionStart) equals selectionStart, which
                    // is 1 in that example, the start of the removed range.
                    binding.editTextPhoneNumber.setSelection(selectionEnd - (selectionEnd - selectionStart))
                    if (result.isEmpty()) {
                        binding.textDialContactNumber.text = ""
                        binding.textDialContactName.text = ""
                        binding.editTextPhoneNumber.isCursorVisible = false
                    }
                }
            }

            // With text in the field, the number is called once permission is granted. With an
            // empty field, the call-log branch below runs instead.
            R.id.btn_call -> {
                if (binding.editTextPhoneNumber.text != null && binding.editTextPhoneNumber.text!!.isNotEmpty()) {
                    // Kept so the number survives the field being cleared below
                    val phoneNumber = binding.editTextPhoneNumber.text
                    if (TextUtils.isEmpty(phoneNumber)) {
                        Toast.makeText(
                            activity,
                            activity?.getString(R.string.contact_have_not_number),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Both CALL_PHONE and READ_PHONE_STATE are needed. makeCallWithDialpad
                        // runs only when allGranted is true; on refusal, nothing follows after the
                        // explain or settings dialogs.
                        if (isAdded) {
                            activity?.let {
                                PermissionX.init(it)
                                    .permissions(
                                        listOf(
                                            Manifest.permission.CALL_PHONE,
                                            Manifest.permission.READ_PHONE_STATE
                                        )
                                    )
                                    .onExplainRequestReason { scope, deniedList ->
                                        scope.showRequestReasonDialog(
                                            deniedList,
                                            getString(R.string.permission_message),
                                            getString(R.string.ok),
                                            getString(R.string.cancel)
                                        )
                                    }
                                    .onForwardToSettings { scope, deniedList ->
                                        scope.showForwardToSettingsDialog(
                                            deniedList,
                                            getString(R.string.permission_settings_message),
                                            getString(R.string.ok),
                                            getString(R.string.cancel)
                                        )
                                    }
                                    .request { allGranted, _, _ ->
                                        if (allGranted) {
                                            FunctionHelper.makeCallWithDialpad(
                                                phoneNumber.toString(),
                                                activity as AppCompatActivity?
                                            )
                                        }
                                    }
                            }
                        }
                    }
                    // Right after the request is sent, the text up to the cursor is removed and
                    // only what follows the cursor stays. With the cursor at the end, as after
                    // typing, the field empties, and the labels, counter and add-number link are
                    // reset.
                    val textBeforePressingCall: String =
                        binding.editTextPhoneNumber.text.toString()
                    val selectionEnd: Int = binding.editTextPhoneNumber.selectionEnd
                    val index = textBeforePressingCall.subSequence(
                        selectionEnd,
                        textBeforePressingCall.length
                    )
                    binding.editTextPhoneNumber.setText(index)
                    if (index.isEmpty()) {
                        binding.editTextPhoneNumber.isCursorVisible = false
                        binding.textDialContactNumber.text = ""
                        binding.textDialContactName.text = ""
                        binding.textContactCounter.text = ""
                        binding.textAddNumber.visibility = View.GONE
                        binding.editTextPhoneNumber.setText(null)
                    }
                } else {
                    // With an empty field only call-log access is requested, and the last dialled
                    // number is then put into the field.
                    if (isAdded) {
                        // KeypadFragmentCallbacks gets code 11 for all three steps of this
                        // request.
                        activity?.let {
                            PermissionX.init(it)
                                .permissions(listOf(Manifest.permission.READ_CALL_LOG))
                                .onExplainRequestReason(KeypadFragmentCallbacks(this, 11))
                                .onForwardToSettings(KeypadFragmentCallbacks(this, 11))
                                // Fills the field with the last dialled number.
                                .request(KeypadFragmentCallbacks(this, 11))
                        }
                    }
                }
            }

            // Tapping the matched name puts that contact's number into the field. It runs only
            // when the number label holds text. The field is first cut to what follows the cursor,
            // then fully replaced by the label's number with the cursor at its end, and the name
            // label is cleared.
            R.id.text_dial_contact_name -> {
                if (binding.textDialContactNumber.text.length > 0) {
                    val textBeforePressingCall: String =
                        binding.editTextPhoneNumber.text.toString()
                    val selectionEnd: Int = binding.editTextPhoneNumber.selectionEnd
                    val result = textBeforePressingCall.subSequence(
                        selectionEnd,
                        textBeforePressingCall.length
                    )
                    binding.editTextPhoneNumber.setText(result)
                    if (result.isEmpty()) {
                        binding.editTextPhoneNumber.isCursorVisible = false
                    }
                    binding.editTextPhoneNumber.setSelection(0)
                    val phoneNumber = binding.textDialContactNumber.text.toString()
                    // This setText fires onTextChanged again, so the contact search runs for the
                    // chosen number.
                    binding.editTextPhoneNumber.setText(phoneNumber)
                    binding.editTextPhoneNumber.setSelection(binding.textDialContactNumber.text.length)
                    binding.textDialContactName.text = ""
                }
            }

            R.id.edit_text_phone_number -> {
                binding.editTextPhoneNumber.isCursorVisible = true
            }
        }
    }

    /**
     * Returning true consumes the long press. Returning false lets the view deliver its ordinary
     * click on release, so star and hash still type their character. The text and selection are
     * captured up front for the 0 branch.
     */
    override fun onLongClick(view: View): Boolean {
        /**Long click event of alphabetic keys and dialer*/
        val textBeforePressingCancel: String = binding.editTextPhoneNumber.text.toString()
        val selectionStart: Int = binding.editTextPhoneNumber.selectionStart
        val selectionEnd: Int = binding.editTextPhoneNumber.selectionEnd
        when (view.id) {
            R.id.image_number_star -> {
                return false
            }

            R.id.image_number_hash -> {
                return false
            }

            R.id.btn_call -> return false

            // Digit keys 1 to 9 are the speed-dial slots of the same number; 0 inserts "+"
            // instead.
            R.id.image_number_1 -> return trySpeedDial(1)

            R.id.image_number_2 -> return trySpeedDial(2)

            R.id.image_number_3 -> return trySpeedDial(3)

            R.id.image_number_4 -> return trySpeedDial(4)

            R.id.image_number_5 -> return trySpeedDial(5)

            R.id.image_number_6 -> return trySpeedDial(6)

            R.id.image_number_7 -> return trySpeedDial(7)

            R.id.image_number_8 -> return trySpeedDial(8)

            R.id.image_number_9 -> return trySpeedDial(9)

            // Inserts "+" in place of the selection: "12|3" becomes "12+3" with the cursor at 3,
            // just after the plus. Returning true keeps the release from also typing 0.
            R.id.image_number_0 -> {
                val left: CharSequence = textBeforePressingCancel
                    .subSequence(0, selectionStart)
                val right: CharSequence = textBeforePressingCancel
                    .subSequence(selectionEnd, textBeforePressingCancel.length)
                val result = java.lang.StringBuilder(left)
                    .append('+')
                    .append(right)
                    .toString()
                binding.editTextPhoneNumber.setText(result)
                binding.editTextPhoneNumber.setSelection(selectionStart + 1)
                return true
            }

            R.id.btn_cancel -> {
                // A long press on delete removes everything before the cursor; see
                // clearDialerTexts.
                clearDialerTexts()
                return true
            }

            // Shows a small card centred on the paste area. Tapping the card replaces the whole
            // field with the clipboard text from FunctionHelper, moves the cursor to the end and
            // dismisses the popup.
            R.id.paste_layout -> {
                if (isAdded) {
                    activity?.let {
                        val decorView = binding.pasteLayout

                        val popupDialog =
                            LayoutInflater.from(it).inflate(R.layout.layout_paste, null, false)
                        val cardview = popupDialog as MaterialCardView
                        val popupWindow = PopupWindow(decorView.context)
                        popupWindow.isOutsideTouchable = true
                        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // Measuring with UNSPECIFIED specs gives the card its natural size before
                        // it is shown, which the position calculation below needs.
                        cardview.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        cardview.setOnClickListener {
                            val pasteData =
                                FunctionHelper.pasteTextFromClipboard(activity = activity as? Activity)
                            binding.editTextPhoneNumber.setText(pasteData)
                            binding.editTextPhoneNumber.setSelection(
                                binding.editTextPhoneNumber.text?.length ?: 0
                            )
                            popupWindow.dismiss()
                        }
                        popupWindow.contentView = cardview
                        val location = IntArray(2)
                        decorView.getLocationOnScreen(location)
                        val sizePopupWindow = Size(
                            popupWindow.contentView.measuredWidth,
                            popupWindow.contentView.measuredHeight
                        )
                        // Centres the popup on the paste view. With the view at x 100 and width
                        // 200 and a popup 300 wide, x becomes 100 - (300 - 200) / 2 = 50, so both
                        // centres sit at 200. y works the same way with the heights.
                        popupWindow.showAtLocation(
                            decorView,
                            Gravity.NO_GRAVITY,
                            location[0] - (sizePopupWindow.width - decorView.width) / 2,
                            location[1] - (sizePopupWindow.height - decorView.height) / 2
                        )
                    }
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Required by TextWatcher; all handling happens in onTextChanged.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    /**
     * Runs after edits to the field. An event with start, before and count all 0, such as setting
     * empty text on an empty field, is ignored. Otherwise it checks for the secret-code pattern.
     * Then it either resets the contact widgets and destroys loader 0 for empty text, or stores
     * the term and restarts the search.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (start == 0 && before == 0 && count == 0) {
            return
        }
        if (isAdded) {
            val secretCode = binding.editTextPhoneNumber.text.toString()
            // length > 8 keeps the 4-character prefix and suffix from overlapping and leaves at
            // least one character between them: "*#*#12#*#*" (10 characters) matches, while the
            // 8-character "*#*##*#*" does not.
            if (secretCode.length > 8 && secretCode.startsWith("*#*#") && secretCode.endsWith("#*#*")) {
                // Proceed gets a KeypadFragmentClickListener built from the code and this
                // fragment; the cancel button only closes the dialog.
                val builder = activity?.let {
                    MaterialAlertDialogBuilder(
                        it,
                        R.style.AlertDialogTheme
                    ).setTitle(activity?.getString(R.string.secret_code_dialog_title))
                        .setMessage(activity?.getString(R.string.secret_code_dialog_message))
                        .setPositiveButton(
                            activity?.getString(R.string.proceed),
                            // Sends the code to the phone's dialer-code handler.
                            KeypadFragmentClickListener(secretCode, this)
                        ).setNegativeButton(activity?.getString(R.string.cancel)) { _, _ -> }

                }

                // No dialog appears when the activity is finishing or missing, because a null
                // activity makes the comparison false too.
                if (activity?.isFinishing == false)
                    builder?.show()
            }
        }

        // Empty text resets the labels, hides the counter, delete and add-number, and destroys
        // loader 0, so no earlier search result arrives after the field is cleared.
        if (s.isEmpty()) {
            binding.textContactCounter.text = ""
            binding.textContactCounter.visibility = View.GONE
            binding.textDialContactName.text = ""
            binding.textAddNumber.visibility = View.GONE
            binding.btnCancel.visibility = View.GONE
            if (isAdded) {
                LoaderManager.getInstance(this).destroyLoader(0)
            }
        } else {
            binding.btnCancel.visibility = View.VISIBLE
            // mSearchTerm must be set before restartLoader, because getSelectionArgs reads it to
            // build the query.
            mSearchTerm = s.toString()
            if (mSearchTerm != "") {
                /**  Check contact permission  */
                if (FunctionHelper.hasPermission(activity, Manifest.permission.READ_CONTACTS)) {
                    // Without READ_CONTACTS no search runs, and the labels keep whatever they
                    // show.
                    restartLoader()
                }
            } else {
                if (isAdded) {
                    LoaderManager.getInstance(this).destroyLoader(0)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Together with the projection, selection, arguments and sort order below, these base-class
     * hooks describe the search over phone data rows.
     */
    override fun getContentUri(): Uri {
        return ContactsContract.CommonDataKinds.Phone.CONTENT_URI
    }

    /**
     * Only the row id, contact id and display name are read here; the number for the first row is
     * fetched by a second query in onLoadFinishedComplete.
     */
    override fun getProjection(): Array<String> {
        return arrayOf(
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )
    }

    /**
     * Two placeholders: the name must match a GLOB pattern, which SQLite compares
     * case-sensitively, or the number must contain the typed text through LIKE. getSelectionArgs
     * supplies them in that order.
     */
    override fun getSelection(): String? {
        return "(" + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " GLOB ?) OR (" +
                ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?)"
    }

    /**
     * Turns the typed text into a GLOB pattern. Each digit d is replaced by entry d of the
     * t9lookup array, "+" is kept, and any other character becomes a two-case class, so "a" gives
     * "[aA]". The trailing "*" means names only need to start with the match. For "a2" the pattern
     * is "[aA]" + t9lookup[2] + "*", and the LIKE argument is "%a2%".
     */
    override fun getSelectionArgs(): Array<String> {
        val t9Lookup = resources.getStringArray(R.array.t9lookup)
        // Trimming with it <= ' ' drops leading and trailing spaces and control characters.
        val searchTerm: String? = mSearchTerm?.trim { it <= ' ' }
        val glob = StringBuilder()
        if (searchTerm != null) {
            for (element in searchTerm) {
                val ascii = element.code
                // 48..57 are the codes of '0' to '9', so ascii - 48 is the digit's value and
                // indexes t9lookup from 0 to 9; 43 is '+'.
                if (ascii in 48..57) {
                    glob.append(t9Lookup[ascii - 48])
                } else if (ascii == 43) {
                    glob.append(ascii.toChar())
                } else {
                    glob.append("[")
                        .append(element.lowercaseChar())
                        .append(element.uppercaseChar()).append("]")
                }
            }
        }
        return arrayOf(
            "$glob*",
            "%$searchTerm%"
        )
    }

    /**
     * Sorting by name makes the first row, the one that fills the labels, the first match in name
     * order.
     */
    override fun getSortOrder(): String {
        return ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
    }

    /**
     * Fills the labels from the loader's cursor: the first row's name, its number from a second
     * query by _ID, and a counter of the remaining rows. With no rows, the labels and counter are
     * cleared and the add-number link is shown.
     */
    override fun onLoadFinishedComplete(data: Cursor?) {
        if (!mSearchTerm.isNullOrEmpty()) {
            binding.textDialContactName.text = ""
            binding.textDialContactNumber.text = ""
            binding.textAddNumber.visibility = View.GONE
        }

        if (data != null
            && data.moveToFirst()
        ) {
            val name = data.getString(
                data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            )
            // _ID is the phone data row's id, so the follow-up query matches that one row in
            // Phone.CONTENT_URI and reads its data1 number column.
            val id =
                data.getString(data.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
            if (!id.isNullOrEmpty() && !id.isBlank()) {
                var cursor: Cursor? = null
                try {
                    cursor = activity?.contentResolver?.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, "_id= ?", arrayOf(id), null
                    )
                } catch (e: Exception) {
                }
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val numb = cursor.getString(cursor.getColumnIndex("data1"))
                        binding.textDialContactNumber.text = numb
                    } else {
                        Toast.makeText(
                            activity,
                            activity?.getString(R.string.contact_have_not_number),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                cursor?.close()
            }
            // Trims characters up to ' ' from both ends: st first moves forward to the first
            // visible character, then onEn switches to moving en back from the end. For "  Ann "
            // st stops at 2 and en at 4, so the label shows "Ann"; a name of only spaces ends with
            // st past en and an empty label.
            if (!name.isNullOrEmpty()) {
                var st = 0
                var en = name.length - 1
                var onEn = false
                while (st <= en) {
                    val c = name[if (!onEn) st else en]
                    if (c <= ' ') {
                        if (!onEn) st++ else en--
                    } else {
                        if (!onEn) onEn = true else break
                    }
                }
                val n = name.subSequence(st, en + 1).toString()
                binding.textDialContactName.text = n
            }
            // The counter changes only while the field has text. Three matching rows give
            // contactCount 2, which is formatted into plus_contact_more; a single row hides the
            // counter.
            if (binding.editTextPhoneNumber.text?.toString() != "") {
                val contactCount = data.count - 1
                if (contactCount >= 1) {
                    val counterText = activity?.getString(R.string.plus_contact_more)
                        ?.format(contactCount.toString())
                    binding.textContactCounter.text = counterText
                    binding.textContactCounter.visibility = View.VISIBLE
                } else {
                    binding.textContactCounter.text = ""
                    binding.textContactCounter.visibility = View.GONE
                }
            }
            binding.textAddNumber.visibility = View.GONE
        } else {
            binding.textDialContactName.text = ""
            binding.textDialContactNumber.text = ""
            binding.textContactCounter.text = ""
            binding.textContactCounter.visibility = View.GONE
            binding.textAddNumber.visibility = View.VISIBLE
        }
    }

    override fun onLoaderResetComplete(loader: CursorLoader) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Removes the text before the cursor end and keeps what follows: "12|34" becomes "34". With
     * the cursor at the end the field empties, and the contact labels and add-number link are
     * cleared. The setText call also reaches onTextChanged.
     */
    fun clearDialerTexts() {
        if (this::binding.isInitialized) {
            val textBeforePressingCancel: String = binding.editTextPhoneNumber.text.toString()
            val index = textBeforePressingCancel.subSequence(
                binding.editTextPhoneNumber.selectionEnd,
                textBeforePressingCancel.length
            )
            binding.editTextPhoneNumber.setText(index)
            if (index.isEmpty()) {
                binding.editTextPhoneNumber.isCursorVisible = false
                binding.textDialContactNumber.text = ""
                binding.textDialContactName.text = ""
                binding.textAddNumber.visibility = View.GONE
            }
        }
    }

    /**
     * Records slot in speedDialSlot, then reads "speed_dial<slot>" from the "preference" file. A
     * saved number opens a dialog to call or edit it and returns true. A missing one opens a
     * dialog offering to set it and returns false, so the long press is not consumed and the digit
     * is also typed on release.
     */
    fun trySpeedDial(slot: Int): Boolean {
        speedDialSlot = slot
        var res = false
        val ss = activity?.applicationContext?.getSharedPreferences(
            "preference",
            Context.MODE_PRIVATE
        )
        // getSharedPreferences with the same name returns the same app-wide file from any context,
        // so this reads what onActivityResult wrote.
        val speedDial = ss?.getString("speed_dial$slot", null)
        if (speedDial != null) {
            val builder = activity?.let {
                MaterialAlertDialogBuilder(
                    it,
                    R.style.AlertDialogTheme
                ).setTitle(activity?.getString(R.string.speed_dial))
                    .setMessage(
                        activity?.getString(R.string.speed_dial_edit_number_dialog_title)
                            ?.format(speedDial)
                    )
                    .setPositiveButton(
                        activity?.getString(R.string.call),
                        KeypadFragmentClickListener(this, speedDial)
                    ).setNegativeButton(
                        activity?.getString(R.string.edit),
                        // The app's contact picker returns the "lookupkey" that
                        // onActivityResult reads under request code 12345.
                        KeypadFragmentPermissionClickListener(this, 0)
                    )
            }
            // true is returned even when no activity is attached and no dialog appears.
            res = true
            if (activity?.isFinishing == false)
                builder?.show()
        } else {
            val builder = activity?.let {
                MaterialAlertDialogBuilder(
                    it,
                    R.style.AlertDialogTheme
                ).setTitle(activity?.getString(R.string.speed_dial))
                    .setMessage(activity?.getString(R.string.set_speed_dial_dialog_title))
                    .setPositiveButton(
                        activity?.getString(R.string.set),
                        KeypadFragmentPermissionClickListener(this, 1)
                    ).setNegativeButton(activity?.getString(R.string.cancel)) { _, _ -> }
            }
            if (activity?.isFinishing == false)
                builder?.show()
        }
        return res
    }

    /**
     * Inserts ch in place of the selection, puts the cursor just after it and gives haptic
     * feedback. When DTMF is enabled in Preferences, it also plays the key's tone for 100 ms. Any
     * exception, such as a negative selection index, is printed and the press is dropped.
     */
    fun onCharacterPressed(ch: Char, view: View?) {
        /** Event of Click event of alphabetic keys and dialer*/
        try {
            val textBeforePressingCancel: String =
                binding.editTextPhoneNumber.text.toString()
            val selectionStart: Int = binding.editTextPhoneNumber.selectionStart
            val selectionEnd: Int = binding.editTextPhoneNumber.selectionEnd
            val mls = textBeforePressingCancel.length

            if (textBeforePressingCancel.isEmpty()) {
                binding.editTextPhoneNumber.isCursorVisible = false
            }

            val left: CharSequence =
                textBeforePressingCancel.subSequence(0, selectionStart)
            val right: CharSequence =
                textBeforePressingCancel.subSequence(selectionEnd, mls)
            // For "12|3" and '4' the result is "1243", with the cursor at 3 right after the new
            // digit; a selected range is replaced by the single character.
            val result = java.lang.StringBuilder(left).append(ch).append(right).toString()

            binding.editTextPhoneNumber.setText(result)
            binding.editTextPhoneNumber.setSelection(selectionStart + 1)

            // Perform haptic feedback indicating that the key press was
            // performed.
            view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // == true treats a null from isDTMFEnable as disabled. is12Key accepts 0 to 9, * and
            // #, the characters onClick passes in.
            if (Preferences.isDTMFEnable(activity) == true
                && PhoneNumberUtils.is12Key(ch)
            ) {
                toneGeneratorHelper?.startTone(ch)
                // Stopping is posted to the main looper 100 ms later, so the click handler returns
                // at once while the tone plays.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        toneGeneratorHelper?.stopTone()
                    }, 100
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * When the view is created, it turns the search term into a name pattern, queries phone rows and
 * hands the open cursor to a ContactListAdapter. The fragment owns that cursor and closes it in
 * onDestroyView. A tap reads the number from the cursor row the adapter passes back.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad

import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.dialer_feature.fragments.contacts.adapter.ContactListAdapter
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lists every phone number whose contact matches the keypad's T9 term (argument "search_term");
 * a tap calls that number through the SIM chooser.
 */
class BottomSheetFragmentContacts : BottomSheetDialogFragment(), ContactListAdapter.OnContactClickListener {

    private var cursor: Cursor? = null

    /**
     * Valid only once the dialog exists; the cast throws if dialog is null or not a
     * BottomSheetDialog.
     */
    val behavior: BottomSheetBehavior<*>
        get() = (dialog as BottomSheetDialog).behavior

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_contacts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return
        val term = arguments?.getString("search_term")?.trim() ?: ""
        val t9Lookup = resources.getStringArray(R.array.t9lookup)
        val glob = StringBuilder()
        for (c in term) {
            // A digit is replaced by the t9lookup entry at its index, and other characters pass
            // through: "2a" gives t9Lookup[2] followed by a.
            if (c in '0'..'9') glob.append(t9Lookup[c - '0']) else glob.append(c)
        }
        // A name must match the glob as a prefix, through the trailing *, or a number must contain
        // the raw term. An empty term gives "*" and "%%", which match every row with a name or
        // number.
        cursor = activity.contentResolver.query(
            Phone.CONTENT_URI,
            arrayOf(Phone._ID, Phone.NUMBER, Phone.DISPLAY_NAME),
            "(" + Phone.DISPLAY_NAME + " GLOB ?) OR (" + Phone.NUMBER + " LIKE ?)",
            arrayOf("$glob*", "%$term%"),
            Phone.DISPLAY_NAME
        )
        val adapter = ContactListAdapter(activity, this)
        adapter.swapCursor(cursor)
        view.findViewById<RecyclerView>(R.id.recyclerview_bottom_sheet_contacts).adapter = adapter
    }

    override fun onContactClicked(cursor: Cursor?) {
        val number = cursor?.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER))
        FunctionHelper.startPhoneAccountChooseActivity(activity, number)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        cursor?.close()
        cursor = null
        super.onDestroyView()
    }
}

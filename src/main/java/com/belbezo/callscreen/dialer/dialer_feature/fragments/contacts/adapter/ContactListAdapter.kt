package com.belbezo.callscreen.dialer.dialer_feature.fragments.contacts.adapter

import android.database.Cursor
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AlphabetIndexer
import android.widget.SectionIndexer

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ItemContactListBinding
import com.belbezo.callscreen.dialer.utils.CursorRecyclerViewAdapter
import com.belbezo.callscreen.dialer.utils.SectionItemDecoration

import java.util.Locale

class ContactListAdapter(activity: FragmentActivity, val mContactClickListener: OnContactClickListener) :
    CursorRecyclerViewAdapter(), SectionIndexer, SectionItemDecoration.Callback {
    /**
     * Built with no cursor; column 2 is the one whose first letters are matched against the
     * alphabet string.
     */
    private val mIndexer = AlphabetIndexer(null, 2, activity.getString(R.string.alphabet))

    class ContactViewHolder(val outerAdapter: ContactListAdapter, val binding: ItemContactListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** Get the section */
    override fun getSectionForPosition(i: Int): Int {
        var result = 0
        // With no cursor, or on a NullPointerException from the indexer, the section falls back to
        // 0.
        try {
            if (cursor != null) {
                result = mIndexer.getSectionForPosition(i)
            }
        } catch (ignored: NullPointerException) {
        }
        return result
    }

    /** Get the position of section */
    override fun getPositionForSection(i: Int): Int {
        // Every section maps to position 0.
        return 0
    }

    /** Get the sections */
    override fun getSections(): Array<Any> {
        return mIndexer.sections
    }

    /** Checks whether the item at the position starts a new section */
    override fun isSection(i: Int): Boolean {
        // Position 0 always starts a section; any other row starts one when its uppercased first
        // letter differs from the previous row's. A null or empty name yields null, so two such names
        // count as the same section.
        return i == 0 || cursor?.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)?.let {
            (getItem(i)?.getString(it)?.uppercase(Locale.getDefault())?.
                firstOrNull())
        } !=
                cursor?.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)?.let {
                    (getItem(i - 1)?.getString(it)?.uppercase(Locale.getDefault())?.
                        firstOrNull())
                }
    }

    /** Get the title at the specific position */
    override fun getTitle(i: Int): String? {
        var title: String? = null

        try {
            if (getItem(i) != null) {
                val firstChar: Any = cursor?.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)?.let {
                    // For example, "anna" gives "A" under the default locale. A null or empty
                    // name gives "", while an IllegalStateException leaves the title null.
                    getItem(i)?.getString(it)?.uppercase(Locale.getDefault())?.firstOrNull()
                } ?: ""
                title = "$firstChar"
            }
        } catch (xe: java.lang.IllegalStateException) {
        }
        return title
    }

    /** Method of RecyclerView.Adapter<VH>, which is implemented by the ContactListAdapter. */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, cursor: Cursor?) {

        if (viewHolder is ContactViewHolder) {
            val name = (viewHolder.outerAdapter.cursor?.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                ?.let { viewHolder.outerAdapter.cursor?.getString(it) } ?: "")
            viewHolder.binding.txtContactName.text = name
            viewHolder.itemView.setOnClickListener {
                // The listener gets the cursor moved to the tapped row.
                mContactClickListener.onContactClicked(viewHolder.outerAdapter.getItem(viewHolder.adapterPosition))
            }
        }
    }

    /** Method of RecyclerView.Adapter<VH>, which is implemented by the ContactListAdapter. */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Not attached to the parent here, because the RecyclerView adds the item view itself.
        val binding = ItemContactListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ContactViewHolder(this, binding)
    }

    /** The ContactClickListener interface is implemented by the class, which utilizes the
     * ContactListAdapter to show contacts. It's used to notify a contact has been clicked. */
    interface OnContactClickListener {
        fun onContactClicked(cursor: Cursor?)
    }
}

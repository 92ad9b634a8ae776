/*
 * Shows starred contacts from a Cursor handed to onBindViewHolder by the CursorRecyclerViewAdapter
 * base. Each bind writes the name, then either loads the thumbnail through Glide or clears the
 * image and shows initials from toTwoChar. Last, it replaces both click listeners.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.favourites.adapter

import android.database.Cursor
import android.provider.ContactsContract.Contacts
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.call_blocker.CallBlockerActivityExternalSyntheticLambda11
import com.belbezo.callscreen.dialer.databinding.ItemFavouriteListBinding
import com.belbezo.callscreen.dialer.utils.CursorRecyclerViewAdapter
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.ExternalSyntheticLambda1

/**
 * Starred contacts from the favourites loader: photo or initials, name and an info icon. A row tap
 * and an info tap go to the listeners through the shared click handlers.
 */
class FavouriteListAdapter(
    val mContactClickListener: OnContactClickListener,
    val mContactInfoClickListener: OnContactInfoClickListener,
) : CursorRecyclerViewAdapter() {

    class ContactViewHolder(val binding: ItemFavouriteListBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnContactClickListener

    interface OnContactInfoClickListener {
        fun onContactInfoClicked(cursor: Cursor?)
    }

    /**
     * The row is inflated against the parent for layout params but not attached, since
     * RecyclerView adds holder views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ContactViewHolder(ItemFavouriteListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, cursor: Cursor?) {
        if (viewHolder !is ContactViewHolder || cursor == null) return
        val binding = viewHolder.binding
        // getColumnIndexOrThrow throws IllegalArgumentException if the query did not project this
        // column. A null name becomes an empty string, which gives empty initials.
        val name = cursor.getString(cursor.getColumnIndexOrThrow(Contacts.DISPLAY_NAME)) ?: ""
        val photo = cursor.getString(cursor.getColumnIndexOrThrow(Contacts.PHOTO_THUMBNAIL_URI))
        binding.txtContactName.text = name
        if (photo.isNullOrEmpty()) {
            // Clearing cancels any pending load for this recycled view, so a photo from a
            // previously bound contact cannot arrive after the initials are shown.
            Glide.with(binding.imageContact).clear(binding.imageContact)
            binding.imageContact.setImageDrawable(null)
            binding.textTwoChar.text = toTwoChar(name)
            binding.textTwoChar.visibility = View.VISIBLE
        } else {
            Glide.with(binding.imageContact).load(photo).into(binding.imageContact)
            binding.textTwoChar.visibility = View.GONE
        }
        // Listeners are set anew on every bind, so they refer to this holder and, for the info
        // icon, to this row's name.
        binding.rowFG.setOnClickListener(ExternalSyntheticLambda1(11, this, viewHolder))
        binding.imgContactInfo.setOnClickListener(CallBlockerActivityExternalSyntheticLambda11(this, viewHolder, name, 2))
    }

    companion object {
        /** Initials of the first two words, e.g. "Anna Berg" gives "AB"; one word gives one letter. */
        fun toTwoChar(name: String?): String {
            // A null name returns "" at once, and a blank name leaves no words after the filter,
            // so it also gives "". For example, "  anna  berg lund" splits into anna, berg and
            // lund and yields "AB".
            val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: return ""
            return words.take(2).joinToString("") { it.first().uppercase() }
        }
    }
}

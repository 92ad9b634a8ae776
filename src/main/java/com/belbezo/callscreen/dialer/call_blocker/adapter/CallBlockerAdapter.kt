/*
 * Lists blocked phone numbers from a cursor in a RecyclerView and reports delete taps to a
 * listener. For each row, the number comes from the "original_number" column, the contact name is
 * resolved through a callback and the contact photo is loaded with Glide as a circle.
 * onCreateViewHolder inflates the row layout and binds its five child views by hand, and each
 * holder keeps a reference to its adapter so binding and delete taps read the adapter's own
 * cursor.
 */
package com.belbezo.callscreen.dialer.call_blocker.adapter

import android.database.Cursor
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ItemCallBlockListBinding
import com.belbezo.callscreen.dialer.utils.CursorRecyclerViewAdapter
import com.belbezo.callscreen.dialer.utils.FunctionHelper

import kotlin.jvm.internal.Ref

class CallBlockerAdapter(val onDeleteCallBlockClickListener: OnDeleteCallBlockClickListener) : CursorRecyclerViewAdapter() {
    /**
     * Reads the row from the adapter's cursor reached through the holder, not from the cursor
     * argument; holders of any other type are left untouched.
     */
    public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, cursor: Cursor?) {
        if (viewHolder is CallBlockerViewHolder) {
            val blockNumberViewHolder = viewHolder
            val contactsViewModel = blockNumberViewHolder.adapter
            // Holds the row's number so the name callback below reads the value settled after the
            // null check.
            val _contactNumber: Ref.ObjectRef<String?> = Ref.ObjectRef()
            val adapterCursor = contactsViewModel.cursor
            _contactNumber.element = if (adapterCursor != null) {
                // The number comes from the "original_number" column of the cursor's current row.
                val columnIndex = adapterCursor.getColumnIndex("original_number")
                contactsViewModel.cursor?.getString(columnIndex)
            } else null
            // A null cursor or a null column value becomes "", so the name lookup, the number text
            // and the photo lookup all receive a non-null string.
            if (_contactNumber.element == null) {
                _contactNumber.element = ""
            }
            // Both texts are set only inside the callback, so the number appears at the same
            // moment as the resolved name.
            FunctionHelper.getContactNameWithCallback(
                blockNumberViewHolder.binding.txtContactName.context, _contactNumber.element
            ) { displayName ->
                blockNumberViewHolder.binding.txtContactName.text = displayName
                blockNumberViewHolder.binding.txtContactNumber.text = _contactNumber.element
            }
            // Loading a bitmap skips Glide's disk cache
            Glide.with(blockNumberViewHolder.binding.favouriteImgContact)
                .`as`(Drawable::class.java)
                .load(
                    FunctionHelper.getContactBitmapFromURI(
                        (blockNumberViewHolder.binding.favouriteImgContact).context,
                        _contactNumber.element
                    )
                )
                .placeholder(R.drawable.ic_contact_unknown_white)
                .error(R.drawable.ic_contact_unknown_white)
                .circleCrop()
                .into(blockNumberViewHolder.binding.favouriteImgContact)
            // adapterPosition is read when the icon is tapped, not when the row is bound, so it
            // follows any moves made since binding.
            blockNumberViewHolder.binding.deleteBlockedContact.setOnClickListener(View.OnClickListener {
                // The listener receives the adapter's cursor moved to this row at tap time.
                onDeleteCallBlockClickListener
                    .onDeleteCallBlockClicked(
                        contactsViewModel.getItem(blockNumberViewHolder.adapterPosition)
                    )
            })
        }
    }

    /**
     * Each required child is looked up in order, and i records the id currently being checked, so
     * the exception names the first missing view; for example, if txt_contact_name is absent, i is
     * R.id.txt_contact_name and the message names that resource.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_call_block_list, parent, false)
        var i = R.id.delete_blocked_contact
        val findViewById: AppCompatImageView? = ViewBindings.findChildViewById(inflate, R.id.delete_blocked_contact)
        if (findViewById != null) {
            i = R.id.favourite_img_contact
            val findViewById2: AppCompatImageView? = ViewBindings.findChildViewById(inflate, R.id.favourite_img_contact)
            if (findViewById2 != null) {
                i = R.id.txt_contact_name
                val findViewById3: MaterialTextView? = ViewBindings.findChildViewById(inflate, R.id.txt_contact_name)
                if (findViewById3 != null) {
                    i = R.id.txt_contact_number
                    val findViewById4: MaterialTextView? = ViewBindings.findChildViewById(inflate, R.id.txt_contact_number)
                    if (findViewById4 != null) {
                        i = R.id.view
                        val findViewById5: View? = ViewBindings.findChildViewById(inflate, R.id.view)
                        if (findViewById5 != null) {
                            // Reached only when all five views exist; the inflated root must be a
                            // ConstraintLayout for the binding to be built.
                            return CallBlockerViewHolder(
                                this,
                                ItemCallBlockListBinding(
                                    inflate as ConstraintLayout,
                                    findViewById as AppCompatImageView,
                                    findViewById2 as AppCompatImageView,
                                    findViewById3 as MaterialTextView,
                                    findViewById4 as MaterialTextView,
                                    findViewById5
                                )
                            )
                        }
                    }
                }
            }
        }
        // Thrown with the resource name of the first view that could not be found.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(i)))
    }

    /**
     * Implemented by the screen that owns the list; it gets the adapter's cursor for the tapped
     * row, typed as nullable.
     */
    interface OnDeleteCallBlockClickListener {
        fun onDeleteCallBlockClicked(cursor: Cursor?)
    }

    /**
     * Keeps its adapter so onBindViewHolder and the delete listener can reach that adapter's
     * cursor.
     */
    class CallBlockerViewHolder(val adapter: CallBlockerAdapter, val binding: ItemCallBlockListBinding) : RecyclerView.ViewHolder(binding.root)
}

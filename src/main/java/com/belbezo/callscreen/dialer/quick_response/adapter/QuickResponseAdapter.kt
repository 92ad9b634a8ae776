/*
 * Shows stored quick-response messages in a RecyclerView, one text row each, using the row layout
 * shared with the SIM list. Binding sets the message text and attaches two listeners built with
 * that row's item: one on the whole row carrying onItemClick, one on the icon carrying
 * onDeleteClick. The list can be replaced through its public property, but the adapter itself
 * never changes it.
 */
package com.belbezo.callscreen.dialer.quick_response.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.database.QuickResponseEntity
import com.belbezo.callscreen.dialer.databinding.ItemSimBinding
import com.google.android.material.snackbar.ExternalSyntheticLambda1

/**
 * List of stored quick responses; a row tap goes to the edit handler (static rows refuse it) and
 * the row icon to the delete handler.
 */
class QuickResponseAdapter(
    var list: List<QuickResponseEntity>,
    val onItemClick: OnItemClick,
    val onDeleteClick: OnDeleteClick
) : RecyclerView.Adapter<QuickResponseAdapter.QuickResponseViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickResponseViewHolder =
        QuickResponseViewHolder(ItemSimBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: QuickResponseViewHolder, position: Int) {
        // position is valid only while list still matches what the adapter last reported, so
        // replacing list needs a notify call.
        val item = list[position]
        holder.binding.textPhoneAccount.text = item.messageText
        // Listeners are rebuilt on every bind so a recycled row never keeps the previous row's
        // item.
        holder.binding.rootView.setOnClickListener(ExternalSyntheticLambda1(19, onItemClick, item))
        holder.binding.imagePhoneAccount.setOnClickListener(ExternalSyntheticLambda1(18, onDeleteClick, item))
    }

    interface OnDeleteClick {
        fun onDeleteClick(item: QuickResponseEntity?)
    }

    interface OnItemClick {
        fun onItemClick(item: QuickResponseEntity)
    }

    /**
     * The binding's root becomes the item view, and the binding is kept so child views are reached
     * without lookups.
     */
    class QuickResponseViewHolder(val binding: ItemSimBinding) : RecyclerView.ViewHolder(binding.rootView)
}

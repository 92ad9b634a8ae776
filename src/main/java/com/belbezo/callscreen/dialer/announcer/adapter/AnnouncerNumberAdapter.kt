/*
 * Shows each value from callerAnnouncerNumber as a row and puts the image on the row equal to the
 * stored speak count. Tapping a row passes its value to OnItemSelected, stores it as
 * selectedNumber and rebinds every row so the image moves to the new choice.
 */
package com.belbezo.callscreen.dialer.announcer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.databinding.ItemSimBinding
import com.belbezo.callscreen.dialer.utils.Constants.callerAnnouncerNumber
import com.belbezo.callscreen.dialer.utils.Preferences

class AnnouncerNumberAdapter(context: Context, val onItemSelected: OnItemSelected) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Falls back to 1 when Preferences returns null, so the row whose value is 1 is then the
     * marked one.
     */
    var selectedNumber: Int = Preferences.getSpeakCountPosition(context) ?: 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CallerNameAnnouncerNumberViewHolder(ItemSimBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount(): Int {
        return callerAnnouncerNumber.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CallerNameAnnouncerNumberViewHolder) {
            with(holder.binding) {
                textPhoneAccount.text = callerAnnouncerNumber[holder.adapterPosition].toString()
                // Matches the stored value against the row's value, not against its index.
                if (selectedNumber == callerAnnouncerNumber[holder.adapterPosition]) {
                    imagePhoneAccount.visibility = View.VISIBLE
                } else {
                    imagePhoneAccount.visibility = View.GONE
                }

                root.setOnClickListener {
                    onItemSelected.onItemClick(positionNumber = callerAnnouncerNumber[holder.adapterPosition])
                    selectedNumber = callerAnnouncerNumber[holder.adapterPosition]
                    // Rebinding the whole range clears the image from the previously chosen row,
                    // wherever that row sits.
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }

    inner class CallerNameAnnouncerNumberViewHolder(val binding: ItemSimBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemSelected {
        fun onItemClick(positionNumber: Int)
    }
}

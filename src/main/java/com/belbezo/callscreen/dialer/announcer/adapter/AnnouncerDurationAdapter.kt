/*
 * Drives the gap picker list, with one row per value in callerAnnouncerDuration. A check mark
 * appears on the value equal to selectedDuration, which starts from the stored preference. A tap
 * reports the value to OnItemSelected first, then moves the check mark and redraws every row.
 */
package com.belbezo.callscreen.dialer.announcer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.databinding.ItemSimBinding
import com.belbezo.callscreen.dialer.utils.Constants.callerAnnouncerDuration
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * Offers the gaps in seconds from callerAnnouncerDuration and checks the one equal to
 * selectedDuration.
 */
class AnnouncerDurationAdapter(context: Context, val onItemSelected: OnItemSelected) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A missing preference falls back to 1, so a row holding 1 is checked by default.
     */
    var selectedDuration: Int = Preferences.getSpeakDuration(context) ?: 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CallerNameAnnouncerDurationViewHolder(ItemSimBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount(): Int {
        return callerAnnouncerDuration.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CallerNameAnnouncerDurationViewHolder) {
            with(holder.binding) {
                // Rows show the raw number; if the list is 1..5, position 2 shows 3 and is checked
                // when selectedDuration is 3.
                textPhoneAccount.text = callerAnnouncerDuration[holder.adapterPosition].toString()
                if (selectedDuration == callerAnnouncerDuration[holder.adapterPosition]) {
                    imagePhoneAccount.visibility = View.VISIBLE
                } else {
                    imagePhoneAccount.visibility = View.GONE
                }

                root.setOnClickListener {
                    // The listener runs before the check mark moves; in AnnouncerDurationActivity
                    // it finishes the screen, so the redraw matters only to a host that stays
                    // open.
                    onItemSelected.onItemClick(callerAnnouncerDuration[holder.adapterPosition])
                    selectedDuration = callerAnnouncerDuration[holder.adapterPosition]
                    // Every row is rebound so that the old check mark clears, because the previous
                    // position is not tracked.
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }

    inner class CallerNameAnnouncerDurationViewHolder(val binding: ItemSimBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemSelected {
        fun onItemClick(duration: Int)
    }
}

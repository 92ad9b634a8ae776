package com.belbezo.callscreen.dialer.contact_info.adapter

import androidx.recyclerview.widget.RecyclerView

import com.belbezo.callscreen.dialer.databinding.ItemContactDetailsCallLogBinding

/**
 * The recent call rows of the contact screen are listed by SourceAdapter (classId 1); this holds
 * their row holder.
 */
object RecentCallLogAdapter {
    /**
     * Holder for one recent call row.
     */
    class RecentViewHolder(val adapter: SourceAdapter, val binding: ItemContactDetailsCallLogBinding) :
        RecyclerView.ViewHolder(binding.root)
}

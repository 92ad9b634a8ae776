/*
 * Declares only nested types and no list logic. MusicViewHolder pairs one ItemMusicListBinding row
 * with the SimAdapter that owns it. OnItemClick passes only the row position, so the receiver must
 * look up the item itself.
 */
package com.belbezo.callscreen.dialer.fake_call.adapter

import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.databinding.ItemMusicListBinding
import com.belbezo.callscreen.dialer.select_sim.SimAdapter

/**
 * Row holder and row callback of the device MP3 list. The list itself is SimAdapter in music mode
 * (classId 2), which binds these rows and reports a tap through [OnItemClick].
 */
class MusicAdapter {
    class MusicViewHolder(val adapter: SimAdapter, val binding: ItemMusicListBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClick {
        fun onItemClick(position: Int)
    }
}

package com.belbezo.callscreen.dialer.language_select.adapter

import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.databinding.ItemLanguageBinding
import com.belbezo.callscreen.dialer.select_sim.SimAdapter

/**
 * The language list's rows; the list itself is served by [SimAdapter] in language mode.
 */
class LanguageAdapter {
    /**
     * Item holder for the language list; the binding's root is the item view.
     */
    class LanguageViewHolder(@JvmField val adapter: SimAdapter, @JvmField val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)
}

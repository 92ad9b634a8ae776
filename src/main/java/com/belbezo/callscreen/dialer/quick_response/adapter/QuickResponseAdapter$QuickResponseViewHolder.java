package com.belbezo.callscreen.dialer.quick_response.adapter;

import androidx.recyclerview.widget.RecyclerView$ViewHolder;

import com.belbezo.callscreen.dialer.databinding.ItemSimBinding;

public final class QuickResponseAdapter$QuickResponseViewHolder extends RecyclerView$ViewHolder {

    public final ItemSimBinding binding;

    /**
     * The binding's root becomes the item view, and the binding is kept so child views are reached
     * without lookups.
     */
    public QuickResponseAdapter$QuickResponseViewHolder(ItemSimBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}

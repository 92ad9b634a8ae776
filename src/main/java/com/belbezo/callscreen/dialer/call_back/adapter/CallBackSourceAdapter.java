/*
 * Supplies the view holder for one row of the call-back source list, which reuses the sim row
 * binding and keeps the SimAdapter the row belongs to.
 */
package com.belbezo.callscreen.dialer.call_back.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belbezo.callscreen.dialer.databinding.ItemSimBinding;
import com.belbezo.callscreen.dialer.select_sim.SimAdapter;

public final class CallBackSourceAdapter {
/**
 * Holder for one source row, bound through the shared sim row layout.
 */
public static final class SourceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so row handlers can reach the owning adapter.
     */
    public final SimAdapter adapter;
    public final ItemSimBinding binding;

    /**
     * The binding's root is passed to the superclass, so it becomes itemView.
     */
    public SourceViewHolder(SimAdapter simAdapter, ItemSimBinding itemSimBinding) {
        super(itemSimBinding.rootView);
        this.adapter = simAdapter;
        this.binding = itemSimBinding;
    }
}
}

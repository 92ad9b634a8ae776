package com.belbezo.callscreen.dialer.announcer.adapter;

import androidx.recyclerview.widget.RecyclerView$ViewHolder;

import com.belbezo.callscreen.dialer.databinding.ItemSimBinding;

/**
 * Holder for one row; it keeps the adapter that created it so click handlers can reach adapter
 * state.
 */
public final class AnnouncerDurationAdapter$CallerNameAnnouncerDurationViewHolder extends RecyclerView$ViewHolder {
    public final AnnouncerNumberAdapter adapter;
    public final ItemSimBinding binding;

    /**
     * The row's root view becomes the holder's itemView, so the binding and the holder always
     * describe the same view.
     */
    public AnnouncerDurationAdapter$CallerNameAnnouncerDurationViewHolder(AnnouncerNumberAdapter announcerNumberAdapter, ItemSimBinding itemSimBinding) {
        super(itemSimBinding.rootView);
        this.adapter = announcerNumberAdapter;
        this.binding = itemSimBinding;
    }
}

package com.belbezo.callscreen.dialer.fake_call.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.MetadataRepo;
import androidx.recyclerview.widget.RecyclerView$ViewHolder;

import com.belbezo.callscreen.dialer.select_sim.SimAdapter;

/**
 * Item holder for the music list; the binding's mMetadataList field is used as the item root view.
 */
public final class MusicAdapter$MusicViewHolder extends RecyclerView$ViewHolder {
    public final SimAdapter adapter;
    public final MetadataRepo binding;

    public MusicAdapter$MusicViewHolder(SimAdapter adapter, MetadataRepo binding) {
        // mMetadataList must be a ConstraintLayout here, otherwise construction throws
        // ClassCastException.
        super((ConstraintLayout) binding.mMetadataList);
        this.adapter = adapter;
        this.binding = binding;
    }
}

package com.belbezo.callscreen.dialer.contact_info.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView$ViewHolder;

import com.google.firebase.messaging.GmsRpc;

/**
 * Holder for one recent call row; its binding object carries the row root in its app field.
 */
public final class RecentCallLogAdapter$RecentViewHolder extends RecyclerView$ViewHolder {
    public final SourceAdapter adapter;
    public final GmsRpc binding;

    public RecentCallLogAdapter$RecentViewHolder(SourceAdapter sourceAdapter, GmsRpc gmsRpc) {
        // The cast requires app to hold a ConstraintLayout; any other value throws
        // ClassCastException.
        super((ConstraintLayout) gmsRpc.app);
        this.adapter = sourceAdapter;
        this.binding = gmsRpc;
    }
}

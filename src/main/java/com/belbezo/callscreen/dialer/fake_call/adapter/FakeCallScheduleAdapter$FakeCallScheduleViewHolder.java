package com.belbezo.callscreen.dialer.fake_call.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView$ViewHolder;

import com.google.android.play.core.appupdate.zzs;
import com.belbezo.callscreen.dialer.call_screen.adapter.ConferenceCallAdapter;

/**
 * Item holder for the fake call schedule list; the item root view comes from the binding's zza
 * field.
 */
public final class FakeCallScheduleAdapter$FakeCallScheduleViewHolder extends RecyclerView$ViewHolder {
    public final ConferenceCallAdapter adapter;
    public final zzs binding;

    public FakeCallScheduleAdapter$FakeCallScheduleViewHolder(ConferenceCallAdapter conferenceCallAdapter, zzs binding) {
        // The cast requires binding.zza to be a ConstraintLayout, or construction throws
        // ClassCastException.
        super((ConstraintLayout) binding.zza);
        this.adapter = conferenceCallAdapter;
        this.binding = binding;
    }
}

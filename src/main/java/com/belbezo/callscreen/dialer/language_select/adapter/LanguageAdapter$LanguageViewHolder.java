package com.belbezo.callscreen.dialer.language_select.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView$ViewHolder;
import androidx.transition.TransitionValuesMaps;

import com.belbezo.callscreen.dialer.select_sim.SimAdapter;

/**
 * Item holder for the language list; the binding's mViewValues field is used as the item root
 * view.
 */
public final class LanguageAdapter$LanguageViewHolder extends RecyclerView$ViewHolder {
    public final SimAdapter adapter;
    public final TransitionValuesMaps binding;

    public LanguageAdapter$LanguageViewHolder(SimAdapter adapter, TransitionValuesMaps binding) {
        // mViewValues must be a ConstraintLayout, otherwise construction throws
        // ClassCastException.
        super((ConstraintLayout) binding.mViewValues);
        this.adapter = adapter;
        this.binding = binding;
    }
}

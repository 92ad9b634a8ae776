/*
 * Gives typed access to the single button of the item_show_all_history row. Every inflate goes
 * through bind, which fails fast if the button id is absent.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;

/**
 * Views of the "show all history" row that ends the recents list.
 */
public final class ItemShowAllHistoryBinding implements ViewBinding {
    /**
     * Public, unlike the private roots of the other bindings, so callers can read it directly as
     * well as through getRoot.
     */
    public final LinearLayout rootView;
    public final MaterialButton buttonShowAllHistory;

    public ItemShowAllHistoryBinding(LinearLayout rootView, MaterialButton buttonShowAllHistory) {
        this.rootView = rootView;
        this.buttonShowAllHistory = buttonShowAllHistory;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemShowAllHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemShowAllHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_show_all_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemShowAllHistoryBinding bind(View rootView) {
        int id;
        id = R.id.button_show_all_history;
        MaterialButton buttonShowAllHistory = ViewBindings.findChildViewById(rootView, id);
        if (buttonShowAllHistory == null) {
            // Only one child is required, so the error is thrown at once rather than through a
            // shared exit, naming the missing id through getResourceName.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemShowAllHistoryBinding((LinearLayout) rootView, buttonShowAllHistory);
    }
}

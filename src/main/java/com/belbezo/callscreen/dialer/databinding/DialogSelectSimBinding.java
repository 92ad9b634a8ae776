/*
 * Holds the views of the dialog_select_sim layout: a label and a RecyclerView of phone accounts,
 * under a MaterialCardView root. inflate inflates the layout and passes the root to bind, which
 * resolves both children by id and throws as soon as one is missing. The public constructor also
 * accepts views a caller already holds, skipping every lookup.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;

/**
 * Views of the phone-account chooser dialog.
 */
public final class DialogSelectSimBinding implements ViewBinding {
    /**
     * Public, unannotated fields; only the bind path guarantees they are non-null.
     */
    public final MaterialCardView rootView;
    public final MaterialTextView labelPhoneAccountChoose;
    public final RecyclerView recyclerviewPhoneAccounts;

    /**
     * Performs no checks, so null arguments are stored as given.
     */
    public DialogSelectSimBinding(MaterialCardView rootView, MaterialTextView labelPhoneAccountChoose, RecyclerView recyclerviewPhoneAccounts) {
        this.rootView = rootView;
        this.labelPhoneAccountChoose = labelPhoneAccountChoose;
        this.recyclerviewPhoneAccounts = recyclerviewPhoneAccounts;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static DialogSelectSimBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so inflate returns the card and bind searches it; attaching happens
     * by hand. A null parent with attachToParent true throws NullPointerException at addView.
     */
    public static DialogSelectSimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_sim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The label is checked before the list, so when both are missing the message names
     * label_phone_account_choose.
     */
    public static DialogSelectSimBinding bind(View rootView) {
        int id;
        id = R.id.label_phone_account_choose;
        MaterialTextView labelPhoneAccountChoose = ViewBindings.findChildViewById(rootView, id);
        if (labelPhoneAccountChoose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recyclerview_phone_accounts;
        RecyclerView recyclerviewPhoneAccounts = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewPhoneAccounts == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires a MaterialCardView root; any other root type throws
        // ClassCastException.
        return new DialogSelectSimBinding((MaterialCardView) rootView, labelPhoneAccountChoose, recyclerviewPhoneAccounts);
    }
}

/*
 * Binds one row of item_call_block_list, exposing the delete icon, the favourite image, the name
 * and number texts, and a plain View. A row comes either from inflate or from bind on an existing
 * row root. bind resolves the five children in order and either returns the holder or throws,
 * naming the first missing one. With a parent and attachToParent false, inflate gives the row
 * layout params from that parent without adding it.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCallBlockListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView deleteBlockedContact;

    @NonNull
    public final AppCompatImageView favouriteImgContact;

    @NonNull
    public final MaterialTextView txtContactName;

    @NonNull
    public final MaterialTextView txtContactNumber;

    /**
     * Typed only as View, so any view class under R.id.view satisfies the lookup; no narrower cast
     * is made.
     */
    @NonNull
    public final View view;

    /**
     * Public and unchecked; bind is where the presence of every child is enforced.
     */
    public ItemCallBlockListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView deleteBlockedContact, @NonNull AppCompatImageView favouriteImgContact, @NonNull MaterialTextView txtContactName, @NonNull MaterialTextView txtContactNumber, @NonNull View view) {
        this.rootView = rootView;
        this.deleteBlockedContact = deleteBlockedContact;
        this.favouriteImgContact = favouriteImgContact;
        this.txtContactName = txtContactName;
        this.txtContactNumber = txtContactNumber;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCallBlockListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root has no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCallBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is left to addView below, which needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.item_call_block_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCallBlockListBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out here with id still holding the sought view, so the message
        // after the block names it. For example, it names txt_contact_number when the two icons
        // and the name text were found.
        missingId: {
            id = R.id.delete_blocked_contact;
            AppCompatImageView deleteBlockedContact = ViewBindings.findChildViewById(rootView, id);
            if (deleteBlockedContact == null) {
                break missingId;
            }
            id = R.id.favourite_img_contact;
            AppCompatImageView favouriteImgContact = ViewBindings.findChildViewById(rootView, id);
            if (favouriteImgContact == null) {
                break missingId;
            }
            id = R.id.txt_contact_name;
            MaterialTextView txtContactName = ViewBindings.findChildViewById(rootView, id);
            if (txtContactName == null) {
                break missingId;
            }
            id = R.id.txt_contact_number;
            MaterialTextView txtContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtContactNumber == null) {
                break missingId;
            }
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // The row's root must be a ConstraintLayout for this cast to succeed.
            return new ItemCallBlockListBinding((ConstraintLayout) rootView, deleteBlockedContact, favouriteImgContact, txtContactName, txtContactNumber, view);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

/*
 * Binds one row of the item_contact_details_source layout to an icon, a label and a divider. The
 * inflate overloads create the row and pass it to bind, which checks each id in turn and fails
 * with a NullPointerException naming the first missing one. After construction the references
 * never change, so one binding serves one row view for its whole life.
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

public final class ItemContactDetailsSourceBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is a ConstraintLayout only because bind casts it, which fails if the
     * layout's root is any other type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView contactSourceIcon;

    @NonNull
    public final MaterialTextView contactSourceLabel;

    @NonNull
    public final View viewDivider;

    /**
     * Takes the views as given with no null checks; bind is what validates them.
     */
    public ItemContactDetailsSourceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView contactSourceIcon, @NonNull MaterialTextView contactSourceLabel, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.contactSourceIcon = contactSourceIcon;
        this.contactSourceLabel = contactSourceLabel;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactDetailsSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactDetailsSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false even when the caller wants attaching, so the parent supplies
        // LayoutParams without changing what inflate returns.
        View root = inflater.inflate(R.layout.item_contact_details_source, parent, false);
        // The caller must supply a non-null parent whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactDetailsSourceBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup share one error path; id is updated before
        // each lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.contact_source_icon;
            AppCompatImageView contactSourceIcon = ViewBindings.findChildViewById(rootView, id);
            if (contactSourceIcon == null) {
                break missingId;
            }
            id = R.id.contact_source_label;
            MaterialTextView contactSourceLabel = ViewBindings.findChildViewById(rootView, id);
            if (contactSourceLabel == null) {
                break missingId;
            }
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }
            // All three lookups succeeded, so none of the fields passed here is null.
            return new ItemContactDetailsSourceBinding((ConstraintLayout) rootView, contactSourceIcon, contactSourceLabel, viewDivider);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

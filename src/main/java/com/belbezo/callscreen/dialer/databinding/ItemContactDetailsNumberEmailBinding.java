/*
 * Binds one row of the item_contact_details_number_email layout: a more icon, two text views and a
 * divider, held as final fields. Callers either inflate, which always routes through bind, or call
 * bind on a root they inflated themselves. bind looks the views up in a fixed order and throws a
 * NullPointerException naming the first id that is absent. A successful result therefore never
 * holds a null field.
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

public final class ItemContactDetailsNumberEmailBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout's top element to be a ConstraintLayout; any other root
     * type throws ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageMore;

    @NonNull
    public final MaterialTextView txtContactDetailsContactNumber;

    @NonNull
    public final MaterialTextView txtContactDetailsContactType;

    @NonNull
    public final View viewDivider;

    /**
     * Public, but it performs no lookups or checks; building through bind is what ensures the
     * references come from the same inflated row.
     */
    public ItemContactDetailsNumberEmailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageMore, @NonNull MaterialTextView txtContactDetailsContactNumber, @NonNull MaterialTextView txtContactDetailsContactType, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.imageMore = imageMore;
        this.txtContactDetailsContactNumber = txtContactDetailsContactNumber;
        this.txtContactDetailsContactType = txtContactDetailsContactType;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactDetailsNumberEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and no attach, so the row's layout_ attributes are
        // not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactDetailsNumberEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the row itself; attaching is left to
        // the explicit addView below, which keeps the returned root the same in both cases.
        View root = inflater.inflate(R.layout.item_contact_details_number_email, parent, false);
        // When this is true, parent must be non-null or addView cannot be called.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactDetailsNumberEmailBinding bind(@NonNull View rootView) {
        int id;
        // Each missing view breaks out with id set to that view's id. For example, if image_more
        // exists but txt_contact_details_contact_number does not, the message names the contact
        // number id.
        missingId: {
            id = R.id.image_more;
            AppCompatImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }
            id = R.id.txt_contact_details_contact_number;
            MaterialTextView txtContactDetailsContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtContactDetailsContactNumber == null) {
                break missingId;
            }
            id = R.id.txt_contact_details_contact_type;
            MaterialTextView txtContactDetailsContactType = ViewBindings.findChildViewById(rootView, id);
            if (txtContactDetailsContactType == null) {
                break missingId;
            }
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }
            return new ItemContactDetailsNumberEmailBinding((ConstraintLayout) rootView, imageMore, txtContactDetailsContactNumber, txtContactDetailsContactType, viewDivider);
        }
        // getResourceName turns the numeric id back into its package:type/name form for the
        // message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

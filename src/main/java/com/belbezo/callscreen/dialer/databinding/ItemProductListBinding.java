/*
 * Binds one row of the item_product_list layout: a ConstraintLayout Group, four text views and a
 * selection image. The private constructor means instances come only from bind, reached directly
 * or through either inflate overload. bind resolves six ids in order and throws a
 * NullPointerException naming the first missing one. The textDuration field is filled from the
 * text_duration_product id, so its field name and its layout id differ.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemProductListBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout. That root type also matters because a Group only
     * affects views inside the same ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper that groups referenced views; setting its visibility changes
     * theirs, although it is itself found like any other child view.
     */
    @NonNull
    public final Group groupFreeTrial;

    @NonNull
    public final MaterialTextView textNameFreeTrial;

    @NonNull
    public final MaterialTextView textName;

    /**
     * Bound from R.id.text_duration_product, not text_duration, so a search by field name will not
     * find it in the layout.
     */
    @NonNull
    public final MaterialTextView textDuration;

    @NonNull
    public final MaterialTextView textAmount;

    @NonNull
    public final AppCompatImageView imageSelected;

    /**
     * Private, so only bind, after checking all six views, can create a binding.
     */
    private ItemProductListBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupFreeTrial, @NonNull MaterialTextView textNameFreeTrial, @NonNull MaterialTextView textName, @NonNull MaterialTextView textDuration, @NonNull MaterialTextView textAmount, @NonNull AppCompatImageView imageSelected) {
        this.rootView = rootView;
        this.groupFreeTrial = groupFreeTrial;
        this.textNameFreeTrial = textNameFreeTrial;
        this.textName = textName;
        this.textDuration = textDuration;
        this.textAmount = textAmount;
        this.imageSelected = imageSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the row is always what is returned; when attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and a failed check breaks out at once. For example, if
        // text_name is present but text_duration_product is absent, the message names
        // text_duration_product and the last two lookups are skipped.
        missingId: {
            id = R.id.group_free_trial;
            Group groupFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (groupFreeTrial == null) {
                break missingId;
            }

            id = R.id.text_name_free_trial;
            MaterialTextView textNameFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (textNameFreeTrial == null) {
                break missingId;
            }

            id = R.id.text_name;
            MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // The field name differs from this id; renaming either one without the other breaks
            // the binding.
            id = R.id.text_duration_product;
            MaterialTextView textDuration = ViewBindings.findChildViewById(rootView, id);
            if (textDuration == null) {
                break missingId;
            }

            id = R.id.text_amount;
            MaterialTextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            id = R.id.image_selected;
            AppCompatImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
            if (imageSelected == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; the root cast requires a
            // ConstraintLayout.
            return new ItemProductListBinding((ConstraintLayout) rootView, groupFreeTrial, textNameFreeTrial, textName, textDuration, textAmount, imageSelected);
        }
        // getResourceName converts the numeric id left by the failed step into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

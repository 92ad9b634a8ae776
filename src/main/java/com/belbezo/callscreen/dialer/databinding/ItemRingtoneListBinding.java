/*
 * Wraps an inflated item_ringtone_list row so its premium badge, arrow and name views are reached
 * as typed fields instead of repeated lookups. Both inflate overloads end in bind. bind looks up
 * each child by id and either returns a complete binding or throws, so a binding never holds a
 * null view.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.textview.MaterialTextView;

/** Views of item_ringtone_list. */
public final class ItemRingtoneListBinding {
    /**
     * Root of the row, returned by getRoot; it stays private while the child views are public.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView imagePremium;
    @NonNull
    public final AppCompatImageView imgArrow;
    @NonNull
    public final MaterialTextView txtName;

    private ItemRingtoneListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imagePremium, @NonNull AppCompatImageView imgArrow, @NonNull MaterialTextView txtName) {
        this.rootView = rootView;
        this.imagePremium = imagePremium;
        this.imgArrow = imgArrow;
        this.txtName = txtName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRingtoneListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRingtoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching the view. Attaching
        // happens below only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_ringtone_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRingtoneListBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so a break out of this block reports exactly the
        // child that was not found.
        missingId: {
            id = R.id.image_premium;
            AppCompatImageView imagePremium = ViewBindings.findChildViewById(rootView, id);
            if (imagePremium == null) {
                break missingId;
            }
            id = R.id.img_arrow;
            AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }
            id = R.id.txt_name;
            MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemRingtoneListBinding((LinearLayout) rootView, imagePremium, imgArrow, txtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of one row built from the item_contact_details_call_log layout,
 * so callers use final fields instead of repeated findViewById calls. Both inflate overloads end
 * in bind, and bind is the only place that checks each of the five child views exists. If any is
 * absent, bind throws a NullPointerException naming the first missing id, so a layout edit that
 * drops or renames a view fails the first time a row is built.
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

public final class ItemContactDetailsCallLogBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a layout with a
     * different top element fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView callDate;

    @NonNull
    public final MaterialTextView callDuration;

    @NonNull
    public final MaterialTextView callType;

    @NonNull
    public final AppCompatImageView imgCallLogOut;

    @NonNull
    public final View viewDivider;

    /**
     * Stores the views as given and checks nothing; only bind guarantees that each one was
     * actually found.
     */
    public ItemContactDetailsCallLogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView callDate, @NonNull MaterialTextView callDuration, @NonNull MaterialTextView callType, @NonNull AppCompatImageView imgCallLogOut, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.callDate = callDate;
        this.callDuration = callDuration;
        this.callType = callType;
        this.imgCallLogOut = imgCallLogOut;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactDetailsCallLogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to build
        // LayoutParams from, and the caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactDetailsCallLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false here, so the parent only supplies LayoutParams and
        // inflate returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.item_contact_details_call_log, parent, false);
        if (attachToParent) {
            // This is reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactDetailsCallLogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id that was not
        // found, so the message below reports the first missing view in this lookup order.
        missingId: {
            id = R.id.call_date;
            MaterialTextView callDate = ViewBindings.findChildViewById(rootView, id);
            if (callDate == null) {
                break missingId;
            }
            id = R.id.call_duration;
            MaterialTextView callDuration = ViewBindings.findChildViewById(rootView, id);
            if (callDuration == null) {
                break missingId;
            }
            id = R.id.call_type;
            MaterialTextView callType = ViewBindings.findChildViewById(rootView, id);
            if (callType == null) {
                break missingId;
            }
            id = R.id.img_call_log_out;
            AppCompatImageView imgCallLogOut = ViewBindings.findChildViewById(rootView, id);
            if (imgCallLogOut == null) {
                break missingId;
            }
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded.
            return new ItemContactDetailsCallLogBinding((ConstraintLayout) rootView, callDate, callDuration, callType, imgCallLogOut, viewDivider);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

/*
 * Creates a binding with one image and one text view through a single inflate method that also
 * does the lookups; the class has no separate bind. inflate loads R.layout.item_announcer_config
 * detached, finds image_done and then text_duration, and stores them as imagePhoneAccount and
 * textPhoneAccount.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.R;

public final class ItemSimBinding implements ViewBinding {
    public final AppCompatImageView imagePhoneAccount;
    public final ConstraintLayout rootView;
    public final MaterialTextView textPhoneAccount;

    public ItemSimBinding(ConstraintLayout rootView, AppCompatImageView imagePhoneAccount, MaterialTextView textPhoneAccount) {
        this.rootView = rootView;
        this.imagePhoneAccount = imagePhoneAccount;
        this.textPhoneAccount = textPhoneAccount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Never attaches the view to viewGroup, which may be null. i tracks the id being looked up so
     * that the final throw names the first one missing. The root is cast to ConstraintLayout only
     * after both views are found.
     */
    public static ItemSimBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_announcer_config, viewGroup, false);
        int i = R.id.image_done;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.image_done);
        if (image != null) {
            i = R.id.text_duration;
            MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.text_duration);
            if (text != null) {
                return new ItemSimBinding((ConstraintLayout) root, image, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}

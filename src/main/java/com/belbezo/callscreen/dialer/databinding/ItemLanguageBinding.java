/*
 * Binds one row of the item_language layout to two text views and an image view. Both inflate
 * overloads call bind, which looks up icon_language, image_done and text_language in that order.
 * bind throws a NullPointerException on the first that is absent, so a returned binding never
 * holds a null field. iconLanguage is a MaterialTextView, not an image view, so code setting it
 * must use text rather than a drawable.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;

/**
 * Views of one language row: flag, tick and name.
 */
public final class ItemLanguageBinding implements ViewBinding {
    /**
     * Public and also returned by getRoot; bind casts it, so the layout's root must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final MaterialTextView iconLanguage;
    public final AppCompatImageView imageDone;
    public final MaterialTextView textLanguage;

    /**
     * Public and unchecked; only bind verifies that the three views come from the same inflated
     * row.
     */
    public ItemLanguageBinding(ConstraintLayout rootView, MaterialTextView iconLanguage, AppCompatImageView imageDone, MaterialTextView textLanguage) {
        this.rootView = rootView;
        this.iconLanguage = iconLanguage;
        this.imageDone = imageDone;
        this.textLanguage = textLanguage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the parent only provides LayoutParams; an explicit attach needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is followed by its own throw, so the first missing id in this order is the one
     * reported and the later lookups are not run.
     */
    public static ItemLanguageBinding bind(View rootView) {
        int id;
        id = R.id.icon_language;
        MaterialTextView iconLanguage = ViewBindings.findChildViewById(rootView, id);
        if (iconLanguage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_done;
        AppCompatImageView imageDone = ViewBindings.findChildViewById(rootView, id);
        if (imageDone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_language;
        MaterialTextView textLanguage = ViewBindings.findChildViewById(rootView, id);
        if (textLanguage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // All three views were found; the root cast requires a ConstraintLayout.
        return new ItemLanguageBinding((ConstraintLayout) rootView, iconLanguage, imageDone, textLanguage);
    }
}

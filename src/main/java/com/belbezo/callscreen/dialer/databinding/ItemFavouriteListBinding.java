/*
 * Binds one row of the item_favourite_list layout, which has a contact image, a two-character text
 * view, a name, an info icon and two nested ConstraintLayouts, rowBG and rowFG. There is only the
 * three-argument inflate, so callers either supply a parent and attach flag or call bind on a view
 * they inflated themselves. bind resolves the six children in a fixed order using nested null
 * checks. Only the innermost branch returns, and every other path falls through to one
 * NullPointerException naming the id that failed.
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

/**
 * Views of one favourites row: photo or initials, name and info icon over a swipe background.
 */
public final class ItemFavouriteListBinding implements ViewBinding {
    /**
     * All fields are public and final, including the root, so callers reach the row's views
     * directly.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView imageContact;
    public final AppCompatImageView imgContactInfo;
    /**
     * Typed as a ConstraintLayout because bind assigns the lookup result to a ConstraintLayout
     * variable; a different view type under this id would fail with ClassCastException there.
     */
    public final ConstraintLayout rowBG;
    public final ConstraintLayout rowFG;
    public final MaterialTextView textTwoChar;
    public final MaterialTextView txtContactName;

    public ItemFavouriteListBinding(ConstraintLayout rootView, AppCompatImageView imageContact, AppCompatImageView imgContactInfo, ConstraintLayout rowBG, ConstraintLayout rowFG, MaterialTextView textTwoChar, MaterialTextView txtContactName) {
        this.rootView = rootView;
        this.imageContact = imageContact;
        this.imgContactInfo = imgContactInfo;
        this.rowBG = rowBG;
        this.rowFG = rowFG;
        this.textTwoChar = textTwoChar;
        this.txtContactName = txtContactName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemFavouriteListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attachToParent is true, parent must be non-null for
        // the addView below, and the row is still returned either way.
        View root = inflater.inflate(R.layout.item_favourite_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFavouriteListBinding bind(View rootView) {
        // id is reassigned before each lookup, so when any check fails, control leaves the nested
        // ifs with id holding the first missing view. For example, if rowBG is found but rowFG is
        // not, the message names rowFG.
        int id = R.id.image_contact;
        AppCompatImageView imageContact = ViewBindings.findChildViewById(rootView, id);
        if (imageContact != null) {
            id = R.id.img_contact_info;
            AppCompatImageView imgContactInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgContactInfo != null) {
                id = R.id.rowBG;
                ConstraintLayout rowBG = ViewBindings.findChildViewById(rootView, id);
                if (rowBG != null) {
                    id = R.id.rowFG;
                    ConstraintLayout rowFG = ViewBindings.findChildViewById(rootView, id);
                    if (rowFG != null) {
                        id = R.id.text_two_char;
                        MaterialTextView textTwoChar = ViewBindings.findChildViewById(rootView, id);
                        if (textTwoChar != null) {
                            id = R.id.txt_contact_name;
                            MaterialTextView txtContactName = ViewBindings.findChildViewById(rootView, id);
                            if (txtContactName != null) {
                                // Reached only when all six lookups returned non-null views, and
                                // the root is cast to ConstraintLayout.
                                return new ItemFavouriteListBinding((ConstraintLayout) rootView, imageContact, imgContactInfo, rowBG, rowFG, textTwoChar, txtContactName);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check at any depth; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

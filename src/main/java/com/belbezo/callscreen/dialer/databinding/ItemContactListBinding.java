/*
 * Binds one row of the item_contact_list layout, whose only required child is txtContactName.
 * inflate creates the row and hands it to bind, which throws a NullPointerException naming the id
 * if that text view is absent. Unlike the sibling bindings, rootView here is a public field as
 * well as the return of getRoot.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;

/**
 * Views of one contacts-list row.
 */
public final class ItemContactListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialTextView txtContactName;

    /**
     * Stores both references without checks; bind is the path that verifies the name view exists.
     */
    public ItemContactListBinding(LinearLayout rootView, MaterialTextView txtContactName) {
        this.rootView = rootView;
        this.txtContactName = txtContactName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemContactListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemContactListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the row itself; when attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one view to find, the check throws directly instead of using a labelled block. The
     * cast requires the layout's root to be a LinearLayout.
     */
    public static ItemContactListBinding bind(View rootView) {
        int id;
        id = R.id.txt_contact_name;
        MaterialTextView txtContactName = ViewBindings.findChildViewById(rootView, id);
        if (txtContactName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemContactListBinding((LinearLayout) rootView, txtContactName);
    }
}

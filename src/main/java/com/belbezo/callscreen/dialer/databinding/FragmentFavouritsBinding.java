/*
 * Collects the views of the favourites tab, fragment_favourits, into one immutable holder: the app
 * bar and big title, the add-favourite and grant-permission buttons, the add icon, the permission
 * and empty-state containers, and the favourites RecyclerView. inflate builds the view tree, and
 * bind resolves the eight children in order, throwing a NullPointerException with the resource
 * name of the first absent one. It reads the appbarLayout, button_grant_permission, image_add,
 * layout_permission and toolbarBigTitle ids that the contacts binding also reads, but has no small
 * toolbar title or search views.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;

/**
 * Views of the favourites tab.
 */
public final class FragmentFavouritsBinding implements ViewBinding {
    /**
     * Public and the same object bind received; getRoot returns it too.
     */
    public final CoordinatorLayout rootView;
    public final AppBarLayout appbarLayout;
    public final MaterialButton buttonAddFavourite;
    public final MaterialButton buttonGrantPermission;
    public final AppCompatImageView imageAdd;
    public final ConstraintLayout layoutPermission;
    public final LinearLayout noFavouriteLayout;
    public final RecyclerView recyclerviewFavourites;
    public final MaterialTextView toolbarBigTitle;

    /**
     * Performs no validation; only bind guarantees that every view exists before construction.
     */
    public FragmentFavouritsBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout, MaterialButton buttonAddFavourite, MaterialButton buttonGrantPermission, AppCompatImageView imageAdd, ConstraintLayout layoutPermission, LinearLayout noFavouriteLayout, RecyclerView recyclerviewFavourites, MaterialTextView toolbarBigTitle) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.buttonAddFavourite = buttonAddFavourite;
        this.buttonGrantPermission = buttonGrantPermission;
        this.imageAdd = imageAdd;
        this.layoutPermission = layoutPermission;
        this.noFavouriteLayout = noFavouriteLayout;
        this.recyclerviewFavourites = recyclerviewFavourites;
        this.toolbarBigTitle = toolbarBigTitle;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentFavouritsBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the caller adds the returned root wherever it
        // is needed.
        return inflate(inflater, null, false);
    }

    public static FragmentFavouritsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given. attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_favourits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFavouritsBinding bind(View rootView) {
        int id;
        // Lookups run top to bottom and each throws at once, so the first missing id in this order
        // is the one reported. For example, button_add_favourite is named even if
        // recyclerview_favourites is also absent.
        id = R.id.appbarLayout;
        AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button_add_favourite;
        MaterialButton buttonAddFavourite = ViewBindings.findChildViewById(rootView, id);
        if (buttonAddFavourite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button_grant_permission;
        MaterialButton buttonGrantPermission = ViewBindings.findChildViewById(rootView, id);
        if (buttonGrantPermission == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_add;
        AppCompatImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
        if (imageAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_permission;
        // The layout must declare layout_permission as a ConstraintLayout, because the generic
        // lookup casts on assignment.
        ConstraintLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
        if (layoutPermission == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.no_favourite_layout;
        LinearLayout noFavouriteLayout = ViewBindings.findChildViewById(rootView, id);
        if (noFavouriteLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recyclerview_favourites;
        RecyclerView recyclerviewFavourites = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewFavourites == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.toolbarBigTitle;
        MaterialTextView toolbarBigTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarBigTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast requires a CoordinatorLayout at the top of the layout.
        return new FragmentFavouritsBinding((CoordinatorLayout) rootView, appbarLayout, buttonAddFavourite, buttonGrantPermission, imageAdd, layoutPermission, noFavouriteLayout, recyclerviewFavourites, toolbarBigTitle);
    }
}

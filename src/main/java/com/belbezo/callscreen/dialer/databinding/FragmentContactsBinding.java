/*
 * Gives the contacts tab typed access to its views: the app bar with both toolbar titles, the
 * search field with its clear button, the add and grant-permission buttons, the add icon, the
 * permission and empty-state containers, the contacts RecyclerView and the SideBar. Both inflate
 * overloads funnel into bind. bind looks up the twelve children one by one and throws at the first
 * that is absent, so a returned instance always has every field set. All fields, including
 * rootView, are public and final, so callers can read the root directly or through getRoot.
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
import com.belbezo.callscreen.dialer.views.side_bar.SideBar;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;

/**
 * Views of the contacts tab.
 */
public final class FragmentContactsBinding implements ViewBinding {
    /**
     * Public here, so it can be read directly as well as through getRoot. It is the same object
     * bind received, cast to CoordinatorLayout.
     */
    public final CoordinatorLayout rootView;
    public final AppBarLayout appbarLayout;
    public final AppCompatImageView btnClearSearch;
    public final MaterialButton buttonAddContacts;
    public final MaterialButton buttonGrantPermission;
    public final TextInputEditText editTextSearch;
    public final AppCompatImageView imageAdd;
    public final ConstraintLayout layoutPermission;
    public final LinearLayout noContactLayout;
    public final RecyclerView recyclerviewContacts;
    public final SideBar sideBar;
    public final MaterialTextView toolbarBigTitle;
    public final MaterialTextView toolbarTitle;

    /**
     * Carries no null checks; bind is the path that ensures every argument was found, so a direct
     * caller must provide the root and all twelve views.
     */
    public FragmentContactsBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout, AppCompatImageView btnClearSearch, MaterialButton buttonAddContacts, MaterialButton buttonGrantPermission, TextInputEditText editTextSearch, AppCompatImageView imageAdd, ConstraintLayout layoutPermission, LinearLayout noContactLayout, RecyclerView recyclerviewContacts, SideBar sideBar, MaterialTextView toolbarBigTitle, MaterialTextView toolbarTitle) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.btnClearSearch = btnClearSearch;
        this.buttonAddContacts = buttonAddContacts;
        this.buttonGrantPermission = buttonGrantPermission;
        this.editTextSearch = editTextSearch;
        this.imageAdd = imageAdd;
        this.layoutPermission = layoutPermission;
        this.noContactLayout = noContactLayout;
        this.recyclerviewContacts = recyclerviewContacts;
        this.sideBar = sideBar;
        this.toolbarBigTitle = toolbarBigTitle;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentContactsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the returned root has no layout params
        // until something adds it to a container.
        return inflate(inflater, null, false);
    }

    public static FragmentContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params. The view is attached by addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContactsBinding bind(View rootView) {
        // id is reassigned before each lookup so the throw beside it can turn the current numeric
        // id into its resource name.
        int id;
        id = R.id.appbarLayout;
        // findChildViewById is generic, so the cast to AppBarLayout happens on assignment. A view
        // of another class under this id throws ClassCastException rather than the
        // NullPointerException below.
        AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appbarLayout == null) {
            // Each check throws at once, so the lookups are strictly ordered. With appbarLayout
            // present but btnClearSearch and sideBar both absent, the message names btnClearSearch
            // only, in the form package:id/btnClearSearch.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnClearSearch;
        AppCompatImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
        if (btnClearSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button_add_contacts;
        MaterialButton buttonAddContacts = ViewBindings.findChildViewById(rootView, id);
        if (buttonAddContacts == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button_grant_permission;
        MaterialButton buttonGrantPermission = ViewBindings.findChildViewById(rootView, id);
        if (buttonGrantPermission == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.edit_text_search;
        TextInputEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
        if (editTextSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_add;
        AppCompatImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
        if (imageAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_permission;
        // Here layout_permission must be a ConstraintLayout, while the call blocker binding reads
        // the same id as a LinearLayout; each binding matches the view class in its own layout.
        ConstraintLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
        if (layoutPermission == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.no_contact_layout;
        LinearLayout noContactLayout = ViewBindings.findChildViewById(rootView, id);
        if (noContactLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recyclerview_contacts;
        RecyclerView recyclerviewContacts = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewContacts == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.sideBar;
        // SideBar is the app's own view class; the layout must declare that class, or a subclass
        // of it, under this id for the assignment cast to pass.
        SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
        if (sideBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.toolbarBigTitle;
        MaterialTextView toolbarBigTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarBigTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.toolbarTitle;
        MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the inflated layout's root to be a CoordinatorLayout.
        return new FragmentContactsBinding((CoordinatorLayout) rootView, appbarLayout, btnClearSearch, buttonAddContacts, buttonGrantPermission, editTextSearch, imageAdd, layoutPermission, noContactLayout, recyclerviewContacts, sideBar, toolbarBigTitle, toolbarTitle);
    }
}

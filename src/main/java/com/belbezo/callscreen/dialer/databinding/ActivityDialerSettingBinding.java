/*
 * Binds the activity_dialer_setting layout: inflate creates the tree, and bind resolves eleven
 * required views. The first of these, ad_layout_native_small, is an included layout wrapped in its
 * own ActivitySpeedDialBinding. Five MaterialTextViews (favourites, recent, contacts, keypad, last
 * opened) sit alongside the app bar, back layout, toolbar, title and divider. Binding is all or
 * nothing: either every reference is found and a binding is returned, or a NullPointerException
 * names the first absent ID.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and set once by the private constructor, so one instance always reflects
 * the single tree it was bound from.
 */
public final class ActivityDialerSettingBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Nested binding for the included small ad layout; the views inside it are reached through
     * this object.
     */
    @NonNull
    public final ActivitySpeedDialBinding adLayoutNativeSmall;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final MaterialTextView textFavourites;

    @NonNull
    public final MaterialTextView textRecent;

    @NonNull
    public final MaterialTextView textContacts;

    @NonNull
    public final MaterialTextView textKeypad;

    @NonNull
    public final MaterialTextView textLastOpened;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialTextView toolbarTitle;

    @NonNull
    public final View viewBottomLine;

    private ActivityDialerSettingBinding(@NonNull CoordinatorLayout rootView, @NonNull ActivitySpeedDialBinding adLayoutNativeSmall, @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout backLayout, @NonNull MaterialTextView textFavourites, @NonNull MaterialTextView textRecent, @NonNull MaterialTextView textContacts, @NonNull MaterialTextView textKeypad, @NonNull MaterialTextView textLastOpened, @NonNull Toolbar toolbar, @NonNull MaterialTextView toolbarTitle, @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.adLayoutNativeSmall = adLayoutNativeSmall;
        this.appbarLayout = appbarLayout;
        this.backLayout = backLayout;
        this.textFavourites = textFavourites;
        this.textRecent = textRecent;
        this.textContacts = textContacts;
        this.textKeypad = textKeypad;
        this.textLastOpened = textLastOpened;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDialerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the root gets no LayoutParams from a parent and is not added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDialerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only shapes the root's LayoutParams because attachToRoot is
        // false; this keeps root as the inflated view for bind, and the manual addView below needs
        // parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dialer_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDialerSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its ID into id, and a null result breaks out of this labeled
        // block, so the code after the block reports exactly the first missing view; IDs are
        // checked in declaration order, starting with the include.
        missingId: {
            id = R.id.ad_layout_native_small;
            View adLayoutNativeSmallView = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutNativeSmallView == null) {
                break missingId;
            }
            // The wrapping happens before the remaining lookups, and an exception from
            // ActivitySpeedDialBinding.bind propagates directly rather than going through the
            // missing-ID message.
            ActivitySpeedDialBinding adLayoutNativeSmall = ActivitySpeedDialBinding.bind(adLayoutNativeSmallView);

            id = R.id.appbarLayout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.back_layout;
            RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.text_favourites;
            MaterialTextView textFavourites = ViewBindings.findChildViewById(rootView, id);
            if (textFavourites == null) {
                break missingId;
            }

            id = R.id.text_recent;
            MaterialTextView textRecent = ViewBindings.findChildViewById(rootView, id);
            if (textRecent == null) {
                break missingId;
            }

            id = R.id.text_contacts;
            MaterialTextView textContacts = ViewBindings.findChildViewById(rootView, id);
            if (textContacts == null) {
                break missingId;
            }

            id = R.id.text_keypad;
            MaterialTextView textKeypad = ViewBindings.findChildViewById(rootView, id);
            if (textKeypad == null) {
                break missingId;
            }

            id = R.id.text_last_opened;
            MaterialTextView textLastOpened = ViewBindings.findChildViewById(rootView, id);
            if (textLastOpened == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.viewBottomLine;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            // All eleven views were found; the cast needs rootView to be the CoordinatorLayout at
            // the top of this layout, or it throws ClassCastException.
            return new ActivityDialerSettingBinding((CoordinatorLayout) rootView, adLayoutNativeSmall, appbarLayout, backLayout, textFavourites, textRecent, textContacts, textKeypad, textLastOpened, toolbar, toolbarTitle, viewBottomLine);
        }
        // id still holds the ID of the failed lookup; for instance, if text_keypad were missing,
        // the four checks after the include would pass and this would yield the text_keypad
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

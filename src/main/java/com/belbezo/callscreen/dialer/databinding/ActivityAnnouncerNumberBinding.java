/*
 * Holds typed references to the views of the activity_announcer_number layout. inflate builds the
 * view tree and passes it to bind. bind looks up seven required children by id in a fixed order
 * and stops at the first one it does not find. The ad child is wrapped in its own nested
 * ActivitySpeedDialBinding, while the other children are stored as the widgets themselves.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View references for the announcer count screen.
 */
public final class ActivityAnnouncerNumberBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A nested binding built by ActivitySpeedDialBinding.bind from the ad_layout_native_small
     * child, not a plain view.
     */
    public final ActivitySpeedDialBinding adLayoutNativeSmall;
    public final AppBarLayout appbarLayout;
    public final RelativeLayout backLayout;
    public final RecyclerView recyclerviewNumberOfCounts;
    public final Toolbar toolbar;
    public final MaterialTextView toolbarTitle;
    public final View viewBottomLine;

    /**
     * The coordinator root is kept for getRoot().
     */
    public ActivityAnnouncerNumberBinding(CoordinatorLayout coordinatorLayout, ActivitySpeedDialBinding activitySpeedDialBinding, AppBarLayout appBarLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, Toolbar toolbar, MaterialTextView materialTextView, View view) {
        this.rootView = coordinatorLayout;
        this.adLayoutNativeSmall = activitySpeedDialBinding;
        this.appbarLayout = appBarLayout;
        this.backLayout = relativeLayout;
        this.recyclerviewNumberOfCounts = recyclerView;
        this.toolbar = toolbar;
        this.toolbarTitle = materialTextView;
        this.viewBottomLine = view;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnnouncerNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is inflated on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnnouncerNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that bind receives the layout's own root;
        // attaching, when asked for, is done by hand below.
        View root = inflater.inflate(R.layout.activity_announcer_number, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnnouncerNumberBinding bind(@NonNull View rootView) {
        // Always holds the id most recently looked up, so after a break it names the view that was
        // missing.
        int id;
        // A labeled block: any failed lookup breaks out to the throw after it and skips the
        // constructor.
        missingId: {
            id = R.id.ad_layout_native_small;
            // findChildViewById searches the root's descendants but never matches the root itself.
            View adLayoutNativeSmallView = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutNativeSmallView == null) {
                break missingId;
            }
            // Wraps the found ad child in its binding type before the next lookup starts.
            ActivitySpeedDialBinding adLayoutNativeSmall = ActivitySpeedDialBinding.bind(adLayoutNativeSmallView);
            id = R.id.appbar_layout;
            // The generic lookup casts to the assigned type, so a child of the wrong widget class
            // throws ClassCastException here, not the missing-view error.
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            id = R.id.back_layout;
            RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }
            id = R.id.recyclerview_number_of_counts;
            RecyclerView recyclerviewNumberOfCounts = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewNumberOfCounts == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed. The cast requires the root to be a
            // CoordinatorLayout.
            return new ActivityAnnouncerNumberBinding((CoordinatorLayout) rootView, adLayoutNativeSmall, appbarLayout, backLayout, recyclerviewNumberOfCounts, toolbar, toolbarTitle, viewBottomLine);
        }
        // Turns the numeric id into its full resource name for the message, for example a name
        // ending in id/toolbar when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException keeps the @NonNull promise of bind: it never returns a binding
        // with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

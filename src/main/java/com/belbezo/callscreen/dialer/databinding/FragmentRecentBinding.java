/*
 * Binds the recents screen's eleven views, a CoordinatorLayout root plus ten descendants, to final
 * fields. Both inflate overloads inflate the layout detached and pass the root to bind. bind finds
 * each child by id in a fixed order and throws NullPointerException naming the first one missing.
 * It then casts the root to CoordinatorLayout when it builds the instance.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.recyclerview.widget.RecyclerView;
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;

/**
 * Views of the recents tab.
 */
public final class FragmentRecentBinding implements ViewBinding {
    /**
     * Returned by getRoot; the ten fields below are all found beneath this view.
     */
    public final CoordinatorLayout rootView;
    public final AppBarLayout appbarLayout;
    /**
     * The permission button, its label and layoutPermission are required by bind just like the
     * call log list, so the layout must always contain all of them.
     */
    public final MaterialButton buttonGrantPermission;
    public final MaterialTextView labelGrantPermission;
    public final ConstraintLayout layoutPermission;
    public final LinearLayout noRecentHistoryLayout;
    public final RecyclerView recyclerviewCallLog;
    /**
     * SegmentedControl comes from a third-party widget library. bind looks it up like any other
     * view, so the layout must declare that class or a subclass of it.
     */
    public final SegmentedControl segmentedControlRecent;
    public final MaterialTextView txtCallLogClear;
    public final MaterialTextView txtCallLogEdit;
    /**
     * Kept as a plain View, so no narrower type check applies when bind assigns it.
     */
    public final View viewBottomLine;

    /**
     * Stores each argument as given with no null check; only bind guarantees that every field is
     * non-null.
     */
    public FragmentRecentBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout, MaterialButton buttonGrantPermission, MaterialTextView labelGrantPermission, ConstraintLayout layoutPermission, LinearLayout noRecentHistoryLayout, RecyclerView recyclerviewCallLog, SegmentedControl segmentedControlRecent, MaterialTextView txtCallLogClear, MaterialTextView txtCallLogEdit, View viewBottomLine) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.buttonGrantPermission = buttonGrantPermission;
        this.labelGrantPermission = labelGrantPermission;
        this.layoutPermission = layoutPermission;
        this.noRecentHistoryLayout = noRecentHistoryLayout;
        this.recyclerviewCallLog = recyclerviewCallLog;
        this.segmentedControlRecent = segmentedControlRecent;
        this.txtCallLogClear = txtCallLogClear;
        this.txtCallLogEdit = txtCallLogEdit;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent with attach set to false, so the addView branch is never reached and
     * the inflated root gets no layout params generated from a parent.
     */
    public static FragmentRecentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the returned view is the layout root that bind casts, then attaches it
     * by hand. Passing true for attachToParent with a null parent throws at addView.
     */
    public static FragmentRecentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run from appbar_layout to view_bottom_line. The first one that returns null ends
     * the method with an exception whose message ends in that id's resource name.
     */
    public static FragmentRecentBinding bind(View rootView) {
        int id;
        id = R.id.appbar_layout;
        AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button_grant_permission;
        MaterialButton buttonGrantPermission = ViewBindings.findChildViewById(rootView, id);
        if (buttonGrantPermission == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.label_grant_permission;
        MaterialTextView labelGrantPermission = ViewBindings.findChildViewById(rootView, id);
        if (labelGrantPermission == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_permission;
        ConstraintLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
        if (layoutPermission == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.no_recent_history_layout;
        LinearLayout noRecentHistoryLayout = ViewBindings.findChildViewById(rootView, id);
        if (noRecentHistoryLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recyclerview_call_log;
        // This class only finds the RecyclerView; it sets no adapter or layout manager on it.
        RecyclerView recyclerviewCallLog = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewCallLog == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.segmented_control_recent;
        SegmentedControl segmentedControlRecent = ViewBindings.findChildViewById(rootView, id);
        if (segmentedControlRecent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.txt_call_log_clear;
        MaterialTextView txtCallLogClear = ViewBindings.findChildViewById(rootView, id);
        if (txtCallLogClear == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.txt_call_log_edit;
        MaterialTextView txtCallLogEdit = ViewBindings.findChildViewById(rootView, id);
        if (txtCallLogEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.view_bottom_line;
        View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
        if (viewBottomLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast happens after all ten lookups, so a root that is not a CoordinatorLayout
        // fails with ClassCastException only once every child has been found.
        return new FragmentRecentBinding((CoordinatorLayout) rootView, appbarLayout, buttonGrantPermission, labelGrantPermission, layoutPermission, noRecentHistoryLayout, recyclerviewCallLog, segmentedControlRecent, txtCallLogClear, txtCallLogEdit, viewBottomLine);
    }
}

/*
 * Binds the activity_call_blocker layout: inflate builds the tree from that resource, and bind
 * walks ten required IDs in a fixed order, returning a binding only if every one resolves. One of
 * them, txt_call_log_edit, is found as a plain View and then wrapped in its own
 * ActivitySpeedDialBinding, so the views inside it are reached through that nested object rather
 * than as direct fields. The other fields cover layoutPermission with its label and grant button,
 * the no-recent-history layout, recyclerviewCallLog, segmentedControlRecent, txtCallLogClear, the
 * app bar and a bottom divider.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor is public, so code can build an instance from views it already holds; only bind
 * checks that every reference was actually found in the tree.
 */
public final class ActivityCallBlockerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final MaterialButton buttonGrantPermission;

    @NonNull
    public final MaterialTextView labelGrantPermission;

    @NonNull
    public final ConstraintLayout layoutPermission;

    @NonNull
    public final RelativeLayout noRecentHistoryLayout;

    @NonNull
    public final FrameLayout recyclerviewCallLog;

    @NonNull
    public final Toolbar segmentedControlRecent;

    @NonNull
    public final MaterialTextView txtCallLogClear;

    /**
     * Holds a nested binding rather than a View; bind fills it by passing the view found at
     * txt_call_log_edit to ActivitySpeedDialBinding.bind.
     */
    @NonNull
    public final ActivitySpeedDialBinding txtCallLogEdit;

    @NonNull
    public final View viewBottomLine;

    public ActivityCallBlockerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull MaterialButton buttonGrantPermission, @NonNull MaterialTextView labelGrantPermission, @NonNull ConstraintLayout layoutPermission, @NonNull RelativeLayout noRecentHistoryLayout, @NonNull FrameLayout recyclerviewCallLog, @NonNull Toolbar segmentedControlRecent, @NonNull MaterialTextView txtCallLogClear, @NonNull ActivitySpeedDialBinding txtCallLogEdit, @NonNull View viewBottomLine) {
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
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallBlockerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for detached inflation, with no parent LayoutParams and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallBlockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies LayoutParams and root
        // stays the inflated layout for bind; attaching is done by addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_call_blocker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallBlockerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit: id is set before each lookup, so
        // breaking out leaves it holding the ID that was not found, and that value alone drives
        // the message after the block.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            id = R.id.button_grant_permission;
            MaterialButton buttonGrantPermission = ViewBindings.findChildViewById(rootView, id);
            if (buttonGrantPermission == null) {
                break missingId;
            }
            id = R.id.label_grant_permission;
            MaterialTextView labelGrantPermission = ViewBindings.findChildViewById(rootView, id);
            if (labelGrantPermission == null) {
                break missingId;
            }
            id = R.id.layout_permission;
            ConstraintLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
            if (layoutPermission == null) {
                break missingId;
            }
            id = R.id.no_recent_history_layout;
            RelativeLayout noRecentHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (noRecentHistoryLayout == null) {
                break missingId;
            }
            id = R.id.recyclerview_call_log;
            FrameLayout recyclerviewCallLog = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewCallLog == null) {
                break missingId;
            }
            id = R.id.segmented_control_recent;
            Toolbar segmentedControlRecent = ViewBindings.findChildViewById(rootView, id);
            if (segmentedControlRecent == null) {
                break missingId;
            }
            id = R.id.txt_call_log_clear;
            MaterialTextView txtCallLogClear = ViewBindings.findChildViewById(rootView, id);
            if (txtCallLogClear == null) {
                break missingId;
            }
            id = R.id.txt_call_log_edit;
            // Looked up as a plain View first so that a missing include is reported through the
            // shared missing-ID path before any nested binding is attempted.
            View txtCallLogEditView = ViewBindings.findChildViewById(rootView, id);
            if (txtCallLogEditView == null) {
                break missingId;
            }
            // Any exception thrown inside ActivitySpeedDialBinding.bind propagates straight out of
            // this method and does not reach the missing-ID message built after this block.
            ActivitySpeedDialBinding txtCallLogEdit = ActivitySpeedDialBinding.bind(txtCallLogEditView);
            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }
            // All ten lookups succeeded; the cast requires rootView to be the CoordinatorLayout at
            // the top of activity_call_blocker, otherwise ClassCastException is thrown.
            return new ActivityCallBlockerBinding((CoordinatorLayout) rootView, appbarLayout, buttonGrantPermission, labelGrantPermission, layoutPermission, noRecentHistoryLayout, recyclerviewCallLog, segmentedControlRecent, txtCallLogClear, txtCallLogEdit, viewBottomLine);
        }
        // For example, if label_grant_permission were absent, the lookups before it would pass, id
        // would hold that entry, and the message would end with its full resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

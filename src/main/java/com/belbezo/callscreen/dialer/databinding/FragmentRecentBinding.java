package com.belbezo.callscreen.dialer.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * Fields are typed loosely (Object, View, ViewGroup) because the four constructors pass different
 * concrete types for the same name. A caller must cast to the type the chosen constructor actually
 * supplied.
 */
public final class FragmentRecentBinding {
    public final Object rootView;
    public final AppBarLayout appbarLayout;
    public final View buttonGrantPermission;
    public final MaterialTextView labelGrantPermission;
    public final View layoutPermission;
    public final View noRecentHistoryLayout;
    public final ViewGroup recyclerviewCallLog;
    public final View segmentedControlRecent;
    public final MaterialTextView txtCallLogClear;
    public final Object txtCallLogEdit;
    public final View viewBottomLine;

    /**
     * The values fill fields whose names do not match their types here. For example, a Toolbar
     * goes into recyclerviewCallLog and a MaterialTextView into segmentedControlRecent. The layout
     * argument is dropped.
     */
    public FragmentRecentBinding(CoordinatorLayout layout, ActivitySpeedDialBinding rootView, AppBarLayout appbarLayout, RelativeLayout buttonGrantPermission, MaterialTextView labelGrantPermission, MaterialTextView txtCallLogClear, MaterialTextView txtCallLogEdit, MaterialTextView layoutPermission, MaterialTextView noRecentHistoryLayout, Toolbar recyclerviewCallLog, MaterialTextView segmentedControlRecent, View viewBottomLine) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.buttonGrantPermission = buttonGrantPermission;
        this.labelGrantPermission = labelGrantPermission;
        this.txtCallLogClear = txtCallLogClear;
        this.txtCallLogEdit = txtCallLogEdit;
        this.layoutPermission = layoutPermission;
        this.noRecentHistoryLayout = noRecentHistoryLayout;
        this.recyclerviewCallLog = recyclerviewCallLog;
        this.segmentedControlRecent = segmentedControlRecent;
        this.viewBottomLine = viewBottomLine;
    }

    /**
     * Same field set as the previous constructor but with a different parameter order and types.
     * Callers must match this exact order, because several parameters share a type and a swap
     * would still compile.
     */
    public FragmentRecentBinding(CoordinatorLayout layout, ActivitySpeedDialBinding rootView, AppBarLayout appbarLayout, RelativeLayout buttonGrantPermission, View viewBottomLine, AppCompatImageView layoutPermission, AppCompatImageView noRecentHistoryLayout, MaterialTextView labelGrantPermission, MaterialTextView txtCallLogClear, Toolbar recyclerviewCallLog, MaterialTextView txtCallLogEdit, View segmentedControlRecent) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.buttonGrantPermission = buttonGrantPermission;
        this.viewBottomLine = viewBottomLine;
        this.layoutPermission = layoutPermission;
        this.noRecentHistoryLayout = noRecentHistoryLayout;
        this.labelGrantPermission = labelGrantPermission;
        this.txtCallLogClear = txtCallLogClear;
        this.recyclerviewCallLog = recyclerviewCallLog;
        this.txtCallLogEdit = txtCallLogEdit;
        this.segmentedControlRecent = segmentedControlRecent;
    }

    /**
     * Here rootView is the CoordinatorLayout itself, and each field gets the view type its name
     * suggests. Code that casts recyclerviewCallLog to RecyclerView only works for bindings built
     * this way.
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

    /**
     * The ActivitySpeedDialBinding goes into txtCallLogEdit rather than rootView, and a Toolbar
     * fills segmentedControlRecent. Casts on these fields must follow this constructor's types.
     */
    public FragmentRecentBinding(CoordinatorLayout rootView, ActivitySpeedDialBinding txtCallLogEdit, AppBarLayout appbarLayout, RelativeLayout noRecentHistoryLayout, MaterialButton buttonGrantPermission, FrameLayout recyclerviewCallLog, ConstraintLayout layoutPermission, MaterialTextView labelGrantPermission, Toolbar segmentedControlRecent, MaterialTextView txtCallLogClear, View viewBottomLine) {
        this.rootView = rootView;
        this.txtCallLogEdit = txtCallLogEdit;
        this.appbarLayout = appbarLayout;
        this.noRecentHistoryLayout = noRecentHistoryLayout;
        this.buttonGrantPermission = buttonGrantPermission;
        this.recyclerviewCallLog = recyclerviewCallLog;
        this.layoutPermission = layoutPermission;
        this.labelGrantPermission = labelGrantPermission;
        this.segmentedControlRecent = segmentedControlRecent;
        this.txtCallLogClear = txtCallLogClear;
        this.viewBottomLine = viewBottomLine;
    }
}

package com.belbezo.callscreen.dialer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View references for the announcer count screen; the root layout is accepted but not stored.
 */
public final class ActivityAnnouncerNumberBinding {
    /**
     * The small native ad slot reuses the speed dial binding type.
     */
    public final ActivitySpeedDialBinding adLayoutNativeSmall;
    public final AppBarLayout appbarLayout;
    public final RelativeLayout backLayout;
    public final RecyclerView recyclerviewNumberOfCounts;
    public final Toolbar toolbar;
    public final MaterialTextView toolbarTitle;
    public final View viewBottomLine;

    /**
     * The coordinator root is taken for signature shape only; no field keeps it, so callers hold
     * the root themselves.
     */
    public ActivityAnnouncerNumberBinding(CoordinatorLayout coordinatorLayout, ActivitySpeedDialBinding activitySpeedDialBinding, AppBarLayout appBarLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, Toolbar toolbar, MaterialTextView materialTextView, View view) {
        this.adLayoutNativeSmall = activitySpeedDialBinding;
        this.appbarLayout = appBarLayout;
        this.backLayout = relativeLayout;
        this.recyclerviewNumberOfCounts = recyclerView;
        this.toolbar = toolbar;
        this.toolbarTitle = materialTextView;
        this.viewBottomLine = view;
    }
}

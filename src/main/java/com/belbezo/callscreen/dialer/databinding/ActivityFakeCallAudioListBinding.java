package com.belbezo.callscreen.dialer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the fake-call audio list screen. Unlike the other bindings, it keeps no root
 * view field, so the CoordinatorLayout passed in is not reachable from this object.
 */
public final class ActivityFakeCallAudioListBinding {
  @NonNull
  public final ActivitySpeedDialBinding adLayoutNativeSmall;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final Group groupEmptyState;

  @NonNull
  public final RecyclerView recyclerViewAudioList;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final View viewBottomLine;

  public ActivityFakeCallAudioListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivitySpeedDialBinding adLayoutNativeSmall, @NonNull AppBarLayout appbarLayout,
      @NonNull RelativeLayout backLayout, @NonNull Group groupEmptyState,
      @NonNull RecyclerView recyclerViewAudioList, @NonNull MaterialTextView toolbarTitle,
      @NonNull View viewBottomLine) {
    // The rootView argument is accepted but never stored.
    this.adLayoutNativeSmall = adLayoutNativeSmall;
    this.appbarLayout = appbarLayout;
    this.backLayout = backLayout;
    this.groupEmptyState = groupEmptyState;
    this.recyclerViewAudioList = recyclerViewAudioList;
    this.toolbarTitle = toolbarTitle;
    this.viewBottomLine = viewBottomLine;
  }
}

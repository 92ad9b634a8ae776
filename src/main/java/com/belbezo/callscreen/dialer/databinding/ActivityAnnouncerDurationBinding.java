/*
 * Holds typed references to the views of the activity_announcer_duration layout, whose root is a
 * CoordinatorLayout. inflate builds the layout and hands it to bind. bind looks up each required
 * child by id in a fixed order and stops at the first absent one, naming its resource. The
 * ad_layout_native_small child is bound as a nested ActivitySpeedDialBinding, so that layout's own
 * children are checked too.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityAnnouncerDurationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActivitySpeedDialBinding adLayoutNativeSmall;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RecyclerView recyclerviewDuration;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final View viewBottomLine;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private ActivityAnnouncerDurationBinding(@NonNull CoordinatorLayout rootView, @NonNull ActivitySpeedDialBinding adLayoutNativeSmall, @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout backLayout, @NonNull RecyclerView recyclerviewDuration, @NonNull Toolbar toolbar, @NonNull MaterialTextView toolbarTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.adLayoutNativeSmall = adLayoutNativeSmall;
    this.appbarLayout = appbarLayout;
    this.backLayout = backLayout;
    this.recyclerviewDuration = recyclerviewDuration;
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
  public static ActivityAnnouncerDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not applied, and the caller
    // attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncerDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so parent only supplies layout
    // params and the root view itself comes back.
    View root = inflater.inflate(R.layout.activity_announcer_duration, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncerDurationBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on failure it still holds the id that was not found.
    int id;
    // Every failed lookup breaks out before the constructor, so a successful bind returns from
    // inside the block and the code after it runs only on failure.
    missingId: {
      id = R.id.ad_layout_native_small;
      View adLayoutNativeSmallView = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutNativeSmallView == null) {
        break missingId;
      }
      // The nested bind checks its own children and can throw with one of their ids.
      ActivitySpeedDialBinding adLayoutNativeSmall = ActivitySpeedDialBinding.bind(adLayoutNativeSmallView);

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_duration;
      RecyclerView recyclerviewDuration = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDuration == null) {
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

      // Expects the given root to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new ActivityAnnouncerDurationBinding((CoordinatorLayout) rootView, adLayoutNativeSmall, appbarLayout, backLayout, recyclerviewDuration, toolbar, toolbarTitle, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID: "
    // followed by something like package:id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

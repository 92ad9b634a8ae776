/*
 * Gives typed access to the views of activity_announcer_language under a CoordinatorLayout root.
 * Callers either inflate, which builds the layout and then binds it, or pass an existing root
 * straight to bind. Binding needs all eight children. The ad child is bound through
 * ActivitySpeedDialBinding, and the others are found directly. A failed lookup ends the bind with
 * the missing view's resource name, so a partly filled binding is never returned.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityAnnouncerLanguageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActivitySpeedDialBinding adLayoutNativeSmall;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RecyclerView recyclerviewLanguage;

  @NonNull
  public final ShimmerFrameLayout shimmerLanguage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final View viewBottomLine;

  /**
   * Only bind calls this, and only once every lookup has succeeded.
   */
  private ActivityAnnouncerLanguageBinding(@NonNull CoordinatorLayout rootView, @NonNull ActivitySpeedDialBinding adLayoutNativeSmall, @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout backLayout, @NonNull RecyclerView recyclerviewLanguage, @NonNull ShimmerFrameLayout shimmerLanguage, @NonNull Toolbar toolbar, @NonNull MaterialTextView toolbarTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.adLayoutNativeSmall = adLayoutNativeSmall;
    this.appbarLayout = appbarLayout;
    this.backLayout = backLayout;
    this.recyclerviewLanguage = recyclerviewLanguage;
    this.shimmerLanguage = shimmerLanguage;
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
  public static ActivityAnnouncerLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The caller then places the root, for example with
    // setContentView, and the root's own layout attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncerLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. Attaching happens below only when asked, and the
    // returned view is always the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_announcer_language, parent, false);
    if (attachToParent) {
      // Calling with true and a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncerLanguageBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, which is what gets reported if the block is
    // left early.
    int id;
    // Leaving this labelled block early means a required view is absent. Falling past it is the
    // failure path, and success returns from within.
    missingId: {
      id = R.id.ad_layout_native_small;
      View adLayoutNativeSmallView = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutNativeSmallView == null) {
        break missingId;
      }
      // Failure inside the nested layout throws from this call, not from this method's own message
      // below.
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

      id = R.id.recyclerview_language;
      RecyclerView recyclerviewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLanguage == null) {
        break missingId;
      }

      // Like the other children, the shimmer view is required. The lookups run in field order, and
      // the first absent view is the one named.
      id = R.id.shimmer_language;
      ShimmerFrameLayout shimmerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLanguage == null) {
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

      // The cast requires a CoordinatorLayout root, or ClassCastException is thrown.
      return new ActivityAnnouncerLanguageBinding((CoordinatorLayout) rootView, adLayoutNativeSmall, appbarLayout, backLayout, recyclerviewLanguage, shimmerLanguage, toolbar, toolbarTitle, viewBottomLine);
    }
    // getResourceName gives the package, type and entry, for example package:id/shimmer_language,
    // so the message pinpoints the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

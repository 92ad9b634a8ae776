/*
 * Binds the activity_fake_call_ringtone layout. bind resolves nine required views: two
 * RelativeLayout rows, layoutDefaultRingtone and layoutDeviceRingtone, with matching image views
 * imageDefaultSelected and imageDeviceSelected, plus the app bar, back layout, toolbar, title and
 * divider. inflate creates the tree and defers to bind, and a missing view anywhere ends binding
 * with a NullPointerException naming its ID.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The private constructor and final fields mean each instance is bound once, to one tree, through
 * bind.
 */
public final class ActivityFakeCallRingtoneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final AppCompatImageView imageDefaultSelected;

  @NonNull
  public final AppCompatImageView imageDeviceSelected;

  @NonNull
  public final RelativeLayout layoutDefaultRingtone;

  @NonNull
  public final RelativeLayout layoutDeviceRingtone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final View viewBottomLine;

  private ActivityFakeCallRingtoneBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout backLayout, @NonNull AppCompatImageView imageDefaultSelected, @NonNull AppCompatImageView imageDeviceSelected, @NonNull RelativeLayout layoutDefaultRingtone, @NonNull RelativeLayout layoutDeviceRingtone, @NonNull Toolbar toolbar, @NonNull MaterialTextView toolbarTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backLayout = backLayout;
    this.imageDefaultSelected = imageDefaultSelected;
    this.imageDeviceSelected = imageDeviceSelected;
    this.layoutDefaultRingtone = layoutDefaultRingtone;
    this.layoutDeviceRingtone = layoutDeviceRingtone;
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
  public static ActivityFakeCallRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout itself, which bind expects;
    // passing parent still gives the root proper LayoutParams, and attachToParent true needs
    // parent non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_fake_call_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallRingtoneBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, and a null result breaks out of this labeled block, so
    // the code after it names the first missing view; if only layout_device_ringtone were absent,
    // the five lookups before it would succeed and the sixth would break out with id set to that
    // entry.
    missingId: {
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

      id = R.id.image_default_selected;
      AppCompatImageView imageDefaultSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageDefaultSelected == null) {
        break missingId;
      }

      id = R.id.image_device_selected;
      AppCompatImageView imageDeviceSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageDeviceSelected == null) {
        break missingId;
      }

      id = R.id.layout_default_ringtone;
      RelativeLayout layoutDefaultRingtone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultRingtone == null) {
        break missingId;
      }

      id = R.id.layout_device_ringtone;
      RelativeLayout layoutDeviceRingtone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceRingtone == null) {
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

      // All nine lookups succeeded; the cast throws ClassCastException if rootView is not the
      // CoordinatorLayout at the top of this layout.
      return new ActivityFakeCallRingtoneBinding((CoordinatorLayout) rootView, appbarLayout, backLayout, imageDefaultSelected, imageDeviceSelected, layoutDefaultRingtone, layoutDeviceRingtone, toolbar, toolbarTitle, viewBottomLine);
    }
    // Converts the recorded failing id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

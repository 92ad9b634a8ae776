/*
 * Binds the activity_fake_call_setting layout to its four RelativeLayout rows, a text view, the
 * toolbar views, and an included block bound through LayoutAdNativeBinding. inflate produces the
 * view tree. bind resolves eleven required ids in order and stops at the first one that is absent.
 * The private constructor then stores every reference in a final field. The shared id local is the
 * only state across the lookups, and it lets the error after the labeled block report which id was
 * missing.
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
 * The private constructor blocks direct construction, so bind is the only way to get an instance
 * and all of its fields are non-null.
 */
public final class ActivityFakeCallSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAdNativeBinding adLayoutNative;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout layoutCallerInfo;

  @NonNull
  public final RelativeLayout layoutSchedule;

  @NonNull
  public final RelativeLayout layoutRingtone;

  @NonNull
  public final RelativeLayout layoutCallAudio;

  @NonNull
  public final MaterialTextView textCallAudio;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final View viewBottomLine;

  /**
   * Several parameters share the RelativeLayout type, so the argument order in bind must match
   * this order exactly. A swap would still compile but would wire layoutSchedule, for example, to
   * the layout_ringtone view.
   */
  private ActivityFakeCallSettingBinding(@NonNull CoordinatorLayout rootView, @NonNull LayoutAdNativeBinding adLayoutNative, @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout backLayout, @NonNull RelativeLayout layoutCallerInfo, @NonNull RelativeLayout layoutSchedule, @NonNull RelativeLayout layoutRingtone, @NonNull RelativeLayout layoutCallAudio, @NonNull MaterialTextView textCallAudio, @NonNull Toolbar toolbar, @NonNull MaterialTextView toolbarTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.adLayoutNative = adLayoutNative;
    this.appbarLayout = appbarLayout;
    this.backLayout = backLayout;
    this.layoutCallerInfo = layoutCallerInfo;
    this.layoutSchedule = layoutSchedule;
    this.layoutRingtone = layoutRingtone;
    this.layoutCallAudio = layoutCallAudio;
    this.textCallAudio = textCallAudio;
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
  public static ActivityFakeCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params built for that
    // parent. It also makes the call return the root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_fake_call_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_layout_native;
      View adLayoutNativeView = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutNativeView == null) {
        break missingId;
      }
      // The included view is wrapped immediately. If LayoutAdNativeBinding.bind throws, the
      // exception leaves this method before any of the other ten ids are looked up.
      LayoutAdNativeBinding adLayoutNative = LayoutAdNativeBinding.bind(adLayoutNativeView);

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

      // The four row lookups follow a fixed order. If both layout_schedule and layout_ringtone
      // were missing, only layout_schedule would be reported, because the first break ends the
      // block.
      id = R.id.layout_caller_info;
      RelativeLayout layoutCallerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallerInfo == null) {
        break missingId;
      }

      id = R.id.layout_schedule;
      RelativeLayout layoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchedule == null) {
        break missingId;
      }

      id = R.id.layout_ringtone;
      RelativeLayout layoutRingtone = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingtone == null) {
        break missingId;
      }

      id = R.id.layout_call_audio;
      RelativeLayout layoutCallAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallAudio == null) {
        break missingId;
      }

      id = R.id.text_call_audio;
      MaterialTextView textCallAudio = ViewBindings.findChildViewById(rootView, id);
      if (textCallAudio == null) {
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

      // The root cast is the last check. A root that is not a CoordinatorLayout fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityFakeCallSettingBinding((CoordinatorLayout) rootView, adLayoutNative, appbarLayout, backLayout, layoutCallerInfo, layoutSchedule, layoutRingtone, layoutCallAudio, textCallAudio, toolbar, toolbarTitle, viewBottomLine);
    }
    // Only a break leads here. getResourceName turns the numeric id back into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

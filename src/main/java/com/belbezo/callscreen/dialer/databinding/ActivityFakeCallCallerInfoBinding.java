/*
 * Binds the activity_fake_call_caller_info layout to typed references: two AppCompatEditText
 * fields for name and number, an image view, buttons to remove a photo, save and select a contact,
 * plus the app bar, toolbar, title, divider and an included ad_layout_native_small wrapped in an
 * ActivitySpeedDialBinding. inflate builds the tree and passes its root to bind. bind resolves all
 * twelve IDs in a fixed order and throws on the first one it cannot find.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only bind creates instances, since the constructor is private; the public fields are final and
 * never reassigned.
 */
public final class ActivityFakeCallCallerInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding over the included view at ad_layout_native_small, not the raw View itself.
   */
  @NonNull
  public final ActivitySpeedDialBinding adLayoutNativeSmall;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final MaterialButton buttonRemovePhoto;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialButton buttonSelectContact;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final AppCompatEditText editTextNumber;

  @NonNull
  public final AppCompatImageView imageCaller;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final View viewBottomLine;

  private ActivityFakeCallCallerInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull ActivitySpeedDialBinding adLayoutNativeSmall, @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout backLayout, @NonNull MaterialButton buttonRemovePhoto, @NonNull MaterialButton buttonSave, @NonNull MaterialButton buttonSelectContact, @NonNull AppCompatEditText editTextName, @NonNull AppCompatEditText editTextNumber, @NonNull AppCompatImageView imageCaller, @NonNull Toolbar toolbar, @NonNull MaterialTextView toolbarTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.adLayoutNativeSmall = adLayoutNativeSmall;
    this.appbarLayout = appbarLayout;
    this.backLayout = backLayout;
    this.buttonRemovePhoto = buttonRemovePhoto;
    this.buttonSave = buttonSave;
    this.buttonSelectContact = buttonSelectContact;
    this.editTextName = editTextName;
    this.editTextNumber = editTextNumber;
    this.imageCaller = imageCaller;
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
  public static ActivityFakeCallCallerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container LayoutParams apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallCallerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind needs;
    // parent only lends LayoutParams, and the later addView requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fake_call_caller_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallCallerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching and breaks out on null, so one exit handles every missing
    // view; with twelve IDs in sequence, a tree lacking both edit_text_name and image_caller is
    // reported as missing edit_text_name, the earlier check.
    missingId: {
      id = R.id.ad_layout_native_small;
      View adLayoutNativeSmallView = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutNativeSmallView == null) {
        break missingId;
      }
      // Exceptions from ActivitySpeedDialBinding.bind propagate directly and skip the missing-ID
      // message built below.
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

      id = R.id.button_remove_photo;
      MaterialButton buttonRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemovePhoto == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_select_contact;
      MaterialButton buttonSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectContact == null) {
        break missingId;
      }

      id = R.id.edit_text_name;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.edit_text_number;
      AppCompatEditText editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.image_caller;
      AppCompatImageView imageCaller = ViewBindings.findChildViewById(rootView, id);
      if (imageCaller == null) {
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

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException unless
      // rootView is this layout's top-level CoordinatorLayout.
      return new ActivityFakeCallCallerInfoBinding((CoordinatorLayout) rootView, adLayoutNativeSmall, appbarLayout, backLayout, buttonRemovePhoto, buttonSave, buttonSelectContact, editTextName, editTextNumber, imageCaller, toolbar, toolbarTitle, viewBottomLine);
    }
    // The resource name for the recorded id makes the exception say which view was absent, rather
    // than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

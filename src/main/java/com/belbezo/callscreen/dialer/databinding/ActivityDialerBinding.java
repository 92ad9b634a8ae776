/*
 * Builds the view binding for the dialer activity layout: inflate inflates
 * R.layout.activity_dialer without a parent, finds each required child by its ID, and passes them
 * to the constructor, which only stores them in public final fields. The root, returned by
 * getRoot, must be a ConstraintLayout. The ad banner child is wrapped in its own
 * LayoutAdBannerBinding instead of being stored as a view. The lookups run in a fixed order, and
 * the first missing child ends inflate with a NullPointerException that names that ID's resource.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.R;

public final class ActivityDialerBinding implements ViewBinding {
  /**
   * Public here, and the same object getRoot returns; inflate fills it by casting the inflated
   * layout root, so that root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the LayoutAdBannerBinding that inflate builds from the child with ID ad_layout_banner,
   * not the child view itself.
   */
  @NonNull
  public final LayoutAdBannerBinding adLayoutBanner;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * A ConstraintLayout Group, a helper that refers to other views by ID; it is found and stored
   * like any widget.
   */
  @NonNull
  public final Group groupSettings;

  @NonNull
  public final AppCompatImageView imageviewContact;

  @NonNull
  public final AppCompatImageView imageviewFavourite;

  @NonNull
  public final AppCompatImageView imageviewKeypad;

  @NonNull
  public final AppCompatImageView imageviewRecent;

  @NonNull
  public final AppCompatImageView imageviewSetting;

  @NonNull
  public final RelativeLayout layoutUnreadMissedCallCount;

  @NonNull
  public final RelativeLayout mainFooter;

  @NonNull
  public final MaterialTextView textContact;

  @NonNull
  public final MaterialTextView textFavourite;

  @NonNull
  public final MaterialTextView textKeypad;

  @NonNull
  public final MaterialTextView textRecent;

  @NonNull
  public final MaterialTextView textSetting;

  @NonNull
  public final MaterialTextView textUnreadMissedCallCount;

  @NonNull
  public final RelativeLayout viewContacts;

  @NonNull
  public final RelativeLayout viewFavourite;

  @NonNull
  public final RelativeLayout viewKeypad;

  @NonNull
  public final RelativeLayout viewRecent;

  /**
   * Typed as plain View, unlike the RelativeLayout viewSettings below, because inflate stores it
   * without a cast; widget-specific calls on it need a cast.
   */
  @NonNull
  public final View viewSetting;

  @NonNull
  public final RelativeLayout viewSettings;

  /**
   * Only assigns the arguments to the fields, with no lookups or null checks; the non-null
   * guarantee comes from inflate, which rejects a layout lacking any required child before calling
   * here.
   */
  public ActivityDialerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAdBannerBinding adLayoutBanner, @NonNull FrameLayout containerLayout,
      @NonNull Group groupSettings, @NonNull AppCompatImageView imageviewContact,
      @NonNull AppCompatImageView imageviewFavourite, @NonNull AppCompatImageView imageviewKeypad,
      @NonNull AppCompatImageView imageviewRecent, @NonNull AppCompatImageView imageviewSetting,
      @NonNull RelativeLayout layoutUnreadMissedCallCount, @NonNull RelativeLayout mainFooter,
      @NonNull MaterialTextView textContact, @NonNull MaterialTextView textFavourite,
      @NonNull MaterialTextView textKeypad, @NonNull MaterialTextView textRecent,
      @NonNull MaterialTextView textSetting, @NonNull MaterialTextView textUnreadMissedCallCount,
      @NonNull RelativeLayout viewContacts, @NonNull RelativeLayout viewFavourite,
      @NonNull RelativeLayout viewKeypad, @NonNull RelativeLayout viewRecent,
      @NonNull View viewSetting, @NonNull RelativeLayout viewSettings) {
    this.rootView = rootView;
    this.adLayoutBanner = adLayoutBanner;
    this.containerLayout = containerLayout;
    this.groupSettings = groupSettings;
    this.imageviewContact = imageviewContact;
    this.imageviewFavourite = imageviewFavourite;
    this.imageviewKeypad = imageviewKeypad;
    this.imageviewRecent = imageviewRecent;
    this.imageviewSetting = imageviewSetting;
    this.layoutUnreadMissedCallCount = layoutUnreadMissedCallCount;
    this.mainFooter = mainFooter;
    this.textContact = textContact;
    this.textFavourite = textFavourite;
    this.textKeypad = textKeypad;
    this.textRecent = textRecent;
    this.textSetting = textSetting;
    this.textUnreadMissedCallCount = textUnreadMissedCallCount;
    this.viewContacts = viewContacts;
    this.viewFavourite = viewFavourite;
    this.viewKeypad = viewKeypad;
    this.viewRecent = viewRecent;
    this.viewSetting = viewSetting;
    this.viewSettings = viewSettings;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers get the root's layout type without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the root is not attached anywhere and gets no
    // layout params from a parent; the caller must place getRoot() into the view hierarchy itself.
    View rootView = inflater.inflate(R.layout.activity_dialer, null, false);
    // Set just before each lookup, so when a lookup fails it still holds the ID that was missing,
    // and the code after the block reports that ID.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and the return inside
    // the block runs only if every lookup succeeds.
    missingId: {
      id = R.id.ad_layout_banner;
      // Looked up as a plain View first, because it must be handed to LayoutAdBannerBinding.bind
      // rather than cast to a widget type.
      View adLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutBanner == null) {
        break missingId;
      }
      LayoutAdBannerBinding binding_adLayoutBanner = LayoutAdBannerBinding.bind(adLayoutBanner);

      id = R.id.container_layout;
      // The explicit cast means a child that has this ID but another widget type fails here with a
      // ClassCastException, not with the missing-view error.
      FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.group_settings;
      Group groupSettings = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSettings == null) {
        break missingId;
      }

      id = R.id.imageview_contact;
      AppCompatImageView imageviewContact = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewContact == null) {
        break missingId;
      }

      id = R.id.imageview_favourite;
      AppCompatImageView imageviewFavourite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewFavourite == null) {
        break missingId;
      }

      id = R.id.imageview_keypad;
      AppCompatImageView imageviewKeypad = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewKeypad == null) {
        break missingId;
      }

      id = R.id.imageview_recent;
      AppCompatImageView imageviewRecent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewRecent == null) {
        break missingId;
      }

      id = R.id.imageview_setting;
      AppCompatImageView imageviewSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewSetting == null) {
        break missingId;
      }

      id = R.id.layout_unread_missed_call_count;
      RelativeLayout layoutUnreadMissedCallCount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUnreadMissedCallCount == null) {
        break missingId;
      }

      id = R.id.main_footer;
      RelativeLayout mainFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainFooter == null) {
        break missingId;
      }

      id = R.id.text_contact;
      MaterialTextView textContact = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.text_favourite;
      MaterialTextView textFavourite = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFavourite == null) {
        break missingId;
      }

      id = R.id.text_keypad;
      MaterialTextView textKeypad = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textKeypad == null) {
        break missingId;
      }

      id = R.id.text_recent;
      MaterialTextView textRecent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRecent == null) {
        break missingId;
      }

      id = R.id.text_setting;
      MaterialTextView textSetting = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSetting == null) {
        break missingId;
      }

      id = R.id.text_unread_missed_call_count;
      MaterialTextView textUnreadMissedCallCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textUnreadMissedCallCount == null) {
        break missingId;
      }

      id = R.id.view_contacts;
      RelativeLayout viewContacts = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContacts == null) {
        break missingId;
      }

      id = R.id.view_favourite;
      RelativeLayout viewFavourite = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewFavourite == null) {
        break missingId;
      }

      id = R.id.view_keypad;
      RelativeLayout viewKeypad = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewKeypad == null) {
        break missingId;
      }

      id = R.id.view_recent;
      RelativeLayout viewRecent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRecent == null) {
        break missingId;
      }

      id = R.id.view_setting;
      // No cast here, matching the field's plain View type, so any widget type with this ID is
      // accepted.
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.view_settings;
      RelativeLayout viewSettings = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSettings == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; the arguments
      // follow the constructor's parameter order.
      return new ActivityDialerBinding((ConstraintLayout) rootView, binding_adLayoutBanner,
          containerLayout, groupSettings, imageviewContact, imageviewFavourite, imageviewKeypad,
          imageviewRecent, imageviewSetting, layoutUnreadMissedCallCount, mainFooter, textContact,
          textFavourite, textKeypad, textRecent, textSetting, textUnreadMissedCallCount,
          viewContacts, viewFavourite, viewKeypad, viewRecent, viewSetting, viewSettings);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing main_footer,
    // for example, gives a message ending in id/main_footer that shows which layout child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout inflated from activity_view_wallpaper by finding sixteen required children of a
 * ConstraintLayout root and holding them in final public fields. inflate creates the layout and
 * hands its root to bind, which looks up each id in a fixed order. It stops at the first id that
 * is absent and throws a NullPointerException naming that resource. bind calls the constructor
 * only after all sixteen lookups succeed.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.R;
import com.belbezo.callscreen.dialer.views.slider.SlideToActView;
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton;

public final class ActivityViewWallpaperBinding {
  /**
   * Typed ConstraintLayout; bind casts the root to it, so a root of another class fails with
   * ClassCastException even after every child is found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final AppCompatImageView btnIncomingAccept;

  @NonNull
  public final AppCompatImageView btnIncomingDecline;

  @NonNull
  public final MaterialButton buttonSet;

  @NonNull
  public final MaterialCardView cardBlur;

  @NonNull
  public final MaterialCardView cardDefaultDialer;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final LottieAnimationView lotteIncomingAccept;

  @NonNull
  public final LottieAnimationView lotteIncomingDecline;

  @NonNull
  public final SlideToActView slideToAnswerView;

  @NonNull
  public final SwitchButton switchEnableBlur;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView txtBtnAccept;

  @NonNull
  public final MaterialTextView txtBtnDecline;

  @NonNull
  public final VideoView videoBackground;

  public ActivityViewWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull AppCompatImageView btnIncomingAccept,
      @NonNull AppCompatImageView btnIncomingDecline, @NonNull MaterialButton buttonSet,
      @NonNull MaterialCardView cardBlur, @NonNull MaterialCardView cardDefaultDialer,
      @NonNull AppCompatImageView imageBackground, @NonNull AppCompatImageView imageClose,
      @NonNull LottieAnimationView lotteIncomingAccept,
      @NonNull LottieAnimationView lotteIncomingDecline, @NonNull SlideToActView slideToAnswerView,
      @NonNull SwitchButton switchEnableBlur, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView txtBtnAccept, @NonNull MaterialTextView txtBtnDecline,
      @NonNull VideoView videoBackground) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.btnIncomingAccept = btnIncomingAccept;
    this.btnIncomingDecline = btnIncomingDecline;
    this.buttonSet = buttonSet;
    this.cardBlur = cardBlur;
    this.cardDefaultDialer = cardDefaultDialer;
    this.imageBackground = imageBackground;
    this.imageClose = imageClose;
    this.lotteIncomingAccept = lotteIncomingAccept;
    this.lotteIncomingDecline = lotteIncomingDecline;
    this.slideToAnswerView = slideToAnswerView;
    this.switchEnableBlur = switchEnableBlur;
    this.toolbar = toolbar;
    this.txtBtnAccept = txtBtnAccept;
    this.txtBtnDecline = txtBtnDecline;
    this.videoBackground = videoBackground;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates with no parent and never attaches, so the root's layout_ attributes are not
    // turned into layout params and the caller must place the returned root itself.
    return bind(inflater.inflate(R.layout.activity_view_wallpaper, null, false));
  }

  @NonNull
  public static ActivityViewWallpaperBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a break leaves the block it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.back_layout;
      // ViewBindings.findChildViewById is generic, so assigning to a typed local adds a cast, and
      // a view of another class throws ClassCastException. It searches only the children of
      // rootView, so a root that is not a ViewGroup reports back_layout as the first missing view.
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }
      id = R.id.btn_incoming_accept;
      AppCompatImageView btnIncomingAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnIncomingAccept == null) {
        break missingId;
      }
      id = R.id.btn_incoming_decline;
      AppCompatImageView btnIncomingDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnIncomingDecline == null) {
        break missingId;
      }
      id = R.id.button_set;
      MaterialButton buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
        break missingId;
      }
      id = R.id.card_blur;
      MaterialCardView cardBlur = ViewBindings.findChildViewById(rootView, id);
      if (cardBlur == null) {
        break missingId;
      }
      id = R.id.card_default_dialer;
      MaterialCardView cardDefaultDialer = ViewBindings.findChildViewById(rootView, id);
      if (cardDefaultDialer == null) {
        break missingId;
      }
      id = R.id.image_background;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }
      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }
      id = R.id.lotte_incoming_accept;
      LottieAnimationView lotteIncomingAccept = ViewBindings.findChildViewById(rootView, id);
      if (lotteIncomingAccept == null) {
        break missingId;
      }
      id = R.id.lotte_incoming_decline;
      LottieAnimationView lotteIncomingDecline = ViewBindings.findChildViewById(rootView, id);
      if (lotteIncomingDecline == null) {
        break missingId;
      }
      id = R.id.slide_to_answer_view;
      SlideToActView slideToAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (slideToAnswerView == null) {
        break missingId;
      }
      id = R.id.switch_enable_blur;
      SwitchButton switchEnableBlur = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableBlur == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.txt_btn_accept;
      MaterialTextView txtBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnAccept == null) {
        break missingId;
      }
      id = R.id.txt_btn_decline;
      MaterialTextView txtBtnDecline = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnDecline == null) {
        break missingId;
      }
      // Looked up last, so video_background is reported missing only when every earlier id was
      // found.
      id = R.id.video_background;
      VideoView videoBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoBackground == null) {
        break missingId;
      }
      // The ConstraintLayout cast is the last check before construction and throws
      // ClassCastException for any other root type.
      return new ActivityViewWallpaperBinding((ConstraintLayout) rootView, backLayout, btnIncomingAccept, btnIncomingDecline, buttonSet, cardBlur, cardDefaultDialer, imageBackground, imageClose, lotteIncomingAccept, lotteIncomingDecline, slideToAnswerView, switchEnableBlur, toolbar, txtBtnAccept, txtBtnDecline, videoBackground);
    }
    // Only a break reaches here; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.belbezo.callscreen.dialer.databinding;

import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.views.slider.SlideToActView;
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton;

/**
 * Typed view holder for the wallpaper preview screen. Each field keeps the exact widget type it is
 * given, so no casts are needed.
 */
public final class ActivityViewWallpaperBinding {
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

  /**
   * The arguments follow the field order. Several neighbouring arguments share a type, for example
   * the two accept and decline image views, the two Lottie views and the two text views, so
   * swapping them still compiles.
   */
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
}

package com.belbezo.callscreen.dialer.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View holder for the premium-or-ad dialog. It exposes only the two buttons and the close image.
 */
public final class DialogPremiumOrAdBinding {
  @NonNull
  public final MaterialButton buttonBecomePremium;

  @NonNull
  public final MaterialButton buttonWatchVideo;

  @NonNull
  public final AppCompatImageView imageCloseDialog;

  // The root layout is accepted but not kept.
  public DialogPremiumOrAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBecomePremium, @NonNull MaterialButton buttonWatchVideo,
      @NonNull AppCompatImageView imageCloseDialog) {
    this.buttonBecomePremium = buttonBecomePremium;
    this.buttonWatchVideo = buttonWatchVideo;
    this.imageCloseDialog = imageCloseDialog;
  }
}

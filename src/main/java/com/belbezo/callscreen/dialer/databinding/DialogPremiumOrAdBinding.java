/*
 * Inflates dialog_premium_or_ad and holds its ConstraintLayout root, two buttons and a close
 * image. There is no bind method; inflate finds the three children itself and throws a
 * NullPointerException naming the first one missing.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.belbezo.callscreen.dialer.R;

public final class DialogPremiumOrAdBinding {
  @NonNull
  public final MaterialButton buttonBecomePremium;

  @NonNull
  public final MaterialButton buttonWatchVideo;

  @NonNull
  public final AppCompatImageView imageCloseDialog;

  @NonNull
  public final ConstraintLayout rootView;

  public DialogPremiumOrAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBecomePremium, @NonNull MaterialButton buttonWatchVideo,
      @NonNull AppCompatImageView imageCloseDialog) {
    this.rootView = rootView;
    this.buttonBecomePremium = buttonBecomePremium;
    this.buttonWatchVideo = buttonWatchVideo;
    this.imageCloseDialog = imageCloseDialog;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumOrAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is never attached and its layout_ attributes get no parent
    // layout params.
    View root = inflater.inflate(R.layout.dialog_premium_or_ad, null, false);
    // Each nested lookup first updates id, so the throw names the lookup that failed; for example,
    // when both buttons exist but image_close_dialog does not, the message names
    // image_close_dialog.
    int id = R.id.button_become_premium;
    MaterialButton becomePremium = ViewBindings.findChildViewById(root, id);
    if (becomePremium != null) {
      id = R.id.button_watch_video;
      MaterialButton watchVideo = ViewBindings.findChildViewById(root, id);
      if (watchVideo != null) {
        id = R.id.image_close_dialog;
        AppCompatImageView close = ViewBindings.findChildViewById(root, id);
        if (close != null) {
          return new DialogPremiumOrAdBinding((ConstraintLayout) root, becomePremium, watchVideo, close);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}

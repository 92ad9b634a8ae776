/*
 * Binds one row of the item_music_list layout to three text views. inflate builds the row and
 * passes it to bind, or bind is called on a root inflated elsewhere. bind looks the views up in
 * the order artist, duration, title. It throws a NullPointerException naming the first missing id,
 * so the fields of a returned binding are never null.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMusicListBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind, so a different root type in the layout throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textMusicArtist;

  @NonNull
  public final MaterialTextView textMusicDuration;

  @NonNull
  public final MaterialTextView textMusicTitle;

  /**
   * Public and unchecked; values passed here skip the lookups that bind performs.
   */
  public ItemMusicListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView textMusicArtist, @NonNull MaterialTextView textMusicDuration, @NonNull MaterialTextView textMusicTitle) {
    this.rootView = rootView;
    this.textMusicArtist = textMusicArtist;
    this.textMusicDuration = textMusicDuration;
    this.textMusicTitle = textMusicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row itself is returned; attaching happens only by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the return with id still set, so the message names the first
    // absent view in artist, duration, title order.
    missingId: {
      id = R.id.text_music_artist;
      MaterialTextView textMusicArtist = ViewBindings.findChildViewById(rootView, id);
      if (textMusicArtist == null) {
        break missingId;
      }

      id = R.id.text_music_duration;
      MaterialTextView textMusicDuration = ViewBindings.findChildViewById(rootView, id);
      if (textMusicDuration == null) {
        break missingId;
      }

      id = R.id.text_music_title;
      MaterialTextView textMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMusicTitle == null) {
        break missingId;
      }

      return new ItemMusicListBinding((ConstraintLayout) rootView, textMusicArtist, textMusicDuration, textMusicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

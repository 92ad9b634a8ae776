/*
 * Binds the dialog_conference_info layout, a ConstraintLayout root holding a close image and a
 * RecyclerView found by the ids imageClose and recyclerviewConferenceCall. inflate creates the
 * layout, adds it to a parent if asked, and passes the root to bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;

public final class DialogConferenceInfoBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final RecyclerView recyclerviewConferenceCall;

  public DialogConferenceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageClose,
      @NonNull RecyclerView recyclerviewConferenceCall) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.recyclerviewConferenceCall = recyclerviewConferenceCall;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConferenceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConferenceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the new root rather than the parent; parent only
    // supplies layout params, and attaching happens below. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_conference_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConferenceInfoBinding bind(@NonNull View rootView) {
    int id;
    // imageClose is checked before recyclerviewConferenceCall, so when both are absent the message
    // names imageClose.
    missingId: {
      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recyclerviewConferenceCall;
      RecyclerView recyclerviewConferenceCall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewConferenceCall == null) {
        break missingId;
      }

      return new DialogConferenceInfoBinding((ConstraintLayout) rootView, imageClose,
          recyclerviewConferenceCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

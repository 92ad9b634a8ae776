package com.belbezo.callscreen.dialer.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for the conference info dialog: a close image and the list of conference
 * participants.
 */
public final class DialogConferenceInfoBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final RecyclerView recyclerviewConferenceCall;

  /**
   * All three references are stored as given, with no lookup or check at this point.
   */
  public DialogConferenceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageClose,
      @NonNull RecyclerView recyclerviewConferenceCall) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.recyclerviewConferenceCall = recyclerviewConferenceCall;
  }
}

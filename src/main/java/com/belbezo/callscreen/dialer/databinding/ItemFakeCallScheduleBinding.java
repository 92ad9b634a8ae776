/*
 * Binds one row of the item_fake_call_schedule layout to its single text view. The constructor is
 * private, so instances come only from bind, either directly or through either inflate overload.
 * bind throws a NullPointerException naming text_schedule_call_time if that view is absent. This
 * ensures every binding holds a non-null view inside a ConstraintLayout root.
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

public final class ItemFakeCallScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textScheduleCallTime;

  /**
   * Private, so no caller can build a binding around views that bind has not checked.
   */
  private ItemFakeCallScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView textScheduleCallTime) {
    this.rootView = rootView;
    this.textScheduleCallTime = textScheduleCallTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFakeCallScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFakeCallScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams because attach is false; attaching, when requested,
    // is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fake_call_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFakeCallScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set, so the code after the block can name the
    // missing view.
    missingId: {
      id = R.id.text_schedule_call_time;
      MaterialTextView textScheduleCallTime = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleCallTime == null) {
        break missingId;
      }

      return new ItemFakeCallScheduleBinding((ConstraintLayout) rootView, textScheduleCallTime);
    }
    // This local String reuses the label's name. Java keeps statement labels in a separate
    // namespace from variables, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

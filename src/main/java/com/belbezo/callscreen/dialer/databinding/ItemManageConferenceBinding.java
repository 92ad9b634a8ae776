/*
 * Binds one conference participant row from the item_manage_conference layout to a caller image,
 * end and split buttons, and a name-or-number text view. The class does not implement ViewBinding,
 * so getRoot is a plain method and the binding cannot be passed where a ViewBinding is expected.
 * The constructor is private, so every instance comes from bind, which resolves the four views in
 * order. If one is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;

/** One conference participant row: photo, name or number, split and end buttons. */
public final class ItemManageConferenceBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCaller;

  @NonNull
  public final ImageView imageEndCall;

  @NonNull
  public final ImageView imageSplitCall;

  @NonNull
  public final TextView textContactNameOrNumber;

  /**
   * Private, so every binding is created through bind after all four lookups have succeeded.
   */
  private ItemManageConferenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCaller, @NonNull ImageView imageEndCall,
      @NonNull ImageView imageSplitCall, @NonNull TextView textContactNameOrNumber) {
    this.rootView = rootView;
    this.imageCaller = imageCaller;
    this.imageEndCall = imageEndCall;
    this.imageSplitCall = imageSplitCall;
    this.textContactNameOrNumber = textContactNameOrNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is always the row; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_manage_conference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageConferenceBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id of the view that was not found. For example, if imageCaller
    // and imageEndCall exist but imageSplitCall does not, the message names imageSplitCall.
    missingId: {
      id = R.id.imageCaller;
      ImageView imageCaller = ViewBindings.findChildViewById(rootView, id);
      if (imageCaller == null) {
        break missingId;
      }

      id = R.id.imageEndCall;
      ImageView imageEndCall = ViewBindings.findChildViewById(rootView, id);
      if (imageEndCall == null) {
        break missingId;
      }

      id = R.id.imageSplitCall;
      ImageView imageSplitCall = ViewBindings.findChildViewById(rootView, id);
      if (imageSplitCall == null) {
        break missingId;
      }

      id = R.id.textContactNameOrNumber;
      TextView textContactNameOrNumber = ViewBindings.findChildViewById(rootView, id);
      if (textContactNameOrNumber == null) {
        break missingId;
      }

      return new ItemManageConferenceBinding((LinearLayout) rootView, imageCaller, imageEndCall,
          imageSplitCall, textContactNameOrNumber);
    }
    // The String local shares the label's name, which Java allows because labels and variables are
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

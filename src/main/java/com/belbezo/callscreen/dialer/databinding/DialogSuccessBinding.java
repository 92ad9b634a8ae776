/*
 * Holds typed references to the views of the dialog_success layout so callers avoid repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which looks up the close icon, the two
 * Lottie views, the status text and the nested native-ad layout, then builds the immutable holder.
 * A missing view stops binding with a NullPointerException naming the first absent id, so a partly
 * filled instance is never returned.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCloseButton;

    @NonNull
    public final LottieAnimationView animationViewLoading;

    @NonNull
    public final LottieAnimationView animationViewSuccess;

    @NonNull
    public final MaterialTextView textStatus;

    @NonNull
    public final LayoutAdNativeBinding adLayoutNative;

    /**
     * Private, so instances come only from bind, which has already checked that every view was
     * found.
     */
    private DialogSuccessBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCloseButton, @NonNull LottieAnimationView animationViewLoading, @NonNull LottieAnimationView animationViewSuccess, @NonNull MaterialTextView textStatus, @NonNull LayoutAdNativeBinding adLayoutNative) {
        this.rootView = rootView;
        this.ivCloseButton = ivCloseButton;
        this.animationViewLoading = animationViewLoading;
        this.animationViewSuccess = animationViewSuccess;
        this.textStatus = textStatus;
        this.adLayoutNative = adLayoutNative;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build the root's layout params from
        // parent. Attaching happens only through addView below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSuccessBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the view it was seeking,
        // so the code after the block reports exactly that id. On success, the return inside the
        // block skips the throw.
        missingId: {
            id = R.id.iv_close_button;
            AppCompatImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseButton == null) {
                break missingId;
            }

            id = R.id.animation_view_loading;
            LottieAnimationView animationViewLoading = ViewBindings.findChildViewById(rootView, id);
            if (animationViewLoading == null) {
                break missingId;
            }

            id = R.id.animation_view_success;
            LottieAnimationView animationViewSuccess = ViewBindings.findChildViewById(rootView, id);
            if (animationViewSuccess == null) {
                break missingId;
            }

            id = R.id.text_status;
            MaterialTextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.ad_layout_native;
            // Fetched as a plain View because the included layout's root is handed to
            // LayoutAdNativeBinding.bind, which produces the nested binding stored in
            // adLayoutNative.
            View adLayoutNativeView = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutNativeView == null) {
                break missingId;
            }
            LayoutAdNativeBinding adLayoutNative = LayoutAdNativeBinding.bind(adLayoutNativeView);

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogSuccessBinding((LinearLayout) rootView, ivCloseButton, animationViewLoading, animationViewSuccess, textStatus, adLayoutNative);
        }
        // getResourceName gives the full name. For example, if the close icon and both Lottie
        // views are found but the status text is absent, the message ends in the form
        // package:id/text_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

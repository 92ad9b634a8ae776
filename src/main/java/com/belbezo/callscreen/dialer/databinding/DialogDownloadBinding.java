/*
 * Holds typed references to the views of the dialog_download layout: an included banner ad
 * subtree, two Lottie animations, a close image, a progress bar and a status text, under a
 * LinearLayout root. inflate inflates the layout and hands the root to bind. bind finds each view
 * by id in a fixed order, binds the banner subtree through its own binding, and reaches the
 * private constructor only when every view is present. A missing view ends the call with a
 * NullPointerException naming its id.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.textview.MaterialTextView;

/** Views of dialog_download. */
public final class DialogDownloadBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Holds a binding built from the ad_layout_banner child, not the raw View.
     */
    @NonNull
    public final LayoutAdBannerBinding adLayoutBanner;
    /**
     * Both animation views are required; bind fails if either id is absent.
     */
    @NonNull
    public final LottieAnimationView animationViewLoading;
    @NonNull
    public final LottieAnimationView animationViewSuccess;
    @NonNull
    public final AppCompatImageView ivCloseButton;
    @NonNull
    public final ProgressBar progressDownload;
    @NonNull
    public final MaterialTextView textStatus;

    /**
     * Private, so an instance always comes from bind with every view resolved.
     */
    private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull LayoutAdBannerBinding adLayoutBanner,
            @NonNull LottieAnimationView animationViewLoading, @NonNull LottieAnimationView animationViewSuccess,
            @NonNull AppCompatImageView ivCloseButton, @NonNull ProgressBar progressDownload,
            @NonNull MaterialTextView textStatus) {
        this.rootView = rootView;
        this.adLayoutBanner = adLayoutBanner;
        this.animationViewLoading = animationViewLoading;
        this.animationViewSuccess = animationViewSuccess;
        this.ivCloseButton = ivCloseButton;
        this.progressDownload = progressDownload;
        this.textStatus = textStatus;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the dialog root and bind searches it; the
        // parent only supplies layout params. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id left on the missing view's id; for example, if
        // progress_download is absent, id equals R.id.progress_download and text_status is never
        // searched.
        missingId: {
            id = R.id.ad_layout_banner;
            View adLayoutBanner = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutBanner == null) {
                break missingId;
            }
            // The nested bind runs right after the banner child is found and before the animation
            // lookups.
            LayoutAdBannerBinding binding_adLayoutBanner = LayoutAdBannerBinding.bind(adLayoutBanner);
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
            id = R.id.iv_close_button;
            AppCompatImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseButton == null) {
                break missingId;
            }
            id = R.id.progress_download;
            ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressDownload == null) {
                break missingId;
            }
            id = R.id.text_status;
            MaterialTextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // instead.
            return new DialogDownloadBinding((LinearLayout) rootView, binding_adLayoutBanner, animationViewLoading,
                    animationViewSuccess, ivCloseButton, progressDownload, textStatus);
        }
        // Reached only by a break; the last id tried is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

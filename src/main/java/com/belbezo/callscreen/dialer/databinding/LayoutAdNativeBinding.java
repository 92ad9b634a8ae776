/*
 * Gives typed access to the views of the native ad layout: the ad's icon, headline, body,
 * call-to-action button, media view, native ad view and container, plus a shimmer layout and the
 * placeholder views named after each ad part. Both inflate overloads inflate the layout and hand
 * the resulting root to bind, which looks up every child by id in a fixed order and fails on the
 * first one absent. Callers then reach the views through the public fields and the root through
 * getRoot.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.R;

public final class LayoutAdNativeBinding implements ViewBinding {
    /**
     * All fields are assigned once in the constructor; when built through bind, each one is a
     * non-null view found under the root.
     */
    public final View admobAdAdvertiserShimmer;
    public final AppCompatImageView admobAdAppIcon;
    public final View admobAdAppIconShimmer;
    public final MaterialTextView admobAdBody;
    public final MaterialButton admobAdCallToAction;
    public final View admobAdCallToActionShimmer;
    public final MaterialTextView admobAdHeadline;
    public final View admobAdHeadlineShimmer;
    public final MediaView admobAdMedia;
    public final View admobAdMediaShimmer;
    public final NativeAdView admobNativeAdView;
    public final LinearLayout nativeAdContainer;
    /**
     * The view given to bind, cast to ConstraintLayout, so bind throws ClassCastException if the
     * layout root is another type.
     */
    public final ConstraintLayout rootView;
    public final ShimmerFrameLayout shimmerLayoutNative;

    /**
     * Stores the references without checking them; bind is the path that ensures none is null
     * before calling this.
     */
    public LayoutAdNativeBinding(ConstraintLayout rootView, View admobAdAdvertiserShimmer, AppCompatImageView admobAdAppIcon, View admobAdAppIconShimmer, MaterialTextView admobAdBody, MaterialButton admobAdCallToAction, View admobAdCallToActionShimmer, MaterialTextView admobAdHeadline, View admobAdHeadlineShimmer, MediaView admobAdMedia, View admobAdMediaShimmer, NativeAdView admobNativeAdView, LinearLayout nativeAdContainer, ShimmerFrameLayout shimmerLayoutNative) {
        this.rootView = rootView;
        this.admobAdAdvertiserShimmer = admobAdAdvertiserShimmer;
        this.admobAdAppIcon = admobAdAppIcon;
        this.admobAdAppIconShimmer = admobAdAppIconShimmer;
        this.admobAdBody = admobAdBody;
        this.admobAdCallToAction = admobAdCallToAction;
        this.admobAdCallToActionShimmer = admobAdCallToActionShimmer;
        this.admobAdHeadline = admobAdHeadline;
        this.admobAdHeadlineShimmer = admobAdHeadlineShimmer;
        this.admobAdMedia = admobAdMedia;
        this.admobAdMediaShimmer = admobAdMediaShimmer;
        this.admobNativeAdView = admobNativeAdView;
        this.nativeAdContainer = nativeAdContainer;
        this.shimmerLayoutNative = shimmerLayoutNative;
    }

    /**
     * Never attaches the inflated layout to viewGroup; viewGroup only supplies layout parameters
     * during inflation.
     */
    public static LayoutAdNativeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return inflate(layoutInflater, viewGroup, false);
    }

    public static LayoutAdNativeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root rather than the parent, which is what bind expects; attaching is then
        // done by addView.
        View inflate = layoutInflater.inflate(R.layout.layout_ad_native, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup searches the children of view for one id, and the next lookup runs only if the
     * previous one found a view. The casts assume each id's view has the declared type; a view
     * with the right id but a different class throws ClassCastException rather than the
     * NullPointerException below.
     */
    public static LayoutAdNativeBinding bind(View view) {
        // id always holds the id of the lookup in progress, so after a failed lookup it names the
        // missing view; for example, if the headline is absent, id is still R.id.admob_ad_headline
        // when the exception is built.
        int id = R.id.admob_ad_advertiser_shimmer;
        View advertiserShimmer = ViewBindings.findChildViewById(view, R.id.admob_ad_advertiser_shimmer);
        if (advertiserShimmer != null) {
            id = R.id.admob_ad_app_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.admob_ad_app_icon);
            if (appCompatImageView != null) {
                id = R.id.admob_ad_app_icon_shimmer;
                View appIconShimmer = ViewBindings.findChildViewById(view, R.id.admob_ad_app_icon_shimmer);
                if (appIconShimmer != null) {
                    id = R.id.admob_ad_body;
                    MaterialTextView bodyTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.admob_ad_body);
                    if (bodyTextView != null) {
                        id = R.id.admob_ad_call_to_action;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.admob_ad_call_to_action);
                        if (materialButton != null) {
                            id = R.id.admob_ad_call_to_action_shimmer;
                            View callToActionShimmer = ViewBindings.findChildViewById(view, R.id.admob_ad_call_to_action_shimmer);
                            if (callToActionShimmer != null) {
                                id = R.id.admob_ad_headline;
                                MaterialTextView headlineTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.admob_ad_headline);
                                if (headlineTextView != null) {
                                    id = R.id.admob_ad_headline_shimmer;
                                    View headlineShimmer = ViewBindings.findChildViewById(view, R.id.admob_ad_headline_shimmer);
                                    if (headlineShimmer != null) {
                                        id = R.id.admob_ad_media;
                                        MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, R.id.admob_ad_media);
                                        if (mediaView != null) {
                                            id = R.id.admob_ad_media_shimmer;
                                            View mediaShimmer = ViewBindings.findChildViewById(view, R.id.admob_ad_media_shimmer);
                                            if (mediaShimmer != null) {
                                                id = R.id.admob_native_ad_view;
                                                NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(view, R.id.admob_native_ad_view);
                                                if (nativeAdView != null) {
                                                    id = R.id.native_ad_container;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.native_ad_container);
                                                    if (linearLayout != null) {
                                                        id = R.id.shimmer_layout_native;
                                                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_layout_native);
                                                        if (shimmerFrameLayout != null) {
                                                            // Reached only after all thirteen lookups found a
                                                            // view.
                                                            return new LayoutAdNativeBinding((ConstraintLayout) view, advertiserShimmer, appCompatImageView, appIconShimmer, bodyTextView, materialButton, callToActionShimmer, headlineTextView, headlineShimmer, mediaView, mediaShimmer, nativeAdView, linearLayout, shimmerFrameLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first missing view by its full resource name, resolved through the
        // root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the banner ad area. bind finds the ad container and the shimmer under the root and returns
 * them together with the root. The root is exposed three ways: getRoot, adLayout and
 * constraintLayout. Only two children are looked up, so only a missing ad_container or
 * shimmer_layout can make bind throw.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the banner ad include (layout_ad_banner): a shimmer placeholder and the container the
 * loaded banner view is added to.
 */
public final class LayoutAdBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Must be a FrameLayout in the layout; findChildViewById searches the subtree under the root,
     * not only its direct children.
     */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Same object as the root, assigned in bind without a lookup.
     */
    @NonNull
    public final ConstraintLayout adLayout;

    /** The root again, under the name the after-call banner listener uses. */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    private LayoutAdBannerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
                                  @NonNull ConstraintLayout adLayout, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        // Takes adLayout rather than rootView, but both are the same root view, so all three
        // references point to one ConstraintLayout.
        this.constraintLayout = adLayout;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ad_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The root itself, not a child: it is never null here, so it cannot trigger the
            // missing-id exit.
            ConstraintLayout adLayout = (ConstraintLayout) rootView;

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            return new LayoutAdBannerBinding((ConstraintLayout) rootView, adContainer, adLayout, shimmerLayout);
        }
        // Reached only by a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

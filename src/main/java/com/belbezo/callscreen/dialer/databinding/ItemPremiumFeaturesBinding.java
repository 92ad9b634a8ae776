/*
 * Binds one row of the item_premium_features layout: a Lottie animation view and a name text view
 * inside a LinearLayout root. The private constructor makes bind the only way to create an
 * instance, and both inflate overloads end there. bind throws a NullPointerException naming the
 * first id it cannot find. Any binding that exists therefore holds both views non-null.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemPremiumFeaturesBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationViewFeature;

    @NonNull
    public final MaterialTextView textFeatureName;

    /**
     * Private, so the only instances are those bind builds after both lookups succeed.
     */
    private ItemPremiumFeaturesBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationViewFeature, @NonNull MaterialTextView textFeatureName) {
        this.rootView = rootView;
        this.animationViewFeature = animationViewFeature;
        this.textFeatureName = textFeatureName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPremiumFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPremiumFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent gives LayoutParams and the returned view is
        // the row; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.item_premium_features, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPremiumFeaturesBinding bind(@NonNull View rootView) {
        int id;
        // Looks up animation_view_feature first, then text_feature_name. A break leaves id on the
        // one that was not found, and that id is used in the error message.
        missingId: {
            id = R.id.animation_view_feature;
            LottieAnimationView animationViewFeature = ViewBindings.findChildViewById(rootView, id);
            if (animationViewFeature == null) {
                break missingId;
            }

            id = R.id.text_feature_name;
            MaterialTextView textFeatureName = ViewBindings.findChildViewById(rootView, id);
            if (textFeatureName == null) {
                break missingId;
            }

            return new ItemPremiumFeaturesBinding((LinearLayout) rootView, animationViewFeature, textFeatureName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

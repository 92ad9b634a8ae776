/*
 * Binds the activity_privacy_setting layout to ten required child references. inflate builds the
 * tree, and bind resolves ids in a fixed order, building the binding only when all are present.
 * The ad_layout_native_small view is wrapped by ActivitySpeedDialBinding.bind before the other
 * lookups continue. layout_location, image_location_info and switch_location are three independent
 * lookups, and a ConstraintLayout with id layout_privacy_options is also required. The shared id
 * local records the id being searched, so a failed lookup leaves the labeled block and is reported
 * by name.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * The private constructor is reached only from bind, so no instance exists with a null field.
 */
public final class ActivityPrivacySettingBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ActivitySpeedDialBinding adLayoutNativeSmall;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final RelativeLayout layoutLocation;

    @NonNull
    public final AppCompatImageView imageLocationInfo;

    @NonNull
    public final SwitchButton switchLocation;

    @NonNull
    public final ConstraintLayout layoutPrivacyOptions;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView toolbarTitle;

    @NonNull
    public final View viewBottomLine;

    private ActivityPrivacySettingBinding(@NonNull CoordinatorLayout rootView, @NonNull ActivitySpeedDialBinding adLayoutNativeSmall, @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout backLayout, @NonNull RelativeLayout layoutLocation, @NonNull AppCompatImageView imageLocationInfo, @NonNull SwitchButton switchLocation, @NonNull ConstraintLayout layoutPrivacyOptions, @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView toolbarTitle, @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.adLayoutNativeSmall = adLayoutNativeSmall;
        this.appbarLayout = appbarLayout;
        this.backLayout = backLayout;
        this.layoutLocation = layoutLocation;
        this.imageLocationInfo = imageLocationInfo;
        this.switchLocation = switchLocation;
        this.layoutPrivacyOptions = layoutPrivacyOptions;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself, and parent is used only to make the
        // root's layout params.
        View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
        // Requires a non-null parent when true. The single-argument inflate never takes this
        // branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for every missing view. Success returns from inside
        // it, so its end is reached only through a break.
        missingId: {
            id = R.id.ad_layout_native_small;
            View adLayoutNativeSmallView = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutNativeSmallView == null) {
                break missingId;
            }
            // Exceptions from the nested bind propagate at once, so the remaining nine ids are not
            // searched.
            ActivitySpeedDialBinding adLayoutNativeSmall = ActivitySpeedDialBinding.bind(adLayoutNativeSmallView);

            id = R.id.appbarLayout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.back_layout;
            RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.layout_location;
            RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocation == null) {
                break missingId;
            }

            // This view is required alongside layout_location and switch_location. Each is its own
            // lookup under the root, so all three ids must exist.
            id = R.id.image_location_info;
            AppCompatImageView imageLocationInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageLocationInfo == null) {
                break missingId;
            }

            id = R.id.switch_location;
            SwitchButton switchLocation = ViewBindings.findChildViewById(rootView, id);
            if (switchLocation == null) {
                break missingId;
            }

            id = R.id.layout_privacy_options;
            ConstraintLayout layoutPrivacyOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivacyOptions == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The generic lookup result is cast to MaterialToolbar at this assignment. A view of
            // another type under this id throws ClassCastException here, not the missing-view
            // error.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.viewBottomLine;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout is checked only now, after every child lookup, and
            // throws ClassCastException for any other root type.
            return new ActivityPrivacySettingBinding((CoordinatorLayout) rootView, adLayoutNativeSmall, appbarLayout, backLayout, layoutLocation, imageLocationInfo, switchLocation, layoutPrivacyOptions, toolbar, toolbarTitle, viewBottomLine);
        }
        // Example: if switch_location is absent, id holds R.id.switch_location and the message
        // ends with id/switch_location. layout_privacy_options is then never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_general_setting layout to eighteen child references plus the root. inflate
 * creates the tree and hands its root to bind. bind resolves ids one by one in a fixed order,
 * wraps the ad_layout_native view in a nested LayoutAdNativeBinding, and builds the object only
 * after every lookup has succeeded. Several rows come as a RelativeLayout and a SwitchButton with
 * separate ids, and both must be present. The shared id local outlives the labeled block, so the
 * NullPointerException after it can name the first id that was not found.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor is private and only bind calls it, so no instance exists with any of its
 * eighteen view fields null.
 */
public final class ActivityGeneralSettingBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LayoutAdNativeBinding adLayoutNative;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final RelativeLayout layoutCallBackScreen;

    /**
     * This switch is linked to layoutCallBackScreen only by naming. bind looks them up as two
     * independent ids and requires both.
     */
    @NonNull
    public final SwitchButton switchCallBackScreen;

    @NonNull
    public final RelativeLayout layoutCallerId;

    @NonNull
    public final SwitchButton switchCallerId;

    @NonNull
    public final RelativeLayout layoutContactPhoto;

    @NonNull
    public final SwitchButton switchContactPhoto;

    @NonNull
    public final RelativeLayout layoutDtmf;

    @NonNull
    public final SwitchButton switchDtmf;

    @NonNull
    public final RelativeLayout layoutPrivacySetting;

    @NonNull
    public final RelativeLayout layoutDialerSetting;

    @NonNull
    public final RelativeLayout layoutCallingAccounts;

    @NonNull
    public final RelativeLayout layoutCallAccessibility;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialTextView toolbarTitle;

    @NonNull
    public final View viewBottomLine;

    /**
     * Nine RelativeLayout and four SwitchButton parameters share types. Swapping two of them in
     * the call from bind would still compile and would silently bind the wrong view.
     */
    private ActivityGeneralSettingBinding(@NonNull CoordinatorLayout rootView, @NonNull LayoutAdNativeBinding adLayoutNative, @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout backLayout, @NonNull RelativeLayout layoutCallBackScreen, @NonNull SwitchButton switchCallBackScreen, @NonNull RelativeLayout layoutCallerId, @NonNull SwitchButton switchCallerId, @NonNull RelativeLayout layoutContactPhoto, @NonNull SwitchButton switchContactPhoto, @NonNull RelativeLayout layoutDtmf, @NonNull SwitchButton switchDtmf, @NonNull RelativeLayout layoutPrivacySetting, @NonNull RelativeLayout layoutDialerSetting, @NonNull RelativeLayout layoutCallingAccounts, @NonNull RelativeLayout layoutCallAccessibility, @NonNull Toolbar toolbar, @NonNull MaterialTextView toolbarTitle, @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.adLayoutNative = adLayoutNative;
        this.appbarLayout = appbarLayout;
        this.backLayout = backLayout;
        this.layoutCallBackScreen = layoutCallBackScreen;
        this.switchCallBackScreen = switchCallBackScreen;
        this.layoutCallerId = layoutCallerId;
        this.switchCallerId = switchCallerId;
        this.layoutContactPhoto = layoutContactPhoto;
        this.switchContactPhoto = switchContactPhoto;
        this.layoutDtmf = layoutDtmf;
        this.switchDtmf = switchDtmf;
        this.layoutPrivacySetting = layoutPrivacySetting;
        this.layoutDialerSetting = layoutDialerSetting;
        this.layoutCallingAccounts = layoutCallingAccounts;
        this.layoutCallAccessibility = layoutCallAccessibility;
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
    public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the return value is the layout root, not parent. parent is
        // still passed so the root gets layout params made for it.
        View root = inflater.inflate(R.layout.activity_general_setting, parent, false);
        // Attaching is done here instead, and it needs a non-null parent when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGeneralSettingBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump straight past the constructor call to the error
        // path, with id keeping the last value assigned.
        missingId: {
            id = R.id.ad_layout_native;
            View adLayoutNativeView = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutNativeView == null) {
                break missingId;
            }
            // If LayoutAdNativeBinding.bind throws, the exception propagates from here and none of
            // the following ids are checked.
            LayoutAdNativeBinding adLayoutNative = LayoutAdNativeBinding.bind(adLayoutNativeView);

            // Ids in this layout mix camelCase names, such as appbarLayout, toolbarTitle and
            // viewBottomLine, with snake_case ones. Each lookup uses the exact name the R class
            // holds, so a rename in the layout must be made here too.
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

            id = R.id.layout_call_back_screen;
            RelativeLayout layoutCallBackScreen = ViewBindings.findChildViewById(rootView, id);
            if (layoutCallBackScreen == null) {
                break missingId;
            }

            // Worked case: if layout_call_back_screen exists but switch_call_back_screen does not,
            // the break leaves id equal to R.id.switch_call_back_screen. The thrown message then
            // ends in id/switch_call_back_screen.
            id = R.id.switch_call_back_screen;
            SwitchButton switchCallBackScreen = ViewBindings.findChildViewById(rootView, id);
            if (switchCallBackScreen == null) {
                break missingId;
            }

            id = R.id.layout_caller_id;
            RelativeLayout layoutCallerId = ViewBindings.findChildViewById(rootView, id);
            if (layoutCallerId == null) {
                break missingId;
            }

            id = R.id.switch_caller_id;
            SwitchButton switchCallerId = ViewBindings.findChildViewById(rootView, id);
            if (switchCallerId == null) {
                break missingId;
            }

            id = R.id.layout_contact_photo;
            RelativeLayout layoutContactPhoto = ViewBindings.findChildViewById(rootView, id);
            if (layoutContactPhoto == null) {
                break missingId;
            }

            id = R.id.switch_contact_photo;
            SwitchButton switchContactPhoto = ViewBindings.findChildViewById(rootView, id);
            if (switchContactPhoto == null) {
                break missingId;
            }

            id = R.id.layout_dtmf;
            RelativeLayout layoutDtmf = ViewBindings.findChildViewById(rootView, id);
            if (layoutDtmf == null) {
                break missingId;
            }

            id = R.id.switch_dtmf;
            SwitchButton switchDtmf = ViewBindings.findChildViewById(rootView, id);
            if (switchDtmf == null) {
                break missingId;
            }

            // The four rows from layout_privacy_setting to layout_call_accessibility have no
            // switch field in this binding, but each one is still required.
            id = R.id.layout_privacy_setting;
            RelativeLayout layoutPrivacySetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivacySetting == null) {
                break missingId;
            }

            id = R.id.layout_dialer_setting;
            RelativeLayout layoutDialerSetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialerSetting == null) {
                break missingId;
            }

            id = R.id.layout_calling_accounts;
            RelativeLayout layoutCallingAccounts = ViewBindings.findChildViewById(rootView, id);
            if (layoutCallingAccounts == null) {
                break missingId;
            }

            id = R.id.layout_call_accessibility;
            RelativeLayout layoutCallAccessibility = ViewBindings.findChildViewById(rootView, id);
            if (layoutCallAccessibility == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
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

            // A root that is not a CoordinatorLayout passes every lookup and then fails on this
            // cast with ClassCastException.
            return new ActivityGeneralSettingBinding((CoordinatorLayout) rootView, adLayoutNative, appbarLayout, backLayout, layoutCallBackScreen, switchCallBackScreen, layoutCallerId, switchCallerId, layoutContactPhoto, switchContactPhoto, layoutDtmf, switchDtmf, layoutPrivacySetting, layoutDialerSetting, layoutCallingAccounts, layoutCallAccessibility, toolbar, toolbarTitle, viewBottomLine);
        }
        // Reached only by a break. The message uses getResourceName's package:id/name form, so the
        // missing view can be identified without the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

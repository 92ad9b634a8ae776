/*
 * Turns the activity_become_premium layout into typed view references: inflate builds the view
 * tree and hands its root to bind, which looks up eight required children by ID and stops at the
 * first one that is absent. The object holds only final references into one inflated tree, so
 * binding a new tree needs a new bind call. Callers show getRoot and reach the pager, tabs,
 * continue button and toolbar parts through the public fields.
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
import androidx.viewpager2.widget.ViewPager2;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private
 * and every field is final.
 */
public final class ActivityBecomePremiumBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialButton buttonContinue;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialTextView toolbarTitle;

    @NonNull
    public final View viewBottomLine;

    private ActivityBecomePremiumBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout backLayout, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull MaterialButton buttonContinue, @NonNull Toolbar toolbar, @NonNull MaterialTextView toolbarTitle, @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.backLayout = backLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.buttonContinue = buttonContinue;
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
    public static ActivityBecomePremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given LayoutParams from a
        // container; the result suits setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBecomePremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while attachToRoot is false lets the inflater derive LayoutParams for the
        // root from that container, and the attach then happens by hand below; with attachToParent
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_become_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBecomePremiumBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, and a null result breaks out of this
        // labeled block, so the code after it names the first missing view; lookups run top to
        // bottom, so if both tab_layout and toolbar were absent the message would cite tab_layout.
        missingId: {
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

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.button_continue;
            MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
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

            // Reached only when all eight lookups succeed; the cast throws ClassCastException
            // unless rootView is the CoordinatorLayout at the top of this layout.
            return new ActivityBecomePremiumBinding((CoordinatorLayout) rootView, appbarLayout, backLayout, viewPager, tabLayout, buttonContinue, toolbar, toolbarTitle, viewBottomLine);
        }
        // getResourceName renders the failing ID as its full resource name, so the message names a
        // view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

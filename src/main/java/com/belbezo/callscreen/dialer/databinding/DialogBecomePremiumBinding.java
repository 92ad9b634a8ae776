/*
 * Groups the views of an upsell sheet: two text buttons, a close image, a tab strip and a
 * ViewPager2, under a ConstraintLayout root. It has no inflate or bind, so it never looks anything
 * up; a caller must find the views and pass them all to the public constructor. The @NonNull marks
 * are not checked at runtime, so whatever the caller passes is stored as given.
 */
package com.belbezo.callscreen.dialer.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The upsell sheet's views (dialog_become_premium), looked up by BecomePremiumDialog itself.
 */
public final class DialogBecomePremiumBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView dialogButtonBecomePremium;
    @NonNull
    public final MaterialTextView dialogButtonWatchVideo;
    @NonNull
    public final AppCompatImageView ivCloseButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores each argument as given, with no lookup and no null check.
     */
    public DialogBecomePremiumBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView dialogButtonBecomePremium,
                                      @NonNull MaterialTextView dialogButtonWatchVideo, @NonNull AppCompatImageView ivCloseButton,
                                      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dialogButtonBecomePremium = dialogButtonBecomePremium;
        this.dialogButtonWatchVideo = dialogButtonWatchVideo;
        this.ivCloseButton = ivCloseButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

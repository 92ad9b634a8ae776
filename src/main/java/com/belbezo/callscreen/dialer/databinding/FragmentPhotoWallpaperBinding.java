/*
 * Plain holder for the photo wallpaper screen's views, kept as public final fields and filled only
 * through its constructor. It has no inflate or bind methods and does not implement ViewBinding,
 * so whoever creates it must find each view itself and pass them in constructor order. The four
 * cards, and likewise the four image views after the close icon, differ only by their position in
 * that argument list. A swapped argument therefore compiles but wires the wrong view to a field.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_photo_wallpaper, under the names PhotoWallpaperFragment reads: cardDefaultDialer
 * is the app-default card, adLayoutNativeSmall the default-dialer prompt, appbarLayout the gallery
 * card, backLayout the system-wallpaper card, toolbar/toolbarTitle/viewBottomLine the three ticks.
 */
public final class FragmentPhotoWallpaperBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton buttonSet;
    @NonNull
    public final MaterialCardView cardDefaultDialer;
    @NonNull
    public final MaterialCardView adLayoutNativeSmall;
    @NonNull
    public final MaterialCardView appbarLayout;
    @NonNull
    public final MaterialCardView backLayout;
    @NonNull
    public final AppCompatImageView imageClose;
    @NonNull
    public final AppCompatImageView toolbar;
    @NonNull
    public final AppCompatImageView toolbarTitle;
    @NonNull
    public final AppCompatImageView viewBottomLine;
    @NonNull
    public final ProgressBar progressbarLoadMore;
    @NonNull
    public final RecyclerView recyclerviewRingtone;
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Arguments are assigned in order with no checks. The NonNull annotations only state the
     * contract and are not enforced at runtime, so a null passed here is stored as is.
     */
    public FragmentPhotoWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonSet,
                                         @NonNull MaterialCardView cardDefaultDialer, @NonNull MaterialCardView adLayoutNativeSmall,
                                         @NonNull MaterialCardView appbarLayout, @NonNull MaterialCardView backLayout,
                                         @NonNull AppCompatImageView imageClose, @NonNull AppCompatImageView toolbar,
                                         @NonNull AppCompatImageView toolbarTitle, @NonNull AppCompatImageView viewBottomLine,
                                         @NonNull ProgressBar progressbarLoadMore, @NonNull RecyclerView recyclerviewRingtone,
                                         @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.buttonSet = buttonSet;
        this.cardDefaultDialer = cardDefaultDialer;
        this.adLayoutNativeSmall = adLayoutNativeSmall;
        this.appbarLayout = appbarLayout;
        this.backLayout = backLayout;
        this.imageClose = imageClose;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewBottomLine = viewBottomLine;
        this.progressbarLoadMore = progressbarLoadMore;
        this.recyclerviewRingtone = recyclerviewRingtone;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    /**
     * Has no Override because the class does not implement ViewBinding; it simply returns the root
     * the constructor received.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

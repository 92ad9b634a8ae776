/*
 * Holds the video wallpaper screen's views as public final fields set once in the constructor.
 * Like the photo variant, it has no inflate or bind step, so its creator must resolve each view.
 * It carries only the set button, one card, the close icon, the load-more progress bar, a
 * RecyclerView and the shimmer placeholder, with no extra cards or tick images.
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

/** Views of fragment_video_wallpaper. */
public final class FragmentVideoWallpaperBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton buttonSet;
    @NonNull
    public final MaterialCardView cardDefaultDialer;
    @NonNull
    public final AppCompatImageView imageClose;
    @NonNull
    public final ProgressBar progressbarLoadMore;
    @NonNull
    public final RecyclerView recyclerviewChangeBackground;
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Assigns the arguments without checking them, so the creator must supply real views in this
     * exact order.
     */
    public FragmentVideoWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonSet,
                                         @NonNull MaterialCardView cardDefaultDialer, @NonNull AppCompatImageView imageClose,
                                         @NonNull ProgressBar progressbarLoadMore,
                                         @NonNull RecyclerView recyclerviewChangeBackground,
                                         @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.buttonSet = buttonSet;
        this.cardDefaultDialer = cardDefaultDialer;
        this.imageClose = imageClose;
        this.progressbarLoadMore = progressbarLoadMore;
        this.recyclerviewChangeBackground = recyclerviewChangeBackground;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds typed references to the views of the activity_ringtone_list layout: an included small
 * native ad subtree, the back area, a set button, a card, a close image, a load-more progress bar,
 * the ringtone list and a shimmer container. Both inflate overloads inflate the layout and then
 * delegate to bind. bind looks up each view by id in a fixed order, so the first missing view ends
 * the call with an error naming its id. Only a fully resolved set of views reaches the private
 * constructor, so a caller never gets a partial binding.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Views of activity_ringtone_list. */
public final class ActivityRingtoneListBinding {
    /**
     * Public as well as reachable through getRoot, so callers can read the root either way.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    /**
     * Holds a binding built from the ad_layout_native_small child rather than the raw View.
     */
    @NonNull
    public final LayoutAdNativeSmallBinding adLayoutNativeSmall;
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final MaterialButton buttonSet;
    @NonNull
    public final MaterialCardView cardDefaultDialer;
    @NonNull
    public final AppCompatImageView imageClose;
    @NonNull
    public final ProgressBar progressbarLoadMore;
    @NonNull
    public final RecyclerView recyclerviewRingtone;
    /**
     * Required like the other views; bind fails if the layout has no view with the
     * shimmerFrameLayout id.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Only bind calls this constructor, after every lookup has succeeded.
     */
    private ActivityRingtoneListBinding(@NonNull CoordinatorLayout rootView, @NonNull LayoutAdNativeSmallBinding adLayoutNativeSmall, @NonNull RelativeLayout backLayout, @NonNull MaterialButton buttonSet, @NonNull MaterialCardView cardDefaultDialer, @NonNull AppCompatImageView imageClose, @NonNull ProgressBar progressbarLoadMore, @NonNull RecyclerView recyclerviewRingtone, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.adLayoutNativeSmall = adLayoutNativeSmall;
        this.backLayout = backLayout;
        this.buttonSet = buttonSet;
        this.cardDefaultDialer = cardDefaultDialer;
        this.imageClose = imageClose;
        this.progressbarLoadMore = progressbarLoadMore;
        this.recyclerviewRingtone = recyclerviewRingtone;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRingtoneListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root has no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRingtoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root and bind searches it; attaching
        // is done by hand below. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_ringtone_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRingtoneListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so when a lookup returns null the break leaves id on
        // the missing view's id; for example, if image_close is absent, id equals R.id.image_close
        // and progressbar_load_more is never searched.
        missingId: {
            id = R.id.ad_layout_native_small;
            View adLayoutNativeSmallView = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutNativeSmallView == null) {
                break missingId;
            }
            // The nested bind runs right after its child is found and before back_layout is looked
            // up.
            LayoutAdNativeSmallBinding adLayoutNativeSmall = LayoutAdNativeSmallBinding.bind(adLayoutNativeSmallView);
            id = R.id.back_layout;
            RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }
            id = R.id.button_set;
            MaterialButton buttonSet = ViewBindings.findChildViewById(rootView, id);
            if (buttonSet == null) {
                break missingId;
            }
            id = R.id.card_default_dialer;
            MaterialCardView cardDefaultDialer = ViewBindings.findChildViewById(rootView, id);
            if (cardDefaultDialer == null) {
                break missingId;
            }
            id = R.id.image_close;
            AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }
            id = R.id.progressbar_load_more;
            ProgressBar progressbarLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (progressbarLoadMore == null) {
                break missingId;
            }
            id = R.id.recyclerview_ringtone;
            RecyclerView recyclerviewRingtone = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewRingtone == null) {
                break missingId;
            }
            id = R.id.shimmerFrameLayout;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }
            // The cast requires the root to be a CoordinatorLayout; any other root type throws
            // ClassCastException instead.
            return new ActivityRingtoneListBinding((CoordinatorLayout) rootView, adLayoutNativeSmall, backLayout, buttonSet, cardDefaultDialer, imageClose, progressbarLoadMore, recyclerviewRingtone, shimmerFrameLayout);
        }
        // Reached only by a break; the resource name of the last id tried goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Types the children of the small native-ad layout, which holds view slots for AdMob and for the
 * Audience Network side by side, plus shimmer placeholders. bind looks up seventeen children in a
 * fixed order and stops at the first absent one. The layout must therefore contain every view of
 * both networks, even when only one of them serves ads. The finished binding is then read whole by
 * the ad listeners.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The small native-ad include (layout_ad_native_small) with its views typed, under the field names
 * that ActivitySpeedDialBinding.bind gives them and that the screens' ad listeners read:
 * adLayoutNativeSmall is the root, toolbar the shimmer, imageNumber4 the AdMob view, imageNumberStar
 * the Audience Network layout.
 */
public final class LayoutAdNativeSmallBinding {
    /**
     * The root, the only field not found by id; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout adLayoutNativeSmall;
    /**
     * This and the next seven fields hold the AdMob parts, in bind's order: viewBottomLine is the
     * advertiser shimmer, imageNumber0 the app icon, appbarLayout the icon shimmer, toolbarTitle
     * the body, backLayout the call to action, imageNumber1 its shimmer, imageNumber2 the headline
     * and imageNumber3 the headline shimmer.
     */
    @NonNull
    public final View viewBottomLine;
    @NonNull
    public final AppCompatImageView imageNumber0;
    @NonNull
    public final View appbarLayout;
    @NonNull
    public final MaterialTextView toolbarTitle;
    @NonNull
    public final MaterialButton backLayout;
    @NonNull
    public final View imageNumber1;
    @NonNull
    public final MaterialTextView imageNumber2;
    @NonNull
    public final View imageNumber3;
    @NonNull
    public final NativeAdView imageNumber4;
    /**
     * This and the next five fields hold the Audience Network parts: imageNumber5 is the AdChoices
     * container, imageNumber6 the body, imageNumber7 the call to action, imageNumber8 the icon,
     * imageNumber9 the media and imageNumberHash the title.
     */
    @NonNull
    public final LinearLayout imageNumber5;
    @NonNull
    public final MaterialTextView imageNumber6;
    @NonNull
    public final MaterialButton imageNumber7;
    /**
     * Both the icon slot and the media slot are MediaView, the view type the Audience Network SDK
     * renders into.
     */
    @NonNull
    public final MediaView imageNumber8;
    @NonNull
    public final MediaView imageNumber9;
    @NonNull
    public final MaterialTextView imageNumberHash;
    @NonNull
    public final NativeAdLayout imageNumberStar;
    /**
     * DialerSettingActivity starts this shimmer before a load and stops it in hideAd.
     */
    @NonNull
    public final ShimmerFrameLayout toolbar;

    /**
     * Private: instances come only from bind, which has resolved every argument to a non-null
     * view.
     */
    private LayoutAdNativeSmallBinding(@NonNull ConstraintLayout adLayoutNativeSmall, @NonNull View viewBottomLine, @NonNull AppCompatImageView imageNumber0, @NonNull View appbarLayout, @NonNull MaterialTextView toolbarTitle, @NonNull MaterialButton backLayout, @NonNull View imageNumber1, @NonNull MaterialTextView imageNumber2, @NonNull View imageNumber3, @NonNull NativeAdView imageNumber4, @NonNull LinearLayout imageNumber5, @NonNull MaterialTextView imageNumber6, @NonNull MaterialButton imageNumber7, @NonNull MediaView imageNumber8, @NonNull MediaView imageNumber9, @NonNull MaterialTextView imageNumberHash, @NonNull NativeAdLayout imageNumberStar, @NonNull ShimmerFrameLayout toolbar) {
        this.adLayoutNativeSmall = adLayoutNativeSmall;
        this.viewBottomLine = viewBottomLine;
        this.imageNumber0 = imageNumber0;
        this.appbarLayout = appbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.backLayout = backLayout;
        this.imageNumber1 = imageNumber1;
        this.imageNumber2 = imageNumber2;
        this.imageNumber3 = imageNumber3;
        this.imageNumber4 = imageNumber4;
        this.imageNumber5 = imageNumber5;
        this.imageNumber6 = imageNumber6;
        this.imageNumber7 = imageNumber7;
        this.imageNumber8 = imageNumber8;
        this.imageNumber9 = imageNumber9;
        this.imageNumberHash = imageNumberHash;
        this.imageNumberStar = imageNumberStar;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return adLayoutNativeSmall;
    }

    @NonNull
    public static LayoutAdNativeSmallBinding bind(@NonNull View rootView) {
        // A labelled block with one shared exit: each failed lookup breaks out with id still
        // naming the view that was missing.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor arguments. The first id absent from
            // the layout ends the search, so later missing ids are not reported in the same
            // exception.
            id = R.id.ad_advertiser_shimmer;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }
            id = R.id.admob_ad_app_icon;
            AppCompatImageView imageNumber0 = ViewBindings.findChildViewById(rootView, id);
            if (imageNumber0 == null) {
                break missingId;
            }
            id = R.id.admob_ad_app_icon_shimmer;
            View appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            id = R.id.admob_ad_body;
            MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.admob_ad_call_to_action;
            MaterialButton backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }
            id = R.id.admob_ad_call_to_action_shimmer;
            View imageNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (imageNumber1 == null) {
                break missingId;
            }
            id = R.id.admob_ad_headline;
            MaterialTextView imageNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (imageNumber2 == null) {
                break missingId;
            }
            id = R.id.admob_ad_headline_shimmer;
            View imageNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (imageNumber3 == null) {
                break missingId;
            }
            // The AdMob container must be a NativeAdView, or the assignment from the generic
            // lookup throws ClassCastException.
            id = R.id.admob_native_ad_view;
            NativeAdView imageNumber4 = ViewBindings.findChildViewById(rootView, id);
            if (imageNumber4 == null) {
                break missingId;
            }
            // From here the lookups switch to the Audience Network views, and these are required
            // too: a layout holding only AdMob views cannot be bound.
            id = R.id.facebook_ad_choices_container;
            LinearLayout imageNumber5 = ViewBindings.findChildViewById(rootView, id);
            if (imageNumber5 == null) {
                break missingId;
            }
            id = R.id.facebook_native_ad_body;
            MaterialTextView imageNumber6 = ViewBindings.findChildViewById(rootView, id);
            if (imageNumber6 == null) {
                break missingId;
            }
            id = R.id.facebook_native_ad_call_to_action;
            MaterialButton imageNumber7 = ViewBindings.findChildViewById(rootView, id);
            if (imageNumber7 == null) {
                break missingId;
            }
            id = R.id.facebook_native_ad_icon;
            MediaView imageNumber8 = ViewBindings.findChildViewById(rootView, id);
            if (imageNumber8 == null) {
                break missingId;
            }
            id = R.id.facebook_native_ad_media;
            MediaView imageNumber9 = ViewBindings.findChildViewById(rootView, id);
            if (imageNumber9 == null) {
                break missingId;
            }
            id = R.id.facebook_native_ad_title;
            MaterialTextView imageNumberHash = ViewBindings.findChildViewById(rootView, id);
            if (imageNumberHash == null) {
                break missingId;
            }
            id = R.id.native_facebook;
            // native_facebook must be a NativeAdLayout, the container type the Audience Network
            // SDK uses for a native ad.
            NativeAdLayout imageNumberStar = ViewBindings.findChildViewById(rootView, id);
            if (imageNumberStar == null) {
                break missingId;
            }
            // The shimmer is looked up last. A layout missing both a network view and the shimmer
            // reports only the network view.
            id = R.id.shimmer_layout_native;
            ShimmerFrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root cast requires the bound view to be a ConstraintLayout.
            return new LayoutAdNativeSmallBinding((ConstraintLayout) rootView, viewBottomLine, imageNumber0, appbarLayout, toolbarTitle, backLayout, imageNumber1, imageNumber2, imageNumber3, imageNumber4, imageNumber5, imageNumber6, imageNumber7, imageNumber8, imageNumber9, imageNumberHash, imageNumberStar, toolbar);
        }
        // getResourceName gives the package-qualified entry name for the failed id, so the message
        // points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

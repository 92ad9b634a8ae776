/*
 * Wraps the views of three differently built layouts under one set of fields, with bind choosing
 * the form from what it finds under the given root. A CoordinatorLayout root whose image_number_8
 * child is a Slider uses the constructor taking a LayoutAdNativeBinding. Any other
 * CoordinatorLayout uses the keypad constructor, whose ad child is bound by a recursive bind call
 * into the third form. That third form treats the root as a ConstraintLayout of native ad views
 * and stores them in the imageNumber, toolbar and text fields, so one field refers to different
 * views depending on the path taken. A missing required view ends binding with a
 * NullPointerException naming its resource.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.R;
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton;

public final class ActivitySpeedDialBinding implements ViewBinding {
    /**
     * Private and read only through getRoot; in the ad form it is the same ConstraintLayout that
     * adLayoutNativeSmall holds.
     */
    @NonNull
    private final View rootView;

    /**
     * Object because it holds the root ConstraintLayout itself in the ad form, a
     * LayoutAdNativeBinding in the Slider form, and a nested ActivitySpeedDialBinding in the
     * keypad form.
     */
    @NonNull
    public final Object adLayoutNativeSmall;

    /**
     * An AppBarLayout in both screen forms; in the ad form it holds the admob_ad_app_icon_shimmer
     * view.
     */
    @NonNull
    public final View appbarLayout;

    /**
     * A RelativeLayout in both screen forms; in the ad form it holds the admob_ad_call_to_action
     * button.
     */
    @NonNull
    public final View backLayout;

    /**
     * A MaterialTextView in every form; in the ad form it holds admob_ad_body rather than a title.
     */
    @NonNull
    public final MaterialTextView toolbarTitle;

    /**
     * In the ad form imageNumber1 to imageNumber9 hold, in order, admob_ad_call_to_action_shimmer,
     * admob_ad_headline, admob_ad_headline_shimmer, admob_native_ad_view,
     * facebook_ad_choices_container, facebook_native_ad_body, facebook_native_ad_call_to_action,
     * facebook_native_ad_icon and facebook_native_ad_media; imageNumberHash holds
     * facebook_native_ad_title and imageNumberStar holds native_facebook.
     */
    @NonNull
    public final View imageNumber1;

    @NonNull
    public final View imageNumber2;

    @NonNull
    public final View imageNumber3;

    @NonNull
    public final View imageNumber4;

    /**
     * An AppCompatImageView in all three forms; in the ad form it holds admob_ad_app_icon.
     */
    @NonNull
    public final AppCompatImageView imageNumber0;

    @NonNull
    public final View imageNumber5;

    @NonNull
    public final View imageNumber6;

    @NonNull
    public final View imageNumber7;

    @NonNull
    public final View imageNumber8;

    @NonNull
    public final View imageNumber9;

    @NonNull
    public final View imageNumberHash;

    /**
     * A Toolbar in both screen forms and the shimmer_layout_native ShimmerFrameLayout in the ad
     * form.
     */
    @NonNull
    public final ViewGroup toolbar;

    @NonNull
    public final View imageNumberStar;

    /**
     * In the ad form it holds the ad_advertiser_shimmer view.
     */
    @NonNull
    public final View viewBottomLine;

    /**
     * Ad form: the ConstraintLayout serves as both root and adLayoutNativeSmall, and the other
     * seventeen arguments are the ad views in the order bind finds them. Parameter position, not
     * parameter name, decides which field each ad view lands in.
     */
    public ActivitySpeedDialBinding(@NonNull ConstraintLayout adLayoutNativeSmall, @NonNull View viewBottomLine,
                                    @NonNull AppCompatImageView imageNumber0, @NonNull View appbarLayout,
                                    @NonNull MaterialTextView toolbarTitle, @NonNull MaterialButton backLayout,
                                    @NonNull View imageNumber1, @NonNull MaterialTextView imageNumber2,
                                    @NonNull View imageNumber3, @NonNull NativeAdView imageNumber4,
                                    @NonNull LinearLayout imageNumber5, @NonNull MaterialTextView imageNumber6,
                                    @NonNull MaterialButton imageNumber7, @NonNull MediaView imageNumber8,
                                    @NonNull MediaView imageNumber9, @NonNull MaterialTextView imageNumberHash,
                                    @NonNull NativeAdLayout imageNumberStar, @NonNull ShimmerFrameLayout toolbar) {
        this.rootView = adLayoutNativeSmall;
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

    /**
     * Always a CoordinatorLayout for the two screen forms and the ad ConstraintLayout for the ad
     * form, given the constructor parameter types.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the speed dial screen (activity_speed_dial). */
    @NonNull
    public static ActivitySpeedDialBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, addView is never reached and the root is left
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpeedDialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is passed as false because with true the inflater returns the parent
        // instead of the new view; the parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_speed_dial, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind picks the form from the inflated root's class and its image_number_8 child.
        return bind(root);
    }

    /**
     * Looks up every required child of rootView and throws if any is missing. A CoordinatorLayout
     * root is a screen: the flashlight screen when image_number_8 is a Slider, else the speed dial
     * screen. Any other root must be the small native ad layout's ConstraintLayout, or the cast in
     * the return throws ClassCastException.
     */
    @NonNull
    public static ActivitySpeedDialBinding bind(@NonNull View rootView) {
        // Screen root: Java evaluates the constructor arguments left to right, so the first find
        // whose id is absent throws and the rest are never looked up.
        if (rootView instanceof CoordinatorLayout) {
            // An absent image_number_8 yields null, which is not a Slider, so such a root falls to
            // the keypad path, where find then reports image_number_8 as missing.
            if (ViewBindings.findChildViewById(rootView, R.id.image_number_8) instanceof Slider) {
                // find's result type is inferred from each constructor parameter, so a child of
                // the wrong class throws ClassCastException at this call; the ad child is bound by
                // LayoutAdNativeBinding before any other child is found.
                return new ActivitySpeedDialBinding((CoordinatorLayout) rootView,
                        LayoutAdNativeBinding.bind(find(rootView, R.id.ad_layout_native_small)),
                        find(rootView, R.id.appbar_layout), find(rootView, R.id.back_layout),
                        find(rootView, R.id.toolbar_title), find(rootView, R.id.image_number_1),
                        find(rootView, R.id.image_number_2), find(rootView, R.id.image_number_3),
                        find(rootView, R.id.image_number_4), find(rootView, R.id.image_number_0),
                        find(rootView, R.id.image_number_5), find(rootView, R.id.image_number_6),
                        find(rootView, R.id.image_number_7), find(rootView, R.id.image_number_8),
                        find(rootView, R.id.image_number_9), find(rootView, R.id.image_number_hash),
                        find(rootView, R.id.toolbar), find(rootView, R.id.image_number_star),
                        find(rootView, R.id.view_bottom_line));
            }
            // The ad child passes back through this bind; unless it is itself a CoordinatorLayout
            // it takes the ad path below, so adLayoutNativeSmall becomes a nested binding whose
            // fields hold the ad views.
            return new ActivitySpeedDialBinding((CoordinatorLayout) rootView,
                    bind(find(rootView, R.id.ad_layout_native_small)),
                    find(rootView, R.id.appbar_layout), find(rootView, R.id.back_layout),
                    find(rootView, R.id.image_number_0), find(rootView, R.id.image_number_1),
                    find(rootView, R.id.image_number_2), find(rootView, R.id.image_number_3),
                    find(rootView, R.id.image_number_4), find(rootView, R.id.image_number_5),
                    find(rootView, R.id.image_number_6), find(rootView, R.id.image_number_7),
                    find(rootView, R.id.image_number_8), find(rootView, R.id.image_number_9),
                    find(rootView, R.id.image_number_hash), find(rootView, R.id.image_number_star),
                    find(rootView, R.id.toolbar), find(rootView, R.id.toolbar_title),
                    find(rootView, R.id.view_bottom_line));
        }
        // id is set before every lookup, so when a break leaves the block it names the first view
        // that was not found.
        int id;
        missingId:
        {
            id = R.id.ad_advertiser_shimmer;
            View adAdvertiserShimmer = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiserShimmer == null) {
                break missingId;
            }

            id = R.id.admob_ad_app_icon;
            // A view found under this id but of another class throws ClassCastException here
            // instead of the missing-view error.
            AppCompatImageView admobAdAppIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (admobAdAppIcon == null) {
                break missingId;
            }

            id = R.id.admob_ad_app_icon_shimmer;
            View admobAdAppIconShimmer = ViewBindings.findChildViewById(rootView, id);
            if (admobAdAppIconShimmer == null) {
                break missingId;
            }

            id = R.id.admob_ad_body;
            MaterialTextView admobAdBody = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (admobAdBody == null) {
                break missingId;
            }

            id = R.id.admob_ad_call_to_action;
            MaterialButton admobAdCallToAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (admobAdCallToAction == null) {
                break missingId;
            }

            id = R.id.admob_ad_call_to_action_shimmer;
            View admobAdCallToActionShimmer = ViewBindings.findChildViewById(rootView, id);
            if (admobAdCallToActionShimmer == null) {
                break missingId;
            }

            id = R.id.admob_ad_headline;
            MaterialTextView admobAdHeadline = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (admobAdHeadline == null) {
                break missingId;
            }

            id = R.id.admob_ad_headline_shimmer;
            View admobAdHeadlineShimmer = ViewBindings.findChildViewById(rootView, id);
            if (admobAdHeadlineShimmer == null) {
                break missingId;
            }

            id = R.id.admob_native_ad_view;
            NativeAdView admobNativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
            if (admobNativeAdView == null) {
                break missingId;
            }

            id = R.id.facebook_ad_choices_container;
            LinearLayout facebookAdChoicesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (facebookAdChoicesContainer == null) {
                break missingId;
            }

            id = R.id.facebook_native_ad_body;
            MaterialTextView facebookNativeAdBody = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (facebookNativeAdBody == null) {
                break missingId;
            }

            id = R.id.facebook_native_ad_call_to_action;
            MaterialButton facebookNativeAdCallToAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (facebookNativeAdCallToAction == null) {
                break missingId;
            }

            id = R.id.facebook_native_ad_icon;
            MediaView facebookNativeAdIcon = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (facebookNativeAdIcon == null) {
                break missingId;
            }

            id = R.id.facebook_native_ad_media;
            MediaView facebookNativeAdMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (facebookNativeAdMedia == null) {
                break missingId;
            }

            id = R.id.facebook_native_ad_title;
            MaterialTextView facebookNativeAdTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (facebookNativeAdTitle == null) {
                break missingId;
            }

            id = R.id.native_facebook;
            NativeAdLayout nativeFacebook = (NativeAdLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeFacebook == null) {
                break missingId;
            }

            id = R.id.shimmer_layout_native;
            ShimmerFrameLayout shimmerLayoutNative = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutNative == null) {
                break missingId;
            }

            // Each ad view is passed by position into the field noted for it above, so changing
            // this argument list or the constructor's parameter list must keep the two in step.
            return new ActivitySpeedDialBinding((ConstraintLayout) rootView, adAdvertiserShimmer, admobAdAppIcon,
                    admobAdAppIconShimmer, admobAdBody, admobAdCallToAction, admobAdCallToActionShimmer,
                    admobAdHeadline, admobAdHeadlineShimmer, admobNativeAdView, facebookAdChoicesContainer,
                    facebookNativeAdBody, facebookNativeAdCallToAction, facebookNativeAdIcon, facebookNativeAdMedia,
                    facebookNativeAdTitle, nativeFacebook, shimmerLayoutNative);
        }
        // Reached only through a break; getResourceName gives the id in its package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant with a CoordinatorLayout root (the flashlight screen). The imageNumber fields hold
     * buttons, cards, sliders and a switch.
     */
    public ActivitySpeedDialBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull LayoutAdNativeBinding adLayoutNativeSmall, @NonNull AppBarLayout appbarLayout,
                                    @NonNull RelativeLayout backLayout, @NonNull MaterialTextView toolbarTitle,
                                    @NonNull MaterialButton imageNumber1, @NonNull MaterialButton imageNumber2,
                                    @NonNull MaterialCardView imageNumber3, @NonNull MaterialCardView imageNumber4,
                                    @NonNull AppCompatImageView imageNumber0, @NonNull RelativeLayout imageNumber5,
                                    @NonNull RelativeLayout imageNumber6, @NonNull RelativeLayout imageNumber7,
                                    @NonNull Slider imageNumber8, @NonNull Slider imageNumber9,
                                    @NonNull SwitchButton imageNumberHash, @NonNull Toolbar toolbar,
                                    @NonNull MaterialTextView imageNumberStar, @NonNull View viewBottomLine) {
        // Within bind, this constructor is used only when image_number_8 is a Slider; its
        // parameter order differs from the keypad constructor, with toolbarTitle fifth and
        // imageNumber0 after imageNumber4.
        this.rootView = rootView;
        this.adLayoutNativeSmall = adLayoutNativeSmall;
        this.appbarLayout = appbarLayout;
        this.backLayout = backLayout;
        this.toolbarTitle = toolbarTitle;
        this.imageNumber1 = imageNumber1;
        this.imageNumber2 = imageNumber2;
        this.imageNumber3 = imageNumber3;
        this.imageNumber4 = imageNumber4;
        this.imageNumber0 = imageNumber0;
        this.imageNumber5 = imageNumber5;
        this.imageNumber6 = imageNumber6;
        this.imageNumber7 = imageNumber7;
        this.imageNumber8 = imageNumber8;
        this.imageNumber9 = imageNumber9;
        this.imageNumberHash = imageNumberHash;
        this.toolbar = toolbar;
        this.imageNumberStar = imageNumberStar;
        this.viewBottomLine = viewBottomLine;
    }

    /**
     * The speed dial screen: imageNumber0 through imageNumberStar all hold the keypad's image views.
     */
    public ActivitySpeedDialBinding(@NonNull CoordinatorLayout layout,
                                    @NonNull ActivitySpeedDialBinding adLayoutNativeSmall, @NonNull AppBarLayout appbarLayout,
                                    @NonNull RelativeLayout backLayout, @NonNull AppCompatImageView imageNumber0,
                                    @NonNull AppCompatImageView imageNumber1, @NonNull AppCompatImageView imageNumber2,
                                    @NonNull AppCompatImageView imageNumber3, @NonNull AppCompatImageView imageNumber4,
                                    @NonNull AppCompatImageView imageNumber5, @NonNull AppCompatImageView imageNumber6,
                                    @NonNull AppCompatImageView imageNumber7, @NonNull AppCompatImageView imageNumber8,
                                    @NonNull AppCompatImageView imageNumber9, @NonNull AppCompatImageView imageNumberHash,
                                    @NonNull AppCompatImageView imageNumberStar, @NonNull Toolbar toolbar,
                                    @NonNull MaterialTextView toolbarTitle, @NonNull View viewBottomLine) {
        // The parameter named layout becomes rootView; adLayoutNativeSmall is the binding that
        // bind built from the ad child.
        this.rootView = layout;
        this.adLayoutNativeSmall = adLayoutNativeSmall;
        this.appbarLayout = appbarLayout;
        this.backLayout = backLayout;
        this.imageNumber0 = imageNumber0;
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
        this.toolbarTitle = toolbarTitle;
        this.viewBottomLine = viewBottomLine;
    }

    /** A required child of a screen root; a missing one throws, naming its id. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // Searches only the descendants of rootView, as the ad path does, and never matches the
        // root itself.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The unchecked cast is erased at runtime; the class check happens at the caller, where
        // the result is bound to a concrete parameter type.
        return (T) view;
    }
}

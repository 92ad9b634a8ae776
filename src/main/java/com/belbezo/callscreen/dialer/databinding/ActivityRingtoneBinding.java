/*
 * Holds thirteen final references to the views of a screen, filled by one of five public
 * constructors that each take a different mix of concrete view classes and store them under the
 * same field names. The fields are declared as View, ViewGroup, AppCompatImageView or Object so
 * that every constructor's arguments fit. Nothing in an instance records which constructor built
 * it, so code that casts a field must already know which layout the views came from. There is no
 * inflate, bind or getRoot here, and in three of the constructors adLayoutNativeSmall receives a
 * whole ActivitySpeedDialBinding instead of a view.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.views.side_bar.SideBar;
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton;

public final class ActivityRingtoneBinding {
    /**
     * Typed View because it receives a ConstraintLayout in the first constructor, a
     * CoordinatorLayout in the next three, and an AppCompatEditText in the last.
     */
    @NonNull
    public final View rootView;

    /**
     * A MaterialCardView in the first constructor and an AppBarLayout in the other four, so only
     * ViewGroup methods can be called without a cast.
     */
    @NonNull
    public final ViewGroup appbarLayout;

    /**
     * The only field whose parameter type is AppCompatImageView in all five constructors, so it
     * can be used as declared.
     */
    @NonNull
    public final AppCompatImageView imageClose;

    /**
     * A MaterialButton in every constructor except the fourth, which accepts any View.
     */
    @NonNull
    public final View buttonSet;

    /**
     * Object because it holds a MaterialCardView, a MaterialButton, or, in the last three
     * constructors, an ActivitySpeedDialBinding; test it with instanceof before casting.
     */
    @NonNull
    public final Object adLayoutNativeSmall;

    @NonNull
    public final View backLayout;

    @NonNull
    public final View cardDefaultDialer;

    /**
     * Receives a ProgressBar in the first and third constructors, a ConstraintLayout in the second
     * and fourth, and an AppCompatImageView in the fifth.
     */
    @NonNull
    public final View progressbarLoadMore;

    @NonNull
    public final View shimmerFrameLayout;

    /**
     * A RecyclerView in the first three constructors, a SwitchButton in the fourth and a
     * RelativeLayout in the fifth, so a cast to RecyclerView holds only for instances built by the
     * first three.
     */
    @NonNull
    public final View recyclerviewRingtone;

    /**
     * Receives an AppCompatImageView, a SideBar, a Toolbar, any View, and a Toolbar again, in
     * constructor order.
     */
    @NonNull
    public final View toolbar;

    @NonNull
    public final View toolbarTitle;

    @NonNull
    public final View viewBottomLine;

    /**
     * The only constructor with a ConstraintLayout root; MaterialCardViews go to
     * cardDefaultDialer, adLayoutNativeSmall, appbarLayout and backLayout, and image views go to
     * imageClose, toolbar, toolbarTitle and viewBottomLine.
     */
    public ActivityRingtoneBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonSet,
                                   @NonNull MaterialCardView cardDefaultDialer, @NonNull MaterialCardView adLayoutNativeSmall,
                                   @NonNull MaterialCardView appbarLayout, @NonNull MaterialCardView backLayout,
                                   @NonNull AppCompatImageView imageClose, @NonNull AppCompatImageView toolbar,
                                   @NonNull AppCompatImageView toolbarTitle, @NonNull AppCompatImageView viewBottomLine,
                                   @NonNull ProgressBar progressbarLoadMore, @NonNull RecyclerView recyclerviewRingtone,
                                   @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        // Every field is final, so each constructor must assign all thirteen exactly once; a new
        // field needs an assignment in all five constructors or the class does not compile.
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
     * Here adLayoutNativeSmall is a MaterialButton, backLayout a TextInputEditText and toolbar a
     * SideBar, so casts written for the other constructors fail on an instance built this way.
     */
    public ActivityRingtoneBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView imageClose,
                                   @NonNull MaterialButton buttonSet, @NonNull MaterialButton adLayoutNativeSmall,
                                   @NonNull TextInputEditText backLayout, @NonNull AppCompatImageView cardDefaultDialer,
                                   @NonNull ConstraintLayout progressbarLoadMore, @NonNull LinearLayout shimmerFrameLayout,
                                   @NonNull RecyclerView recyclerviewRingtone, @NonNull SideBar toolbar,
                                   @NonNull MaterialTextView toolbarTitle, @NonNull MaterialTextView viewBottomLine) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.imageClose = imageClose;
        this.buttonSet = buttonSet;
        this.adLayoutNativeSmall = adLayoutNativeSmall;
        this.backLayout = backLayout;
        this.cardDefaultDialer = cardDefaultDialer;
        this.progressbarLoadMore = progressbarLoadMore;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.recyclerviewRingtone = recyclerviewRingtone;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewBottomLine = viewBottomLine;
    }

    /**
     * adLayoutNativeSmall takes an ActivitySpeedDialBinding; its views are reached by casting the
     * field and reading that binding's own fields.
     */
    public ActivityRingtoneBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull ActivitySpeedDialBinding adLayoutNativeSmall, @NonNull AppBarLayout appbarLayout,
                                   @NonNull RelativeLayout backLayout, @NonNull MaterialButton buttonSet,
                                   @NonNull MaterialCardView cardDefaultDialer, @NonNull AppCompatImageView imageClose,
                                   @NonNull ProgressBar progressbarLoadMore, @NonNull RecyclerView recyclerviewRingtone,
                                   @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull Toolbar toolbar,
                                   @NonNull MaterialTextView toolbarTitle, @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.adLayoutNativeSmall = adLayoutNativeSmall;
        this.appbarLayout = appbarLayout;
        this.backLayout = backLayout;
        this.buttonSet = buttonSet;
        this.cardDefaultDialer = cardDefaultDialer;
        this.imageClose = imageClose;
        this.progressbarLoadMore = progressbarLoadMore;
        this.recyclerviewRingtone = recyclerviewRingtone;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewBottomLine = viewBottomLine;
    }

    /**
     * Same root, ad binding, app bar and back layout types as the previous constructor, but
     * recyclerviewRingtone gets a SwitchButton, shimmerFrameLayout a MaterialToolbar, and
     * cardDefaultDialer and progressbarLoadMore get ConstraintLayouts.
     */
    public ActivityRingtoneBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull ActivitySpeedDialBinding adLayoutNativeSmall, @NonNull AppBarLayout appbarLayout,
                                   @NonNull RelativeLayout backLayout, @NonNull View viewBottomLine, @NonNull View buttonSet,
                                   @NonNull AppCompatImageView imageClose, @NonNull ConstraintLayout cardDefaultDialer,
                                   @NonNull ConstraintLayout progressbarLoadMore, @NonNull SwitchButton recyclerviewRingtone,
                                   @NonNull MaterialToolbar shimmerFrameLayout, @NonNull MaterialTextView toolbarTitle,
                                   @NonNull View toolbar) {
        this.rootView = rootView;
        this.adLayoutNativeSmall = adLayoutNativeSmall;
        this.appbarLayout = appbarLayout;
        this.backLayout = backLayout;
        this.viewBottomLine = viewBottomLine;
        this.buttonSet = buttonSet;
        this.imageClose = imageClose;
        this.cardDefaultDialer = cardDefaultDialer;
        this.progressbarLoadMore = progressbarLoadMore;
        this.recyclerviewRingtone = recyclerviewRingtone;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
    }

    // The layout argument is not kept; rootView holds the given edit text instead.
    public ActivityRingtoneBinding(@NonNull CoordinatorLayout layout,
                                   @NonNull ActivitySpeedDialBinding adLayoutNativeSmall, @NonNull AppBarLayout appbarLayout,
                                   @NonNull RelativeLayout backLayout, @NonNull MaterialButton buttonSet,
                                   @NonNull MaterialTextView toolbarTitle, @NonNull AppCompatEditText rootView,
                                   @NonNull AppCompatEditText cardDefaultDialer, @NonNull AppCompatImageView imageClose,
                                   @NonNull AppCompatImageView progressbarLoadMore, @NonNull RelativeLayout recyclerviewRingtone,
                                   @NonNull Toolbar toolbar, @NonNull MaterialTextView shimmerFrameLayout,
                                   @NonNull View viewBottomLine) {
        // Two AppCompatEditTexts arrive here, one kept as rootView and one as cardDefaultDialer,
        // while imageClose and progressbarLoadMore both get image views.
        this.adLayoutNativeSmall = adLayoutNativeSmall;
        this.appbarLayout = appbarLayout;
        this.backLayout = backLayout;
        this.buttonSet = buttonSet;
        this.toolbarTitle = toolbarTitle;
        this.rootView = rootView;
        this.cardDefaultDialer = cardDefaultDialer;
        this.imageClose = imageClose;
        this.progressbarLoadMore = progressbarLoadMore;
        this.recyclerviewRingtone = recyclerviewRingtone;
        this.toolbar = toolbar;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.viewBottomLine = viewBottomLine;
    }
}

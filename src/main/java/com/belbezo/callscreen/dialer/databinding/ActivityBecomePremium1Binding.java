/*
 * Holds references to the views of the activity_become_premium1 layout and offers one inflate
 * path. inflate builds the tree without a parent and looks up fourteen child ids from a table in a
 * loop. It stops with a NullPointerException naming the first id it does not find, then casts each
 * found view by its table index into the first constructor. Unlike the other bindings here, this
 * class does not implement ViewBinding, and most fields use broad types, so callers cast before
 * they can use widget methods.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.R;

public final class ActivityBecomePremium1Binding {
    /**
     * Public, unlike the private root in the ViewBinding classes, so callers can read it directly
     * as well as through getRoot.
     */
    public final CoordinatorLayout rootView;
    public final AppBarLayout appbarLayout;
    public final RelativeLayout backLayout;
    /**
     * Declared as Object: the first constructor stores a MaterialButton here and the second a
     * LayoutAdNativeBinding, so a reader must check the type before casting.
     */
    public final Object buttonPurchase;
    public final View imageClose;
    public final View nestedScroll;
    /**
     * The ViewGroup and View field types take both constructors' argument types, for example a
     * RecyclerView from the first constructor or a ConstraintLayout from the second.
     */
    public final ViewGroup recyclerviewProducts;
    public final ViewGroup shimmerLayout;
    public final ViewGroup tabLayout;
    public final MaterialTextView textCancelSubscription;
    public final MaterialTextView textHelp;
    public final Toolbar toolbar;
    public final View toolbarTitle;
    public final View viewBottomLine;
    public final View viewPager;

    /**
     * The only constructor inflate calls. Its arguments follow the id table order, with the root
     * first.
     */
    public ActivityBecomePremium1Binding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, RelativeLayout relativeLayout, MaterialButton materialButton, AppCompatImageView appCompatImageView, NestedScrollView nestedScrollView, RecyclerView recyclerView, ShimmerFrameLayout shimmerFrameLayout, TabLayout tabLayout, MaterialTextView textCancelSubscription, MaterialTextView textHelp, Toolbar toolbar, MaterialTextView toolbarTitle, View view, ViewPager2 viewPager) {
        this.rootView = coordinatorLayout;
        this.appbarLayout = appBarLayout;
        this.backLayout = relativeLayout;
        this.buttonPurchase = materialButton;
        this.imageClose = appCompatImageView;
        this.nestedScroll = nestedScrollView;
        this.recyclerviewProducts = recyclerView;
        this.shimmerLayout = shimmerFrameLayout;
        this.tabLayout = tabLayout;
        this.textCancelSubscription = textCancelSubscription;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewBottomLine = view;
        this.viewPager = viewPager;
    }

    /**
     * Fills the same fields from a different set of types in a different order; for example,
     * viewBottomLine is the sixth argument here but the fourteenth in the first constructor.
     */
    public ActivityBecomePremium1Binding(CoordinatorLayout coordinatorLayout, LayoutAdNativeBinding layoutAdNativeBinding, AppBarLayout appBarLayout, RelativeLayout relativeLayout, MaterialCardView materialCardView, View viewBottomLine, View nestedScroll, ConstraintLayout recyclerviewProducts, ConstraintLayout shimmerLayout, ConstraintLayout tabLayout, ConstraintLayout toolbarTitle, MaterialTextView textCancelSubscription, Toolbar toolbar, MaterialTextView textHelp, View viewPager) {
        this.rootView = coordinatorLayout;
        this.buttonPurchase = layoutAdNativeBinding;
        this.appbarLayout = appBarLayout;
        this.backLayout = relativeLayout;
        this.imageClose = materialCardView;
        this.viewBottomLine = viewBottomLine;
        this.nestedScroll = nestedScroll;
        this.recyclerviewProducts = recyclerviewProducts;
        this.shimmerLayout = shimmerLayout;
        this.tabLayout = tabLayout;
        this.toolbarTitle = toolbarTitle;
        this.textCancelSubscription = textCancelSubscription;
        this.toolbar = toolbar;
        this.textHelp = textHelp;
        this.viewPager = viewPager;
    }

    /**
     * Not an override, since this class does not implement ViewBinding.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** Inflates the first layout (activity_become_premium1), the premium purchase screen. */
    public static ActivityBecomePremium1Binding inflate(LayoutInflater inflater) {
        // With a null parent, the root is built unattached and the root element's layout_*
        // attributes are not applied.
        View root = inflater.inflate(R.layout.activity_become_premium1, null, false);
        // Uses camelCase ids such as appbarLayout, toolbarTitle and viewBottomLine where the
        // announcer bindings use snake_case, so this layout must define ids with exactly these
        // names.
        int[] ids = {R.id.appbarLayout, R.id.back_layout, R.id.button_purchase, R.id.image_close, R.id.nested_scroll,
                R.id.recyclerview_products, R.id.shimmer_layout, R.id.tab_layout, R.id.text_cancel_subscription,
                R.id.text_help, R.id.toolbar, R.id.toolbarTitle, R.id.viewBottomLine, R.id.view_pager};
        // A parallel array: views[i] holds the view found for ids[i].
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The first missing id in table order ends inflate. For example, if button_purchase is
            // absent, the error names it even when views later in the table are also missing.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast uses a fixed index, so views[6] must be the ShimmerFrameLayout and views[13]
        // the ViewPager2. views[12] is passed uncast because its parameter is a plain View.
        // Reordering the id table without reordering these casts throws ClassCastException.
        return new ActivityBecomePremium1Binding((CoordinatorLayout) root, (AppBarLayout) views[0], (RelativeLayout) views[1],
                (MaterialButton) views[2], (AppCompatImageView) views[3], (NestedScrollView) views[4], (RecyclerView) views[5],
                (ShimmerFrameLayout) views[6], (TabLayout) views[7], (MaterialTextView) views[8], (MaterialTextView) views[9],
                (Toolbar) views[10], (MaterialTextView) views[11], views[12], (ViewPager2) views[13]);
    }
}

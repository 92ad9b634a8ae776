/*
 * Holds direct references to the views of the activity_call_back layout, so callers can reach them
 * without repeated id lookups. The usual path is inflate, which inflates the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order, then either passes them
 * all to the second constructor or throws an exception that names the first id it could not find.
 * The banner ad view is not kept as a plain view: it is wrapped by LayoutAdBannerBinding.bind. All
 * fields are final and set once by a constructor, so a binding does not change after it is
 * created, and getRoot hands back the top-level layout for the caller to place on screen.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belbezo.callscreen.dialer.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is public and final, and no method of this class reassigns one; the inflater and
 * parent used by inflate are not kept.
 */
public final class ActivityCallBackBinding {
    /** The banner ad include (layout_ad_banner). */
    public final LayoutAdBannerBinding adLayoutBanner;
    /**
     * The three card fields have the same type, MaterialCardView, in both constructors and in
     * bind, so they can be used without a cast.
     */
    public final MaterialCardView cardFunctions;
    public final MaterialCardView cardListCallLogs;
    public final MaterialCardView cardSource;
    /**
     * The divider fields are typed as plain View so that both constructors can assign them. The
     * first constructor passes a RelativeLayout, a MaterialButton, two ConstraintLayouts and a
     * NestedScrollView for some of them, while bind passes plain Views. Any type-specific method
     * needs a cast that matches how the binding was built.
     */
    public final View dividerAddContact;
    public final View dividerBlockContact;
    public final View dividerCopyNumber;
    public final View dividerDeleteContact;
    public final View dividerFavouritesContact;
    public final View dividerShareContact;
    /**
     * Declared as View: bind stores a ConstraintLayout Group here, while the first constructor
     * stores a TabLayout. Code that calls Group methods must cast, and that cast throws
     * ClassCastException on a binding built by the first constructor.
     */
    public final View groupBlockCaller;
    /**
     * The four image fields declared as AppCompatImageView receive that type from both
     * constructors and from bind.
     */
    public final AppCompatImageView imageBlockCaller;
    public final AppCompatImageView imageCallCaller;
    public final AppCompatImageView imageCaller;
    public final AppCompatImageView imageCloseDialog;
    /**
     * These three are View because bind supplies AppCompatImageViews while the first constructor
     * supplies two MaterialTextViews and a Toolbar; image-specific calls need a cast.
     */
    public final View imageInfoCaller;
    public final View imageMessageCaller;
    public final View imageWhatsappCaller;
    /**
     * bind stores a RecyclerView here and the first constructor a MaterialTextView, so setting an
     * adapter requires casting to RecyclerView first.
     */
    public final View recyclerviewCallLog;
    /**
     * Typed ViewGroup because bind stores a RecyclerView and the first constructor a ViewPager2.
     * Both are ViewGroups, so child and layout calls work on either, but adapter calls need the
     * concrete type.
     */
    public final ViewGroup recyclerviewSource;
    /**
     * The value getRoot returns; when built by bind it is the very view passed to bind, cast to
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    /**
     * The text fields are MaterialTextView in both constructors and in bind, so text can be set on
     * them directly.
     */
    public final MaterialTextView textBlockCaller;
    public final MaterialTextView textCallerName;
    public final MaterialTextView textCallerNumber;
    public final MaterialTextView txtContactDetailsAddContact;
    public final MaterialTextView txtContactDetailsShareNumber;
    public final MaterialTextView txtOptionAddFavourites;
    public final MaterialTextView txtOptionBlockContact;
    public final MaterialTextView txtOptionCopyNumber;
    public final MaterialTextView txtOptionDeleteContact;
    /**
     * bind stores whatever view has this id; the first constructor stores a ShimmerFrameLayout, so
     * shimmer calls need a cast.
     */
    public final View viewBottomLine;

    // The coordinator layout argument is accepted but not stored.
    public ActivityCallBackBinding(CoordinatorLayout layout,
                                   LayoutAdBannerBinding adLayoutBanner,
                                   RelativeLayout dividerBlockContact,
                                   MaterialButton dividerCopyNumber,
                                   MaterialCardView cardFunctions,
                                   MaterialCardView cardListCallLogs,
                                   MaterialCardView cardSource,
                                   AppCompatImageView imageBlockCaller,
                                   AppCompatImageView imageCallCaller,
                                   AppCompatImageView imageCaller,
                                   AppCompatImageView imageCloseDialog,
                                   ConstraintLayout rootView,
                                   ConstraintLayout dividerDeleteContact,
                                   ConstraintLayout dividerFavouritesContact,
                                   NestedScrollView dividerShareContact,
                                   ShimmerFrameLayout viewBottomLine,
                                   TabLayout groupBlockCaller,
                                   MaterialTextView textBlockCaller,
                                   MaterialTextView textCallerName,
                                   MaterialTextView textCallerNumber,
                                   MaterialTextView txtContactDetailsAddContact,
                                   MaterialTextView txtContactDetailsShareNumber,
                                   MaterialTextView txtOptionAddFavourites,
                                   MaterialTextView txtOptionBlockContact,
                                   MaterialTextView txtOptionCopyNumber,
                                   MaterialTextView txtOptionDeleteContact,
                                   MaterialTextView imageInfoCaller,
                                   MaterialTextView imageMessageCaller,
                                   Toolbar imageWhatsappCaller,
                                   MaterialTextView recyclerviewCallLog,
                                   View dividerAddContact,
                                   ViewPager2 recyclerviewSource) {
        // Each assignment copies the parameter of the same name. The parameter order differs from
        // the field order and from the second constructor, so callers must match arguments by
        // name, not by position.
        this.adLayoutBanner = adLayoutBanner;
        this.dividerBlockContact = dividerBlockContact;
        this.dividerCopyNumber = dividerCopyNumber;
        this.cardFunctions = cardFunctions;
        this.cardListCallLogs = cardListCallLogs;
        this.cardSource = cardSource;
        this.imageBlockCaller = imageBlockCaller;
        this.imageCallCaller = imageCallCaller;
        this.imageCaller = imageCaller;
        this.imageCloseDialog = imageCloseDialog;
        this.rootView = rootView;
        this.dividerDeleteContact = dividerDeleteContact;
        this.dividerFavouritesContact = dividerFavouritesContact;
        this.dividerShareContact = dividerShareContact;
        this.viewBottomLine = viewBottomLine;
        this.groupBlockCaller = groupBlockCaller;
        this.textBlockCaller = textBlockCaller;
        this.textCallerName = textCallerName;
        this.textCallerNumber = textCallerNumber;
        this.txtContactDetailsAddContact = txtContactDetailsAddContact;
        this.txtContactDetailsShareNumber = txtContactDetailsShareNumber;
        this.txtOptionAddFavourites = txtOptionAddFavourites;
        this.txtOptionBlockContact = txtOptionBlockContact;
        this.txtOptionCopyNumber = txtOptionCopyNumber;
        this.txtOptionDeleteContact = txtOptionDeleteContact;
        this.imageInfoCaller = imageInfoCaller;
        this.imageMessageCaller = imageMessageCaller;
        this.imageWhatsappCaller = imageWhatsappCaller;
        this.recyclerviewCallLog = recyclerviewCallLog;
        this.dividerAddContact = dividerAddContact;
        this.recyclerviewSource = recyclerviewSource;
    }

    /**
     * This constructor passes each field a value of the type its name suggests; adLayoutBanner gets
     * the binding of the banner ad include. Every final field must be assigned exactly once
     * here. Adding a field means updating both constructors, or the class will not compile.
     */
    public ActivityCallBackBinding(ConstraintLayout rootView,
                                   LayoutAdBannerBinding adLayoutBanner,
                                   MaterialCardView cardFunctions,
                                   MaterialCardView cardListCallLogs,
                                   MaterialCardView cardSource,
                                   View dividerAddContact,
                                   View dividerBlockContact,
                                   View dividerCopyNumber,
                                   View dividerDeleteContact,
                                   View dividerFavouritesContact,
                                   View dividerShareContact,
                                   Group groupBlockCaller,
                                   AppCompatImageView imageBlockCaller,
                                   AppCompatImageView imageCallCaller,
                                   AppCompatImageView imageCaller,
                                   AppCompatImageView imageCloseDialog,
                                   AppCompatImageView imageInfoCaller,
                                   AppCompatImageView imageMessageCaller,
                                   AppCompatImageView imageWhatsappCaller,
                                   RecyclerView recyclerviewCallLog,
                                   RecyclerView recyclerviewSource,
                                   MaterialTextView textBlockCaller,
                                   MaterialTextView textCallerName,
                                   MaterialTextView textCallerNumber,
                                   MaterialTextView txtContactDetailsAddContact,
                                   MaterialTextView txtContactDetailsShareNumber,
                                   MaterialTextView txtOptionAddFavourites,
                                   MaterialTextView txtOptionBlockContact,
                                   MaterialTextView txtOptionCopyNumber,
                                   MaterialTextView txtOptionDeleteContact,
                                   View viewBottomLine) {
        // The parameter order here is the order in which bind passes its arguments: rootView
        // first, then the other fields alphabetically. Swapping two parameters of the same type,
        // such as two in the MaterialTextView run, would still compile but would silently put
        // views in the wrong fields.
        this.rootView = rootView;
        this.adLayoutBanner = adLayoutBanner;
        this.cardFunctions = cardFunctions;
        this.cardListCallLogs = cardListCallLogs;
        this.cardSource = cardSource;
        this.dividerAddContact = dividerAddContact;
        this.dividerBlockContact = dividerBlockContact;
        this.dividerCopyNumber = dividerCopyNumber;
        this.dividerDeleteContact = dividerDeleteContact;
        this.dividerFavouritesContact = dividerFavouritesContact;
        this.dividerShareContact = dividerShareContact;
        this.groupBlockCaller = groupBlockCaller;
        this.imageBlockCaller = imageBlockCaller;
        this.imageCallCaller = imageCallCaller;
        this.imageCaller = imageCaller;
        this.imageCloseDialog = imageCloseDialog;
        this.imageInfoCaller = imageInfoCaller;
        this.imageMessageCaller = imageMessageCaller;
        this.imageWhatsappCaller = imageWhatsappCaller;
        this.recyclerviewCallLog = recyclerviewCallLog;
        this.recyclerviewSource = recyclerviewSource;
        this.textBlockCaller = textBlockCaller;
        this.textCallerName = textCallerName;
        this.textCallerNumber = textCallerNumber;
        this.txtContactDetailsAddContact = txtContactDetailsAddContact;
        this.txtContactDetailsShareNumber = txtContactDetailsShareNumber;
        this.txtOptionAddFavourites = txtOptionAddFavourites;
        this.txtOptionBlockContact = txtOptionBlockContact;
        this.txtOptionCopyNumber = txtOptionCopyNumber;
        this.txtOptionDeleteContact = txtOptionDeleteContact;
        this.viewBottomLine = viewBottomLine;
    }

    /**
     * Returns the same instance on every call. For a binding made through inflate or bind, this is
     * the view tree's own root, so it is the view to attach or use as content.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach. With no parent, LayoutInflater cannot build
     * layout params for the root, so layout attributes on the root element are ignored until the
     * view is added to a container.
     */
    @NonNull
    public static ActivityCallBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params generated by that parent.
        // attachToRoot is always false here, because with true, inflate would return the parent
        // instead of the layout root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_call_back, parent, false);
        // attachToParent set to true needs a non-null parent, since addView is called on it
        // directly with no null check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, and it searches only below root, so the result is the same
        // whether or not the view was added to the parent.
        return bind(root);
    }

    /** Binds activity_call_back, the after-call screen (the second constructor's shape). */
    @NonNull
    public static ActivityCallBackBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the resource
    // id of the lookup that failed, which the message below reports.
    int id;
    // A break out of this block skips the return and falls through to the throw. The block only
    // ends normally through the return at its end, so reaching the throw always means some view
    // was missing.
    missingId: {
      id = R.id.adLayoutBanner;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id; the root's own id is not checked. If rootView is not a ViewGroup, every lookup
      // returns null, so the first check fails and the exception names adLayoutBanner.
      View adLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutBanner == null) {
        break missingId;
      }

      // Each step sets id before looking the view up. For example, if adLayoutBanner is found but
      // cardFunctions is absent, id equals R.id.cardFunctions at the break, the exception names
      // cardFunctions, and the later ids are never checked.
      id = R.id.cardFunctions;
      // The generic result is cast to the declared type at this assignment. A view of another
      // class that carries this id therefore throws ClassCastException here instead of producing
      // null and the missing-id exception.
      MaterialCardView cardFunctions = ViewBindings.findChildViewById(rootView, id);
      if (cardFunctions == null) {
        break missingId;
      }

      id = R.id.cardListCallLogs;
      MaterialCardView cardListCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (cardListCallLogs == null) {
        break missingId;
      }

      id = R.id.cardSource;
      MaterialCardView cardSource = ViewBindings.findChildViewById(rootView, id);
      if (cardSource == null) {
        break missingId;
      }

      id = R.id.dividerAddContact;
      View dividerAddContact = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddContact == null) {
        break missingId;
      }

      id = R.id.dividerBlockContact;
      View dividerBlockContact = ViewBindings.findChildViewById(rootView, id);
      if (dividerBlockContact == null) {
        break missingId;
      }

      id = R.id.dividerCopyNumber;
      View dividerCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (dividerCopyNumber == null) {
        break missingId;
      }

      id = R.id.dividerDeleteContact;
      View dividerDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (dividerDeleteContact == null) {
        break missingId;
      }

      id = R.id.dividerFavouritesContact;
      View dividerFavouritesContact = ViewBindings.findChildViewById(rootView, id);
      if (dividerFavouritesContact == null) {
        break missingId;
      }

      id = R.id.dividerShareContact;
      View dividerShareContact = ViewBindings.findChildViewById(rootView, id);
      if (dividerShareContact == null) {
        break missingId;
      }

      // A Group is a ConstraintLayout helper that is itself a view in the tree, so it is found by
      // id like any other child and cast to Group here.
      id = R.id.groupBlockCaller;
      Group groupBlockCaller = ViewBindings.findChildViewById(rootView, id);
      if (groupBlockCaller == null) {
        break missingId;
      }

      id = R.id.imageBlockCaller;
      AppCompatImageView imageBlockCaller = ViewBindings.findChildViewById(rootView, id);
      if (imageBlockCaller == null) {
        break missingId;
      }

      id = R.id.imageCallCaller;
      AppCompatImageView imageCallCaller = ViewBindings.findChildViewById(rootView, id);
      if (imageCallCaller == null) {
        break missingId;
      }

      id = R.id.imageCaller;
      AppCompatImageView imageCaller = ViewBindings.findChildViewById(rootView, id);
      if (imageCaller == null) {
        break missingId;
      }

      id = R.id.imageCloseDialog;
      AppCompatImageView imageCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseDialog == null) {
        break missingId;
      }

      id = R.id.imageInfoCaller;
      AppCompatImageView imageInfoCaller = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoCaller == null) {
        break missingId;
      }

      id = R.id.imageMessageCaller;
      AppCompatImageView imageMessageCaller = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageCaller == null) {
        break missingId;
      }

      id = R.id.imageWhatsappCaller;
      AppCompatImageView imageWhatsappCaller = ViewBindings.findChildViewById(rootView, id);
      if (imageWhatsappCaller == null) {
        break missingId;
      }

      // Both RecyclerView lookups must succeed even if a screen hides one list; a missing id stops
      // the whole bind.
      id = R.id.recyclerviewCallLog;
      RecyclerView recyclerviewCallLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCallLog == null) {
        break missingId;
      }

      id = R.id.recyclerviewSource;
      RecyclerView recyclerviewSource = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSource == null) {
        break missingId;
      }

      id = R.id.textBlockCaller;
      MaterialTextView textBlockCaller = ViewBindings.findChildViewById(rootView, id);
      if (textBlockCaller == null) {
        break missingId;
      }

      id = R.id.textCallerName;
      MaterialTextView textCallerName = ViewBindings.findChildViewById(rootView, id);
      if (textCallerName == null) {
        break missingId;
      }

      id = R.id.textCallerNumber;
      MaterialTextView textCallerNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCallerNumber == null) {
        break missingId;
      }

      id = R.id.txtContactDetailsAddContact;
      MaterialTextView txtContactDetailsAddContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContactDetailsAddContact == null) {
        break missingId;
      }

      id = R.id.txtContactDetailsShareNumber;
      MaterialTextView txtContactDetailsShareNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtContactDetailsShareNumber == null) {
        break missingId;
      }

      id = R.id.txtOptionAddFavourites;
      MaterialTextView txtOptionAddFavourites = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionAddFavourites == null) {
        break missingId;
      }

      id = R.id.txtOptionBlockContact;
      MaterialTextView txtOptionBlockContact = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBlockContact == null) {
        break missingId;
      }

      id = R.id.txtOptionCopyNumber;
      MaterialTextView txtOptionCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionCopyNumber == null) {
        break missingId;
      }

      id = R.id.txtOptionDeleteContact;
      MaterialTextView txtOptionDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionDeleteContact == null) {
        break missingId;
      }

      // viewBottomLine is the only plain View lookup at the end, so any view class with this id
      // passes; it is also the last check before construction.
      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a ConstraintLayout; otherwise
      // ClassCastException is thrown here, after every lookup has passed. The banner view becomes
      // its own nested binding at this point, so any exception from LayoutAdBannerBinding.bind
      // comes out of this call.
      return new ActivityCallBackBinding((ConstraintLayout) rootView,
          LayoutAdBannerBinding.bind(adLayoutBanner),
          cardFunctions,
          cardListCallLogs,
          cardSource,
          dividerAddContact,
          dividerBlockContact,
          dividerCopyNumber,
          dividerDeleteContact,
          dividerFavouritesContact,
          dividerShareContact,
          groupBlockCaller,
          imageBlockCaller,
          imageCallCaller,
          imageCaller,
          imageCloseDialog,
          imageInfoCaller,
          imageMessageCaller,
          imageWhatsappCaller,
          recyclerviewCallLog,
          recyclerviewSource,
          textBlockCaller,
          textCallerName,
          textCallerNumber,
          txtContactDetailsAddContact,
          txtContactDetailsShareNumber,
          txtOptionAddFavourites,
          txtOptionBlockContact,
          txtOptionCopyNumber,
          txtOptionDeleteContact,
          viewBottomLine);
    }
    // getResourceName returns the full name: the package, the type "id" and the entry, for example
    // a string ending in ":id/cardSource" when cardSource is missing. It throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind either return a complete binding,
    // with every field non-null, or fail. That matches their @NonNull return types.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

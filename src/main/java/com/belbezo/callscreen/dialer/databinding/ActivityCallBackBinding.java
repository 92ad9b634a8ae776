package com.belbezo.callscreen.dialer.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.provider.FontRequest;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds direct references to the views of one screen. It has two constructors that take different
 * view types for the same field names, so a field's declared type is only as specific as the
 * widest value either constructor stores in it.
 */
public final class ActivityCallBackBinding {
    /**
     * Declared as Object because one constructor stores an AppBarLayout here and the other a
     * FontRequest, which is not a view. Callers must check the runtime type before casting.
     */
    public final Object adLayoutBanner;
    public final MaterialCardView cardFunctions;
    public final MaterialCardView cardListCallLogs;
    public final MaterialCardView cardSource;
    public final View dividerAddContact;
    public final View dividerBlockContact;
    public final View dividerCopyNumber;
    public final View dividerDeleteContact;
    public final View dividerFavouritesContact;
    public final View dividerShareContact;
    /**
     * Typed View rather than Group because the first constructor stores a TabLayout here, while
     * the second stores a Group.
     */
    public final View groupBlockCaller;
    public final AppCompatImageView imageBlockCaller;
    public final AppCompatImageView imageCallCaller;
    public final AppCompatImageView imageCaller;
    public final AppCompatImageView imageCloseDialog;
    /**
     * These three stay plain View because one constructor passes MaterialTextView or Toolbar
     * instances and the other passes AppCompatImageView instances.
     */
    public final View imageInfoCaller;
    public final View imageMessageCaller;
    public final View imageWhatsappCaller;
    /**
     * Holds a MaterialTextView or a RecyclerView depending on the constructor used, so
     * RecyclerView methods need a type check first.
     */
    public final View recyclerviewCallLog;
    /**
     * ViewGroup is the narrowest type that covers both a ViewPager2 and a RecyclerView, the two
     * values the constructors store here.
     */
    public final ViewGroup recyclerviewSource;
    /**
     * Both constructors assign this field, but from the first one it is just another argument, not
     * the CoordinatorLayout passed as the first parameter.
     */
    public final ConstraintLayout rootView;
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
     * Holds a ShimmerFrameLayout from the first constructor or a plain View from the second.
     */
    public final View viewBottomLine;

    // The coordinator layout argument is accepted but not stored.
    public ActivityCallBackBinding(CoordinatorLayout layout,
                                   AppBarLayout adLayoutBanner,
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
        // Argument names here match the fields they fill, not the view types they carry. For
        // example, a RelativeLayout becomes dividerBlockContact and a MaterialButton becomes
        // dividerCopyNumber. Reordering these parameters would silently store views in the wrong
        // fields when the types are compatible.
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
        // The shimmer layout is stored in viewBottomLine, and the TabLayout on the next line goes
        // into groupBlockCaller.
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
        // A Toolbar is stored under the WhatsApp image name. Code that treats this field as an
        // image view will fail on this path.
        this.imageWhatsappCaller = imageWhatsappCaller;
        this.recyclerviewCallLog = recyclerviewCallLog;
        // dividerAddContact is the only divider that keeps the same type, a plain View, in both
        // constructors.
        this.dividerAddContact = dividerAddContact;
        this.recyclerviewSource = recyclerviewSource;
    }

    /**
     * This constructor passes each field a value of the type its name suggests, except
     * adLayoutBanner, which gets a FontRequest. Every final field must be assigned exactly once
     * here. Adding a field means updating both constructors, or the class will not compile.
     */
    public ActivityCallBackBinding(ConstraintLayout rootView,
                                   FontRequest adLayoutBanner,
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
        this.rootView = rootView;
        // The FontRequest is kept only as an Object, so nothing in this class uses it as a banner
        // view.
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
        // The Group here controls the visibility of its referenced views as one unit. The first
        // constructor puts a TabLayout in this field, which has no such behaviour.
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
}

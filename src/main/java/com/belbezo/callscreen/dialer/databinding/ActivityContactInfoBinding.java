package com.belbezo.callscreen.dialer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds direct references to the contact info screen's views. The ad area is exposed as a nested
 * binding, adLayoutNative, so its inner views are reached through that object rather than through
 * fields of this class.
 */
public final class ActivityContactInfoBinding {
    /**
     * This is a nested binding, not a View. Its own fields give access to the views inside the
     * included native ad layout.
     */
    public final @NonNull LayoutAdNativeBinding adLayoutNative;
    public final @NonNull AppBarLayout appBarLayout;
    public final @NonNull MaterialButton buttonBack;
    public final @NonNull MaterialButton buttonEdit;
    public final @NonNull MaterialCardView cardCall;
    public final @NonNull MaterialCardView cardEmail;
    public final @NonNull MaterialCardView cardListEmails;
    public final @NonNull MaterialCardView cardListPhoneNumbers;
    public final @NonNull MaterialCardView cardListSources;
    public final @NonNull MaterialCardView cardMessage;
    /**
     * This is a card that is separate from adLayoutNative. Showing or hiding this card and filling
     * the nested ad binding are two independent steps.
     */
    public final @NonNull MaterialCardView cardNativeAd;
    public final @NonNull MaterialCardView cardWhatsapp;
    /**
     * Each divider is a plain View paired by name with one option row. Hiding an option without
     * hiding its divider leaves a stray line on the screen.
     */
    public final @NonNull View dividerAddContact;
    public final @NonNull View dividerBlockContact;
    public final @NonNull View dividerCopyNumber;
    public final @NonNull View dividerDeleteContact;
    public final @NonNull View dividerFavouritesContact;
    public final @NonNull View dividerShareContact;
    public final @NonNull AppCompatImageView icContactDetailsEmail;
    /**
     * Large and Small variants exist for both the initial-letter views and the contact image. Code
     * that updates one size of the header must update the other too, or the two views will show
     * different content.
     */
    public final @NonNull AppCompatImageView imageFirstCharName;
    public final @NonNull AppCompatImageView imageFirstCharNameSmall;
    public final @NonNull AppCompatImageView imgContactDetailsContact;
    public final @NonNull AppCompatImageView imgContactDetailsContactSmall;
    /**
     * Four separate RecyclerViews appear on one screen. Each one needs its own adapter and layout
     * manager before it shows any items.
     */
    public final @NonNull RecyclerView recyclerviewCallLog;
    public final @NonNull RecyclerView recyclerviewEmail;
    public final @NonNull RecyclerView recyclerviewPhoneNumber;
    public final @NonNull RecyclerView recyclerviewSource;
    public final @NonNull MaterialTextView textContactName;
    public final @NonNull MaterialTextView textContactNameSmall;
    public final @NonNull MaterialTextView textFirstCharName;
    public final @NonNull MaterialTextView textFirstCharNameSmall;
    /**
     * This is the AppCompat Toolbar and is held alongside appBarLayout. buttonBack and buttonEdit
     * are MaterialButtons held separately, not toolbar menu items.
     */
    public final @NonNull Toolbar toolbar;
    public final @NonNull MaterialTextView txtContactDetailsAddContact;
    public final @NonNull MaterialTextView txtContactDetailsShareNumber;
    public final @NonNull MaterialTextView txtOptionAddFavourites;
    public final @NonNull MaterialTextView txtOptionBlockContact;
    public final @NonNull MaterialTextView txtOptionCopyNumber;
    public final @NonNull MaterialTextView txtOptionDeleteContact;
    /**
     * The rootView argument is accepted but not stored in any field shown here. Every other
     * argument is stored as-is under the field of the same name, without any null check.
     */
    public ActivityContactInfoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LayoutAdNativeBinding adLayoutNative, @NonNull AppBarLayout appBarLayout,
            @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonEdit,
            @NonNull MaterialCardView cardCall, @NonNull MaterialCardView cardEmail,
            @NonNull MaterialCardView cardListEmails, @NonNull MaterialCardView cardListPhoneNumbers,
            @NonNull MaterialCardView cardListSources, @NonNull MaterialCardView cardMessage,
            @NonNull MaterialCardView cardNativeAd, @NonNull MaterialCardView cardWhatsapp,
            @NonNull View dividerAddContact, @NonNull View dividerBlockContact,
            @NonNull View dividerCopyNumber, @NonNull View dividerDeleteContact,
            @NonNull View dividerFavouritesContact, @NonNull View dividerShareContact,
            @NonNull AppCompatImageView icContactDetailsEmail,
            @NonNull AppCompatImageView imageFirstCharName,
            @NonNull AppCompatImageView imageFirstCharNameSmall,
            @NonNull AppCompatImageView imgContactDetailsContact,
            @NonNull AppCompatImageView imgContactDetailsContactSmall,
            @NonNull RecyclerView recyclerviewCallLog, @NonNull RecyclerView recyclerviewEmail,
            @NonNull RecyclerView recyclerviewPhoneNumber, @NonNull RecyclerView recyclerviewSource,
            @NonNull MaterialTextView textContactName, @NonNull MaterialTextView textContactNameSmall,
            @NonNull MaterialTextView textFirstCharName,
            @NonNull MaterialTextView textFirstCharNameSmall, @NonNull Toolbar toolbar,
            @NonNull MaterialTextView txtContactDetailsAddContact,
            @NonNull MaterialTextView txtContactDetailsShareNumber,
            @NonNull MaterialTextView txtOptionAddFavourites,
            @NonNull MaterialTextView txtOptionBlockContact,
            @NonNull MaterialTextView txtOptionCopyNumber,
            @NonNull MaterialTextView txtOptionDeleteContact) {
        // Assignments follow the parameter order. Because all fields are final, each must be
        // assigned exactly once in this constructor, or the class will not compile.
        this.adLayoutNative = adLayoutNative;
        this.appBarLayout = appBarLayout;
        this.buttonBack = buttonBack;
        this.buttonEdit = buttonEdit;
        this.cardCall = cardCall;
        this.cardEmail = cardEmail;
        this.cardListEmails = cardListEmails;
        this.cardListPhoneNumbers = cardListPhoneNumbers;
        this.cardListSources = cardListSources;
        this.cardMessage = cardMessage;
        this.cardNativeAd = cardNativeAd;
        this.cardWhatsapp = cardWhatsapp;
        this.dividerAddContact = dividerAddContact;
        this.dividerBlockContact = dividerBlockContact;
        this.dividerCopyNumber = dividerCopyNumber;
        this.dividerDeleteContact = dividerDeleteContact;
        this.dividerFavouritesContact = dividerFavouritesContact;
        this.dividerShareContact = dividerShareContact;
        this.icContactDetailsEmail = icContactDetailsEmail;
        this.imageFirstCharName = imageFirstCharName;
        this.imageFirstCharNameSmall = imageFirstCharNameSmall;
        this.imgContactDetailsContact = imgContactDetailsContact;
        this.imgContactDetailsContactSmall = imgContactDetailsContactSmall;
        this.recyclerviewCallLog = recyclerviewCallLog;
        this.recyclerviewEmail = recyclerviewEmail;
        this.recyclerviewPhoneNumber = recyclerviewPhoneNumber;
        this.recyclerviewSource = recyclerviewSource;
        this.textContactName = textContactName;
        this.textContactNameSmall = textContactNameSmall;
        this.textFirstCharName = textFirstCharName;
        this.textFirstCharNameSmall = textFirstCharNameSmall;
        this.toolbar = toolbar;
        this.txtContactDetailsAddContact = txtContactDetailsAddContact;
        this.txtContactDetailsShareNumber = txtContactDetailsShareNumber;
        this.txtOptionAddFavourites = txtOptionAddFavourites;
        this.txtOptionBlockContact = txtOptionBlockContact;
        this.txtOptionCopyNumber = txtOptionCopyNumber;
        this.txtOptionDeleteContact = txtOptionDeleteContact;
    }
}

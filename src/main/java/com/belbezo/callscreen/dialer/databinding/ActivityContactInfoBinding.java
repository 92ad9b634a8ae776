/*
 * Gives typed access to the views of the activity_contact_info layout, including a nested binding
 * for an included native-ad section. inflate creates the view tree and passes its root to bind.
 * bind looks up each required descendant by id in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names that resource. When every view is found, bind passes
 * them to the constructor; the result exposes them as final fields, and the root is reachable only
 * through getRoot.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.belbezo.callscreen.dialer.R;

/**
 * Implements ViewBinding, so instances can be handled through that interface, whose getRoot
 * returns a plain View; this class narrows the return type to CoordinatorLayout.
 */
public final class ActivityContactInfoBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so the root is reached only through getRoot.
     */
    private final @NonNull CoordinatorLayout rootView;
    /**
     * Holds a LayoutAdNativeBinding, not a view; bind builds it from the view found under
     * ad_layout_native.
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
    public final @NonNull MaterialCardView cardNativeAd;
    public final @NonNull MaterialCardView cardWhatsapp;
    /**
     * The divider fields are plain View references; bind only requires each one to exist and
     * accepts any View subclass.
     */
    public final @NonNull View dividerAddContact;
    public final @NonNull View dividerBlockContact;
    public final @NonNull View dividerCopyNumber;
    public final @NonNull View dividerDeleteContact;
    public final @NonNull View dividerFavouritesContact;
    public final @NonNull View dividerShareContact;
    public final @NonNull AppCompatImageView icContactDetailsEmail;
    public final @NonNull AppCompatImageView imageFirstCharName;
    public final @NonNull AppCompatImageView imageFirstCharNameSmall;
    public final @NonNull AppCompatImageView imgContactDetailsContact;
    public final @NonNull AppCompatImageView imgContactDetailsContactSmall;
    /**
     * Four RecyclerViews that bind finds but does not configure: no adapter or layout manager is
     * set here, and a RecyclerView displays no items until it has both.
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
     * The appcompat Toolbar class, which is the type AppCompatActivity.setSupportActionBar
     * accepts.
     */
    public final @NonNull Toolbar toolbar;
    public final @NonNull MaterialTextView txtContactDetailsAddContact;
    public final @NonNull MaterialTextView txtContactDetailsShareNumber;
    public final @NonNull MaterialTextView txtOptionAddFavourites;
    public final @NonNull MaterialTextView txtOptionBlockContact;
    public final @NonNull MaterialTextView txtOptionCopyNumber;
    public final @NonNull MaterialTextView txtOptionDeleteContact;
    /**
     * Every argument is stored as-is under the field of the same name, without any null check.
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
        // Construction only stores references; all presence and type checks happen in bind before
        // this constructor is called.
        this.rootView = rootView;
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

    /**
     * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, which Java
     * allows as a covariant return.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout_ attributes on the layout's root element are
     * ignored and the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is added with
     * parent.addView.
     */
    @NonNull
    public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the layout root rather than parent; a
        // non-null parent only supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.activity_contact_info, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind throws the root stays attached to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactInfoBinding bind(@NonNull View rootView) {
        // Holds the id under lookup so that the throw after the labeled block can name it.
        int id;
        // Any missing view breaks out of this block to the throw; the block ends in the return, so
        // it cannot be left by falling through.
        missingId: {
            // Resource ids use snake_case names while fields and locals use camelCase; for
            // example, R.id.card_list_phone_numbers fills cardListPhoneNumbers.
            id = R.id.ad_layout_native;
            // Found as a plain View because only its presence is checked here; findChildViewById
            // searches the descendants of rootView, not rootView itself.
            View adLayoutNativeView = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutNativeView == null) {
                break missingId;
            }
            // The included view is bound at once, before the remaining lookups, so anything
            // LayoutAdNativeBinding.bind throws escapes before later ids are checked and bypasses
            // this method's missing-id message.
            LayoutAdNativeBinding adLayoutNative = LayoutAdNativeBinding.bind(adLayoutNativeView);
            // Each lookup assigns to a typed local, so a view of another class under the id throws
            // ClassCastException instead of being reported as missing.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.button_back;
            MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }
            id = R.id.button_edit;
            MaterialButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
            if (buttonEdit == null) {
                break missingId;
            }
            id = R.id.card_call;
            MaterialCardView cardCall = ViewBindings.findChildViewById(rootView, id);
            if (cardCall == null) {
                break missingId;
            }
            id = R.id.card_email;
            MaterialCardView cardEmail = ViewBindings.findChildViewById(rootView, id);
            if (cardEmail == null) {
                break missingId;
            }
            id = R.id.card_list_emails;
            MaterialCardView cardListEmails = ViewBindings.findChildViewById(rootView, id);
            if (cardListEmails == null) {
                break missingId;
            }
            id = R.id.card_list_phone_numbers;
            MaterialCardView cardListPhoneNumbers = ViewBindings.findChildViewById(rootView, id);
            if (cardListPhoneNumbers == null) {
                break missingId;
            }
            id = R.id.card_list_sources;
            MaterialCardView cardListSources = ViewBindings.findChildViewById(rootView, id);
            if (cardListSources == null) {
                break missingId;
            }
            id = R.id.card_message;
            MaterialCardView cardMessage = ViewBindings.findChildViewById(rootView, id);
            if (cardMessage == null) {
                break missingId;
            }
            // card_native_ad is required in the same way as the other cards, so a layout without
            // it cannot be bound.
            id = R.id.card_native_ad;
            MaterialCardView cardNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (cardNativeAd == null) {
                break missingId;
            }
            id = R.id.card_whatsapp;
            MaterialCardView cardWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (cardWhatsapp == null) {
                break missingId;
            }
            // Divider lookups only need the id to exist; any View subclass passes the assignment.
            id = R.id.divider_add_contact;
            View dividerAddContact = ViewBindings.findChildViewById(rootView, id);
            if (dividerAddContact == null) {
                break missingId;
            }
            id = R.id.divider_block_contact;
            View dividerBlockContact = ViewBindings.findChildViewById(rootView, id);
            if (dividerBlockContact == null) {
                break missingId;
            }
            id = R.id.divider_copy_number;
            View dividerCopyNumber = ViewBindings.findChildViewById(rootView, id);
            if (dividerCopyNumber == null) {
                break missingId;
            }
            id = R.id.divider_delete_contact;
            View dividerDeleteContact = ViewBindings.findChildViewById(rootView, id);
            if (dividerDeleteContact == null) {
                break missingId;
            }
            id = R.id.divider_favourites_contact;
            View dividerFavouritesContact = ViewBindings.findChildViewById(rootView, id);
            if (dividerFavouritesContact == null) {
                break missingId;
            }
            id = R.id.divider_share_contact;
            View dividerShareContact = ViewBindings.findChildViewById(rootView, id);
            if (dividerShareContact == null) {
                break missingId;
            }
            id = R.id.ic_contact_details_email;
            AppCompatImageView icContactDetailsEmail = ViewBindings.findChildViewById(rootView, id);
            if (icContactDetailsEmail == null) {
                break missingId;
            }
            id = R.id.image_first_char_name;
            AppCompatImageView imageFirstCharName = ViewBindings.findChildViewById(rootView, id);
            if (imageFirstCharName == null) {
                break missingId;
            }
            id = R.id.image_first_char_name_small;
            AppCompatImageView imageFirstCharNameSmall = ViewBindings.findChildViewById(rootView, id);
            if (imageFirstCharNameSmall == null) {
                break missingId;
            }
            id = R.id.img_contact_details_contact;
            AppCompatImageView imgContactDetailsContact = ViewBindings.findChildViewById(rootView, id);
            if (imgContactDetailsContact == null) {
                break missingId;
            }
            id = R.id.img_contact_details_contact_small;
            AppCompatImageView imgContactDetailsContactSmall = ViewBindings.findChildViewById(rootView, id);
            if (imgContactDetailsContactSmall == null) {
                break missingId;
            }
            // The four lists are looked up in declaration order: call log, email, phone number,
            // then source.
            id = R.id.recyclerview_call_log;
            RecyclerView recyclerviewCallLog = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewCallLog == null) {
                break missingId;
            }
            id = R.id.recyclerview_email;
            RecyclerView recyclerviewEmail = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewEmail == null) {
                break missingId;
            }
            id = R.id.recyclerview_phone_number;
            RecyclerView recyclerviewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewPhoneNumber == null) {
                break missingId;
            }
            id = R.id.recyclerview_source;
            RecyclerView recyclerviewSource = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewSource == null) {
                break missingId;
            }
            id = R.id.text_contact_name;
            MaterialTextView textContactName = ViewBindings.findChildViewById(rootView, id);
            if (textContactName == null) {
                break missingId;
            }
            id = R.id.text_contact_name_small;
            MaterialTextView textContactNameSmall = ViewBindings.findChildViewById(rootView, id);
            if (textContactNameSmall == null) {
                break missingId;
            }
            id = R.id.text_first_char_name;
            MaterialTextView textFirstCharName = ViewBindings.findChildViewById(rootView, id);
            if (textFirstCharName == null) {
                break missingId;
            }
            id = R.id.text_first_char_name_small;
            MaterialTextView textFirstCharNameSmall = ViewBindings.findChildViewById(rootView, id);
            if (textFirstCharNameSmall == null) {
                break missingId;
            }
            // The lookup expects the appcompat Toolbar class; a platform android.widget.Toolbar
            // under this id would fail the cast.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.txt_contact_details_add_contact;
            MaterialTextView txtContactDetailsAddContact = ViewBindings.findChildViewById(rootView, id);
            if (txtContactDetailsAddContact == null) {
                break missingId;
            }
            id = R.id.txt_contact_details_share_number;
            MaterialTextView txtContactDetailsShareNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtContactDetailsShareNumber == null) {
                break missingId;
            }
            id = R.id.txt_option_add_favourites;
            MaterialTextView txtOptionAddFavourites = ViewBindings.findChildViewById(rootView, id);
            if (txtOptionAddFavourites == null) {
                break missingId;
            }
            id = R.id.txt_option_block_contact;
            MaterialTextView txtOptionBlockContact = ViewBindings.findChildViewById(rootView, id);
            if (txtOptionBlockContact == null) {
                break missingId;
            }
            id = R.id.txt_option_copy_number;
            MaterialTextView txtOptionCopyNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtOptionCopyNumber == null) {
                break missingId;
            }
            // Last lookup; only getting past it produces a binding.
            id = R.id.txt_option_delete_contact;
            MaterialTextView txtOptionDeleteContact = ViewBindings.findChildViewById(rootView, id);
            if (txtOptionDeleteContact == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order. Neighbouring parameters of the
            // same type, such as the MaterialCardView, divider View and MaterialTextView runs,
            // would still compile if swapped, so the order has to be checked by name. rootView is
            // cast to CoordinatorLayout here, so a root of another type throws ClassCastException.
            return new ActivityContactInfoBinding((CoordinatorLayout) rootView, adLayoutNative, appBarLayout, buttonBack, buttonEdit, cardCall, cardEmail, cardListEmails, cardListPhoneNumbers, cardListSources, cardMessage, cardNativeAd, cardWhatsapp, dividerAddContact, dividerBlockContact, dividerCopyNumber, dividerDeleteContact, dividerFavouritesContact, dividerShareContact, icContactDetailsEmail, imageFirstCharName, imageFirstCharNameSmall, imgContactDetailsContact, imgContactDetailsContactSmall, recyclerviewCallLog, recyclerviewEmail, recyclerviewPhoneNumber, recyclerviewSource, textContactName, textContactNameSmall, textFirstCharName, textFirstCharNameSmall, toolbar, txtContactDetailsAddContact, txtContactDetailsShareNumber, txtOptionAddFavourites, txtOptionBlockContact, txtOptionCopyNumber, txtOptionDeleteContact);
        }
        // Reached only through a break, with id holding the failed lookup; getResourceName gives
        // its package:type/entry name, so a missing toolbar produces a message ending in
        // id/toolbar.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partly filled binding, so callers never see null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

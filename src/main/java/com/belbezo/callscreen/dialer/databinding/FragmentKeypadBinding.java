/*
 * Binds the keypad layout's views to typed fields so callers can reach them without repeated
 * lookups. A caller can inflate the layout through inflate, which passes the new root to bind, or
 * pass an existing root straight to bind. bind resolves twenty child views by resource id in a
 * fixed order and throws on the first one it cannot find. It builds the binding only after all of
 * them are found, so an instance returned by bind has no null fields. The root must be a
 * ConstraintLayout, because bind casts it just before calling the constructor.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.views.auto_fit_edittext.AutoFitEditText;

/**
 * An instance holds only the views found at bind time, and every field points into the same view
 * tree as rootView.
 */
public final class FragmentKeypadBinding implements ViewBinding {
    /**
     * Returned by getRoot; every other field is a descendant found under this view.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnCall;
    public final AppCompatImageView btnCancel;
    public final AutoFitEditText editTextPhoneNumber;
    /**
     * Twelve dial-pad images follow: ten digits, then hash and star. Each one is a required view
     * in bind.
     */
    public final AppCompatImageView imageNumber0;
    public final AppCompatImageView imageNumber1;
    public final AppCompatImageView imageNumber2;
    public final AppCompatImageView imageNumber3;
    public final AppCompatImageView imageNumber4;
    public final AppCompatImageView imageNumber5;
    public final AppCompatImageView imageNumber6;
    public final AppCompatImageView imageNumber7;
    public final AppCompatImageView imageNumber8;
    public final AppCompatImageView imageNumber9;
    public final AppCompatImageView imageNumberHash;
    public final AppCompatImageView imageNumberStar;
    public final FrameLayout pasteLayout;
    public final MaterialTextView textAddNumber;
    public final MaterialTextView textContactCounter;
    public final MaterialTextView textDialContactName;
    public final MaterialTextView textDialContactNumber;

    /**
     * Each argument is stored as given, with no null check.
     */
    public FragmentKeypadBinding(ConstraintLayout layout, AppCompatImageView btnCall, AppCompatImageView btnCancel, AutoFitEditText editTextPhoneNumber, AppCompatImageView imageNumber0, AppCompatImageView imageNumber1, AppCompatImageView imageNumber2, AppCompatImageView imageNumber3, AppCompatImageView imageNumber4, AppCompatImageView imageNumber5, AppCompatImageView imageNumber6, AppCompatImageView imageNumber7, AppCompatImageView imageNumber8, AppCompatImageView imageNumber9, AppCompatImageView imageNumberHash, AppCompatImageView imageNumberStar, FrameLayout pasteLayout, MaterialTextView textAddNumber, MaterialTextView textContactCounter, MaterialTextView textDialContactName, MaterialTextView textDialContactNumber) {
        // rootView comes from the parameter named layout; every other field takes the parameter of
        // the same name.
        this.rootView = layout;
        this.btnCall = btnCall;
        this.btnCancel = btnCancel;
        this.editTextPhoneNumber = editTextPhoneNumber;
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
        this.pasteLayout = pasteLayout;
        this.textAddNumber = textAddNumber;
        this.textContactCounter = textContactCounter;
        this.textDialContactName = textDialContactName;
        this.textDialContactNumber = textDialContactNumber;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach set to false so the inflater returns the layout's own root rather than
     * the parent, which is the view bind has to cast. Attaching is then done by hand. When
     * attachToParent is true, parent must not be null, because addView is called on it.
     */
    public static FragmentKeypadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_keypad, parent, false);
        if (attachToParent) {
            // The root is added to parent before bind runs, so if bind throws, the half-bound view
            // is still attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view inflated elsewhere, as long as it is a ConstraintLayout that contains every
     * required id. ViewBindings.findChildViewById searches beneath rootView's children, so
     * rootView's own id never matches. If rootView is not a ViewGroup, every lookup returns null
     * and the first check throws.
     */
    public static FragmentKeypadBinding bind(View rootView) {
        // id is overwritten before each lookup so that the exception message can name whichever
        // resource was missing. For example, a layout without the call button fails with a message
        // ending in the entry btn_call, in the package:type/entry form that getResourceName
        // returns.
        int id;
        id = R.id.btn_call;
        AppCompatImageView btnCall = ViewBindings.findChildViewById(rootView, id);
        if (btnCall == null) {
            // An unchecked NullPointerException reports the layout mismatch, and none of the
            // lookups after the failing one are attempted.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btn_cancel;
        AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // findChildViewById is generic, and its result is cast to the declared type on assignment.
        // A view of another class under this id therefore fails with ClassCastException instead of
        // the missing-view message.
        id = R.id.edit_text_phone_number;
        AutoFitEditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
        if (editTextPhoneNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The digit lookups run from 0 to 9, then hash and star. Reordering them only changes
        // which missing view is reported first.
        id = R.id.image_number_0;
        AppCompatImageView imageNumber0 = ViewBindings.findChildViewById(rootView, id);
        if (imageNumber0 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_number_1;
        AppCompatImageView imageNumber1 = ViewBindings.findChildViewById(rootView, id);
        if (imageNumber1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_number_2;
        AppCompatImageView imageNumber2 = ViewBindings.findChildViewById(rootView, id);
        if (imageNumber2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_number_3;
        AppCompatImageView imageNumber3 = ViewBindings.findChildViewById(rootView, id);
        if (imageNumber3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_number_4;
        AppCompatImageView imageNumber4 = ViewBindings.findChildViewById(rootView, id);
        if (imageNumber4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_number_5;
        AppCompatImageView imageNumber5 = ViewBindings.findChildViewById(rootView, id);
        if (imageNumber5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_number_6;
        AppCompatImageView imageNumber6 = ViewBindings.findChildViewById(rootView, id);
        if (imageNumber6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_number_7;
        AppCompatImageView imageNumber7 = ViewBindings.findChildViewById(rootView, id);
        if (imageNumber7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_number_8;
        AppCompatImageView imageNumber8 = ViewBindings.findChildViewById(rootView, id);
        if (imageNumber8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_number_9;
        AppCompatImageView imageNumber9 = ViewBindings.findChildViewById(rootView, id);
        if (imageNumber9 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_number_hash;
        AppCompatImageView imageNumberHash = ViewBindings.findChildViewById(rootView, id);
        if (imageNumberHash == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_number_star;
        AppCompatImageView imageNumberStar = ViewBindings.findChildViewById(rootView, id);
        if (imageNumberStar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.paste_layout;
        FrameLayout pasteLayout = ViewBindings.findChildViewById(rootView, id);
        if (pasteLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_add_number;
        MaterialTextView textAddNumber = ViewBindings.findChildViewById(rootView, id);
        if (textAddNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_contact_counter;
        MaterialTextView textContactCounter = ViewBindings.findChildViewById(rootView, id);
        if (textContactCounter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_dial_contact_name;
        MaterialTextView textDialContactName = ViewBindings.findChildViewById(rootView, id);
        if (textDialContactName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_dial_contact_number;
        MaterialTextView textDialContactNumber = ViewBindings.findChildViewById(rootView, id);
        if (textDialContactNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast to ConstraintLayout is the last step, so a root of another type passes all
        // twenty lookups and then fails with ClassCastException. The arguments are positional in
        // field order, and swapping two of the twelve image or four text arguments would still
        // compile.
        return new FragmentKeypadBinding((ConstraintLayout) rootView, btnCall, btnCancel, editTextPhoneNumber, imageNumber0, imageNumber1, imageNumber2, imageNumber3, imageNumber4, imageNumber5, imageNumber6, imageNumber7, imageNumber8, imageNumber9, imageNumberHash, imageNumberStar, pasteLayout, textAddNumber, textContactCounter, textDialContactName, textDialContactNumber);
    }
}

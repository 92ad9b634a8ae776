package com.belbezo.callscreen.dialer.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.views.auto_fit_edittext.AutoFitEditText;

/**
 * Holds the keypad screen's views as fields so callers can reach them without repeated lookups.
 * The field order follows the constructor's parameter order, so any added view needs a matching
 * parameter in the same position.
 */
public final class FragmentKeypadBinding {
    public final AppCompatImageView btnCall;
    public final AppCompatImageView btnCancel;
    public final AutoFitEditText editTextPhoneNumber;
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
     * The layout argument is accepted but never stored. The binding keeps no reference to its root
     * view, so whoever creates it must hold the root if they need it. Each argument is stored as
     * given, with no null check.
     */
    public FragmentKeypadBinding(ConstraintLayout layout, AppCompatImageView btnCall, AppCompatImageView btnCancel, AutoFitEditText editTextPhoneNumber, AppCompatImageView imageNumber0, AppCompatImageView imageNumber1, AppCompatImageView imageNumber2, AppCompatImageView imageNumber3, AppCompatImageView imageNumber4, AppCompatImageView imageNumber5, AppCompatImageView imageNumber6, AppCompatImageView imageNumber7, AppCompatImageView imageNumber8, AppCompatImageView imageNumber9, AppCompatImageView imageNumberHash, AppCompatImageView imageNumberStar, FrameLayout pasteLayout, MaterialTextView textAddNumber, MaterialTextView textContactCounter, MaterialTextView textDialContactName, MaterialTextView textDialContactNumber) {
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
}

package com.belbezo.callscreen.dialer.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps only the quick response text views; the root and both buttons passed in are not stored.
 */
public final class LayoutDialogAddEditCallMessgaeBinding {
    public final TextInputEditText editTextQuickResponse;
    public final TextInputLayout textInputQuickResponse;

    /**
     * rootView, buttonCancel and buttonOkay are accepted but dropped after the constructor
     * returns.
     */
    public LayoutDialogAddEditCallMessgaeBinding(ConstraintLayout rootView, MaterialButton buttonCancel, MaterialButton buttonOkay, TextInputEditText editTextQuickResponse, TextInputLayout textInputQuickResponse) {
        this.editTextQuickResponse = editTextQuickResponse;
        this.textInputQuickResponse = textInputQuickResponse;
    }
}

package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutDialogAddBlockNumberManuallyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton block;

    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final TextInputEditText editTextMobileNumber;

    @NonNull
    public final TextInputLayout textInputMobileNumber;

    public LayoutDialogAddBlockNumberManuallyBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton block, @NonNull MaterialButton cancel, @NonNull TextInputEditText editTextMobileNumber, @NonNull TextInputLayout textInputMobileNumber) {
        this.rootView = rootView;
        this.block = block;
        this.cancel = cancel;
        this.editTextMobileNumber = editTextMobileNumber;
        this.textInputMobileNumber = textInputMobileNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogAddBlockNumberManuallyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogAddBlockNumberManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dialog_add_block_number_manually, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogAddBlockNumberManuallyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.block;
            MaterialButton block = ViewBindings.findChildViewById(rootView, id);
            if (block == null) {
                break missingId;
            }
            id = R.id.cancel;
            MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.edit_text_mobile_number;
            TextInputEditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (editTextMobileNumber == null) {
                break missingId;
            }
            id = R.id.text_input_mobile_number;
            TextInputLayout textInputMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (textInputMobileNumber == null) {
                break missingId;
            }
            return new LayoutDialogAddBlockNumberManuallyBinding((ConstraintLayout) rootView, block, cancel, editTextMobileNumber, textInputMobileNumber);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

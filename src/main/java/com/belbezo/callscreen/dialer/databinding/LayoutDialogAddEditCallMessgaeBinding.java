/*
 * Gives typed access to the add/edit quick response dialog layout. inflate builds the layout with
 * no parent and passes it to bind, which finds the two buttons, the text field and its wrapper by
 * id, and throws naming the first one it cannot find. Callers use the public fields to read the
 * entered text and attach button handlers.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belbezo.callscreen.dialer.R;

/**
 * The quick response text views and the dialog's two buttons.
 */
public final class LayoutDialogAddEditCallMessgaeBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton cancel;
    /**
     * Set from the constructor's buttonOkay parameter, which is bound to the view with id
     * add_or_edit.
     */
    public final MaterialButton addOrEdit;
    public final TextInputEditText editTextQuickResponse;
    public final TextInputLayout textInputQuickResponse;

    public LayoutDialogAddEditCallMessgaeBinding(ConstraintLayout rootView, MaterialButton buttonCancel, MaterialButton buttonOkay, TextInputEditText editTextQuickResponse, TextInputLayout textInputQuickResponse) {
        this.rootView = rootView;
        this.cancel = buttonCancel;
        this.addOrEdit = buttonOkay;
        this.editTextQuickResponse = editTextQuickResponse;
        this.textInputQuickResponse = textInputQuickResponse;
    }

    /**
     * Unlike the ad binding, this class does not implement ViewBinding, so getRoot is an ordinary
     * method here.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutDialogAddEditCallMessgaeBinding inflate(LayoutInflater inflater) {
        // With a null parent, layout attributes on the layout's root get no parent to produce
        // layout parameters, so the root view's size comes from whoever adds it, such as a dialog.
        return bind(inflater.inflate(R.layout.layout_dialog_add_edit_call_messgae, null, false));
    }

    /**
     * The result type of each lookup is inferred from its variable, so a view of another class
     * under a matching id throws ClassCastException when it is assigned.
     */
    public static LayoutDialogAddEditCallMessgaeBinding bind(View root) {
        // id tracks the lookup in progress so the exception below names the first view that was
        // not found.
        int id = R.id.cancel;
        MaterialButton cancel = ViewBindings.findChildViewById(root, id);
        if (cancel != null) {
            id = R.id.add_or_edit;
            MaterialButton addOrEdit = ViewBindings.findChildViewById(root, id);
            if (addOrEdit != null) {
                id = R.id.edit_text_quick_response;
                TextInputEditText edit = ViewBindings.findChildViewById(root, id);
                if (edit != null) {
                    id = R.id.text_input_quick_response;
                    TextInputLayout input = ViewBindings.findChildViewById(root, id);
                    if (input != null) {
                        return new LayoutDialogAddEditCallMessgaeBinding((ConstraintLayout) root, cancel, addOrEdit, edit, input);
                    }
                }
            }
        }
        // Only reached when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

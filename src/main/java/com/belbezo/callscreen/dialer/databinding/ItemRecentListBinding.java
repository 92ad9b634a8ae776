/*
 * Binds one recents list row to public fields. inflate always inflates the row detached and passes
 * it to bind, and the three-argument form attaches it afterwards when asked. bind performs eleven
 * lookups in nested ifs. Two of them, rowBG and text_delete, are required but kept in no field.
 * The other nine, plus the root, go into the binding only after all eleven succeed. Otherwise
 * control falls through to a single throw that names the id that failed.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.R;

/**
 * Views of one recents row.
 */
public final class ItemRecentListBinding implements ViewBinding {
    /**
     * The fields are public and not final, and there is no explicit constructor. bind fills them
     * after creating the instance, so an instance made directly with new has every field null
     * until it is assigned.
     */
    public AppCompatImageView imgCallLogDelete;
    public AppCompatImageView imgCallLogInfo;
    public AppCompatImageView imgCallLogOut;
    /**
     * Set by bind from the inflated root; getRoot returns it.
     */
    public ConstraintLayout rootView;
    /**
     * The row's foreground layout. Its background counterpart, rowBG, is only checked for presence
     * in bind.
     */
    public ConstraintLayout rowFG;
    public MaterialTextView txtCallLogContactDate;
    public MaterialTextView txtCallLogContactNameNumber;
    public MaterialTextView txtCallLogType;
    public MaterialTextView txtPhoneSim;
    public View view;

    /**
     * Returns null on an instance that was not built by bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Attaches binding.rootView only after bind succeeds, so a failed bind leaves viewGroup
     * unchanged. With attachToParent true, viewGroup must not be null.
     */
    public static ItemRecentListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        ItemRecentListBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) {
            viewGroup.addView(binding.rootView);
        }
        return binding;
    }

    /**
     * Always inflates detached. viewGroup may be null, in which case no parent layout params
     * apply.
     */
    public static ItemRecentListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return bind(layoutInflater.inflate(R.layout.item_recent_list, viewGroup, false));
    }

    public static ItemRecentListBinding bind(View root) {
        // i is set to each id just before its lookup. When a lookup returns null, control leaves
        // every nested if with i still holding that id. For example, a missing txt_phone_sim
        // reaches the throw with i equal to R.id.txt_phone_sim.
        int i = R.id.img_call_log_delete;
        AppCompatImageView deleteImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.img_call_log_delete);
        if (deleteImage != null) {
            i = R.id.img_call_log_info;
            AppCompatImageView infoImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.img_call_log_info);
            if (infoImage != null) {
                i = R.id.img_call_log_out;
                AppCompatImageView outImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.img_call_log_out);
                if (outImage != null) {
                    i = R.id.rowBG;
                    // rowBG must exist, but the result is only compared with null and then
                    // dropped.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.rowBG) != null) {
                        i = R.id.rowFG;
                        ConstraintLayout rowForeground = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.rowFG);
                        if (rowForeground != null) {
                            i = R.id.text_delete;
                            // text_delete is likewise required but not stored.
                            if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.text_delete) != null) {
                                i = R.id.txt_call_log_contact_date;
                                MaterialTextView dateText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.txt_call_log_contact_date);
                                if (dateText != null) {
                                    i = R.id.txt_call_log_contact_name_number;
                                    MaterialTextView nameNumberText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.txt_call_log_contact_name_number);
                                    if (nameNumberText != null) {
                                        i = R.id.txt_call_log_type;
                                        MaterialTextView typeText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.txt_call_log_type);
                                        if (typeText != null) {
                                            i = R.id.txt_phone_sim;
                                            MaterialTextView simText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.txt_phone_sim);
                                            if (simText != null) {
                                                i = R.id.view;
                                                View divider = ViewBindings.findChildViewById(root, R.id.view);
                                                if (divider != null) {
                                                    // Reached only when all eleven lookups found a view,
                                                    // so every field assigned here is non-null. The root
                                                    // cast can still throw ClassCastException if the
                                                    // root is not a ConstraintLayout.
                                                    ItemRecentListBinding binding = new ItemRecentListBinding();
                                                    binding.rootView = (ConstraintLayout) root;
                                                    binding.imgCallLogDelete = deleteImage;
                                                    binding.imgCallLogInfo = infoImage;
                                                    binding.imgCallLogOut = outImage;
                                                    binding.rowFG = rowForeground;
                                                    binding.txtCallLogContactDate = dateText;
                                                    binding.txtCallLogContactNameNumber = nameNumberText;
                                                    binding.txtCallLogType = typeText;
                                                    binding.txtPhoneSim = simText;
                                                    binding.view = divider;
                                                    return binding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The only exit for a failed lookup. Its message ends in the resource name of the id held
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}

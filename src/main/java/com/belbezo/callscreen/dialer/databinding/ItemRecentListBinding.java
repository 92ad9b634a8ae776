package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.google.android.datatransport.runtime.AutoValue_EventInternal;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.R;

import java.util.Map;

/**
 * Every field is typed Object because the class serves two unrelated roles. inflate() fills them
 * with views, while addMetadata() and build() treat the same fields as builder slots for an
 * AutoValue_EventInternal. One instance should be used in only one role, since the casts in each
 * role assume that role's types.
 */
public final class ItemRecentListBinding {
    public Object imgCallLogDelete;
    public Object imgCallLogInfo;
    public Object imgCallLogOut;
    public Object rootView;
    public Object rowFG;
    public Object txtCallLogContactDate;
    public Object txtCallLogContactNameNumber;
    public Object txtCallLogType;
    public Object txtPhoneSim;
    public Object view;

    /**
     * Inflates item_recent_list without attaching it to the parent, then looks up each required
     * child in a fixed order. The first missing child stops the search.
     */
    public static ItemRecentListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_recent_list, viewGroup, false);
        // i always holds the ID of the lookup in progress, so the exception at the end names
        // exactly the first view that was not found.
        int i = R.id.img_call_log_delete;
        AppCompatImageView deleteImage = (AppCompatImageView) BundleKt.findChildViewById(root, R.id.img_call_log_delete);
        if (deleteImage != null) {
            i = R.id.img_call_log_info;
            AppCompatImageView infoImage = (AppCompatImageView) BundleKt.findChildViewById(root, R.id.img_call_log_info);
            if (infoImage != null) {
                i = R.id.img_call_log_out;
                AppCompatImageView outImage = (AppCompatImageView) BundleKt.findChildViewById(root, R.id.img_call_log_out);
                if (outImage != null) {
                    i = R.id.rowBG;
                    // rowBG and text_delete are only checked for presence and never stored. The
                    // layout must still contain them, or inflation fails.
                    if ((ConstraintLayout) BundleKt.findChildViewById(root, R.id.rowBG) != null) {
                        i = R.id.rowFG;
                        ConstraintLayout rowForeground = (ConstraintLayout) BundleKt.findChildViewById(root, R.id.rowFG);
                        if (rowForeground != null) {
                            i = R.id.text_delete;
                            if ((MaterialTextView) BundleKt.findChildViewById(root, R.id.text_delete) != null) {
                                i = R.id.txt_call_log_contact_date;
                                MaterialTextView dateText = (MaterialTextView) BundleKt.findChildViewById(root, R.id.txt_call_log_contact_date);
                                if (dateText != null) {
                                    i = R.id.txt_call_log_contact_name_number;
                                    MaterialTextView nameNumberText = (MaterialTextView) BundleKt.findChildViewById(root, R.id.txt_call_log_contact_name_number);
                                    if (nameNumberText != null) {
                                        i = R.id.txt_call_log_type;
                                        MaterialTextView typeText = (MaterialTextView) BundleKt.findChildViewById(root, R.id.txt_call_log_type);
                                        if (typeText != null) {
                                            i = R.id.txt_phone_sim;
                                            MaterialTextView simText = (MaterialTextView) BundleKt.findChildViewById(root, R.id.txt_phone_sim);
                                            if (simText != null) {
                                                i = R.id.view;
                                                View divider = BundleKt.findChildViewById(root, R.id.view);
                                                if (divider != null) {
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
        // Reached only when some lookup returned null. getResourceName turns the ID in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Adds one entry to the map held in txtCallLogContactDate. The map must have been set first;
     * otherwise this throws. An existing key is overwritten by the Map's put.
     */
    public void addMetadata(String key, String value) {
        Map<String, String> map = (Map) this.txtCallLogContactDate;
        if (map != null) {
            map.put(key, value);
        } else {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
    }

    /**
     * Collects the names of every missing required slot before failing, so one exception lists all
     * problems at once. For example, if both rootView and imgCallLogInfo are null, the message
     * ends with " transportName eventMillis". rowFG, txtCallLogContactNameNumber, txtCallLogType,
     * txtPhoneSim and view are optional and may stay null.
     */
    public AutoValue_EventInternal build() {
        String str = (String) this.rootView == null ? " transportName" : "";
        if (this.imgCallLogDelete == null) {
            str = str.concat(" encodedPayload");
        }
        if (((Long) this.imgCallLogInfo) == null) {
            str = Fragment$5$$ExternalSyntheticOutline0.m(str, " eventMillis");
        }
        if (((Long) this.imgCallLogOut) == null) {
            str = Fragment$5$$ExternalSyntheticOutline0.m(str, " uptimeMillis");
        }
        if (((Map) this.txtCallLogContactDate) == null) {
            str = Fragment$5$$ExternalSyntheticOutline0.m(str, " autoMetadata");
        }
        // An empty string means every required slot was set.
        if (str.isEmpty()) {
            return new AutoValue_EventInternal((String) this.rootView, (Integer) this.rowFG, (EncodedPayload) this.imgCallLogDelete, (Long) this.imgCallLogInfo, (Long) this.imgCallLogOut, (Map) this.txtCallLogContactDate, (Integer) this.txtCallLogContactNameNumber, (String) this.txtCallLogType, (byte[]) this.txtPhoneSim, (byte[]) this.view);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }
}

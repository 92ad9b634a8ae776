/*
 * Holds typed references to the views of a change_video_item card: a premium icon, a status icon
 * and a thumbnail, under a MaterialCardView root. inflate inflates the layout without attaching it
 * and passes the root to bind. bind resolves the three images in order through nested checks and
 * throws, naming the first missing id, if any is absent.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;
import com.google.android.material.card.MaterialCardView;

/** Views of change_video_item. */
public final class ChangeVideoItemBinding {
    /**
     * Private and exposed only through getRoot.
     */
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final AppCompatImageView premiumIcon;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final AppCompatImageView thumbnail;

    /**
     * Reached only from bind, once every image has been found.
     */
    private ChangeVideoItemBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView premiumIcon,
            @NonNull AppCompatImageView statusIcon, @NonNull AppCompatImageView thumbnail) {
        this.rootView = rootView;
        this.premiumIcon = premiumIcon;
        this.statusIcon = statusIcon;
        this.thumbnail = thumbnail;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the card itself; attaching is done by
        // hand. A null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.change_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeVideoItemBinding bind(@NonNull View rootView) {
        // The nested ifs fall through to the throw with id left on the first id whose lookup
        // returned null; for example, a missing thumbnail leaves id equal to R.id.thumbnail.
        int id = R.id.premium_icon;
        AppCompatImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
        if (premiumIcon != null) {
            id = R.id.status_icon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon != null) {
                id = R.id.thumbnail;
                AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
                if (thumbnail != null) {
                    // The cast requires a MaterialCardView root; any other type throws
                    // ClassCastException.
                    return new ChangeVideoItemBinding((MaterialCardView) rootView, premiumIcon, statusIcon, thumbnail);
                }
            }
        }
        // Runs only after a failed lookup; the id's resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

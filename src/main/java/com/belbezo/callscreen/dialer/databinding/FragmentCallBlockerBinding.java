/*
 * Binds the fragment_call_blocker layout into a holder for its grant-permission button, its
 * permission and empty-list containers and the blocked-calls RecyclerView. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the four children in a fixed order
 * and either returns the holder or throws, naming the first missing id.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCallBlockerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonGrantPermission;

    @NonNull
    public final LinearLayout layoutPermission;

    @NonNull
    public final LinearLayout noBlockListLayout;

    @NonNull
    public final RecyclerView recyclerviewCallBlocker;

    /**
     * Public but unchecked: bind is the path that ensures every view exists, so a direct caller
     * must supply non-null views itself.
     */
    public FragmentCallBlockerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonGrantPermission, @NonNull LinearLayout layoutPermission, @NonNull LinearLayout noBlockListLayout, @NonNull RecyclerView recyclerviewCallBlocker) {
        this.rootView = rootView;
        this.buttonGrantPermission = buttonGrantPermission;
        this.layoutPermission = layoutPermission;
        this.noBlockListLayout = noBlockListLayout;
        this.recyclerviewCallBlocker = recyclerviewCallBlocker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCallBlockerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallBlockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so the root's layout params come from parent.
        // Attaching happens only through addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_call_blocker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallBlockerBinding bind(@NonNull View rootView) {
        int id;
        // The order of these lookups decides which id is reported. If both layout_permission and
        // recyclerview_call_blocker are absent, the message names layout_permission, because the
        // break leaves at the first null.
        missingId: {
            id = R.id.button_grant_permission;
            MaterialButton buttonGrantPermission = ViewBindings.findChildViewById(rootView, id);
            if (buttonGrantPermission == null) {
                break missingId;
            }
            id = R.id.layout_permission;
            LinearLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
            if (layoutPermission == null) {
                break missingId;
            }
            id = R.id.no_block_list_layout;
            LinearLayout noBlockListLayout = ViewBindings.findChildViewById(rootView, id);
            if (noBlockListLayout == null) {
                break missingId;
            }
            id = R.id.recyclerview_call_blocker;
            RecyclerView recyclerviewCallBlocker = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewCallBlocker == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentCallBlockerBinding((ConstraintLayout) rootView, buttonGrantPermission, layoutPermission, noBlockListLayout, recyclerviewCallBlocker);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

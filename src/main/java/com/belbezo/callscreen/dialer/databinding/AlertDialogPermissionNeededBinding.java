/*
 * Holds the four LinearLayout rows of the alert_dialog_permission_needed layout (call log,
 * contacts, notifications, phone) together with its LinearLayout root. inflate inflates the layout
 * and bind resolves each row by id, throwing as soon as one is missing. The public constructor
 * also lets a caller assemble an instance from views it already has, without any lookup.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbezo.callscreen.dialer.R;

/**
 * Views of the dialog that lists the permissions still missing.
 */
public final class AlertDialogPermissionNeededBinding implements ViewBinding {
    /**
     * Public, unannotated, final fields; nothing in this class checks values passed straight to
     * the constructor.
     */
    public final LinearLayout rootView;
    public final LinearLayout layoutCallLog;
    public final LinearLayout layoutContacts;
    public final LinearLayout layoutNotifications;
    public final LinearLayout layoutPhone;

    /**
     * Performs no null checks; only bind guarantees that every row was found.
     */
    public AlertDialogPermissionNeededBinding(LinearLayout rootView, LinearLayout layoutCallLog, LinearLayout layoutContacts, LinearLayout layoutNotifications, LinearLayout layoutPhone) {
        this.rootView = rootView;
        this.layoutCallLog = layoutCallLog;
        this.layoutContacts = layoutContacts;
        this.layoutNotifications = layoutNotifications;
        this.layoutPhone = layoutPhone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AlertDialogPermissionNeededBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertDialogPermissionNeededBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params because attachToRoot is false; bind then searches
        // the returned root, not the parent. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.alert_dialog_permission_needed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike a shared error path, each lookup throws at once, so rows are checked in the order
     * call_log, contacts, notifications, phone and only the first missing one is reported; for
     * example, with contacts and phone both absent, the message names layout_contacts.
     */
    public static AlertDialogPermissionNeededBinding bind(View rootView) {
        int id;
        id = R.id.layout_call_log;
        LinearLayout layoutCallLog = ViewBindings.findChildViewById(rootView, id);
        if (layoutCallLog == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_contacts;
        LinearLayout layoutContacts = ViewBindings.findChildViewById(rootView, id);
        if (layoutContacts == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_notifications;
        LinearLayout layoutNotifications = ViewBindings.findChildViewById(rootView, id);
        if (layoutNotifications == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_phone;
        LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
        if (layoutPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires a LinearLayout root; otherwise ClassCastException is thrown.
        return new AlertDialogPermissionNeededBinding((LinearLayout) rootView, layoutCallLog, layoutContacts, layoutNotifications, layoutPhone);
    }
}

/*
 * Pairs a ResolveInfo with a Drawable icon in two public mutable fields.
 */
package com.belbezo.callscreen.dialer.contact_info.model;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public final class Entry {
    public ResolveInfo bestResolve;
    public Drawable icon;
}

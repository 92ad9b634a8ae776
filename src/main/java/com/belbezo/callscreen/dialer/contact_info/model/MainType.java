package com.belbezo.callscreen.dialer.contact_info.model;

import androidx.sqlite.SQLite;

import kotlin.enums.EnumEntries;

/**
 * Contact detail kinds; ordinals follow declaration order.
 */
public enum MainType {
    PHONE,
    EMAIL;

    private static final EnumEntries entries = SQLite.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

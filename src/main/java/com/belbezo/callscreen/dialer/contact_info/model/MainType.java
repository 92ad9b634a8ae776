/*
 * Two kinds, PHONE and EMAIL, with an EnumEntries list built once from values().
 */
package com.belbezo.callscreen.dialer.contact_info.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MainType {
    PHONE,
    EMAIL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

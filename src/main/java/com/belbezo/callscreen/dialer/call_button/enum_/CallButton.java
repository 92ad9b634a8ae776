/*
 * Three call button kinds, SLIDE, DEFAULT and DOWNLOAD, with an EnumEntries list built once from
 * values().
 */
package com.belbezo.callscreen.dialer.call_button.enum_;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CallButton {
    SLIDE,
    DEFAULT,
    DOWNLOAD;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

/*
 * Lists the wallpaper source kinds; the entries list is built once from values() and the same list
 * is returned by each getEntries call.
 */
package com.belbezo.callscreen.dialer.utils;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum WallpaperType {
    RESOURCE, GALLERY, PHOTO, SYSTEM, VIDEO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    WallpaperType() {
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}

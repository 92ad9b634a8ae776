/*
 * Holds one process-wide list that any screen can set or read; it is lost when the process ends.
 */
package com.belbezo.callscreen.dialer.utils

import com.belbezo.callscreen.dialer.network.WallpaperPhotoEntity

/** In-memory photo wallpaper list; the photo tab shows it instead of requesting page 1. */
object Constant {
    var PSD_LIST: List<WallpaperPhotoEntity.Data>? = null
}

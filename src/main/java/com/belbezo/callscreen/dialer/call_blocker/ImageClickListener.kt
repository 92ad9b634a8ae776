package com.belbezo.callscreen.dialer.call_blocker

import android.view.View
import com.belbezo.callscreen.dialer.network.WallpaperPhotoEntity
import com.belbezo.callscreen.dialer.wallpaper.adapter.PhotoWallpaperAdapter

/**
 * Click on a photo wallpaper row: runs the photo wallpaper branch (classId 5) of
 * CallBlockerActivityExternalSyntheticLambda11 with the row's holder, fragment and item.
 */
class ImageClickListener(
    private val holder: PhotoWallpaperAdapter.ChangeImageViewHolder,
    private val onImageClick: PhotoWallpaperAdapter.OnImageClick,
    private val item: WallpaperPhotoEntity.Data?
) : View.OnClickListener by CallBlockerActivityExternalSyntheticLambda11(holder, onImageClick, item, 5)

/*
 * Sizes grid cells for the video wallpaper list.
 */
package com.belbezo.callscreen.dialer.call_button

import androidx.recyclerview.widget.GridLayoutManager
import com.belbezo.callscreen.dialer.wallpaper.fragments.VideoWallpaperFragment

/** Grid span of a video wallpaper row: an ad row (view type 1) takes the full width. */
class WallpaperSpanSizeLookup(private val fragment: VideoWallpaperFragment, private val spanCount: Int) :
    GridLayoutManager.SpanSizeLookup() {
    /**
     * With spanCount 3, an ad row fills all 3 columns and wallpapers sit three per line; a null
     * adapter gives every row a span of 1.
     */
    override fun getSpanSize(position: Int): Int =
        if (fragment.adapter?.getItemViewType(position) == 1) spanCount else 1
}

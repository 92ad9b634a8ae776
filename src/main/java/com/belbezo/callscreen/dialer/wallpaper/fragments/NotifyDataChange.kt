/*
 * Extension that redraws every item of the fragment's adapter, doing nothing while it is null.
 */
package com.belbezo.callscreen.dialer.wallpaper.fragments

fun VideoWallpaperFragment.notifyDataChange() {
    adapter?.notifyDataSetChanged()
}

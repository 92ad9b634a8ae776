/*
 * Retrofit callback that appends one page of wallpaper photos to PhotoWallpaperFragment's shared
 * list. Both outcomes stop and hide the shimmer and show the list. A response with data also adds
 * a null slot before the fourth item when no payload is stored, redraws the adapter and sets
 * isLastPages.
 */
package com.belbezo.callscreen.dialer.wallpaper.fragments

import android.view.View

import com.belbezo.callscreen.dialer.network.WallpaperPhotoEntity
import com.belbezo.callscreen.dialer.utils.Preferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MenuVisibilityCallbackOne constructor(private val fragment: PhotoWallpaperFragment) : Callback<WallpaperPhotoEntity> {

    override fun onResponse(call: Call<WallpaperPhotoEntity>, response: Response<WallpaperPhotoEntity>){

        fragment.binding.shimmerFrameLayout.stopShimmer()
        fragment.binding.shimmerFrameLayout.visibility = View.GONE
        fragment.binding.recyclerviewRingtone.visibility = View.VISIBLE

        // An empty or null body returns here, which leaves isLastPages unchanged.
        if (response.body()?.data.isNullOrEmpty()) return
        var i = 0
        for (list in response.body()?.data!!) {
            // Only index 3 matches, so five items A to E with no payload become A, B, C, null, D,
            // E.
            if (i==3){
                if (Preferences.getPayload(fragment.activity)==null) fragment.wallpaperPhotoArrayList.add(null)
                fragment.wallpaperPhotoArrayList.add(list)
            }else{
                fragment.wallpaperPhotoArrayList.add(list)
            }
            i++
        }
        fragment.adapter?.notifyDataSetChanged()

        fragment.isLastPages = response.body()?.haveNextPage != 1
    }

    /**
     * A failure stops and hides the shimmer and shows the list.
     */
    override fun onFailure(call: Call<WallpaperPhotoEntity>, t: Throwable) {
        fragment.binding.shimmerFrameLayout.stopShimmer()
        fragment.binding.shimmerFrameLayout.visibility = View.GONE
        fragment.binding.recyclerviewRingtone.visibility = View.VISIBLE
    }
}

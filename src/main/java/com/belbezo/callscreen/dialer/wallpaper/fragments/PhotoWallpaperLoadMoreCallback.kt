/*
 * Retrofit callback for a later page of photo wallpapers. It writes directly into the fragment's
 * loading flag, its load-more spinner, its list and its last-page flag, which the fragment's
 * paging code reads. Both outcomes clear the loading state before doing anything else.
 */
package com.belbezo.callscreen.dialer.wallpaper.fragments

import android.view.View

import com.belbezo.callscreen.dialer.network.WallpaperPhotoEntity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles a further page: entries are appended with no ad slot, and the loading flag is reset.
 */
class PhotoWallpaperLoadMoreCallback constructor(private val fragment: PhotoWallpaperFragment) : Callback<WallpaperPhotoEntity> {

    override fun onResponse(call: Call<WallpaperPhotoEntity>, response: Response<WallpaperPhotoEntity>){
        // Cleared before the empty check, so an empty page still allows another request.
        fragment.isLoadings = false
        fragment.binding.progressbarLoadMore.visibility = View.GONE
        // An empty or missing body returns early without updating isLastPages.
        if (response.body()?.data.isNullOrEmpty()) return
        // Entries are added to the end of the shared list in server order, and then the whole
        // adapter is refreshed.
        for (list in response.body()?.data!!) {
            fragment.wallpaperPhotoArrayList.add(list)
        }
        fragment.adapter?.notifyDataSetChanged()
        // Example: haveNextPage 1 keeps isLastPages false. A value of 0, or a missing value, sets
        // it to true.
        fragment.isLastPages = response.body()?.haveNextPage != 1
    }

    /**
     * On failure isLoadings is reset and the spinner hidden, so a further page can be requested again.
     */
    override fun onFailure(call: Call<WallpaperPhotoEntity>, t: Throwable) {
        fragment.isLoadings = false
        fragment.binding.progressbarLoadMore.visibility = View.GONE
    }
}

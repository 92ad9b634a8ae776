/*
 * Retrofit callback for a later page of video wallpapers. On any outcome it clears the fragment's
 * loading flag and hides its load-more spinner. On a non-empty page it also appends the items to
 * the fragment's list, refreshes the adapter and sets isLastPages from haveNextPage.
 */
package com.belbezo.callscreen.dialer.wallpaper.fragments

import android.view.View
import android.widget.ProgressBar

import com.belbezo.callscreen.dialer.network.WallpaperVideoEntity

import retrofit2.Call
import retrofit2.Response

/**
 * Appends a following page of results to the shared list.
 */
internal class VideoWallpaperLoadMoreCallback(private val fragment: VideoWallpaperFragment): retrofit2.Callback<WallpaperVideoEntity>{
    override fun onResponse(call: Call<WallpaperVideoEntity>, response: Response<WallpaperVideoEntity>) {
        // Reset before parsing so the next page can be requested even if this body is empty.
        fragment.isLoadings = false
        (fragment.binding.progressbarLoadMore as ProgressBar).visibility = View.GONE
        // The body is read here and again below for haveNextPage. Retrofit returns the same parsed
        // object both times.
        val arrayList = response.body()?.data
        if (arrayList != null && arrayList.isNotEmpty()) {
            for (i in arrayList) {
                fragment.wallpaperVideoArrayList.add(i)
            }
            fragment.adapter?.notifyDataSetChanged()
            // Any haveNextPage other than 1, including a missing body, marks the end; an empty
            // page leaves the flag unchanged.
            fragment.isLastPages = response.body()?.haveNextPage != 1
        }
    }

    override fun onFailure(call: Call<WallpaperVideoEntity>, t: Throwable) {
        // A failure leaves the list and isLastPages as they were, so the page that failed is still
        // the next one to ask for.
        fragment.isLoadings = false
        (fragment.binding.progressbarLoadMore as ProgressBar).visibility = View.GONE
    }
}

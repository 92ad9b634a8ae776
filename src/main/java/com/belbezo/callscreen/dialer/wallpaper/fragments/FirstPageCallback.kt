/*
 * Retrofit callback for the first wallpaper page request. On any response it stops and hides the
 * shimmer, shows the grid, appends the returned items to the fragment's wallpaperVideoArrayList
 * (sometimes with one null entry inserted), redraws the adapter and records whether another page
 * exists. On failure only the views are swapped and the list and flags stay as they were.
 */
package com.belbezo.callscreen.dialer.wallpaper.fragments

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.belbezo.callscreen.dialer.network.WallpaperVideoEntity
import com.belbezo.callscreen.dialer.utils.Preferences

import retrofit2.Call
import retrofit2.Response

class FirstPageCallback(private val fragment: VideoWallpaperFragment) : retrofit2.Callback<WallpaperVideoEntity> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onResponse(
        call: Call<WallpaperVideoEntity>,
        response: Response<WallpaperVideoEntity>
    ) {
        (fragment.binding.shimmerFrameLayout as ShimmerFrameLayout).stopShimmer()
        (fragment.binding.shimmerFrameLayout as ShimmerFrameLayout).visibility = View.GONE
        (fragment.binding.recyclerviewChangeBackground as RecyclerView).visibility = View.VISIBLE
        val arrayList = response.body()?.data
        // A non-2xx response reaches here with a null body in Retrofit, so it falls through like
        // an empty page: nothing is appended and isLastPages keeps its value.
        if (!arrayList.isNullOrEmpty()) {
            var i = 0
            for (data in arrayList) {
                // i counts items within this response only, so the null entry lands before the
                // fourth item of each page, and only when Preferences.getPayload returns null. For
                // example, items a to e with no payload become a, b, c, null, d, e.
                if (i == 3) {
                    if (Preferences.getPayload(fragment.activity) == null) {
                        fragment.wallpaperVideoArrayList.add(null)
                    }
                    fragment.wallpaperVideoArrayList.add(data)
                } else {
                    fragment.wallpaperVideoArrayList.add(data)
                }
                i++
            }
            fragment.adapter?.notifyDataSetChanged()
            // Any haveNextPage value other than 1, including 0 or 2, marks the list as finished.
            fragment.isLastPages = response.body()?.haveNextPage != 1
        }
    }

    override fun onFailure(call: Call<WallpaperVideoEntity>, t: Throwable) {
        (fragment.binding.shimmerFrameLayout as ShimmerFrameLayout).stopShimmer()
        (fragment.binding.shimmerFrameLayout as ShimmerFrameLayout).visibility = View.GONE
        (fragment.binding.recyclerviewChangeBackground as RecyclerView).visibility = View.VISIBLE
    }
}

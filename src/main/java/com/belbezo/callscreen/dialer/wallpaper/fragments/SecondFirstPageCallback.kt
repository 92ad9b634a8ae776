/*
 * Retrofit callback that fills the fragment's wallpaper grid from one page response. Whatever the
 * outcome, the shimmer is stopped and hidden and the RecyclerView is made visible. A non-empty
 * data list is appended in order to wallpaperVideoArrayList, the adapter is told everything
 * changed, and isLastPages is recomputed; an empty or null list changes nothing else.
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

internal class SecondFirstPageCallback(private val fragment: VideoWallpaperFragment) : retrofit2.Callback<WallpaperVideoEntity> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onResponse(
        call: Call<WallpaperVideoEntity>,
        response: Response<WallpaperVideoEntity>
    ) {
        (fragment.binding.shimmerFrameLayout as ShimmerFrameLayout).stopShimmer()
        (fragment.binding.shimmerFrameLayout as ShimmerFrameLayout).visibility = View.GONE
        (fragment.binding.recyclerviewChangeBackground as RecyclerView).visibility = View.VISIBLE
        val arrayList = response.body()?.data
        // The body is null for unsuccessful HTTP responses, so those take the same path as an
        // empty page.
        if (!arrayList.isNullOrEmpty()) {
            var i = 0
            for (data in arrayList) {
                // Because i restarts at 0 for each response, the optional null slot is counted per
                // page. With six items and no stored payload the list grows by seven: three items,
                // null, then the remaining three.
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
            // The flag is true unless the server reports haveNextPage exactly equal to 1.
            fragment.isLastPages = response.body()?.haveNextPage != 1
        }
    }

    override fun onFailure(call: Call<WallpaperVideoEntity>, t: Throwable) {
        (fragment.binding.shimmerFrameLayout as ShimmerFrameLayout).stopShimmer()
        (fragment.binding.shimmerFrameLayout as ShimmerFrameLayout).visibility = View.GONE
        (fragment.binding.recyclerviewChangeBackground as RecyclerView).visibility = View.VISIBLE
    }
}

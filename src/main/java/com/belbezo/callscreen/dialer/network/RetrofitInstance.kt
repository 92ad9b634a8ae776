/*
 * Holds one wallpaper helper that fetches a page of photo wallpapers through a service built for
 * the given URL.
 */
package com.belbezo.callscreen.dialer.network

import retrofit2.Call

/** Photo wallpaper pages from the content server at a given base URL. */
object RetrofitInstance {
    val instanceWallpaper = WallpaperApi()

    class WallpaperApi {
        // A fresh client is built for every request.
        fun getWallpaperPSD(url: String, page: Int): Call<WallpaperPhotoEntity> =
            ApiClient.getRetrofit(url).create(APIService::class.java).getPhotoWallPapers(page)
    }
}

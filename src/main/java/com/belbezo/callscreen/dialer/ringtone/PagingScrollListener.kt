/*
 * Drives endless scrolling for three kinds of list host by adapting them to
 * PaginationScrollListener. The host is held as Any, and classId decides which concrete type it is
 * cast to, so every property read and every load request goes through the same three-way branch.
 * isLastPage and isLoading only report the host's own isLastPages and isLoadings flags.
 * loadMoreItems marks the host as loading, moves it to the next page, shows its load-more progress
 * bar and enqueues a Retrofit call built from the host's url, and that host's callback then
 * handles the reply. The layout manager passed in must be a LinearLayoutManager, because it is
 * cast before it reaches the base constructor.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.util.Patterns
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.network.APIService
import com.belbezo.callscreen.dialer.network.ApiClient
import com.belbezo.callscreen.dialer.network.RingtoneEntity
import com.belbezo.callscreen.dialer.utils.PaginationScrollListener
import com.belbezo.callscreen.dialer.wallpaper.fragments.PhotoWallpaperFragment
import com.belbezo.callscreen.dialer.wallpaper.fragments.PhotoWallpaperLoadMoreCallback
import com.belbezo.callscreen.dialer.wallpaper.fragments.VideoWallpaperFragment
import com.belbezo.callscreen.dialer.wallpaper.fragments.VideoWallpaperLoadMoreCallback
import retrofit2.Call

// classId selects the host: 0 = RingtoneActivity, 1 = PhotoWallpaperFragment, otherwise VideoWallpaperFragment
internal class PagingScrollListener(
    private val host: Any,
    layoutManager: RecyclerView.LayoutManager?,
    private val classId: Int
) : PaginationScrollListener(layoutManager as LinearLayoutManager) {

    /**
     * The flag lives on the host, not here, so the host's callbacks can change it directly. If
     * classId does not match the host's real type, the cast throws ClassCastException.
     */
    override val isLastPage: Boolean
        get() = when (classId) {
            0 -> {
                (host as RingtoneActivity).isLastPages
            }

            1 -> {
                (host as PhotoWallpaperFragment).isLastPages
            }

            else -> {
                (host as VideoWallpaperFragment).isLastPages
            }
        }

    override val isLoading: Boolean
        get() = when (classId) {
            0 -> {
                (host as RingtoneActivity).isLoadings
            }

            1 -> {
                (host as PhotoWallpaperFragment).isLoadings
            }

            else -> {
                (host as VideoWallpaperFragment).isLoadings
            }
        }

    override fun loadMoreItems() {
        when (classId) {
            0 -> {
                val act = host as RingtoneActivity
                // The loading flag is set and the page is advanced before the URL check. For
                // example, page 1 becomes 2, and page 2 is what getRingtones asks for.
                act.isLoadings = true
                act.page = act.page + 1
                act.binding.progressbarLoadMore.visibility = View.VISIBLE
                val apiURL = act.url
                // A null url, or one that Patterns.WEB_URL rejects, sends no request. For the
                // ringtone host, only RingtoneLoadMoreCallback clears isLoadings and hides the
                // progress bar again.
                if (apiURL != null && Patterns.WEB_URL.matcher(apiURL).matches()) {
                    val apiService = ApiClient.getRetrofit(apiURL).create(APIService::class.java)
                    val call: Call<RingtoneEntity?> = apiService.getRingtones(act.page)
                    call.enqueue(RingtoneLoadMoreCallback(act))
                }
            }

            1 -> {
                val act = host as PhotoWallpaperFragment
                act.isLoadings = true
                act.page = act.page + 1
                act.binding.progressbarLoadMore.visibility = View.VISIBLE
                val apiURL = act.url
                if (apiURL != null && Patterns.WEB_URL.matcher(apiURL).matches()) {
                    val apiService = ApiClient.getRetrofit(apiURL).create(APIService::class.java)
                    val call = apiService.getPhotoWallPapers(act.page)
                    call.enqueue(PhotoWallpaperLoadMoreCallback(act))
                }
            }

            else -> {
                val act = host as VideoWallpaperFragment
                act.isLoadings = true
                act.page = act.page + 1
                act.binding.progressbarLoadMore.visibility = View.VISIBLE
                val apiURL = act.url
                if (apiURL != null && Patterns.WEB_URL.matcher(apiURL).matches()) {
                    val apiService = ApiClient.getRetrofit(apiURL).create(APIService::class.java)
                    val call = apiService.getVideoWallPapers(act.page)
                    call.enqueue(VideoWallpaperLoadMoreCallback(act))
                }
            }
        }
    }
}

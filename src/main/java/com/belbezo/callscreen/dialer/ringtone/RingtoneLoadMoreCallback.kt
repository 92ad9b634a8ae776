/*
 * Receives each load-more page that PagingScrollListener requests for RingtoneActivity. It clears
 * the loading state, then appends the new items and updates isLastPages.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.view.View
import com.belbezo.callscreen.dialer.network.RingtoneEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RingtoneLoadMoreCallback(private val activity: RingtoneActivity) :
    Callback<RingtoneEntity?> {
    override fun onResponse(
        call: Call<RingtoneEntity?>,
        response: Response<RingtoneEntity?>
    ) {
        // Clearing isLoadings first, before the body is checked, lets a later scroll request again
        // even when this reply carries no items.
        this.activity.isLoadings = false
        this.activity.binding.progressbarLoadMore.visibility = View.GONE

        val body = response.body()
        if (body != null) {
            val dataItems = body.data
            if (dataItems != null) for (item in dataItems) {
                activity.ringtoneList.add(item)
            }
        }
        activity.adapter?.notifyDataSetChanged()
        val rRes = response.body()
        // The rule matches the first load: only haveNextPage equal to 1 keeps paging open, and a
        // null body ends it.
        activity.isLastPages = (rRes == null || rRes.haveNextPage != 1)
    }

    /**
     * Failure clears isLoadings and hides the progress bar, so a later scroll can request again.
     */
    override fun onFailure(call: Call<RingtoneEntity?>, t: Throwable) {
        this.activity.isLoadings = false
        this.activity.binding.progressbarLoadMore.visibility = View.GONE
    }
}

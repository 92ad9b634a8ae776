/*
 * Handles the reply for the first page of ringtones on RingtoneActivity. It takes the shimmer
 * placeholder away, shows the list, appends the returned items to ringtoneList, notifies the
 * adapter and sets isLastPages from the server's haveNextPage value.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.view.View
import android.widget.Toast
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.network.RingtoneEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RingtoneInitialCallback(private val activity: RingtoneActivity) :
    Callback<RingtoneEntity?> {
    override fun onResponse(
        call: Call<RingtoneEntity?>,
        response: Response<RingtoneEntity?>
    ) {
        activity.binding.shimmerFrameLayout.startShimmer()
        activity.binding.shimmerFrameLayout.visibility = View.GONE
        activity.binding.recyclerviewRingtone.visibility = View.VISIBLE
        val body = response.body()
        // A null body or a null data list adds nothing, but the views still switch and the adapter
        // is still notified.
        if (body != null) {
            val dataItems = body.data
            if (dataItems != null) for (item in dataItems) {
                activity.ringtoneList.add(item)
            }
        }
        activity.adapter?.notifyDataSetChanged()
        val rRes = response.body()
        // For example, haveNextPage 1 gives false and 0 gives true. A null body, which Retrofit
        // returns for an unsuccessful HTTP response, also gives true.
        activity.isLastPages = !(rRes != null && rRes.haveNextPage == 1)
    }

    /**
     * On failure the shimmer is stopped and hidden, the list is revealed and a message is shown.
     */
    override fun onFailure(call: Call<RingtoneEntity?>, t: Throwable) {
        activity.binding.shimmerFrameLayout.stopShimmer()
        activity.binding.shimmerFrameLayout.visibility = View.GONE
        activity.binding.recyclerviewRingtone.visibility = View.VISIBLE
        Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
    }
}

/*
 * Handles a ringtone page reply with the same steps as RingtoneInitialCallback. It switches from
 * shimmer to list, appends the items, notifies the adapter and sets isLastPages from haveNextPage.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.view.View
import android.widget.Toast
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.network.RingtoneEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RingtoneRefreshCallback(private val activity: RingtoneActivity) :
    Callback<RingtoneEntity?> {
    override fun onResponse(
        call: Call<RingtoneEntity?>,
        response: Response<RingtoneEntity?>
    ) {
        activity.binding.shimmerFrameLayout.startShimmer()
        activity.binding.shimmerFrameLayout.visibility = View.GONE
        activity.binding.recyclerviewRingtone.visibility = View.VISIBLE
        val body = response.body()
        if (body != null) {
            val dataItems = body.data
            // Items are added to the existing ringtoneList, so earlier entries stay in front of
            // the new ones.
            if (dataItems != null) for (item in dataItems) {
                activity.ringtoneList.add(item)
            }
        }
        activity.adapter?.notifyDataSetChanged()
        val rRes = response.body()
        // Only a body with haveNextPage equal to 1 leaves paging open. For example, a value of 0
        // or an error reply with a null body marks the list as finished.
        activity.isLastPages = !(rRes != null && rRes.haveNextPage == 1)
    }

    /**
     * A failure leaves ringtoneList and isLastPages unchanged. Only the views switch and a
     * no-connection toast appears.
     */
    override fun onFailure(call: Call<RingtoneEntity?>, t: Throwable) {
        activity.binding.shimmerFrameLayout.stopShimmer()
        activity.binding.shimmerFrameLayout.visibility = View.GONE
        activity.binding.recyclerviewRingtone.visibility = View.VISIBLE
        Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
    }
}

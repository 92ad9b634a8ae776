/*
 * Shows the language list: installs an AnnouncerLanguageAdapter over locateList in the activity's
 * recycler view, then stops and hides the shimmer placeholder and reveals the list.
 */
package com.belbezo.callscreen.dialer.announcer

import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import java.util.Locale
import com.belbezo.callscreen.dialer.announcer.adapter.AnnouncerLanguageAdapter

class AnnouncerLanguageActivityLocateTask(private val activity: AnnouncerLanguageActivity, private val locateList: ArrayList<Locale>) {
    /**
     * The adapter is set before the list turns visible, so the list appears already filled.
     */
    fun execute() {
        (activity.binding.recyclerviewLanguage as RecyclerView).adapter = AnnouncerLanguageAdapter(activity.applicationContext, locateList, activity)
        (activity.binding.shimmerLanguage as ShimmerFrameLayout).stopShimmer()
        (activity.binding.shimmerLanguage as ShimmerFrameLayout).visibility = android.view.View.GONE
        (activity.binding.recyclerviewLanguage as RecyclerView).visibility = android.view.View.VISIBLE
    }
}

/*
 * Subclasses supply isLoading, isLastPage and loadMoreItems. On each scroll event the listener
 * compares the visible rows with the adapter's size, and it asks for the next page only when the
 * last rows are on screen.
 */
package com.belbezo.callscreen.dialer.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page when the list is scrolled to its last rows. */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    abstract val isLastPage: Boolean
    abstract val isLoading: Boolean
    /**
     * Fires on every scroll event that meets the test until isLoading turns true, so an
     * implementation should set that flag as soon as it starts a load.
     */
    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Example: 10 children shown from position 40 with 50 items gives 50 >= 50, so the next
        // page is requested. A first position of -1 means no row is laid out, and nothing is
        // requested.
        if (!isLoading && !isLastPage &&
            visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
            firstVisibleItemPosition >= 0
        ) {
            loadMoreItems()
        }
    }
}

/*
 * Queries the whole call log once in onCreate, sorted by date descending, and hands the cursor to
 * the adapter. Without call-log permission the query throws SecurityException; it is printed and
 * the list stays empty. onDestroy swaps the cursor out and closes it.
 */
package com.belbezo.callscreen.dialer.full_recent_history

import android.os.Bundle
import android.provider.CallLog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.full_recent_history.adpater.FullRecentHistoryAdapter

/**
 * The whole call log, newest first, without the recents tab's grouping and limit.
 */
class FullRecentHistoryActivity : AppCompatActivity() {

    private val adapter = FullRecentHistoryAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_recent_history)
        val list = findViewById<RecyclerView>(R.id.recyclerview_full_history)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        try {
            // The query runs on the main thread, and a null result is passed straight to the
            // adapter.
            adapter.swapCursor(
                contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DATE + " DESC")
            )
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        adapter.swapCursor(null)?.close()
        super.onDestroy()
    }
}

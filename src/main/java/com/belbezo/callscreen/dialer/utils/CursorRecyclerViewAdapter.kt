/*
 * Base class for lists backed by a database cursor. Subclasses implement only the two-argument
 * bind. Row count and positioning come from the held cursor, which is replaced through swapCursor.
 */
package com.belbezo.callscreen.dialer.utils

import android.database.Cursor

import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter over a Cursor: one row per cursor row, bound with the cursor moved to it. */
abstract class CursorRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var cursor: Cursor? = null
        private set

    abstract fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, cursor: Cursor?)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, getItem(position))
    }

    /**
     * With no cursor the list has no rows, so binding never calls getItem without a cursor.
     */
    override fun getItemCount(): Int = cursor?.count ?: 0

    /** The cursor moved to the position; IllegalStateException when there is no cursor or no such row. */
    fun getItem(position: Int): Cursor {
        val c = cursor ?: throw IllegalStateException("No cursor")
        if (!c.moveToPosition(position)) throw IllegalStateException("No row at position $position")
        return c
    }

    /** Shows the new cursor (null empties the list) and returns the old one without closing it. */
    fun swapCursor(newCursor: Cursor?): Cursor? {
        // Passing the cursor already held does nothing and returns null, so the caller is not
        // handed the live cursor as the old one.
        if (newCursor === cursor) return null
        val old = cursor
        cursor = newCursor
        // Every swap redraws the whole list; no per-row change events are sent.
        notifyDataSetChanged()
        return old
    }
}

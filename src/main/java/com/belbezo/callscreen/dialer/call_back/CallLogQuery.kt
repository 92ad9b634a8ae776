/*
 * Runs a content-resolver query with an optional single sort column and an SQL filter, and picks
 * the query form by platform level. On Android O and later, sort and selection go into a Bundle of
 * query arguments. On older levels it builds a "column ASC/DESC" sort string and calls the
 * five-argument query.
 */
package com.belbezo.callscreen.dialer.call_back

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle

fun queryCallLog(
    resolver: ContentResolver,
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortColumn: String?,
    ascending: Boolean
): Cursor? {
    val limit: Int? = null
    val offset: Int? = null

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val bundle = Bundle()

        limit?.let {
            bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, it)
        }
        offset?.let {
            bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, it)
        }

        // Sort
        if (!sortColumn.isNullOrBlank()) {
            bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(sortColumn))
            val direction = if (ascending) ContentResolver.QUERY_SORT_DIRECTION_ASCENDING
            else ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, direction)
        }

        // Filters
        if (!selection.isNullOrBlank()) {
            bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
        }
        if (selectionArgs != null) {
            bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
        }

        // Query with Bundle
        resolver.query(uri, projection, bundle, null)
    } else {
        // For older API versions, build the sortOrder string
        var sortOrder = ""
        if (!sortColumn.isNullOrBlank()) {
            // For example, sortColumn "date" with ascending false gives "date DESC"; with no
            // column, sortOrder stays empty.
            sortOrder = "$sortColumn ${if (ascending) "ASC" else "DESC"}"
        }

        resolver.query(uri, projection, selection, selectionArgs, sortOrder)
    }
}

/*
 * Builds a sorted, optionally paged query against a content provider and runs it on the IO
 * dispatcher, so the calling coroutine suspends until the Cursor, possibly null, comes back.
 * Android O and later pass every option in a query-args Bundle, while older releases fall back to
 * an SQL sort string.
 */
package com.belbezo.callscreen.dialer.contact_info

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentResolver.getCallLogs(
    uri: Uri,
    projection: Array<out String?>?,
    orderColumn: String,
    ascending: Boolean = false,
    selection: String?,
    selectionArgs: Array<out String?>?,
    limit: Int? = null,
    offset: Int? = null
): Cursor? = withContext(Dispatchers.IO) {
    // The QUERY_ARG keys and the Bundle overload of query exist from API 26 only.
    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {

        val queryArgs:Bundle = Bundle()
        if (limit != null) {
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
        }
        if (offset != null) {
            queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
        }
        queryArgs.putStringArray(
            ContentResolver.QUERY_ARG_SORT_COLUMNS,
            arrayOf(orderColumn)
        )
        queryArgs.putInt(
            ContentResolver.QUERY_ARG_SORT_DIRECTION,
            if (ascending) ContentResolver.QUERY_SORT_DIRECTION_ASCENDING
            else ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
        )
        if (selectionArgs != null) {
            queryArgs.putStringArray(
                ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                selectionArgs
            )
        }
        queryArgs.putString(
            ContentResolver.QUERY_ARG_SQL_SELECTION,
            selection
        )
        query(uri, projection, queryArgs, null)

    }else{
        // limit and offset are not applied here; orderColumn "date" with ascending false sorts by
        // "date DESC".
        query(uri, projection, selection, selectionArgs, orderColumn + if (ascending) " ASC" else " DESC")
    }
}

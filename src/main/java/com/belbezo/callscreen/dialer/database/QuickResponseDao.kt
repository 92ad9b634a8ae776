/*
 * Data access for quick response rows: one observable query for the whole list, and suspend writes
 * that must be called from a coroutine.
 */
package com.belbezo.callscreen.dialer.database

import androidx.lifecycle.LiveData

/**
 * Suspend-style DAO; write methods complete asynchronously.
 */
interface QuickResponseDao {
    /**
     * LiveData re-emits whenever the table changes.
     */
    fun getAllQuickResponses(): LiveData<List<QuickResponseEntity>>

    suspend fun insert(response: QuickResponseEntity)

    suspend fun update(response: QuickResponseEntity)

    /**
     * Deletes by id; a null id matches no row.
     */
    suspend fun deleteQuickResponseItem(id: Int?)
}

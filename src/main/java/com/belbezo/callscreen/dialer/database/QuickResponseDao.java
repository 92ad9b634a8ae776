package com.belbezo.callscreen.dialer.database;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style DAO; write methods take a Continuation and complete asynchronously.
 */
public interface QuickResponseDao {
    /**
     * LiveData re-emits whenever the table changes.
     */
    LiveData<List<QuickResponseEntity>> getAllQuickResponses();

    Object insert(QuickResponseEntity quickResponseEntity, Continuation<? super Unit> continuation);

    Object update(QuickResponseEntity quickResponseEntity, Continuation<? super Unit> continuation);

    /**
     * Deletes by id; a null id matches no row.
     */
    Object deleteQuickResponseItem(Integer num, Continuation<? super Unit> continuation);
}

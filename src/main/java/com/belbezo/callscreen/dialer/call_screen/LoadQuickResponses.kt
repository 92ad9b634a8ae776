/*
 * Registers a classId 3 CallScreenObserver on the stored quick responses, bound to the activity's
 * lifecycle. If the database client, the database or the DAO is null, nothing is observed.
 */
package com.belbezo.callscreen.dialer.call_screen

import com.belbezo.callscreen.dialer.database.DatabaseClient

suspend fun loadQuickResponses(activity: CallScreen1Activity) {
    val dbClient = DatabaseClient.getInstance(activity.applicationContext)
    if (dbClient != null) {
        val appDatabase = dbClient.appDatabase
        if (appDatabase != null) {
            val quickResponseDao = appDatabase.quickResponseDao()
            if (quickResponseDao != null) {
                // LiveData.observe must run on the main thread, so callers need a main-thread
                // coroutine context.
                quickResponseDao.getAllQuickResponses().observe(activity, CallScreenObserver(activity, 3))
            }
        }
    }
}

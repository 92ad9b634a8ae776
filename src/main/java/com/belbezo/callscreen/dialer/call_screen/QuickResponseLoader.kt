/*
 * Observes all quick responses from the app database for as long as the activity's lifecycle
 * allows.
 */
package com.belbezo.callscreen.dialer.call_screen

import com.belbezo.callscreen.dialer.database.DatabaseClient

class QuickResponseLoader(
    private val activity: CallScreen1Activity,
) {
    fun load() {
        // A null client, database, DAO or result skips observing.
        DatabaseClient.getInstance(activity.applicationContext)?.appDatabase?.quickResponseDao()
            ?.getAllQuickResponses()?.observe(
                activity,
                CallScreen1ActivityObserver(activity, 3)
            )
    }
}

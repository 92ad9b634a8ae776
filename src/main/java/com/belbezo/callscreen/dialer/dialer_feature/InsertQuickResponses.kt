/*
 * Saves each array string as a static quick-response entity whose id is its array index.
 */
package com.belbezo.callscreen.dialer.dialer_feature

import com.belbezo.callscreen.dialer.database.DatabaseClient
import com.belbezo.callscreen.dialer.database.QuickResponseEntity

suspend fun insertQuickResponses(quickResponse: Array<String?>?, activity: DialerActivity) {
    // A null or empty array inserts nothing.
    if (quickResponse.isNullOrEmpty()) return
    for (i in quickResponse.indices) {
        val responseEntity = QuickResponseEntity()
        responseEntity.messageText = quickResponse[i]
        responseEntity.id = i
        responseEntity.valueIsStatic = true
        // A null client, database or DAO skips that row's insert.
        DatabaseClient.getInstance(activity.applicationContext)?.appDatabase?.quickResponseDao()
            ?.insert(responseEntity)
    }
}

/*
 * Keeps one process-wide DatabaseClient. It builds the Room AppDatabase in a file named
 * tbl_quick_response with destructive fallback, so a version change that has no migration
 * recreates the database instead of failing.
 */
package com.belbezo.callscreen.dialer.database

import android.content.Context
import androidx.room.Room

class DatabaseClient private constructor(context: Context?) {
    val appDatabase: AppDatabase?

    init {
        appDatabase = if (context != null) {
            Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "tbl_quick_response"
            ).fallbackToDestructiveMigration()
                .build()
        } else {
            null
        }
    }

    companion object {
        private var mInstance: DatabaseClient? = null

        /**
         * Synchronized, so concurrent first calls create only one instance. The context passed on
         * the first call decides the database for the whole process.
         */
        @Synchronized
        fun getInstance(context: Context?): DatabaseClient? {
            if (mInstance == null) {
                mInstance = DatabaseClient(context)
            }
            return mInstance
        }
    }
}

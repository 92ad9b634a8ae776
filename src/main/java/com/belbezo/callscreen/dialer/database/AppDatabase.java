/*
 * A Room database base class that exposes QuickResponseDao through one abstract accessor, which
 * Room implements.
 */
package com.belbezo.callscreen.dialer.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract QuickResponseDao quickResponseDao();
}

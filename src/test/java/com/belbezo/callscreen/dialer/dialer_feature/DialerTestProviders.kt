/*
 * Stands in for the contacts and call-log content providers with one in-memory SQLite table each.
 * Queries read from a per-URI source, which may be a subquery built over that table. Inserts,
 * updates and deletes change the single table and then notify the URI, and query cursors register
 * for that URI, so loaders and observers in the app reload. DialerProviders registers each
 * provider under its platform authority. The add and count helpers let tests seed rows and check
 * the results directly.
 */
package com.belbezo.callscreen.dialer.dialer_feature

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CallLog
import org.robolectric.Robolectric

/** In-memory SQLite stand-ins for the contacts and call-log providers the dialer tabs read. */
abstract class DialerSqlProvider(private val schema: String) : ContentProvider() {
    /**
     * Set in onCreate, which Robolectric runs when the provider is set up. A database created with
     * a null path lives only in memory, so it is lost with the provider.
     */
    lateinit var db: SQLiteDatabase
    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(schema)
        return true
    }
    abstract fun source(uri: Uri): String
    abstract val table: String
    override fun getType(uri: Uri): String? = null
    /**
     * The cursor registers for the queried URI, so the notifyChange calls in insert, update and
     * delete make the app reload its data.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        db.query(source(uri), projection, selection, args, null, null, sort).also { it.setNotificationUri(context!!.contentResolver, uri) }
    /**
     * The returned URI carries the new row id; SQLite's insert yields -1 on failure.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert(table, null, values)).also { context!!.contentResolver.notifyChange(uri, null) }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        db.update(table, values, selection?.replace("_id", "contact_id"), args).also { context!!.contentResolver.notifyChange(uri, null) }
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int =
        db.delete(table, selection, args).also { context!!.contentResolver.notifyChange(uri, null) }
}

/** content://com.android.contacts: one phone row per contact number. */
class TestContactsProvider : DialerSqlProvider(
    "CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, lookup TEXT, display_name TEXT, " +
        "starred INTEGER DEFAULT 0, data1 TEXT, photo_uri TEXT, photo_thumb_uri TEXT, photo_id INTEGER, contact_status TEXT)"
) {
    override val table = "data"
    /**
     * /contacts collapses the data rows into one row per contact_id. Starred is the maximum over
     * the contact's rows, turned into text. A contacts/filter/<term> URI keeps only names
     * containing the term, escaped as a LIKE literal. /phone_lookup/<number> matches data1
     * exactly, and any other path reads the raw data table.
     */
    override fun source(uri: Uri): String = when {
        uri.path!!.startsWith("/contacts") ->
            "(SELECT contact_id AS _id, lookup, display_name, display_name AS display_name_alt, photo_uri, photo_thumb_uri, " +
                "photo_id, contact_status, (MAX(starred) || '') AS starred, 1 AS has_phone_number FROM data " +
                // contacts/filter/<term>: names containing the term
                (if (uri.pathSegments.getOrNull(1) == "filter") "WHERE display_name LIKE " +
                    android.database.DatabaseUtils.sqlEscapeString("%" + uri.lastPathSegment + "%") + " " else "") +
                "GROUP BY contact_id)"
        uri.path!!.startsWith("/phone_lookup") ->
            "(SELECT contact_id AS _id, display_name, lookup FROM data WHERE data1 = " +
                android.database.DatabaseUtils.sqlEscapeString(uri.lastPathSegment ?: "") + ")"
        else -> "data"
    }
    /**
     * Adds one phone row with lookup key "lookup" + id, so id 2 gets "lookup2". Starred is stored
     * as 1 or 0.
     */
    fun add(id: Long, name: String, number: String, starred: Boolean = false) {
        db.insert("data", null, ContentValues().apply {
            put("contact_id", id); put("lookup", "lookup$id"); put("display_name", name); put("data1", number)
            put("starred", if (starred) 1 else 0)
        })
    }
}

/** content://call_log: the calls table. */
class TestCallLogProvider : DialerSqlProvider(
    "CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, date INTEGER, duration INTEGER, new INTEGER, " +
        "type INTEGER, subscription_id TEXT, subscription_component_name TEXT, numberlabel TEXT)"
) {
    override val table = "calls"
    override fun source(uri: Uri) = "calls"
    /**
     * Each call defaults to an incoming call. The tests pass descending dates, which fix the order
     * the app shows.
     */
    fun add(number: String, date: Long, type: Int = CallLog.Calls.INCOMING_TYPE) {
        db.insert("calls", null, ContentValues().apply { put("number", number); put("date", date); put("type", type) })
    }
    /**
     * Counts the rows directly in the table, bypassing the provider's notification path.
     */
    fun count(): Int = db.rawQuery("SELECT COUNT(*) FROM calls", null).use { it.moveToFirst(); it.getInt(0) }
}

object DialerProviders {
    /**
     * Each call creates and registers a new provider, so tests keep the returned instance to seed
     * it.
     */
    fun contacts(): TestContactsProvider = Robolectric.setupContentProvider(TestContactsProvider::class.java, "com.android.contacts")
    fun callLog(): TestCallLogProvider = Robolectric.setupContentProvider(TestCallLogProvider::class.java, "call_log")
}

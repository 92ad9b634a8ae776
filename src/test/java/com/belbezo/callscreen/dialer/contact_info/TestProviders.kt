/*
 * Registers content providers backed by in-memory SQLite under the authorities of the contacts,
 * call-log and blocked-number providers, so screens that use the content resolver read and write
 * rows the tests can seed and inspect. SqlProvider maps every URI to a table or sub-query for
 * reads and to a table for writes, and notifies observers after insert, update and delete so
 * screens refresh. Subclasses add schemas, seed helpers and the provider calls the block list
 * needs. TestProviders builds and registers each provider and can make the app the default dialer.
 */
package com.belbezo.callscreen.dialer.contact_info

import android.app.Application
import android.app.role.RoleManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.telecom.TelecomManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** In-memory SQLite stand-ins for the system providers the contact and blocker screens read. */
abstract class SqlProvider(private val schema: String) : ContentProvider() {
    /**
     * Set in onCreate; touching it before the provider is created throws.
     */
    lateinit var db: SQLiteDatabase
    override fun onCreate(): Boolean {
        // A null path creates an in-memory database that is lost when the provider object goes
        // away.
        db = SQLiteDatabase.create(null)
        // The schema is cut at each ';', so no single statement in it may contain a semicolon.
        schema.split(";").filter { it.isNotBlank() }.forEach { db.execSQL(it) }
        return true
    }
    /** The table or sub-query a URI reads, and the one it writes. */
    abstract fun source(uri: Uri): String
    /**
     * Writes go to the same place as reads unless a subclass points them at a real table, because
     * a sub-query cannot be written to.
     */
    open fun table(uri: Uri): String = source(uri)
    override fun getType(uri: Uri): String? = null
    /**
     * The cursor is bound to the queried URI, so a later notifyChange on that URI tells observing
     * loaders to query again.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        db.query(source(uri), projection, selection, args, null, null, sort).also {
            it.setNotificationUri(context!!.contentResolver, uri)
        }
    /**
     * db.insert returns -1 when no row is added, and that value is still appended to the returned
     * URI.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = db.insert(table(uri), null, values)
        context!!.contentResolver.notifyChange(uri, null)
        return ContentUris.withAppendedId(uri, id)
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        db.update(table(uri), values, selection, args).also { context!!.contentResolver.notifyChange(uri, null) }
    /**
     * A numeric last segment deletes that _id, so …/blocked/3 removes row 3 and ignores the
     * selection; otherwise the selection and arguments decide.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val id = uri.lastPathSegment?.toLongOrNull()
        val n = if (id != null) db.delete(table(uri), "_id = ?", arrayOf(id.toString()))
        else db.delete(table(uri), selection, args)
        context!!.contentResolver.notifyChange(uri, null)
        return n
    }
}

/** content://com.android.blockednumber: the block list, and the is_blocked / unblock calls. */
class BlockedNumbersProvider : SqlProvider(
    "CREATE TABLE blocked (_id INTEGER PRIMARY KEY, original_number TEXT, e164_number TEXT)"
) {
    /**
     * Every URI of this authority reads and writes the one blocked table.
     */
    override fun source(uri: Uri) = "blocked"
    /**
     * is_blocked matches the argument exactly against the stored original numbers, and unblock
     * deletes those rows and reports how many went; any other method name gets an empty bundle.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle = Bundle().apply {
        when (method) {
            "is_blocked" -> putBoolean("blocked", numbers().contains(arg))
            "unblock" -> putInt("num_deleted", db.delete("blocked", "original_number = ?", arrayOf(arg)))
        }
    }
    /**
     * Returns the stored numbers in the order SQLite yields them, stopping at the end of the
     * cursor.
     */
    fun numbers(): List<String> = db.rawQuery("SELECT original_number FROM blocked", null).use {
        generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
    }
}

/** content://com.android.contacts: one row per data item, seen as contacts, data, phones, e-mails or a phone lookup. */
class ContactsProvider : SqlProvider(
    "CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, raw_contact_id INTEGER, lookup TEXT, " +
        "display_name TEXT, photo_uri TEXT, starred INTEGER DEFAULT 0, mimetype TEXT, account_type_and_data_set TEXT, " +
        "data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT)"
) {
    /**
     * Each URI family is a view over the single data table, picked by path prefix; unknown paths
     * read the raw table.
     */
    override fun source(uri: Uri): String = when {
        // Contacts are the data rows grouped by contact_id, and a contact counts as starred or as
        // having a phone when any of its rows does.
        uri.path!!.startsWith("/contacts") ->
            "(SELECT contact_id AS _id, lookup, display_name, photo_uri, photo_uri AS photo_thumb_uri, NULL AS photo_id, " +
                "MAX(starred) AS starred, MAX(mimetype = '$PHONE') AS has_phone_number FROM data GROUP BY contact_id)"
        uri.path!!.startsWith("/data/phones") -> "(SELECT * FROM data WHERE mimetype = '$PHONE')"
        uri.path!!.startsWith("/data/emails") -> "(SELECT * FROM data WHERE mimetype = '$EMAIL')"
        // Matches phone rows whose data1 equals the last path segment exactly; the segment is
        // quoted with sqlEscapeString, and a missing segment matches only an empty number.
        uri.path!!.startsWith("/phone_lookup") ->
            "(SELECT contact_id AS _id, display_name, lookup, data1 AS number FROM data WHERE mimetype = '$PHONE' " +
                "AND data1 = " + android.database.DatabaseUtils.sqlEscapeString(uri.lastPathSegment ?: "") + ")"
        else -> "data"
    }
    /**
     * All writes go to the data table, whatever view the URI read.
     */
    override fun table(uri: Uri) = "data"
    /**
     * Starring through a contacts URI updates data rows with the caller's selection as given, and
     * this branch sends no change notification.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        if (values?.containsKey("starred") == true && uri.path!!.startsWith("/contacts")) {
            return db.update("data", values, selection, args)
        }
        return super.update(uri, values, selection, args)
    }
    /**
     * Deletes by selection only, never by an id in the URI, and notifies no observer.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int =
        db.delete("data", selection, args)

    companion object {
        // These match the item content types that the contacts contract uses for phone numbers and
        // e-mail addresses.
        const val PHONE = "vnd.android.cursor.item/phone_v2"
        const val EMAIL = "vnd.android.cursor.item/email_v2"
    }

    /** A saved contact with phone numbers and e-mail addresses. */
    fun addContact(contactId: Long, lookup: String, name: String, phones: List<String>, emails: List<String> = emptyList(), starred: Boolean = false) {
        for (p in phones) insertRow(contactId, lookup, name, PHONE, p, "2", starred)
        for (e in emails) insertRow(contactId, lookup, name, EMAIL, e, "1", starred)
    }
    /**
     * data2 holds the type code: 2 for phones, which the contacts contract defines as mobile, and
     * 1 for e-mails.
     */
    private fun insertRow(contactId: Long, lookup: String, name: String, mime: String, data1: String, data2: String, starred: Boolean) {
        db.insert("data", null, ContentValues().apply {
            put("contact_id", contactId); put("raw_contact_id", contactId); put("lookup", lookup)
            put("display_name", name); put("mimetype", mime); put("data1", data1); put("data2", data2)
            put("starred", if (starred) 1 else 0)
        })
    }
}

/** content://call_log: the calls table. */
class CallLogProvider : SqlProvider(
    "CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER, type INTEGER)"
) {
    /**
     * Every call-log URI reads and writes the calls table.
     */
    override fun source(uri: Uri) = "calls"
    /**
     * Duration is stored in seconds, next to the date in milliseconds and the call-type code.
     */
    fun addCall(number: String, date: Long, durationSeconds: Long, type: Int) {
        db.insert("calls", null, ContentValues().apply {
            put("number", number); put("date", date); put("duration", durationSeconds); put("type", type)
        })
    }
}

object TestProviders {
    /**
     * Builds and creates the provider with a ProviderInfo carrying only the authority, so the
     * content resolver routes that authority to the returned instance, whose db the test can then
     * use directly.
     */
    fun <T : ContentProvider> register(cls: Class<T>, authority: String): T =
        Robolectric.buildContentProvider(cls).create(ProviderInfo().apply { this.authority = authority }).get()

    fun blockedNumbers() = register(BlockedNumbersProvider::class.java, "com.android.blockednumber")
    fun contacts() = register(ContactsProvider::class.java, "com.android.contacts")
    fun callLog() = register(CallLogProvider::class.java, "call_log")

    /** Makes the app the default dialer, as the system does when the user grants ROLE_DIALER. */
    fun makeDefaultDialer(app: Application) {
        // Both checks are satisfied: RoleManager reports the dialer role as held, and
        // TelecomManager names this package as the default dialer.
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        shadowOf(app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager).setDefaultDialerPackage(app.packageName)
    }
}

/*
 * Backs the media content authority in Robolectric tests with in-memory tables. addMp3 and
 * addImage fill the shared companion collections and register the provider on their first call.
 * query and openFile then serve those entries back to the app. Because the rows and images live in
 * the companion object, they outlast any one provider instance and carry over between tests in the
 * same process unless something clears them.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import org.robolectric.Robolectric

/** A MediaStore audio table for tests: rows put here are what the app's MP3 query reads; images open from files. */
class TestMediaStore : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
        val cursor = MatrixCursor(arrayOf("_data", "title", "artist", "duration", "mime_type"))
        // When selection arguments are given, only rows whose mime_type column (index 4) equals
        // the first argument are returned. With null arguments every row is returned, in insertion
        // order.
        rows.filter { a == null || it[4] == a[0] }.forEach { cursor.addRow(it) }
        return cursor
    }
    override fun getType(uri: Uri): String? = null
    /**
     * getValue throws NoSuchElementException for a uri that addImage never returned.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(images.getValue(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        val rows = mutableListOf<Array<Any?>>()
        val images = mutableMapOf<Uri, File>()

        /** Puts one MP3 row backed by a real file into the media table. */
        fun addMp3(file: File, title: String) {
            // Registers the provider only while both collections are empty, so the first add of
            // either kind registers it once and later adds skip it.
            if (rows.isEmpty() && images.isEmpty()) Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
            // Writes four bytes so the row's _data path names an existing, non-empty file.
            file.writeBytes(byteArrayOf(1, 2, 3, 4))
            rows.add(arrayOf(file.absolutePath, title, "Artist", "65000", "audio/mpeg"))
        }

        /** Puts one gallery image backed by [file]; returns the uri a picker hands back. */
        fun addImage(file: File): Uri {
            if (rows.isEmpty() && images.isEmpty()) Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
            return Uri.parse("content://media/external/images/media/${images.size + 1}").also { images[it] = file }
        }
    }
}

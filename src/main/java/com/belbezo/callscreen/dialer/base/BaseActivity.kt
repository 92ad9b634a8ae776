/*
 * Abstract activity that acts as the cursor loader callback. Subclasses supply the content URI,
 * projection, selection and arguments, and receive the loaded or reset cursor through the two
 * ...Complete hooks. It never starts a loader itself, so a subclass must init loader id 0 with
 * this activity as callbacks for onDestroy to destroy that same loader.
 */
package com.belbezo.callscreen.dialer.base

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

abstract class BaseActivity : AppCompatActivity(), LoaderManager.LoaderCallbacks<Cursor> {

    abstract fun getContentUri(): Uri

    abstract fun getSelection(): String

    abstract fun getSelectionArgs(): Array<String>

    abstract fun getProjection(): Array<String>

    final override fun onCreateLoader(id: Int, args: Bundle?): CursorLoader {
        return CursorLoader(
            applicationContext,
            getContentUri(),
            getProjection(),
            getSelection(),
            getSelectionArgs(),
          "date DESC"
        )
    }

    abstract fun onLoadFinishedComplete(cursor: Cursor?);

    final override fun onLoadFinished(objectLoader: Loader<Cursor>, objectData: Cursor?) {
        onLoadFinishedComplete(objectData)
    }

    abstract fun onLoaderResetComplete(objectLoader: CursorLoader)

    final override fun onLoaderReset(objectLoader: Loader<Cursor>) {
        onLoaderResetComplete(objectLoader as CursorLoader)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoaderManager.getInstance(this).destroyLoader(0)
    }
}

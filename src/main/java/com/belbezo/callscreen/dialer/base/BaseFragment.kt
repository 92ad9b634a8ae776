/*
 * Abstract fragment that owns one cursor loader under id 0. initLoader or restartLoader start it,
 * onCreateLoader builds the query from the subclass getters, and results and resets go on to the
 * ...Complete hooks. Each loader call is skipped while the fragment is not added, so calling one
 * before attach does nothing.
 */
package com.belbezo.callscreen.dialer.base

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

abstract class BaseFragment : Fragment(), LoaderManager.LoaderCallbacks<Cursor> {

    fun initLoader() {
        if(!isAdded)return
        LoaderManager.getInstance(this).initLoader(0, null, this)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        onLoaderResetComplete(loader as CursorLoader)
    }

    abstract fun onLoaderResetComplete(loader: CursorLoader)

    final override fun onDestroy() {
        super.onDestroy()
        if(isAdded)
            LoaderManager.getInstance(this).destroyLoader(0)
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        onLoadFinishedComplete(data)
    }

    abstract fun onLoadFinishedComplete(cursor: Cursor?)

    final override fun onCreateLoader(id: Int, args: Bundle?): CursorLoader {
        return CursorLoader(
            requireActivity(),
            getContentUri()!!,
            getProjection(),
            getSelection(),
            getSelectionArgs(),
            getSortOrder()
        )
    }

    abstract fun getContentUri(): Uri?

    abstract fun getSelection(): String?

    abstract fun getSelectionArgs(): Array<out String?>?

    abstract fun getSortOrder(): String?

    abstract fun getProjection(): Array<out String?>?

    override fun onSaveInstanceState(outState: Bundle) {
        // No state is saved here.
    }

    //to reset the cursor data
    fun restartLoader() {
        // Unlike initLoader, this drops any existing loader and its cursor and queries again with
        // the current getter values.
        if(!isAdded)return
        LoaderManager.getInstance(this).restartLoader(0, null, this)
    }
}

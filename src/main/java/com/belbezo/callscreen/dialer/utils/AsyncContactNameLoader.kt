/*
 * Resolves caller names for list rows without blocking the main thread. Lookups run one at a time
 * on a single background thread. Results go into a concurrent map shared by that thread and the
 * callers, and each result is posted back through the main looper to the callback.
 */
package com.belbezo.callscreen.dialer.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Looks contact names up by number off the main thread and keeps them. A number with no contact
 * keeps the number as its name.
 */
class AsyncContactNameLoader(activity: Activity, private val defaultName: String) {
    /**
     * Only the application context is kept, so queued lookups do not hold the activity.
     */
    private val context = activity.applicationContext
    private val names = ConcurrentHashMap<String, String>()
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    interface ImageCallback {
        fun imageLoaded(imageName: String?, number: String?)
    }

    /**
     * Returns the kept name at once when there is one. Otherwise returns defaultName and hands the
     * name to the callback on the main thread once found.
     */
    fun loadDrawableForContact(number: String?, callback: ImageCallback): String? {
        if (number == null) return defaultName
        names[number]?.let { return it }
        // A number requested again before its lookup finishes is queued and looked up a second
        // time, and both callbacks fire.
        executor.execute {
            val name = FunctionHelper.getContactNameOrNumber(context, number) ?: number
            names[number] = name
            mainHandler.post { callback.imageLoaded(name, number) }
        }
        return defaultName
    }
}

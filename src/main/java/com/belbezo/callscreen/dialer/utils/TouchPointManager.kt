/*
 * A process-wide singleton that holds one mutable Point. getPoint returns that same object, so
 * callers read and write the touch position through it directly.
 */
package com.belbezo.callscreen.dialer.utils

import android.graphics.Point

/** Keeps the screen point of the last dial touch; (0,0) means none was recorded. */
class TouchPointManager private constructor() {
    private val point = Point()

    fun getPoint(): Point = point

    companion object {
        private val instance = TouchPointManager()

        @JvmStatic
        fun getInstance(): TouchPointManager = instance
    }
}

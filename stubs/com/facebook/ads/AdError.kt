// Stand-in for Meta Audience Network's com.facebook.ads.AdError: the error every stand-in load reports.
package com.facebook.ads

import android.os.Handler
import android.os.Looper

/**
 * Holds no error code or message, unlike the library's AdError.
 */
class AdError private constructor() {
    companion object {
        @JvmField
        val NO_FILL = AdError()

        /** Reports on the main thread after the caller's code has run, as an ad network answers. */
        internal fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}

// Stand-in for AdMob's com.google.android.gms.ads.LoadAdError: the error every stand-in load reports.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        /** "No fill": the stand-ins load no ads. */
        internal fun noFill() = LoadAdError(3, "No fill.", "com.google.android.gms.ads")

        /** Reports on the main thread after the caller's code has run, as an ad network answers. */
        internal fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}

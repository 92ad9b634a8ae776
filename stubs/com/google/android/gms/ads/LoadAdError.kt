// Stand-in for AdMob's com.google.android.gms.ads.LoadAdError: the error every stand-in load reports.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class LoadAdError : AdError() {
    companion object {
        /** "No fill": the stand-ins load no ads. */
        internal fun noFill() = LoadAdError()

        /** Reports on the main thread after the caller's code has run, as an ad network answers. */
        internal fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}

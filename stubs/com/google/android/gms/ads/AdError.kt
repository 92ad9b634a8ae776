// Stand-in for AdMob's com.google.android.gms.ads.AdError: code, message and domain of a failure.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "$domain $code: $message"
}

// Stand-in for AdMob's com.google.android.gms.ads.AdError: a failure.
package com.google.android.gms.ads

/**
 * Carries no code, message or domain, unlike the library's AdError.
 */
open class AdError

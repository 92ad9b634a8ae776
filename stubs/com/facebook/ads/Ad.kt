// Stand-in for Meta Audience Network's com.facebook.ads.Ad: what every ad object is.
package com.facebook.ads

/**
 * Declares only isAdLoaded and destroy; the library's Ad also has getPlacementId.
 */
interface Ad {
    val isAdLoaded: Boolean
    fun destroy()
}

// Stand-in for Meta Audience Network's com.facebook.ads.AdSize: banner sizes.
package com.facebook.ads

/**
 * Carries no dimensions, unlike the library's AdSize.
 */
class AdSize private constructor() {
    companion object {
        @JvmField
        val BANNER_HEIGHT_50 = AdSize()

        @JvmField
        val BANNER_HEIGHT_90 = AdSize()
    }
}

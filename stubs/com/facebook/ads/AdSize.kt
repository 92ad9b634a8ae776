// Stand-in for Meta Audience Network's com.facebook.ads.AdSize: banner sizes in dp.
package com.facebook.ads

class AdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER_HEIGHT_50 = AdSize(-1, 50)

        @JvmField
        val BANNER_HEIGHT_90 = AdSize(-1, 90)
    }
}

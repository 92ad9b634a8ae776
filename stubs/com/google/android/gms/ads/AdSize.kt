// Stand-in for AdMob's com.google.android.gms.ads.AdSize: a width and height in dp.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        const val FULL_WIDTH = -1

        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmStatic
        fun getPortraitInlineAdaptiveBannerAdSize(context: Context, width: Int): AdSize = AdSize(width, 50)

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize = AdSize(width, 50)
    }
}

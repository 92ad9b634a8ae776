// Stand-in for AdMob's com.google.android.gms.ads.AdSize: a banner size.
package com.google.android.gms.ads

import android.content.Context

class AdSize private constructor() {
    companion object {
        const val FULL_WIDTH = -1

        @JvmField
        val BANNER = AdSize()

        /**
         * Both adaptive sizes ignore the width and carry no dimensions, whereas the library works
         * out an adaptive width and height.
         */
        @JvmStatic
        fun getPortraitInlineAdaptiveBannerAdSize(context: Context, width: Int): AdSize = AdSize()

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize = AdSize()
    }
}

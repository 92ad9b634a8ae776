// Stand-in for Meta Audience Network's com.facebook.ads.NativeAdView: renders a native ad into a
// plain FrameLayout template.
package com.facebook.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout

object NativeAdView {
    /**
     * Returns an empty FrameLayout and ignores the ad and attributes, whereas the library's render
     * fills a template with the ad.
     */
    @JvmStatic
    fun render(context: Context, nativeAd: NativeAd?, attributes: NativeAdViewAttributes? = null): View =
        FrameLayout(context)
}

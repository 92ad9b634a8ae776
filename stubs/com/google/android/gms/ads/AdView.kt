// Stand-in for AdMob's com.google.android.gms.ads.AdView: a plain FrameLayout; loadAd reports a load failure.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var adSize: AdSize? = null
        private set

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        LoadAdError.post { adListener?.onAdFailedToLoad(LoadAdError.noFill()) }
    }

    fun pause() {}
    fun resume() {}
    fun destroy() {}
}

// Stand-in for AdMob's com.google.android.gms.ads.AdLoader: a native-ad loader whose load fails
// through the builder's AdListener.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val listener: AdListener?) {
    fun loadAd(request: AdRequest) {
        LoadAdError.post { listener?.onAdFailedToLoad(LoadAdError.noFill()) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null

        /**
         * The listener is dropped, so onNativeAdLoaded is never called; the library calls it when
         * a native ad loads.
         */
        fun forNativeAd(onNativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withAdListener(adListener: AdListener): Builder {
            listener = adListener
            return this
        }

        fun withNativeAdOptions(options: NativeAdOptions): Builder = this

        fun build(): AdLoader = AdLoader(listener)
    }
}

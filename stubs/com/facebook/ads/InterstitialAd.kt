// Stand-in for Meta Audience Network's com.facebook.ads.InterstitialAd: load fails with an AdError,
// so it never becomes loaded.
package com.facebook.ads

import android.content.Context
import java.util.EnumSet

class InterstitialAd(context: Context, placementId: String) : Ad {
    override val isAdLoaded: Boolean get() = false

    fun buildLoadAdConfig(): InterstitialAdLoadConfigBuilder = InterstitialAdLoadConfigBuilder()

    fun loadAd(config: InterstitialLoadAdConfig?) {
        val listener = config?.listener ?: return
        AdError.post { listener.onError(this, AdError.NO_FILL) }
    }

    /**
     * Always false here; the library's show returns true when it displays a loaded ad.
     */
    fun show(): Boolean = false

    override fun destroy() {}

    class InterstitialLoadAdConfig internal constructor(internal val listener: InterstitialAdListener?)

    class InterstitialAdLoadConfigBuilder internal constructor() {
        private var listener: InterstitialAdListener? = null
        fun withAdListener(adListener: InterstitialAdListener): InterstitialAdLoadConfigBuilder {
            listener = adListener
            return this
        }

        /**
         * Cache flags are ignored.
         */
        fun withCacheFlags(flags: EnumSet<CacheFlag>): InterstitialAdLoadConfigBuilder = this

        fun build(): InterstitialLoadAdConfig = InterstitialLoadAdConfig(listener)
    }
}

// Stand-in for Meta Audience Network's com.facebook.ads.AdView: a plain FrameLayout banner whose
// load fails with an AdError.
package com.facebook.ads

import android.content.Context
import android.widget.FrameLayout

/**
 * placementId and adSize are ignored.
 */
class AdView(context: Context, placementId: String, adSize: AdSize) :
    FrameLayout(context), Ad {
    override val isAdLoaded: Boolean get() = false

    fun buildLoadAdConfig(): AdViewLoadConfigBuilder = AdViewLoadConfigBuilder()

    fun loadAd(config: AdViewLoadConfig?) {
        val listener = config?.listener ?: return
        AdError.post { listener.onError(this, AdError.NO_FILL) }
    }

    override fun destroy() {}

    class AdViewLoadConfig internal constructor(internal val listener: AdListener?)

    class AdViewLoadConfigBuilder internal constructor() {
        private var listener: AdListener? = null
        fun withAdListener(adListener: AdListener): AdViewLoadConfigBuilder {
            listener = adListener
            return this
        }

        fun build(): AdViewLoadConfig = AdViewLoadConfig(listener)
    }
}

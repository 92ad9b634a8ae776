// Stand-in for Meta Audience Network's com.facebook.ads.NativeAdBase: a native ad whose load fails
// with an AdError, so its assets stay empty.
package com.facebook.ads

import android.content.Context
import android.view.View

abstract class NativeAdBase(context: Context, placementId: String) : Ad {
    override val isAdLoaded: Boolean get() = false
    val adCallToAction: String? get() = null
    val advertiserName: String? get() = null
    val adBodyText: String? get() = null

    fun hasCallToAction(): Boolean = false

    fun buildLoadAdConfig(): NativeAdLoadConfigBuilder = NativeAdLoadConfigBuilder()

    fun loadAd(config: NativeLoadAdConfig?) {
        val listener = config?.listener ?: return
        AdError.post { listener.onError(this, AdError.NO_FILL) }
    }

    /**
     * A no-op here; the library's unregisterView detaches the views registered for interaction.
     */
    fun unregisterView() {}

    override fun destroy() {}

    class NativeLoadAdConfig internal constructor(internal val listener: NativeAdListener?)

    class NativeAdLoadConfigBuilder internal constructor() {
        private var listener: NativeAdListener? = null
        fun withAdListener(adListener: NativeAdListener): NativeAdLoadConfigBuilder {
            listener = adListener
            return this
        }

        fun build(): NativeLoadAdConfig = NativeLoadAdConfig(listener)
    }

    enum class NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_CALL_TO_ACTION, AD_MEDIA;

        companion object {
            @JvmStatic
            fun tagView(view: View?, tag: NativeComponentTag) {
                view?.setTag(tag)
            }
        }
    }
}

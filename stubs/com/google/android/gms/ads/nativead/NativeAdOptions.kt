// Stand-in for AdMob's com.google.android.gms.ads.nativead.NativeAdOptions.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor(val videoOptions: VideoOptions?) {
    class Builder {
        private var videoOptions: VideoOptions? = null
        fun setVideoOptions(options: VideoOptions): Builder {
            videoOptions = options
            return this
        }

        fun build(): NativeAdOptions = NativeAdOptions(videoOptions)
    }
}

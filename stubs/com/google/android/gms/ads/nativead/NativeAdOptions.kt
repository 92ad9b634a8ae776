// Stand-in for AdMob's com.google.android.gms.ads.nativead.NativeAdOptions: the stand-in ignores them.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor() {
    class Builder {
        fun setVideoOptions(options: VideoOptions): Builder = this

        fun build(): NativeAdOptions = NativeAdOptions()
    }
}

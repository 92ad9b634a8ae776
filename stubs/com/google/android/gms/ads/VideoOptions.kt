// Stand-in for AdMob's com.google.android.gms.ads.VideoOptions: video settings for native ads.
package com.google.android.gms.ads

class VideoOptions private constructor(val startMuted: Boolean) {
    class Builder {
        private var startMuted = true
        fun setStartMuted(muted: Boolean): Builder {
            startMuted = muted
            return this
        }

        fun build(): VideoOptions = VideoOptions(startMuted)
    }
}

// Stand-in for AdMob's com.google.android.gms.ads.VideoOptions: video settings for native ads,
// which the stand-in ignores.
package com.google.android.gms.ads

class VideoOptions private constructor() {
    class Builder {
        fun setStartMuted(muted: Boolean): Builder = this

        fun build(): VideoOptions = VideoOptions()
    }
}

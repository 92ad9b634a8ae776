// Stand-in for AdMob's com.google.android.gms.ads.AdRequest: an empty request object.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

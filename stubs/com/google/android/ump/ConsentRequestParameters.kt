// Stand-in for Google UMP's com.google.android.ump.ConsentRequestParameters: the stand-in ignores them.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setConsentDebugSettings(settings: ConsentDebugSettings?): Builder = this

        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}

// Stand-in for Google UMP's com.google.android.ump.ConsentRequestParameters.
package com.google.android.ump

class ConsentRequestParameters private constructor(val consentDebugSettings: ConsentDebugSettings?) {
    class Builder {
        private var debugSettings: ConsentDebugSettings? = null

        fun setConsentDebugSettings(settings: ConsentDebugSettings?): Builder {
            debugSettings = settings
            return this
        }

        fun build(): ConsentRequestParameters = ConsentRequestParameters(debugSettings)
    }
}

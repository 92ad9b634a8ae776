// Stand-in for Google UMP's com.google.android.ump.ConsentDebugSettings: debug geography and test
// devices; the stand-in ignores them.
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor() {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context?) {
        fun setDebugGeography(debugGeography: Int): Builder = this

        fun addTestDeviceHashedId(hashedId: String): Builder = this

        fun build(): ConsentDebugSettings = ConsentDebugSettings()
    }
}

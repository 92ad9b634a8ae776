// Stand-in for Google UMP's com.google.android.ump.ConsentDebugSettings: debug geography and test
// devices; the stand-in ignores them.
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor(val debugGeography: Int, val testDeviceHashedIds: List<String>) {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context?) {
        private var geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        private val ids = ArrayList<String>()

        fun setDebugGeography(debugGeography: Int): Builder {
            geography = debugGeography
            return this
        }

        fun addTestDeviceHashedId(hashedId: String): Builder {
            ids.add(hashedId)
            return this
        }

        fun build(): ConsentDebugSettings = ConsentDebugSettings(geography, ids)
    }
}

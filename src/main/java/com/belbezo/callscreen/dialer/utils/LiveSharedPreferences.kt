/*
 * The LiveData from getInt listens to the preferences only while it has active observers, and it
 * pushes a new value when a write changes its key.
 */
package com.belbezo.callscreen.dialer.utils

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

/** LiveData views of single preference values that follow later writes. */
class LiveSharedPreferences(private val preferences: SharedPreferences) {

    fun getInt(key: String, defaultValue: Int): LiveData<Int> =
        object : LiveData<Int>() {
            private val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
                if (changed == key) value = prefs.getInt(key, defaultValue)
            }

            override fun onActive() {
                // The value is reloaded on every activation, because writes made while no listener
                // was registered were never delivered.
                value = preferences.getInt(key, defaultValue)
                preferences.registerOnSharedPreferenceChangeListener(listener)
            }

            override fun onInactive() {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
}

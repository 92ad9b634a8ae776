// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig: the values come
// from remote_config.properties next to this file (copied onto the class path by the build); a
// fetch always succeeds. A missing key reads as "", 0 or false, as in Remote Config.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private val values = Properties().apply {
        FirebaseRemoteConfig::class.java.getResourceAsStream("remote_config.properties")?.use { load(it) }
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /**
     * Always true, where the library gives false when nothing new was activated.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getString(key: String): String = values.getProperty(key, "")

    fun getLong(key: String): Long = values.getProperty(key)?.trim()?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean =
        values.getProperty(key)?.trim()?.lowercase() in setOf("true", "1", "yes", "on")

    companion object {
        private val remoteConfig by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = remoteConfig
    }
}

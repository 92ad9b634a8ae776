/*
 * Builds a Retrofit client for a caller-supplied base URL, decoding JSON bodies with Gson and
 * delivering every callback through the main looper.
 */
package com.belbezo.callscreen.dialer.network

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit for the content server; the base URL is the remote-config `url`. */
object ApiClient {
    /**
     * A new instance is built on each call; a base URL whose path does not end in a slash makes
     * the builder throw.
     */
    fun getRetrofit(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks run on the main thread, as Retrofit does on a device.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
}

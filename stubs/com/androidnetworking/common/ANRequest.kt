// Stand-in for Fast Android Networking's com.androidnetworking.common.ANRequest: a download run by
// OkHttp on a background thread; progress, completion and errors reach the listeners on the main
// thread.
package com.androidnetworking.common

import android.os.Handler
import android.os.Looper
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.androidnetworking.interfaces.DownloadProgressListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

class ANRequest private constructor(private val builder: DownloadBuilder) {
    private var progressListener: DownloadProgressListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var call: Call? = null
    @Volatile
    private var cancelled = false

    fun setDownloadProgressListener(listener: DownloadProgressListener): ANRequest {
        progressListener = listener
        return this
    }

    fun startDownload(listener: DownloadListener) {
        val url = builder.url
        val dirPath = builder.dirPath
        val fileName = builder.fileName
        val request = try {
            require(url != null && dirPath != null && fileName != null) { "url, dirPath and fileName are needed" }
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            deliver { listener.onError(ANError(e.message ?: "bad request", e)) }
            return
        }
        client.newCall(request).also { call = it }.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver { listener.onError(ANError(e.message ?: "connectionError", e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!response.isSuccessful) {
                        deliver { listener.onError(ANError("responseFromServerError")) }
                        return
                    }
                    try {
                        val body = response.body()!!
                        val total = body.contentLength()
                        val dir = File(dirPath!!)
                        dir.mkdirs()
                        var done = 0L
                        body.byteStream().use { input ->
                            File(dir, fileName!!).outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    output.write(buffer, 0, n)
                                    done += n
                                    val soFar = done
                                    progressListener?.let { p -> deliver { p.onProgress(soFar, total) } }
                                }
                            }
                        }
                        deliver { listener.onDownloadComplete() }
                    } catch (e: IOException) {
                        deliver { listener.onError(ANError(e.message ?: "fileError", e)) }
                    }
                }
            }
        })
    }

    /** Stops the download; no listener is called after this. */
    fun cancel(forceCancel: Boolean) {
        // The forceCancel flag is ignored in this stub.
        cancelled = true
        call?.cancel()
    }

    private fun deliver(action: () -> Unit) {
        mainHandler.post { if (!cancelled) action() }
    }

    class DownloadBuilder internal constructor(
        internal val url: String?,
        internal val dirPath: String?,
        internal val fileName: String?
    ) {
        /**
         * Tag and priority are ignored in this stub; the library keeps the tag so that requests
         * can be cancelled by tag, and uses the priority to order queued requests.
         */
        fun setTag(tag: Any?): DownloadBuilder = this

        fun setPriority(priority: Priority): DownloadBuilder = this

        fun build(): ANRequest = ANRequest(this)
    }

    private companion object {
        val client = OkHttpClient()
    }
}

// Stand-in for Fast Android Networking's com.androidnetworking.interfaces.DownloadProgressListener.
package com.androidnetworking.interfaces

fun interface DownloadProgressListener {
    fun onProgress(bytesDownloaded: Long, totalBytes: Long)
}

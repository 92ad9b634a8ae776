// Stand-in for Fast Android Networking's com.androidnetworking.interfaces.DownloadListener.
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError

interface DownloadListener {
    fun onDownloadComplete()
    fun onError(anError: ANError)
}

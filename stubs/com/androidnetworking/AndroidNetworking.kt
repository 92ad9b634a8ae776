// Stand-in for Fast Android Networking's com.androidnetworking.AndroidNetworking: only the file
// download, handed on to OkHttp.
package com.androidnetworking

import com.androidnetworking.common.ANRequest

object AndroidNetworking {
    /** A download of url into the file dirPath/fileName. */
    @JvmStatic
    fun download(url: String?, dirPath: String?, fileName: String?): ANRequest.DownloadBuilder =
        ANRequest.DownloadBuilder(url, dirPath, fileName)
}

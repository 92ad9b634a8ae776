// Stand-in for uCrop's com.yalantis.ucrop.util.FileUtils: file copy by path.
package com.yalantis.ucrop.util

import java.io.File
import java.io.IOException

object FileUtils {
    /** Copies pathFrom to pathTo; copying a file onto itself does nothing. */
    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(pathFrom: String, pathTo: String) {
        if (pathFrom.equals(pathTo, ignoreCase = true)) return
        File(pathFrom).copyTo(File(pathTo), overwrite = true)
    }
}

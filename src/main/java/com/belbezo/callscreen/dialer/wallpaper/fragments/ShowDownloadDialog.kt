/*
 * Opens a DownloadDialog for one video wallpaper, passing the video URL, the absolute path of the
 * wallpaper video folder and the name FunctionHelper.getName derives from the URL as Bundle
 * arguments under fileUrl, folderPath and fileName.
 */
package com.belbezo.callscreen.dialer.wallpaper.fragments

import android.os.Bundle

import com.belbezo.callscreen.dialer.common.DownloadDialog
import com.belbezo.callscreen.dialer.network.WallpaperVideoEntity
import com.belbezo.callscreen.dialer.utils.FunctionHelper

fun VideoWallpaperFragment.showDownloadDialog(data: WallpaperVideoEntity.Data) {
    val oFile: String = data.video
    val oDirectory: String = FunctionHelper.getWallpaperVideoFolder(activity).absolutePath
    // May be null; the bundle then stores null under fileName.
    val oFileName: String? = FunctionHelper.getName(data.video)
    val loadingDialog = DownloadDialog()
    val bundle = Bundle()
    bundle.putString("fileUrl", oFile)
    bundle.putString("folderPath", oDirectory)
    bundle.putString("fileName", oFileName)

    loadingDialog.arguments = bundle
    // Using childFragmentManager ties the dialog to this fragment rather than to the activity, and
    // the class name serves as the transaction tag.
    loadingDialog.show(childFragmentManager, DownloadDialog::class.java.name)
}

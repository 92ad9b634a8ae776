package com.belbezo.callscreen.dialer.ringtone

import android.os.Bundle
import com.belbezo.callscreen.dialer.common.DownloadDialog
import com.belbezo.callscreen.dialer.network.RingtoneEntity
import com.belbezo.callscreen.dialer.utils.FunctionHelper

/**
 * Downloads the given ringtone, by default the selected one. Skipped while the activity is
 * finishing, since showing a dialog then can fail on the fragment manager.
 */
fun RingtoneActivity.showDownloadDialog(item: RingtoneEntity.Data? = selectedData) {
    val activity = this
    if (!activity.isFinishing) {
        val path: String? = item?.path
        val folderPath: String? =
            FunctionHelper.getRingtoneFolder(activity.applicationContext)?.absolutePath
        // Any of these may be null and are passed through as is; DownloadDialog must handle
        // missing arguments.
        val name: String? = FunctionHelper.getName(item?.path)

        val downloadDialog = DownloadDialog()
        val bundle = Bundle()
        bundle.putString("fileUrl", path)
        bundle.putString("folderPath", folderPath)
        bundle.putString("fileName", name)
        downloadDialog.arguments = bundle
        // The class name is used as the fragment tag.
        downloadDialog.show(activity.supportFragmentManager, DownloadDialog::class.java.name)
    }
}

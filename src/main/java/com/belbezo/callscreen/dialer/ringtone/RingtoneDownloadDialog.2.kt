package com.belbezo.callscreen.dialer.ringtone

import android.os.Bundle
import com.belbezo.callscreen.dialer.common.DownloadDialog
import com.belbezo.callscreen.dialer.utils.FunctionHelper

/**
 * Does nothing if the activity is finishing, since showing a fragment dialog then could fail.
 */
fun RingtoneActivity.showDownloadDialog() {
    if (!isFinishing) {
        // Any of these values can be null, for example when nothing is selected; the dialog
        // receives the nulls as they are.
        val fileUrl: String? = selectedData?.path
        val folderPath: String? = FunctionHelper.getRingtoneFolder(applicationContext)?.absolutePath
        val fileName: String? = FunctionHelper.getName(selectedData?.path)
        val dialog = DownloadDialog()
        val bundle = Bundle()
        bundle.putString("fileUrl", fileUrl)
        bundle.putString("folderPath", folderPath)
        bundle.putString("fileName", fileName)
        dialog.arguments = bundle
        // The class name is used as the fragment tag.
        dialog.show(supportFragmentManager, DownloadDialog::class.java.name)
    }
}

/*
 * Acts on a downloaded ringtone file when a dialog button is pressed. It either hands the file to
 * another app for playback through a content URI, or checks the conditions that must hold before
 * the activity applies it. The ringtone path checks its gates in order: the default dialer role
 * first, then permission to write system settings. Only when both hold does the activity's
 * setRingtone receive the file. Each failed gate sends the user off to fix it and returns without
 * setting the ringtone in that press.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import java.io.File

/**
 * The id picks the action: 0 and 1 open the file in an audio player, and any other value tries to
 * set it as the ringtone. The two-argument constructor always uses 2, which means setting the
 * ringtone.
 */
class RingtoneFileActionListener(private val activity: RingtoneActivity, private val file: File, private val id: Int) : DialogInterface.OnClickListener {

    constructor(activity: RingtoneActivity, file: File) : this(activity, file, 2)

    /**
     * Same as the primary constructor, with the file and activity arguments in the other order.
     */
    constructor(file: File, activity: RingtoneActivity, id: Int) : this(activity, file, id)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (id) {
            0, 1 -> {
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // The authority string must match the FileProvider declared in the manifest,
                    // otherwise getUriForFile throws and the toast is shown.
                    val contentUri =
                        FileProvider.getUriForFile(
                            activity.applicationContext,
                            "com.belbezo.callscreen.dialer.provider",
                            file
                        )
                    // Without the read grant, the receiving app cannot open the content URI.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // The wildcard audio type lets any app that plays audio answer the view
                    // intent.
                    intent.setDataAndType(contentUri, "audio/*")
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    // This also catches the case where no app handles ACTION_VIEW for audio, and a
                    // bad FileProvider path.
                    Toast.makeText(activity,
                        activity.getString(R.string.no_music_app_available), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Setting a ringtone needs the default dialer role and permission to write system settings
                if (!FunctionHelper.isDefaultDialer(activity.applicationContext)) {
                    // The cast requires the binding's root view to be a CoordinatorLayout; any
                    // other type throws ClassCastException here, outside the try used by the
                    // player branch.
                    val snackbar = Snackbar.make(
                        activity.binding.rootView as CoordinatorLayout,
                        activity.getString(R.string.default_dialer_snak_description),
                        Snackbar.LENGTH_LONG
                    )
                    // The action dismisses the snackbar first and then calls the activity's
                    // openDefaultDialerInfoDialog.
                    snackbar.setAction(activity.getString(R.string.set)) {
                        snackbar.dismiss()
                        activity.openDefaultDialerInfoDialog()
                    }
                    snackbar.show()
                } else if (!Settings.System.canWrite(activity.applicationContext)) {
                    // Request code 1002 lets the activity's result handler recognise the return
                    // from the write-settings screen.
                    activity.startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + activity.packageName)
                        ),
                        1002
                    )
                } else {
                    // Reached only when the app is the default dialer and may write system
                    // settings.
                    activity.setRingtone(file)
                }
            }
        }
    }
}

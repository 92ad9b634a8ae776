/*
 * Copies a chosen music file into the app's fake-call ringtone file and updates the related
 * settings. run must be called from a coroutine. It shows a progress dialog and copies through the
 * activity's copyFile. Then, on the main dispatcher, it closes the dialog and reports the outcome.
 * On success it also replaces the notification channel ID and finishes the activity.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.os.Build
import android.widget.Toast
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.fake_call.entity.ModelMusic
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.NotificationUtils
import com.belbezo.callscreen.dialer.utils.Preferences
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetFakeRingtoneTask(
    private val activity: FakeCallSelectRingtoneActivity,
    private val selectedMusic: ModelMusic
) {
    suspend fun run() {
        val ringTone = FunctionHelper.getFakeRingtoneFile(activity.applicationContext)

        val musicPath: String?

        var musicUri = selectedMusic.musicUri
        // Only the path part of the URI is kept and then used as a filesystem path for the copy
        // below.
        musicPath = musicUri?.path

        if (musicPath == null) {
            Toast.makeText(
                activity.applicationContext,
                activity.getString(R.string.this_file_can_not_set),
                Toast.LENGTH_SHORT
            ).show()
            // Returning here leaves no dialog open, because the progress dialog is only shown
            // after this check.
            return
        }

        // This dialog call and the copy run on whichever dispatcher the caller uses. Only the
        // handling of the result is switched to Main.
        val mString = activity.getString(R.string.setting_fake_ringtone)
        activity.showHideProgressDialog(mString, true)
        val selectedRingTone = File(musicPath)
        // The file is copied into the app's own ringtone file rather than referenced. Only the
        // returned Boolean decides which branch follows.
        val status = activity.copyFile(selectedRingTone, ringTone)
        if (status) {
            withContext(Dispatchers.Main) {
                activity.showHideProgressDialog("", false)
                Toast.makeText(
                    activity.applicationContext,
                    activity.getString(R.string.ringtone_set_successfully),
                    Toast.LENGTH_LONG
                ).show()

                // delete old channel
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Android does not let an app change a created channel's sound, so the current
                    // channel is deleted and a new ID is stored below.
                    NotificationUtils.getNotificationManager(activity.applicationContext)
                        ?.deleteNotificationChannel(
                            Preferences.getCurrentNotificationChannelIDName(activity.applicationContext)
                        )
                }
                Preferences.setFakeCallDefaultRingtoneSelect(activity.applicationContext, false)
                // The random UUID gives an ID such as FAKE_CALL_ followed by 36 UUID characters,
                // which in practice differs from the deleted one.
                Preferences.setCurrentNotificationChannelIDName(
                    activity.applicationContext,
                    "FAKE_CALL_" + UUID.randomUUID().toString()
                )
                // The picker closes only on success. On failure it stays open so another file can
                // be chosen.
                activity.finish()
            }
        } else {
            withContext(Dispatchers.Main) {
                activity.showHideProgressDialog("", false)
                Toast.makeText(
                    activity.applicationContext,
                    activity.getString(R.string.this_file_can_not_set),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

}

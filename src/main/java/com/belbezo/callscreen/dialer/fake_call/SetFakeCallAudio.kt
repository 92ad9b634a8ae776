/*
 * Copies an audio file the user picked into the app's fake audio folder and records it as the fake
 * call audio. The source file comes from the path of the music URI. A progress dialog stays up
 * while the activity copies it. After the copy, the UI work switches to Dispatchers.Main: the
 * dialog is dismissed and a toast shows the result. On success the file name is saved in
 * Preferences and the activity closes.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.widget.Toast
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.fake_call.entity.ModelMusic
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setFakeCallAudio(activity: FakeCallAudioListActivity, selectedMusic: ModelMusic) {
    // Only the URI path is used, so a null musicUri or a URI without a path ends early with the
    // error toast.
    val originalFile = selectedMusic.musicUri?.path?.let { File(it) }
    if (originalFile == null) {
        Toast.makeText(
            activity.applicationContext,
            activity.getString(R.string.this_file_can_not_set),
            Toast.LENGTH_SHORT
        ).show()
        // The progress dialog has not been shown yet, so there is nothing to dismiss here.
        return
    }
    // Copy the chosen audio into the app's fake audio folder under the same name
    val requiredFile = File(
        FunctionHelper.getFakeAudioFolder(activity.applicationContext),
        originalFile.name
    )
    // Both outcome branches below dismiss this dialog by passing an empty message and false.
    activity.showHideProgressDialog(activity.getString(R.string.setting_fake_audio), true)
    // The Boolean from copyFile picks the branch; on false the stored preference is left
    // unchanged.
    if (activity.copyFile(originalFile, requiredFile)) {
        withContext(Dispatchers.Main) {
            activity.showHideProgressDialog("", false)
            Toast.makeText(
                activity.applicationContext,
                activity.getString(R.string.audio_set_successfully),
                Toast.LENGTH_LONG
            ).show()
            // Only the bare file name is stored, so it resolves to the copy only together with the
            // fake audio folder.
            Preferences.setFakeCallAudioFileName(activity.applicationContext, requiredFile.name)
            activity.finish()
        }
    } else {
        // The activity stays open on failure, so the user can choose another file.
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

/*
 * Handles the result of a PermissionX permission request for the audio list screen, using the
 * activity for strings and its content resolver. It shows a reason dialog or a go-to-settings
 * dialog for denied permissions. Once every permission is granted, it queries MediaStore for MP3
 * audio and stores the rows it builds on the activity.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.fake_call.entity.ModelMusic
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class AudioPermissionCallbacks(
    private val activity: FakeCallAudioListActivity
) : ExplainReasonCallback, ForwardToSettingsCallback, RequestCallback {

    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(deniedList, activity.getString(R.string.storage_permission_description), activity.getString(R.string.ok), activity.getString(R.string.cancel))
    }

    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(deniedList, activity.getString(R.string.allow_all_permission_from_setting), activity.getString(R.string.ok), activity.getString(R.string.cancel))
    }

    /**
     * Work happens only when every permission is granted; otherwise the activity's list is left as
     * it was.
     */
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            val musicList = ArrayList<ModelMusic>()
            val contentResolver = activity.contentResolver
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            var cursor: Cursor? = null
            try {
                // Only rows whose mime_type is audio/mpeg are returned, and with no sort order the
                // provider's order is kept.
                cursor = contentResolver.query(uri, null, "mime_type=? ", arrayOf("audio/mpeg"), null)
            } catch (e: Exception) {
                // A failed query leaves the list empty
            }
            // A null cursor or an empty result skips the loop, so an empty list is stored.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val duration = cursor.getString(cursor.getColumnIndex("duration"))
                    val songUri = Uri.parse(cursor.getString(cursor.getColumnIndex("_data")))
                    val title = cursor.getString(cursor.getColumnIndex("title"))
                    // Rows with a null or empty duration or a null title are dropped, while artist
                    // may still be null.
                    if (duration != null && duration.length != 0 && songUri != null && title != null) {
                        val artist = cursor.getString(cursor.getColumnIndex("artist"))
                        musicList.add(ModelMusic(title, duration, artist, songUri))
                    }
                } while (cursor.moveToNext())
            }
            cursor?.close()
            // The new list replaces the activity's list even when it is empty.
            activity.musicArrayList = musicList
        }
    }
}

/*
 * Answers each stage of a PermissionX storage request for the ringtone picker activity: a reason
 * dialog before asking, a settings dialog after permanent denial, and a result handler. Only when
 * every permission is granted does the result handler query the shared audio store for MPEG rows,
 * turn complete rows into ModelMusic entries, and hand the list to the activity's musicArrayList.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.content.ContentResolver
import android.content.Context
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

/* PermissionX callbacks for the storage permission request; on success loads the device's MP3 files. */
class FakeCallMusicPermissionCallback(
    @JvmField val activity: FakeCallSelectRingtoneActivity
) : ExplainReasonCallback, ForwardToSettingsCallback, RequestCallback {

    override fun onExplainReason(scope: ExplainScope, list: List<String>) {
        val context: Context = activity
        val message = context.getString(R.string.storage_permission_description)
        val positiveText = context.getString(R.string.ok)
        // Passes the received permission list through, so the dialog covers the same permissions
        // this callback was given.
        scope.showRequestReasonDialog(list, message, positiveText, context.getString(R.string.cancel))
    }

    override fun onForwardToSettings(scope: ForwardScope, list: List<String>) {
        val context: Context = activity
        val message = context.getString(R.string.allow_all_permission_from_setting)
        val positiveText = context.getString(R.string.ok)
        scope.showForwardToSettingsDialog(list, message, positiveText, context.getString(R.string.cancel))
    }

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // On any denial nothing is assigned, so the activity keeps whatever musicArrayList it
        // already had.
        if (allGranted) {
            val musicList = ArrayList<ModelMusic>()
            val contentResolver: ContentResolver = activity.contentResolver
            val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            var cursor: Cursor? = null
            try {
                // A null projection returns every column, and the selection keeps only rows whose
                // mime_type is audio/mpeg.
                cursor = contentResolver.query(uri, null, "mime_type=? ", arrayOf("audio/mpeg"), null)
            } catch (e: Exception) {
                // a failed query leaves the list empty
            }
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        val duration: String? = cursor.getString(cursor.getColumnIndex("duration"))
                        // A row with no "_data" value gets a null Uri and is skipped below,
                        // along with only that row.
                        val dataUri: Uri? = cursor.getString(cursor.getColumnIndex("_data"))?.let { Uri.parse(it) }
                        val title: String? = cursor.getString(cursor.getColumnIndex("title"))
                        // A row is kept only with a non-empty duration, a path and a title, so a
                        // row whose duration is "" is dropped; artist is read afterwards and may
                        // stay null.
                        if (duration != null && duration.length != 0 && dataUri != null && title != null) {
                            val artist: String? = cursor.getString(cursor.getColumnIndex("artist"))
                            musicList.add(ModelMusic(title, duration, artist, dataUri))
                        }
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
            // The list is assigned even when empty, for example after a null cursor, and replaces
            // any earlier list.
            activity.musicArrayList = musicList
        }
    }
}

/*
 * Handles the two buttons of the change-audio dialog opened by FakeCallSettingClickListener. Type
 * 0, the positive button, requests the same media permissions as the no-audio path, but with
 * callback types 1 to 3. Any other type, the negative button, clears the stored audio file name
 * and refreshes the audio label. Both branches do nothing once the activity is finishing. The
 * which argument is ignored, so only type decides the action.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.Preferences
import com.permissionx.guolindev.PermissionX

/**
 * The caller passes 0 for the positive button and 1 for the negative one.
 */
class FakeCallSettingDialogClickListener(private val activity: FakeCallSettingActivity,private val type : Int): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when(type){
            0 -> {
                if (!activity.isFinishing) {
                    // Android 13+ uses the granular media permissions instead of external storage
                    val permissions: List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        listOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_AUDIO
                        )
                    } else {
                        listOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                    // Types 1, 2 and 3 here differ from the 0, 4 and 5 used when no audio was
                    // stored, so the callbacks can tell the two request paths apart.
                    PermissionX.init(activity).permissions(permissions).onExplainRequestReason(
                        FakeCallSettingPermissionCallback(activity, 1)
                    ).onForwardToSettings(FakeCallSettingPermissionCallback(activity, 2)).request(
                        FakeCallSettingPermissionCallback(activity, 3)
                    )
                }
            }
            else -> {
                if (!activity.isFinishing) {
                    // Storing null makes the next click on the audio row skip this dialog and go
                    // straight to the permission request.
                    Preferences.setFakeCallAudioFileName(activity.applicationContext, null)
                    // If binding is null the label keeps its old text, even though the preference
                    // has already been cleared.
                    activity.binding?.let {
                        // The preference is read again rather than assumed to be null, so the
                        // label shows whatever is stored; right after clearing, the text formatted
                        // into call_audio is "None".
                        it.textCallAudio.text = String.format(
                            activity.getString(R.string.call_audio),
                            if (Preferences.getFakeCallAudioFileName(activity.applicationContext) == null) "None" else Preferences.getFakeCallAudioFileName(
                                activity.applicationContext
                            )
                        )
                    }
                }
            }
        }
    }
}

/*
 * Handles clicks on the fake-call settings screen, choosing its action from the integer type fixed
 * when the listener is built. Type 0 closes the activity. Types 1 to 3 open the caller-info,
 * schedule or ringtone screen and then call showInterstitialAd. Any other type handles the
 * call-audio row. If a file name is already stored, a confirm dialog opens whose buttons use
 * FakeCallSettingDialogClickListener; otherwise PermissionX requests the media permissions with
 * FakeCallSettingPermissionCallback handlers.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.Preferences
import com.permissionx.guolindev.PermissionX

/**
 * Each instance serves one control, and every instance holds the same activity, which it also
 * passes on to the dialog and permission callbacks it creates.
 */
class FakeCallSettingClickListener(private val activity: FakeCallSettingActivity,private val type : Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.startActivity(Intent(activity, FakeCallCallerInfoActivity::class.java))
                // The ad call comes after startActivity, so the new screen's launch has already
                // been requested when the ad is shown.
                activity.showInterstitialAd()
            }
            2 -> {
                // Only the schedule screen is started for a result, and 434 is the request code
                // Android hands back with that result.
                activity.startActivityForResult(
                    Intent(activity.applicationContext,FakeCallScheduleActivity::class.java),434
                )
                activity.showInterstitialAd()
            }
            3 -> {
                activity.startActivity(Intent(activity.applicationContext,FakeCallRingtoneActivity::class.java))
                activity.showInterstitialAd()
            }
            else -> {
                // A stored name means audio was already picked, so the user is asked to confirm a
                // change instead of going straight to the permission request.
                if (Preferences.getFakeCallAudioFileName(activity.applicationContext) != null) {
                    val builder = MaterialAlertDialogBuilder(activity,R.style.AlertDialogTheme)
                    builder.setTitle(activity.getString(R.string.change_audio_dialog_title))
                    builder.setMessage(activity.getString(R.string.change_audio_dialog_message))
                    // The positive button is built with type 0, which goes on to the permission
                    // request; the negative button is built with type 1, which clears the stored
                    // file name.
                    builder.setPositiveButton(
                        activity.getString(R.string.change_audio_positive),
                        FakeCallSettingDialogClickListener(activity, 0)
                    )
                    builder.setNegativeButton(
                        activity.getString(R.string.change_audio_negative),
                        FakeCallSettingDialogClickListener(activity, 1)
                    )
                    // Showing the dialog is skipped on a finishing activity, whose window may
                    // already be gone.
                    if (!activity.isFinishing) {
                        builder.show()
                    }
                }else{
                    // Android 13+ uses the granular media permissions instead of external storage
                    val permissions: List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        listOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_AUDIO
                        )
                    } else {
                        // Before Android 13 the storage permissions are requested instead.
                        listOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                    // The callback types 0, 4 and 5 cover the explain-reason, forward-to-settings
                    // and final-result stages of this request.
                    PermissionX.init(activity).permissions(permissions).onExplainRequestReason(
                        FakeCallSettingPermissionCallback(activity, 0)
                    ).onForwardToSettings(FakeCallSettingPermissionCallback(activity, 4)).request(
                        FakeCallSettingPermissionCallback(activity, 5)
                    )
                }
            }
        }
    }
}

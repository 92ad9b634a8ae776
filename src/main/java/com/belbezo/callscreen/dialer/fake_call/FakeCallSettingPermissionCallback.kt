/*
 * Acts as the explain, settings and result callback for a PermissionX request made with
 * FakeCallSettingActivity as host. PermissionX calls onExplainReason for permissions that can
 * still be asked, onForwardToSettings for permanently denied ones, and onResult with the final
 * outcome. classId changes behaviour only in onResult: 3 opens the audio list alone, and any other
 * id also asks the activity to show its interstitial. All dialog texts come from the activity's
 * string resources.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.content.Intent
import com.belbezo.callscreen.dialer.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

/**
 * Serves as the explain-reason, forward-to-settings and result callback for one PermissionX
 * request; classId picks a branch, but the onExplainReason and onForwardToSettings branches show
 * identical dialogs.
 */
class FakeCallSettingPermissionCallback(
    @JvmField val activity: FakeCallSettingActivity,
    val classId: Int,
) : ExplainReasonCallback,
    ForwardToSettingsCallback,
    RequestCallback {

    /**
     * Shows the storage rationale before asking again; deniedList is passed through so only the
     * still-denied permissions are re-requested.
     */
    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        val activity: FakeCallSettingActivity = this.activity
        when (this.classId) {
            // The positive button re-requests deniedList; the texts follow the activity's locale.
            0 -> scope.showRequestReasonDialog(deniedList, activity.getString(
                    R.string.storage_permission_description
                ), activity.getString(R.string.ok), activity.getString(
                    R.string.cancel
                ))

            else -> scope.showRequestReasonDialog(deniedList, activity.getString(
                    R.string.storage_permission_description
                ), activity.getString(R.string.ok), activity.getString(
                    R.string.cancel
                ))
        }
    }

    /**
     * Called for permissions denied permanently, which can only be granted from system settings.
     */
    public override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        val activity: FakeCallSettingActivity = this.activity
        when (this.classId) {
            // Confirming this dialog sends the user to the app's system settings page, and the
            // result arrives through onResult afterwards.
            2 -> scope.showForwardToSettingsDialog(deniedList, activity.getString(
                    R.string.allow_all_permission_from_setting
                ), activity.getString(R.string.ok), activity.getString(
                    R.string.cancel
                ))

            else -> scope.showForwardToSettingsDialog(deniedList, activity.getString(
                    R.string.allow_all_permission_from_setting
                ), activity.getString(R.string.ok), activity.getString(
                    R.string.cancel
                ))
        }
    }

    /**
     * Opens the audio list only when every requested permission was granted; a partial grant does
     * nothing.
     */
    public override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
    ) {
        val activity: FakeCallSettingActivity = this.activity
        when (this.classId) {
            // With classId 3 the audio list opens without an interstitial.
            3 -> if (allGranted) {
                // Started from the activity itself, so no new-task flag is needed.
                activity.startActivity(
                    Intent(
                        activity,
                        FakeCallAudioListActivity::class.java,
                    ),
                )
            }

            else -> if (allGranted) {
                // showInterstitialAd does nothing when no interstitial is held, so the list opens
                // either way.
                activity.startActivity(
                    Intent(
                        activity,
                        FakeCallAudioListActivity::class.java,
                    ),
                )
                // Runs after startActivity, so the ad shows over the newly started audio list.
                activity.showInterstitialAd()
            }
        }
    }
}

/*
 * Supplies the texts for the permission library's two denial dialogs, and reacts to a finished
 * rewarded ad by running the activity's follow-up coroutine. The explain dialog covers permissions
 * that may still be requested again. The settings dialog covers those the system will no longer
 * ask for. All three callbacks read their strings and scope from the one activity passed in.
 */
package com.belbezo.callscreen.dialer.ringtone

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.belbezo.callscreen.dialer.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One object serves as the permission explain callback, the forward-to-settings callback and the
 * rewarded-ad listener, all bound to the same activity.
 */
class RingtoneActivityPermissionRewardCallback(private val activity: RingtoneActivity) : ExplainReasonCallback, ForwardToSettingsCallback, OnUserEarnedRewardListener {
    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
      // The same storage description is shown whichever permissions are in deniedList; the ok and
      // cancel labels are the only choices offered.
      scope.showRequestReasonDialog(deniedList, activity.getString(R.string.storage_permission_description), activity.getString(
              R.string.ok),activity.getString(
              R.string.cancel))
    }

    /**
     * Called for permissions the user denied permanently, so the dialog can only send them to the
     * system settings screen.
     */
    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(deniedList, activity.getString(R.string.allow_all_permission_from_setting), activity.getString(
            R.string.ok),activity.getString(
            R.string.cancel))
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // This try only catches an exception thrown while launching. One raised inside
        // showRewardAdCoroutine surfaces in the coroutine, not here.
        try {

            // The reward callback runs outside the activity's coroutine context, so the follow-up
            // is launched on the main dispatcher and tied to the activity's lifecycle.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                showRewardAdCoroutine(activity)
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

package com.belbezo.callscreen.dialer.dialer_feature

import android.util.Log
import android.view.View
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.zzm
import com.google.android.play.core.appupdate.zzr
import com.google.android.play.core.install.InstallException
import kotlinx.coroutines.internal.Symbol

/**
 * Ids 0 to 4 switch tabs, and any other id completes a downloaded update.
 */
class DialerActivityLambda10(
    private val activity: DialerActivity,
    private val classId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> activity.selectContactsTab()
            1 -> activity.selectKeyPadTab()
            2 -> activity.selectRecentTab()
            3 -> activity.selectFavouriteTab()
            4 -> activity.selectSettingTab()
            else -> {
                // Complete the downloaded update
                val appUpdateManager = activity.appUpdateManager
                if (appUpdateManager != null) {
                    val packageName = appUpdateManager.zzc.packageName
                    val updateService = appUpdateManager.zza
                    val serviceConnection = updateService.zza
                    // Without a service connection, an InstallException with code -9 is logged at
                    // error level and returned as a failed task instead of being thrown.
                    if (serviceConnection == null) {
                        val logger = zzr.zzb
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", Symbol.zzf(logger.symbol, "onError(%d)", -9))
                        }
                        Tasks.forException<Void>(InstallException(-9))
                    } else {
                        zzr.zzb.zzd("completeUpdate(%s)", packageName)
                        val taskSource = TaskCompletionSource<Void>()
                        // The complete-update request is wrapped in a second request so that it
                        // runs on the connection's own handler; both share one task source.
                        val completeUpdateRequest =
                            zzm(updateService, taskSource, taskSource, packageName, 1)
                        val postedRequest =
                            zzm(serviceConnection, taskSource, taskSource, completeUpdateRequest, 2)
                        serviceConnection.zzc().post(postedRequest)
                        taskSource.task
                    }
                }
            }
        }
    }
}

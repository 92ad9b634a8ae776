package com.belbezo.callscreen.dialer.dialer_feature

import android.content.IntentSender
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.zzg
import com.google.android.play.core.appupdate.zzx
import com.belbezo.callscreen.dialer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.MainDispatcherLoader
import kotlinx.coroutines.launch

/**
 * One class stands in for several callbacks; classId picks which body runs, so every construction
 * site must pass the id matching the result type it will receive.
 */
class DialerActivityLambda0(
    private val activity: DialerActivity,
    private val classId: Int,
) : Function1<Any?, Any?> {


    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> {
            val appUpdateInfo = value as AppUpdateInfo
            if (!activity.isFinishing) {
                // Status 11 means a download already finished, so the user is offered to complete
                // it before any new flow starts.
                if (appUpdateInfo.zzd == 11) {
                    activity.popupSnackBarForCompleteUpdate()
                }
                try {

                    // The flow is resumed only while the manager is still held; a throw here is
                    // logged and swallowed so the activity keeps running.
                    if (appUpdateInfo.zzc == 3 && activity.appUpdateManager != null) {
                        zzg.startUpdateFlowForResult(
                            appUpdateInfo,
                            activity,
                            zzx(1, false)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            Unit
        }

        1 -> {
            // A null result means no update info arrived, and the branch does nothing.
            val appUpdateInfo = value as AppUpdateInfo?
            if (appUpdateInfo != null) {
                if (appUpdateInfo.zzc == 2) {
                    try {
                        // 0 when zzl holds an update intent, 1 when only zzk does
                        var updateType: Int? = null
                        if (appUpdateInfo.zzl != null) {
                            updateType = 0
                        } else if (appUpdateInfo.zzk != null) {
                            updateType = 1
                        }
                        // Only type 0 proceeds, so an update offering only zzk never starts a
                        // flow.
                        if (updateType != null && updateType == 0) {
                            val listener = activity.appUpdatedListener
                            if (listener != null) {
                                // The listener is registered before the flow starts so that
                                // download progress is not missed.
                                activity.appUpdateManager?.registerListener(listener)
                                if (activity.appUpdateManager != null) {
                                    zzg.startUpdateFlowForResult(
                                        appUpdateInfo,
                                        activity,
                                        zzx(updateType, true)
                                    )
                                }
                            }
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
            Unit
        }

        2 -> {
            val isUpdateAvailable = value as Boolean?
            activity.lifecycleScope.launch(
                MainDispatcherLoader.dispatcher,
                block = DialerActivityOnCreateBlock(isUpdateAvailable, activity, null)
                        as suspend CoroutineScope.() -> Unit
            )
            Unit
        }

        else -> {
            // Any count over 99 shows the capped label, so for example 150 displays as the
            // ninety_nine_plus string; zero or negative hides both views and clears the text.
            val missCallSize = value as Int
            if (missCallSize >= 1) {
                if (missCallSize > 99) {
                    activity.binding.layoutUnreadMissedCallCount.visibility = View.VISIBLE
                    activity.binding.textUnreadMissedCallCount.visibility = View.VISIBLE
                    activity.binding.textUnreadMissedCallCount.text =
                        activity.getString(R.string.ninety_nine_plus)
                } else {
                    activity.binding.layoutUnreadMissedCallCount.visibility = View.VISIBLE
                    activity.binding.textUnreadMissedCallCount.visibility = View.VISIBLE
                    activity.binding.textUnreadMissedCallCount.text =
                        missCallSize.toString()
                }
            } else {
                activity.binding.layoutUnreadMissedCallCount.visibility = View.GONE
                activity.binding.textUnreadMissedCallCount.visibility = View.GONE
                activity.binding.textUnreadMissedCallCount.text = ""
            }
            Unit
        }
    }
}

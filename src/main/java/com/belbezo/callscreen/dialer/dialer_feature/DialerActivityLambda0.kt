/*
 * Serves as one Function1 callback for DialerActivity, and classId picks what it does. Ids 0 and 1
 * handle AppUpdateInfo, id 2 applies a Boolean to the settings view through a coroutine, and any
 * other id shows an Int as the unread missed-call badge. Each branch casts value to the type it
 * expects, so a wrong type for an id throws ClassCastException. Every branch returns Unit.
 */
package com.belbezo.callscreen.dialer.dialer_feature

import android.content.IntentSender
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.belbezo.callscreen.dialer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialerActivityLambda0(
    private val activity: DialerActivity,
    private val classId: Int,
) : Function1<Any?, Any?> {


    /**
     * classId is fixed at construction, so a given instance always runs the same branch.
     */
    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> {
            val appUpdateInfo = value as AppUpdateInfo
            // Nothing is shown or started once the activity is finishing, because both the
            // snackbar and the update flow need a live activity.
            if (!activity.isFinishing) {
                // A download that already finished is offered for completion before any new flow
                // starts.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.popupSnackBarForCompleteUpdate()
                }
                try {

                    // Only an immediate update left in progress by a developer-triggered flow is
                    // resumed. Any exception from starting the flow is printed rather than
                    // propagated.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS && activity.appUpdateManager != null) {
                        activity.appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            activity,
                            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                            1991
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            Unit
        }

        1 -> {
            // A null info is accepted and does nothing.
            val appUpdateInfo = value as AppUpdateInfo?
            if (appUpdateInfo != null) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        // 0 (flexible) when a flexible update is allowed, 1 (immediate) otherwise
                        var updateType: Int? = null
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            updateType = AppUpdateType.FLEXIBLE
                        } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            updateType = AppUpdateType.IMMEDIATE
                        }
                        // Only a flexible update proceeds, so an update offering only the
                        // immediate type never starts a flow.
                        if (updateType != null && updateType == 0) {
                            // The install listener must be registered before the flow starts so
                            // that DOWNLOADED and INSTALLED states reach it. Without a listener,
                            // the flexible flow is not started at all.
                            val listener = activity.appUpdatedListener
                            if (listener != null) {
                                activity.appUpdateManager?.registerListener(listener)
                                if (activity.appUpdateManager != null) {
                                    activity.appUpdateManager.startUpdateFlowForResult(
                                        appUpdateInfo,
                                        activity,
                                        AppUpdateOptions.defaultOptions(updateType),
                                        1991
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
            // A null Boolean is passed on unchanged, and DialerActivityOnCreateBlock treats it
            // like false.
            val isUpdateAvailable = value as Boolean?
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // The block runs on the main dispatcher inside the activity's lifecycle scope, so
                // it touches views on the UI thread and is cancelled with that scope. The success
                // result keeps its getOrThrow from throwing.
                DialerActivityOnCreateBlock(isUpdateAvailable, activity).invokeSuspend(Result.success(Unit))
            }
            Unit
        }

        else -> {
            val missCallSize = value as Int
            // For example, 150 shows the ninety_nine_plus string, 5 shows "5", and 0 or any
            // negative value hides both views and clears the text.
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

/*
 * Reacts to Play Core install-state updates for DialerActivity. A finished download calls the
 * activity's snackbar for completing the update. Once the update is installed, the listener
 * unregisters itself. Any other status is ignored.
 */
package com.belbezo.callscreen.dialer.dialer_feature

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class DialerActivityAppUpdatedListener(private val activity: DialerActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(installState: InstallState) {
        val installStatus = installState.installStatus()
        if (installStatus == InstallStatus.DOWNLOADED) {
            activity.popupSnackBarForCompleteUpdate()
        } else if (installStatus == InstallStatus.INSTALLED) {
            val appUpdateManager = activity.appUpdateManager
            if (appUpdateManager != null) {
                appUpdateManager.unregisterListener(this)
            }
        }
    }

}

package com.belbezo.callscreen.dialer.dialer_feature

import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.zza

/**
 * A download that finishes prompts a restart, and the listener unregisters itself once the install
 * completes.
 */
class DialerActivityAppUpdatedListener(private val activity: DialerActivity) {
    fun onStateUpdate(installState: zza) {
        val installStatus = installState.zza
        if (installStatus == InstallStatus.DOWNLOADED) {
            activity.popupSnackBarForCompleteUpdate()
        } else if (installStatus == InstallStatus.INSTALLED) {
            val appUpdateManager = activity.appUpdateManager
            if (appUpdateManager != null) {
                // Both the manager and its listener registry are locked, in that order, so that
                // removing this listener cannot race with registration.
                synchronized(appUpdateManager) {
                    val listenerRegistry = appUpdateManager.zzb
                    synchronized(listenerRegistry) {
                        listenerRegistry.zza.zzd("unregisterListener")
                        listenerRegistry.zzb.remove(this)
                        listenerRegistry.zze()
                    }
                }
            }
        }
    }

}

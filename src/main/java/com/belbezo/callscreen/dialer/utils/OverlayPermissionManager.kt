package com.belbezo.callscreen.dialer.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Sends the user to the system screen that lets this app draw over other apps. */
class OverlayPermissionManager(private val activity: Activity) {
    fun requestOverlay() {
        if (!Settings.canDrawOverlays(activity)) {
            activity.startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.packageName)
                )
            )
        }
    }
}

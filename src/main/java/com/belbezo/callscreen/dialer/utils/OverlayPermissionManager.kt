/*
 * Opens the system settings page for granting the draw-over-other-apps permission to this package,
 * then starts the app's explanation screen.
 */
package com.belbezo.callscreen.dialer.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.belbezo.callscreen.dialer.overlay_info.OverlayInfoActivity

/**
 * Sends the user to the system screen that lets this app draw over other apps, with the screen
 * that tells why on top of it.
 */
class OverlayPermissionManager(private val activity: Activity) {
    fun requestOverlay() {
        // When the permission is already held, nothing starts, so calling this on every visit
        // opens no screens.
        if (!Settings.canDrawOverlays(activity)) {
            activity.startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.packageName)
                )
            )
            // Started second, so it sits above the settings page.
            activity.startActivity(Intent(activity, OverlayInfoActivity::class.java))
        }
    }
}

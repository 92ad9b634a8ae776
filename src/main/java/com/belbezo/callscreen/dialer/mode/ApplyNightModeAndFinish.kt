/*
 * Forces the app-wide default night mode off, then finishes the activity.
 */
package com.belbezo.callscreen.dialer.mode

import androidx.appcompat.app.AppCompatDelegate

fun DarkModeActivity.applyNightModeAndFinish() {
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    finish()
}

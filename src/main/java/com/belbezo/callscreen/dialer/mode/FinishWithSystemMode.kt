/*
 * Makes the whole app follow the system theme, then closes the activity.
 */
package com.belbezo.callscreen.dialer.mode

import androidx.appcompat.app.AppCompatDelegate

fun DarkModeActivity.finishWithSystemMode() {
    AppCompatDelegate.setDefaultNightMode(
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    )
    finish()
}

/*
 * Forces night mode for the whole app process, then closes the activity.
 */
package com.belbezo.callscreen.dialer.mode

import androidx.appcompat.app.AppCompatDelegate

fun DarkModeActivity.finishWithDarkMode() {
    AppCompatDelegate.setDefaultNightMode(
        AppCompatDelegate.MODE_NIGHT_YES
    )
    finish()
}

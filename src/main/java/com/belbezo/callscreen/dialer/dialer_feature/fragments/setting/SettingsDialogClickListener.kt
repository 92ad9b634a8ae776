/*
 * Dialog button listener that opens the device's main Settings screen through the fragment,
 * whatever classId was given or which button was pressed.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.setting

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

class SettingsDialogClickListener(private val fragment: SettingFragment, private val classId: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (classId) {
            0 -> {
                val intent: Intent = Intent(Settings.ACTION_SETTINGS)
                // Starting through the fragment requires it to be attached when the button is
                // tapped.
                fragment.startActivity(intent)
                return
            }

            else -> {
                val intent: Intent = Intent(Settings.ACTION_SETTINGS)
                fragment.startActivity(intent)
                return
            }
        }
    }
}

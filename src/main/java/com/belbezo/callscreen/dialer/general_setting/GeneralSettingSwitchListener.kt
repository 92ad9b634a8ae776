/*
 * Saves the general setting toggles: each change writes the switch's new state to Preferences and
 * sets the matching bound switch to that same state. One class serves four switches, and classId
 * chooses which. Values 0, 1 and 2 select call-back screen, caller ID and contact photo, and any
 * other value selects DTMF.
 */
package com.belbezo.callscreen.dialer.general_setting

import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton

// classId picks which setting switch this listener is attached to
class GeneralSettingSwitchListener(private val activity: GeneralSettingActivity, private val classId: Int) : SwitchButton.OnCheckedChangeListener {
    /**
     * The state is read from switchView rather than from the isChecked parameter, so a null
     * switchView throws NullPointerException at the !! in every branch.
     */
    override fun onCheckedChanged(switchView: SwitchButton?, isChecked: Boolean) {
        // Because of the else branch, any classId outside 0 to 2, such as 7 or -1, toggles the
        // DTMF setting.
        when (classId) {
            // For example, with classId 0, turning the switch on sets switchCallBackScreen to
            // checked and stores true.
            0 -> if (switchView!!.isChecked) {
                (activity.binding.switchCallBackScreen as SwitchButton).setChecked(true)
                // The application context is passed for the Preferences write, not the activity
                // itself.
                Preferences.setCallBackScreenEnable(activity.applicationContext, true)
            } else {
                (activity.binding.switchCallBackScreen as SwitchButton).setChecked(false)
                Preferences.setCallBackScreenEnable(activity.applicationContext, false)
            }

            // With classId 1, the caller ID switch and its stored flag follow the switch state.
            1 -> if (switchView!!.isChecked) {
                (activity.binding.switchCallerId as SwitchButton).setChecked(true)
                Preferences.setCallerIdEnable(activity.applicationContext, true)
            } else {
                (activity.binding.switchCallerId as SwitchButton).setChecked(false)
                Preferences.setCallerIdEnable(activity.applicationContext, false)
            }

            // With classId 2, the contact photo switch and its stored flag follow the switch
            // state.
            2 -> if (switchView!!.isChecked) {
                (activity.binding.switchContactPhoto as SwitchButton).setChecked(true)
                Preferences.setContactPhotoEnable(activity.applicationContext, true)
            } else {
                (activity.binding.switchContactPhoto as SwitchButton).setChecked(false)
                Preferences.setContactPhotoEnable(activity.applicationContext, false)
            }

            else -> if (switchView!!.isChecked) {
                (activity.binding.switchDtmf as SwitchButton).setChecked(true)
                // The DTMF flag is stored under the same on/off rule as the three switches above.
                Preferences.setDTMFEnable(activity.applicationContext, true)
            } else {
                (activity.binding.switchDtmf as SwitchButton).setChecked(false)
                Preferences.setDTMFEnable(activity.applicationContext, false)
            }
        }
    }
}

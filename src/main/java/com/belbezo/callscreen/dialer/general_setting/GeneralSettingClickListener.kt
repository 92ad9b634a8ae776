/*
 * Routes clicks on the general settings screen to one fixed action per listener, chosen by the
 * integer passed at construction: closing the screen, opening other setting screens, flipping a
 * switch, or launching system telecom settings. Each switch branch writes the new value both to
 * the activity's binding and to Preferences in the same step, so the view and the stored setting
 * move together. The activity is held for its binding, fragment manager and context. Any id
 * without its own branch opens the dialer settings screen.
 */
package com.belbezo.callscreen.dialer.general_setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.common.BecomePremiumDialog
import com.belbezo.callscreen.dialer.dialer_setting.DialerSettingActivity
import com.belbezo.callscreen.dialer.privacy_setting.PrivacySettingActivity
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * classId selects the branch in onClick: 0 through 7 each have their own action, and every other
 * value falls to the else branch.
 */
class GeneralSettingClickListener(
    private val activity: GeneralSettingActivity,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                activity.finish()
            }

            1 -> {
                activity.startActivity(Intent(
                    activity.applicationContext,
                    PrivacySettingActivity::class.java
                ))
            }

            2 -> {
                // Without a premium payload, offer the upgrade instead of toggling the switch
                if (Preferences
                        .getPayload(activity.applicationContext) == null
                ) {
                    // The dialog is only shown while the activity is not finishing; otherwise this
                    // click does nothing.
                    if (!activity.isFinishing) {
                        val theBecomePremiumDialog = BecomePremiumDialog()
                        theBecomePremiumDialog.show(
                            activity.supportFragmentManager,
                            BecomePremiumDialog::class.java.name
                        )
                    }
                } else {
                    // The new value is the inverse of the switch's current checked state, e.g.
                    // checked true becomes unchecked and stores false, and unchecked stores true.
                    if (activity.binding.switchCallBackScreen.isChecked) {
                        activity.binding.switchCallBackScreen.setChecked(false)
                        Preferences
                            .setCallBackScreenEnable(
                                activity.applicationContext,
                                false
                            )
                    } else {
                        activity.binding.switchCallBackScreen.setChecked(true)
                        Preferences
                            .setCallBackScreenEnable(
                                activity.applicationContext,
                                true
                            )
                    }
                }
            }

            3 -> {
                // Same inversion as the call back screen switch, but with no premium check, so
                // this toggle is open to every user.
                if (activity.binding.switchCallerId.isChecked) {
                    activity.binding.switchCallerId.setChecked(false)
                    Preferences
                        .setCallerIdEnable(activity.applicationContext, false)
                } else {
                    activity.binding.switchCallerId.setChecked(true)
                    Preferences
                        .setCallerIdEnable(activity.applicationContext, true)
                }
            }

            4 -> {
                if (activity.binding.switchContactPhoto.isChecked) {
                    activity.binding.switchContactPhoto.setChecked(false)
                    Preferences
                        .setContactPhotoEnable(
                            activity.applicationContext,
                            false
                        )
                } else {
                    activity.binding.switchContactPhoto.setChecked(true)
                    Preferences
                        .setContactPhotoEnable(
                            activity.applicationContext,
                            true
                        )
                }
            }

            5 -> {
                // Same inversion: the DTMF switch is flipped and the opposite of its previous
                // state is stored.
                if (activity.binding.switchDtmf.isChecked) {
                    activity.binding.switchDtmf.setChecked(false)
                    Preferences.setDTMFEnable(activity.applicationContext, false)
                } else {
                    activity.binding.switchDtmf.setChecked(true)
                    Preferences.setDTMFEnable(activity.applicationContext, true)
                }
            }

            6 -> {
                // If no activity handles this telecom action, the exception is only printed and
                // the click has no visible effect.
                try {
                    activity.startActivity(Intent("android.telecom.action.CHANGE_PHONE_ACCOUNTS"))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

            7 -> {
                try {
                    val lIntent = Intent("android.telecom.action.SHOW_CALL_ACCESSIBILITY_SETTINGS")
                    // FLAG_ACTIVITY_NEW_TASK makes the accessibility settings screen start in its
                    // own task.
                    lIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(lIntent)
                } catch (e: Exception) {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.no_apps_found_for_call_accessibility),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> {
                // Reached for any classId outside 0 through 7, including negative values.
                activity.startActivity(Intent(
                    activity.applicationContext,
                    DialerSettingActivity::class.java
                ))
            }
        }
    }
}

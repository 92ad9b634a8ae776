/*
 * A single click listener serves every settings row, and the classId given at construction picks
 * the row's action. Most branches first require fragment.isAdded, start a screen, and for several
 * in-app screens then call showInterstitialAd with the host activity. Intents for screens outside
 * the app are wrapped in try/catch so that a missing handler shows a Toast or dialog instead of
 * crashing. Every branch returns right after its own work, so the ids never share behaviour.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.setting

import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.announcer.AnnouncerSettingActivity
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity
import com.belbezo.callscreen.dialer.call_blocker.CallBlockerActivity
import com.belbezo.callscreen.dialer.flashlight.FlashLightActivity
import com.belbezo.callscreen.dialer.general_setting.GeneralSettingActivity
import com.belbezo.callscreen.dialer.help.HelpActivity
import com.belbezo.callscreen.dialer.language_select.LanguageSelectActivity
import com.belbezo.callscreen.dialer.mode.DarkModeActivity
import com.belbezo.callscreen.dialer.privacy_policy.PrivacyPolicyActivity
import com.belbezo.callscreen.dialer.quick_response.QuickResponseActivity
import com.belbezo.callscreen.dialer.speed_dial.SpeedDialActivity
import com.belbezo.callscreen.dialer.utils.FunctionHelper

/**
 * The classId values map to actions as follows: 0 opens the call blocker, 1 opens voicemail
 * configuration, 2 opens language, 3 opens help, 4 opens the flashlight, 5 opens premium, 6 opens
 * the privacy policy, 7 opens general settings, 8 opens speed dial, 9 opens the announcer, 10
 * requests the default dialer role, 11 opens the store listing, 12 opens dark mode, 13 opens quick
 * responses, 14 opens call settings, and any other value opens sound settings.
 */
class SettingClickListener(private val fragment: SettingFragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                // Fragment.startActivity throws IllegalStateException when the fragment is not
                // attached, so the isAdded guard keeps late clicks from crashing.
                if (fragment.isAdded) {
                    fragment.startActivity(Intent(fragment.activity, CallBlockerActivity::class.java))
                    fragment.activity?.let {
                        // The ad is requested after the new screen is launched; if the activity is
                        // null, let skips only the ad.
                        fragment.showInterstitialAd(it)
                    }
                }
                return
            }

            1 -> {
                if (fragment.isAdded) {
                    try {
                        // This is an implicit intent; the broad catch turns a missing voicemail
                        // app into a short Toast.
                        fragment.startActivity(Intent(TelephonyManager.ACTION_CONFIGURE_VOICEMAIL))
                    } catch (e: Exception) {
                        Toast.makeText(fragment.activity, fragment.getString(R.string.no_apps_found_for_open_voicemail), Toast.LENGTH_SHORT).show()
                    }
                }
                return
            }

            2 -> {
                if (fragment.isAdded) {
                    fragment.startActivity(Intent(fragment.activity, LanguageSelectActivity::class.java).putExtra("isFromSetting", true))
                    fragment.activity?.let {
                        fragment.showInterstitialAd(it)
                    }
                }
                return
            }

            3 -> {
                if (fragment.isAdded) {
                    fragment.startActivity(Intent(fragment.activity, HelpActivity::class.java))
                    fragment.activity?.let {
                        fragment.showInterstitialAd(it)
                    }
                }
                return
            }

            4 -> {
                if (fragment.isAdded) {
                    fragment.startActivity(Intent(fragment.activity, FlashLightActivity::class.java))
                    fragment.activity?.let {
                        fragment.showInterstitialAd(it)
                    }
                }
                return
            }

            5 -> {
                if (fragment.isAdded) {
                    // Unlike the neighbouring in-app screens, no interstitial follows this launch,
                    // and the same is true of the privacy policy branch.
                    fragment.startActivity(Intent(fragment.activity, BecomePremiumActivity::class.java).putExtra("isFromSetting", true))
                }
                return
            }

            6 -> {
                if (fragment.isAdded) {
                    fragment.startActivity(Intent(fragment.activity, PrivacyPolicyActivity::class.java))
                }
                return
            }

            7 -> {
                if (fragment.isAdded) {
                    fragment.startActivity(Intent(fragment.activity, GeneralSettingActivity::class.java))
                    fragment.activity?.let {
                        fragment.showInterstitialAd(it)
                    }
                }
                return
            }

            8 -> {
                if (fragment.isAdded) {
                    fragment.startActivity(Intent(fragment.activity, SpeedDialActivity::class.java))
                    fragment.activity?.let {
                        fragment.showInterstitialAd(it)
                    }
                }
                return
            }

            9 -> {
                if (fragment.isAdded) {
                    fragment.startActivity(Intent(fragment.activity, AnnouncerSettingActivity::class.java))
                    fragment.activity?.let {
                        fragment.showInterstitialAd(it)
                    }
                }
                return
            }

            10 -> {
                // Request the role; if no request screen exists, point the user to the system settings
                if (FunctionHelper.isDefaultCallerId(fragment.activity) != true) {
                    // With a null activity, roleManager and intent are both null, which leads to
                    // the dialog path; the dialog builder is then null too, so nothing appears.
                    val roleManager: RoleManager? = fragment.activity?.getSystemService(Context.ROLE_SERVICE) as RoleManager?
                    val intent: Intent? = roleManager?.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                    try {
                        if (intent != null) {
                            // The outcome is delivered to the fragment's onActivityResult under
                            // defaultCallerIDPermissionCode.
                            fragment.startActivityForResult(intent, fragment.defaultCallerIDPermissionCode)
                        } else {
                            // The builder exists only through let, and every later call uses ?.,
                            // so a missing activity yields no dialog rather than a crash.
                            val createDialog: MaterialAlertDialogBuilder? =
                                fragment.activity?.let {
                                    MaterialAlertDialogBuilder(it, R.style.AlertDialogTheme)
                                }
                            createDialog?.setTitle(fragment.getString(R.string.alert))
                            createDialog?.setMessage(fragment.getString(R.string.no_default_caller_id_activity_message))
                            createDialog?.setPositiveButton(
                                fragment.getString(R.string.go_to_setting),
                                DialogInterface.OnClickListener { dialog, which ->
                                    val intent = Intent(Settings.ACTION_SETTINGS)
                                    fragment.startActivity(intent)
                                }
                            )
                            // The dialog is shown only while the fragment is still attached.
                            if (fragment.isAdded) {
                                createDialog?.show()
                            }
                        }
                    } catch (e: ActivityNotFoundException) {
                        // This builds the same dialog as the null-intent path, for systems that
                        // have no activity for the role request.
                        val createDialog: MaterialAlertDialogBuilder? =
                            fragment.activity?.let {
                                MaterialAlertDialogBuilder(it, R.style.AlertDialogTheme)
                            }
                        createDialog?.setTitle(fragment.getString(R.string.alert))
                        createDialog?.setMessage(fragment.getString(R.string.no_default_caller_id_activity_message))
                        createDialog?.setPositiveButton(
                            fragment.getString(R.string.go_to_setting),
                            DialogInterface.OnClickListener { dialog, which ->
                                val intent = Intent(Settings.ACTION_SETTINGS)
                                fragment.startActivity(intent)
                            }
                        )
                        if (fragment.isAdded) {
                            createDialog?.show()
                        }
                    }
                }
                return
            }

            11 -> {
                if (fragment.isAdded) {
                    try {
                        val uri: Uri = Uri.parse("market://details?id=" + fragment.activity?.packageName)
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        fragment.startActivity(goToMarket)
                        return
                    } catch (e: ActivityNotFoundException) {
                        try {
                            val uri: Uri =
                                Uri.parse("http://play.google.com/store/apps/details?id=" + fragment.activity?.packageName)
                            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                            fragment.startActivity(goToMarket)
                            return
                        } catch (e1: ActivityNotFoundException) {
                            e1.printStackTrace()
                        }
                    }
                }
                return
            }

            12 -> {
                if (fragment.isAdded) {
                    fragment.startActivity(Intent(fragment.activity, DarkModeActivity::class.java))
                    fragment.activity?.let {
                        fragment.showInterstitialAd(it)
                    }
                }
                return
            }

            13 -> {
                if (fragment.isAdded) {
                    fragment.startActivity(Intent(fragment.activity, QuickResponseActivity::class.java))
                    fragment.activity?.let {
                        fragment.showInterstitialAd(it)
                    }
                }
                return
            }

            14 -> {
                if (fragment.isAdded) {
                    try {
                        // This action string equals TelecomManager.ACTION_SHOW_CALL_SETTINGS, and
                        // the NEW_TASK flag opens the screen in its own task.
                        val call: Intent = Intent("android.telecom.action.SHOW_CALL_SETTINGS")
                        call.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        fragment.startActivity(call)
                    } catch (e: Exception) {
                        // A missing handler gets a long Toast here, whereas the voicemail and
                        // sound branches use short ones.
                        Toast.makeText(fragment.activity, fragment.getString(R.string.no_apps_found_for_call_setting), Toast.LENGTH_LONG).show()
                    }
                }
                return
            }

            else -> {
                // Any classId outside 0..14, including negative values, lands here.
                if (fragment.isAdded) {
                    try {
                        fragment.startActivity(Intent(Settings.ACTION_SOUND_SETTINGS))
                    } catch (e: Exception) {
                        Toast.makeText(fragment.activity, fragment.getString(R.string.this_feature_not_available), Toast.LENGTH_SHORT).show()
                    }
                }
                return
            }
        }
    }
}

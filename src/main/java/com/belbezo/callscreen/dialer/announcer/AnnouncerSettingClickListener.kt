/*
 * Shared click handler for AnnouncerSettingActivity, where the classId fixed at construction
 * selects the action. Some actions open a picker screen for a result (request codes 456, 123 and
 * 321), and each of those then calls showInterstitialAd2. Four actions flip a switch and save the
 * new value to Preferences immediately. Other actions warm up TextToSpeech, show the
 * default-dialer info dialog, close the screen, or save every setting and open SuccessActivity.
 * The dialog's positive button hands off to AnnouncerSettingDialogListener with classId 0.
 */
package com.belbezo.callscreen.dialer.announcer

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.success.SuccessActivity
import com.belbezo.callscreen.dialer.utils.Preferences

class AnnouncerSettingClickListener(private val activity: AnnouncerSettingActivity,private val classId:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                // Hides the default-dialer card for the current view only. Nothing is written to
                // preferences here.
                activity.binding.cardDefaultDialer.visibility = View.GONE
            }
            1 -> {
                // The picker screen is started before the ad is shown, so the interstitial appears
                // on top of the navigation that has already been started.
                activity.startActivityForResult(Intent(activity.applicationContext, AnnouncerDurationActivity::class.java),456)
                activity.showInterstitialAd2()
            }
            2 -> {
                // The switch state is flipped by hand, and the new value is written to both the
                // view and Preferences, so the two stay in step. Cases 3 to 5 follow the same
                // pattern for their own switch and preference key.
                if (activity.binding.switchSpeakCallerName.isChecked) {
                    activity.binding.switchSpeakCallerName.setChecked(false)
                    Preferences.setSpeakName(activity.applicationContext, false)
                } else {
                    activity.binding.switchSpeakCallerName.setChecked(true)
                    Preferences.setSpeakName(activity.applicationContext, true)
                }
            }
            3 -> {
                if (activity.binding.switchSpeakUnknownNumber.isChecked) {
                    activity.binding.switchSpeakUnknownNumber.setChecked(false)
                    Preferences.setSpeakNumber(activity.applicationContext, false)
                } else {
                    activity.binding.switchSpeakUnknownNumber.setChecked(true)
                    Preferences.setSpeakNumber(activity.applicationContext, true)
                }
            }
            4 -> {
                if (activity.binding.switchSpeakEnableVibrate.isChecked) {
                    activity.binding.switchSpeakEnableVibrate.setChecked(false)
                    Preferences.setSpeakEnableVibrate(activity.applicationContext, false)
                } else {
                    activity.binding.switchSpeakEnableVibrate.setChecked(true)
                    Preferences.setSpeakEnableVibrate(activity.applicationContext, true)
                }
            }
            5 -> {
                if (activity.binding.switchSpeakEnableSilent.isChecked) {
                    activity.binding.switchSpeakEnableSilent.setChecked(false)
                    Preferences.setSpeakEnableSilent(activity.applicationContext, false)
                } else {
                    activity.binding.switchSpeakEnableSilent.setChecked(true)
                    Preferences.setSpeakEnableSilent(activity.applicationContext, true)
                }
            }
            6 -> {
                
                // Creates a new engine and stores it in activity.tts. After the engine reports
                // SUCCESS, the listener stops and shuts down whatever instance activity.tts holds
                // at that moment. For any other status, the engine is left as it is.
                activity.tts =  TextToSpeech(activity.applicationContext,TextToSpeech.OnInitListener {
                    if (it == TextToSpeech.SUCCESS) {
                        activity.tts!!.stop()
                        activity.tts!!.shutdown()
                    }
                });
                
            }
            7 -> {
                // The positive button delegates to AnnouncerSettingDialogListener with classId 0,
                // which requests the dialer role. The negative button only dismisses the dialog.
                val builder = MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                    .setTitle(activity.getString(R.string.default_dialer_info_title))
                    .setMessage(activity.getString(R.string.default_dialer_info_description))
                    .setPositiveButton(activity.getString(R.string.default_dialer_positive), AnnouncerSettingDialogListener(activity,0))
                    .setNegativeButton(activity.getString(R.string.default_dialer_negative)) { di, _ ->
                        run {
                            di.dismiss()
                        }
                    }
                // Skips showing the dialog if the activity is already finishing, because a dialog
                // cannot be attached to a window that is going away.
                if (!activity.isFinishing) {
                    builder.show()
                }
            }
            8 -> {
                activity.finish()
            }
            9 -> {
                // Save all announcer settings, then open the success screen
                Preferences.setSpeakCountPosition(activity.applicationContext,activity.selectedNumberOfTimes)
                Preferences.setSpeakDuration(activity.applicationContext,activity.selectedDuration)
                Preferences.setSpeakBefore(activity.applicationContext,activity.binding.editTextSayBefore.text.toString())
                Preferences.setSpeakName(activity.applicationContext,activity.binding.switchSpeakCallerName.isChecked)
                Preferences.setSpeakNumber(activity.applicationContext,activity.binding.switchSpeakUnknownNumber.isChecked)
                Preferences.setSpeakEnableVibrate(activity.applicationContext,activity.binding.switchSpeakEnableVibrate.isChecked)
                Preferences.setSpeakEnableSilent(activity.applicationContext,activity.binding.switchSpeakEnableSilent.isChecked)
                Preferences.setSpeakAfter(activity.applicationContext,activity.binding.editTextSayAfter.text.toString())
                Preferences.setSpeakLanguage(activity.applicationContext,activity.selectedLocale)
                // Speech rate and pitch slider values go through getRoundedTextSpeechRateOrPitch
                // before they are stored, so the raw slider value is not saved.
                Preferences.setSpeakSpeechRate(activity.applicationContext,AnnouncerSettingActivity.getRoundedTextSpeechRateOrPitch(activity.binding.seekbarSpeechRate.value))
                Preferences.setSpeakPitch(activity.applicationContext,AnnouncerSettingActivity.getRoundedTextSpeechRateOrPitch(activity.binding.seekbarPitch.value))
                // Opens the success screen with success_type 5, shows the interstitial, and then
                // finishes this screen so that back navigation does not return to it.
                activity.startActivity(Intent(activity.applicationContext, SuccessActivity::class.java).putExtra("success_type", 5))
                activity.showInterstitialAd2()
                activity.finish()
            }
            10 -> {
                activity.startActivityForResult(Intent(activity.applicationContext,AnnouncerNumberActivity::class.java),123)
                activity.showInterstitialAd2()
            }
            else -> {
                // This branch catches classId 11 and every other value outside 0 to 10, so any
                // unexpected id opens the language picker.
                activity.startActivityForResult(Intent(activity.applicationContext, AnnouncerLanguageActivity::class.java),321)
                activity.showInterstitialAd2()
            }
        }
    }
}

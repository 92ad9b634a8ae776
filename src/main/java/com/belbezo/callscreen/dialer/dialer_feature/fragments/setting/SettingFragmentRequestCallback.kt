/*
 * Receives the final result of a storage request and opens one of four screens chosen by position,
 * but only when every requested permission was granted. It then checks the network through
 * FunctionHelper. With a connection, it starts the screen and asks the fragment to show an
 * interstitial ad on the host activity; without one, it shows a Snackbar on the view passed from
 * SettingFragmentClickListener. A partial or refused grant produces no action.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.setting

import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.Snackbar
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_button.CallButtonActivity
import com.belbezo.callscreen.dialer.fake_call.FakeCallSettingActivity
import com.belbezo.callscreen.dialer.ringtone.RingtoneActivity
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.wallpaper.WallpaperActivity
import com.permissionx.guolindev.callback.RequestCallback

/**
 * activity is the FragmentActivity that ran the PermissionX request and is the one handed to
 * showInterstitialAd; view anchors the Snackbar.
 */
class SettingFragmentRequestCallback(
    private val fragment: SettingFragment,
    private val activity: FragmentActivity,
    private val view: View,
    private val position: Int
) : RequestCallback {
    // position selects the screen opened once storage access is granted
    override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
        // Position 0 opens WallpaperActivity, 1 opens FakeCallSettingActivity and 2 opens
        // RingtoneActivity; any other value, such as the 3 sent for click 0, opens
        // CallButtonActivity.
        when(position) {
            1 -> {
                // grantedList and deniedList are not read; one missing permission makes allGranted
                // false, and the tap ends with no message.
                if (allGranted) {
                    fragment.apply {
                        if (isAdded) {
                            // Inside fragment.apply, this.activity is the fragment's own host
                            // activity, not this callback's activity property, which the ad call
                            // reaches through a labelled this.
                            if (FunctionHelper.isInternetConnected(this.activity)){
                                // startActivity is the fragment's own method, and the ad request
                                // is made right after the launch.
                                startActivity(Intent(this.activity, FakeCallSettingActivity::class.java))
                                fragment.showInterstitialAd(this@SettingFragmentRequestCallback.activity)
                            }else {
                                val message = this.getString(R.string.no_internet_connection)
                                // LENGTH_LONG keeps the Snackbar visible for a few seconds unless
                                // the X action closes it first.
                                val snack = Snackbar.make(this@SettingFragmentRequestCallback.view, message, Snackbar.LENGTH_LONG)
                                // The action lambda captures snack itself, so tapping X dismisses
                                // only this Snackbar.
                                snack.setAction("X") { snack.dismiss() }
                                snack.show()
                            }
                        }
                    }
                }
            }
            0 -> {
                if (allGranted) {
                    fragment.apply {
                        if (isAdded) {
                            if (FunctionHelper.isInternetConnected(this.activity)){
                                startActivity(Intent(this.activity, WallpaperActivity::class.java))
                                fragment.showInterstitialAd(this@SettingFragmentRequestCallback.activity)
                            }else {
                                val message = this.getString(R.string.no_internet_connection)
                                val snack = Snackbar.make(this@SettingFragmentRequestCallback.view, message, Snackbar.LENGTH_LONG)
                                snack.setAction("X") { snack.dismiss() }
                                snack.show()
                            }
                        }
                    }
                }
            }
            2 -> {
                if (allGranted) {
                    fragment.apply {
                        if (isAdded) {
                            if (FunctionHelper.isInternetConnected(this.activity)){
                                startActivity(Intent(this.activity, RingtoneActivity::class.java))
                                fragment.showInterstitialAd(this@SettingFragmentRequestCallback.activity)
                            }else {
                                val message = this.getString(R.string.no_internet_connection)
                                val snack = Snackbar.make(this@SettingFragmentRequestCallback.view, message, Snackbar.LENGTH_LONG)
                                snack.setAction("X") { snack.dismiss() }
                                snack.show()
                            }
                        }
                    }
                }
            }
            else -> {
                // The else branch handles code 3 from click 0 and any code other than 0, 1 and 2.
                if (allGranted) {
                    fragment.apply {
                        if (isAdded) {
                            if (FunctionHelper.isInternetConnected(this.activity)){
                                startActivity(Intent(this.activity, CallButtonActivity::class.java))
                                fragment.showInterstitialAd(this@SettingFragmentRequestCallback.activity)
                            }else {
                                val message = this.getString(R.string.no_internet_connection)
                                val snack = Snackbar.make(this@SettingFragmentRequestCallback.view, message, Snackbar.LENGTH_LONG)
                                snack.setAction("X") { snack.dismiss() }
                                snack.show()
                            }
                        }
                    }
                }
            }
        }
    }
}

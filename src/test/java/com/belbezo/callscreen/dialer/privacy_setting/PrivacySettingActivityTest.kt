/*
 * Covers the privacy settings screen. The location switch shows an explanatory dialog, asks for
 * fine location once that dialog is confirmed, and stores the granted result. The privacy options
 * row appears only when UserMessagingPlatform reports the options as required. That status is
 * static state shared by both tests, so @After sets it back.
 */
package com.belbezo.callscreen.dialer.privacy_setting

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.Preferences
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PrivacySettingActivityTest {
    @After
    fun reset() {
        // Reset after every test so that a REQUIRED status does not leak into a test that expects
        // the row hidden.
        UserMessagingPlatform.privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
    }

    @Test
    fun locationSwitchExplainsAsksPermissionAndStoresIt() {
        val activity = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_privacy_options).visibility)
        activity.binding.switchLocation.performClick()
        val info = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming the dialog, not the switch click itself, is what leads to the permission
        // request.
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs work posted by the dialog click so the permission request is recorded before it is
        // read.
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // The grant is recorded in the shadow before the result is delivered, so any permission
        // check made inside the callback also sees it as granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The result is delivered by hand with the recorded request code and permissions,
        // reporting each one as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Compared with true because the stored value is nullable.
        assertEquals(true, Preferences.isLocationPermissionEnable(activity))
        assertTrue(activity.binding.switchLocation.isChecked)
    }

    @Test
    fun privacyOptionsRowShownWhenConsentRequiresIt() {
        UserMessagingPlatform.privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        val activity = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_privacy_options).visibility)
    }
}

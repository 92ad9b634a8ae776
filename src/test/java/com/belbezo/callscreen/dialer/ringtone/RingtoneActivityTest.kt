package com.belbezo.callscreen.dialer.ringtone

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.media.RingtoneManager
import android.telecom.TelecomManager
import androidx.appcompat.app.AlertDialog
import com.belbezo.callscreen.dialer.common.BecomePremiumDialog
import com.belbezo.callscreen.dialer.common.DownloadDialog
import com.belbezo.callscreen.dialer.network.ContentServerForTests
import com.belbezo.callscreen.dialer.network.ContentServerForTests.await
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSettings
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RingtoneActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun downloadThenSetAsRingtone() {
        Preferences.setAPIUrl(app, ContentServerForTests.start())
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        shadowOf(app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager).setDefaultDialerPackage(app.packageName)
        ShadowSettings.setCanWrite(true)
        val activity = Robolectric.buildActivity(RingtoneActivity::class.java).setup().get()
        val list = activity.binding.recyclerviewRingtone
        await { activity.ringtoneList.size == 2 }
        list.scrollToPosition(1)
        await { activity.ringtoneList.size == 3 && activity.isLastPages }

        // premium ringtone without purchase: only the unlock offer
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await { activity.supportFragmentManager.findFragmentByTag(BecomePremiumDialog::class.java.name) != null }

        // free ringtone: downloads, then offers play / set
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val file = File(FunctionHelper.getRingtoneFolder(app), "bell.wav")
        await { file.exists() }
        val download = activity.supportFragmentManager.findFragmentByTag(DownloadDialog::class.java.name) as DownloadDialog
        await { download.binding.ivCloseButton.isShown }
        download.binding.ivCloseButton.performClick()
        await { ShadowAlertDialog.getLatestDialog() is AlertDialog }
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }
}

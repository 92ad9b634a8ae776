/*
 * Tests the call-button styles screen against a local content server. It waits for the five
 * styles, then checks that a premium style without a purchase opens the become-premium dialog. It
 * also checks that a free Lottie style is downloaded, unpacked into its id folder and then
 * previewed.
 */
package com.belbezo.callscreen.dialer.call_button

import com.belbezo.callscreen.dialer.common.BecomePremiumDialog
import com.belbezo.callscreen.dialer.common.DownloadDialog
import com.belbezo.callscreen.dialer.network.ContentServerForTests
import com.belbezo.callscreen.dialer.network.ContentServerForTests.await
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.view_wallpaper.ViewWallpaperActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CallButtonActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun downloadUnpackAndPreviewAStyle() {
        // The API base URL points at the test server started here, so the style list and the zip
        // come from it.
        Preferences.setAPIUrl(app, ContentServerForTests.start())
        val activity = Robolectric.buildActivity(CallButtonActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(com.belbezo.callscreen.dialer.R.id.recyclerview_call_button)
        await { activity.adapter!!.itemCount == 5 } // DEFAULT, SLIDE and three from call-button.json
        // Scrolls first, since a holder exists only for positions in view, then waits for the
        // holder before clicking.
        fun tap(position: Int) {
            list.scrollToPosition(position)
            await { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }

        tap(4) // premium style without purchase
        await { activity.supportFragmentManager.findFragmentByTag(BecomePremiumDialog::class.java.name) != null }

        tap(2) // free Lottie style: zip downloaded and unpacked, then previewed
        val folder = FunctionHelper.getCallButtonIDFolder(app, "101")!!
        // Either the file already exists or the download dialog has been added. The dialog is then
        // closed by its close button once that button shows.
        await { File(folder, "incoming_answer.json").exists() || activity.supportFragmentManager.findFragmentByTag(DownloadDialog::class.java.name)?.isAdded == true }
        val download = activity.supportFragmentManager.findFragmentByTag(DownloadDialog::class.java.name) as DownloadDialog
        await { download.binding.ivCloseButton.isShown }
        download.binding.ivCloseButton.performClick()
        // Waits until the decline file exists and an activity has been started. The preview intent
        // carries the style's type, its id and its animation type.
        await { File(folder, "incoming_decline.json").exists() && shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(File(folder, "incoming_answer.json").exists())
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(ViewWallpaperActivity::class.java.name, preview.component!!.className)
        assertEquals("DOWNLOAD", preview.getStringExtra("call_button_type"))
        assertEquals("101", preview.getStringExtra("call_button_id"))
        assertEquals("lottie", preview.getStringExtra("call_button_anim_type"))
    }
}

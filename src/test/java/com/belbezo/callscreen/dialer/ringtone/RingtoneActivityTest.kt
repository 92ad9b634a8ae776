/*
 * Runs the ringtone screen against the local server from ContentServerForTests. The first test
 * loads both pages and gets the premium offer for a paid item. It then downloads a free ringtone
 * into the ringtone folder and confirms setting it, after which the media store fake holds one
 * inserted row titled bell and the default ringtone uri is set. The second test points the API at
 * a closed port and expects the loading shimmer to end with the list shown and a no-connection
 * toast. Every wait goes through await, which advances the main looper.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.content.DialogInterface
import android.media.RingtoneManager
import android.telecom.TelecomManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.common.BecomePremiumDialog
import com.belbezo.callscreen.dialer.common.DownloadDialog
import com.belbezo.callscreen.dialer.network.ContentServerForTests
import com.belbezo.callscreen.dialer.network.ContentServerForTests.await
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class RingtoneActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The media store: keeps what the app inserts and types it as audio. */
    class MediaStoreProvider : ContentProvider() {
        // Instance state, so each registration starts empty; the test reads it from the instance
        // that setupContentProvider returns.
        val inserted = ArrayList<ContentValues>()
        override fun onCreate() = true
        // Returns the table uri with the running count appended, so the first insert gets id 1.
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted.add(values!!)
            return ContentUris.withAppendedId(uri, inserted.size.toLong())
        }
        // Every uri is typed as audio/wav, whatever it points at.
        override fun getType(uri: Uri) = "audio/wav"
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun downloadThenSetAsRingtone() {
        // The server URL is stored as the API base before the activity is built, so the first page
        // load already uses it.
        Preferences.setAPIUrl(app, ContentServerForTests.start())
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.WRITE_SETTINGS
        )
        // Makes this app the default dialer in the telecom shadow before the screen starts.
        shadowOf(app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager).setDefaultDialerPackage(app.packageName)
        // Keeps the provider instance so its inserted values can be checked at the end.
        val media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val activity = Robolectric.buildActivity(RingtoneActivity::class.java).setup().get()
        val list = activity.binding.recyclerviewRingtone
        // page 1, then page 2 as soon as the short list has been laid out
        await { activity.ringtoneList.size == 3 && activity.isLastPages }

        // premium ringtone without purchase: only the unlock offer
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await { activity.supportFragmentManager.findFragmentByTag(BecomePremiumDialog::class.java.name) != null }

        // free ringtone: downloads, then offers play / set
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The file name matches the title bell that is checked on the inserted media row.
        val file = File(FunctionHelper.getRingtoneFolder(app), "bell.wav")
        await { file.exists() }
        val download = activity.supportFragmentManager.findFragmentByTag(DownloadDialog::class.java.name) as DownloadDialog
        // The close button is pressed only once it is shown, since a click on a hidden view would
        // not stand for the user's tap.
        await { download.binding.ivCloseButton.isShown }
        download.binding.ivCloseButton.performClick()
        // Closing the download dialog leads to an AlertDialog whose positive button sets the
        // ringtone.
        await { ShadowAlertDialog.getLatestDialog() is AlertDialog }
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The system default ringtone uri is the signal that setting the ringtone has completed.
        await { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null }
        // single() fails unless exactly one row was inserted into the media store.
        assertEquals("bell", media.inserted.single().getAsString(MediaStore.MediaColumns.TITLE))
    }

    @Test
    fun unreachableServerEndsTheLoadingPlaceholder() {
        // Binding port 0 and closing the socket at once leaves a port that nothing listens on, so
        // connections there are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        Preferences.setAPIUrl(app, "http://127.0.0.1:$closedPort/")
        val activity = Robolectric.buildActivity(RingtoneActivity::class.java).setup().get()
        // The shimmer is hidden once the failed load has been handled.
        await { activity.binding.shimmerFrameLayout.visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.binding.recyclerviewRingtone.visibility)
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
    }
}

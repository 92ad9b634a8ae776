/*
 * Drives WallpaperActivity against ContentServerForTests. The default-dialer card and the gallery
 * pick-and-crop flow each open ViewWallpaperActivity. The remote photo list pages in with a null
 * ad slot, offers BecomePremiumDialog for a locked item, and downloads a free one through
 * DownloadDialog before previewing it; the video tab must page in too. Wherever a result arrives
 * asynchronously, await waits for it.
 */
package com.belbezo.callscreen.dialer.wallpaper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.common.BecomePremiumDialog
import com.belbezo.callscreen.dialer.common.DownloadDialog
import com.belbezo.callscreen.dialer.network.ContentServerForTests
import com.belbezo.callscreen.dialer.network.ContentServerForTests.await
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.view_wallpaper.ViewWallpaperActivity
import com.belbezo.callscreen.dialer.wallpaper.fragments.PhotoWallpaperFragment
import com.belbezo.callscreen.dialer.wallpaper.fragments.VideoWallpaperFragment
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test and stores the freshly started server's address as the API URL before
     * any activity is built.
     */
    @Before
    fun server() {
        Preferences.setAPIUrl(app, ContentServerForTests.start())
    }

    /**
     * Scrolls the row into view, waits until the RecyclerView has bound a holder at that adapter
     * position, and only then clicks its item view; without the wait, a row off the first screen
     * has no holder yet.
     */
    private fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        await { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun builtInBackgroundsOpenThePreview() {
        val activity = Robolectric.buildActivity(WallpaperActivity::class.java).setup().get()
        val photo = activity.supportFragmentManager.fragments.filterIsInstance<PhotoWallpaperFragment>().single()
        photo.binding.cardDefaultDialer.performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(ViewWallpaperActivity::class.java.name, preview.component!!.className)
        assertEquals("RESOURCE", preview.getStringExtra("wallpaper_type"))

        // gallery: pick an image, crop it 2:3, saved as tempbg and previewed as GALLERY
        photo.binding.appbarLayout.performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // The chooser's result is handed back by hand with a 40 by 40 PNG written to the cache
        // dir. UCropActivity is then built from the crop intent, and its result code and result
        // intent are returned to the activity.
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(activity).nextStartedActivityForResult
        val cropActivity = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropActivity).resultCode, shadowOf(cropActivity).resultIntent)
        assertEquals(true, File(FunctionHelper.getWallpaperPhotoFolder(app), "tempbg").exists())
        assertEquals("GALLERY", shadowOf(activity).nextStartedActivity.getStringExtra("wallpaper_type"))
    }

    @Test
    fun remoteWallpapersPageLockAndDownload() {
        val activity = Robolectric.buildActivity(WallpaperActivity::class.java).setup().get()
        val photo = activity.supportFragmentManager.fragments.filterIsInstance<PhotoWallpaperFragment>().single()
        // The first page must give five entries with null at index 3; scrolling to the last one
        // must fetch the next page, bringing six entries and the last-page flag.
        await { photo.wallpaperPhotoArrayList.size == 5 }
        assertNull(photo.wallpaperPhotoArrayList[3]) // ad slot without a purchase
        photo.binding.recyclerviewRingtone.scrollToPosition(4)
        await { photo.wallpaperPhotoArrayList.size == 6 && photo.isLastPages }

        // premium item without purchase: only the unlock offer
        tap(photo.binding.recyclerviewRingtone, 1)
        await { photo.childFragmentManager.findFragmentByTag(BecomePremiumDialog::class.java.name) != null }

        // free item: downloaded through DownloadDialog, then a tap previews it
        tap(photo.binding.recyclerviewRingtone, 0)
        await { photo.childFragmentManager.findFragmentByTag(DownloadDialog::class.java.name) != null }
        // The downloaded file is checked under its server file name, photo1.png, the same name the
        // preview must then receive.
        val file = File(FunctionHelper.getWallpaperPhotoFolder(app), "photo1.png")
        await { file.exists() }
        tap(photo.binding.recyclerviewRingtone, 0)
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals("PHOTO", preview.getStringExtra("wallpaper_type"))
        assertEquals("photo1.png", preview.getStringExtra("wallpaper_file_name"))

        // the video tab asks for its first page itself (and for the second, as both fit on screen)
        val video = activity.supportFragmentManager.fragments.filterIsInstance<VideoWallpaperFragment>().single()
        await { video.wallpaperVideoArrayList.size == 3 && video.isLastPages }
        assertNotNull(video.wallpaperVideoArrayList[0]?.video)
    }
}

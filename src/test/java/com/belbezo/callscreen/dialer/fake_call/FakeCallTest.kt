/*
 * Drives the fake-call feature end to end. The tests cover caller name, number and photo, picking
 * a contact, scheduling the alarm and the notification it posts, answering on the ringing screen
 * or from the notification, and choosing a ringtone and call audio. Most flows start at the
 * settings hub and follow each started intent into the next screen with next(). Results from
 * pickers come back through receiveResult. Coroutine-driven work is waited out by waitFor. Stored
 * choices are checked through Preferences and FunctionHelper. TestMediaStore is static, so @After
 * empties it between tests.
 */
package com.belbezo.callscreen.dialer.fake_call

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_info.TestProviders
import com.belbezo.callscreen.dialer.contact_picker.ContactPickActivity
import com.belbezo.callscreen.dialer.fake_call.receiver.AlarmReceiver
import com.belbezo.callscreen.dialer.receiver.FakeNotificationActionService
import com.belbezo.callscreen.dialer.success.SuccessActivity
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class FakeCallTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun grantMedia() {
        // FileProvider keeps the roots of the first app data dir it saw; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
    }

    @After
    fun clearMedia() {
        // The test media store keeps its rows in static lists, so they must be emptied or they
        // would leak into the next test.
        TestMediaStore.rows.clear()
        TestMediaStore.images.clear()
    }

    private fun hub() = Robolectric.buildActivity(FakeCallSettingActivity::class.java).setup().get()

    /** Starts the screen the given activity opened last, as the system would. */
    private inline fun <reified T : Activity> next(from: Activity): T {
        // Fails when the screen started is not T; otherwise the same intent is used to build and
        // set up T.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Runs the coroutines a row tap starts until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 500 rounds of idling the main looper and sleeping 20 ms, about ten seconds. It
        // returns quietly on timeout, so callers assert afterwards.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // Measure and layout are needed so the adapter binds the view holder that is clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun callerInfoIsSavedThenSuccessSheet() {
        val hub = hub()
        hub.binding.layoutCallerInfo.performClick()
        val info = next<FakeCallCallerInfoActivity>(hub)
        // The name is saved trimmed, as the assertion on "Alice" shows.
        info.binding.editTextName.setText(" Alice ")
        info.binding.editTextNumber.setText("5551234")
        info.binding.buttonSave.performClick()

        assertEquals("Alice", Preferences.getFakeCallerName(app))
        assertEquals("5551234", Preferences.getFakeCallerNumber(app))
        assertFalse(Preferences.isFakeCallImageSelected(app))
        val success = shadowOf(info).nextStartedActivity
        assertEquals(SuccessActivity::class.java.name, success.component?.className)
        // Success type 3 follows a caller-info save; scheduling below gives type 4.
        assertEquals(3, success.getIntExtra("success_type", 0))
    }

    @Test
    fun galleryPhotoIsShownSavedAndRemoved() {
        val photo = File(app.cacheDir, "photo.png").apply {
            // A real 8×8 PNG, so the copy can be compared byte for byte and Glide can decode it.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val info = Robolectric.buildActivity(FakeCallCallerInfoActivity::class.java).setup().get()
        info.binding.imageCaller.performClick()
        val pick = shadowOf(info).nextStartedActivityForResult
        // The photo pick is started with request code 0, and the GET_CONTENT intent travels inside
        // a wrapping chooser's EXTRA_INTENT.
        assertEquals(0, pick.requestCode)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(TestMediaStore.addImage(photo)))

        // The picked image is copied into the app's fake-caller image file, not referenced by its
        // URI.
        assertTrue(FunctionHelper.getFakeCallerImage(app).readBytes().contentEquals(photo.readBytes()))
        assertEquals(View.VISIBLE, info.binding.buttonRemovePhoto.visibility)
        // Glide shows the stored file in the photo view.
        val shown = DrawableImageViewTarget(info.binding.imageCaller).request!!
        waitFor { shown.isComplete }
        assertTrue(shown.isComplete)
        assertTrue(shown.toString().contains("model=" + FunctionHelper.getFakeCallerImage(app)))
        assertTrue(info.binding.imageCaller.drawable is BitmapDrawable)
        info.binding.buttonSave.performClick()
        assertTrue(Preferences.isFakeCallImageSelected(app))

        // Reopened, the screen offers the saved photo for removal; Save then drops it.
        val again = Robolectric.buildActivity(FakeCallCallerInfoActivity::class.java).setup().get()
        // The remove button is shown because the saved photo was found when the screen opened.
        assertEquals(View.VISIBLE, again.binding.buttonRemovePhoto.visibility)
        again.binding.buttonRemovePhoto.performClick()
        assertEquals(View.GONE, again.binding.buttonRemovePhoto.visibility)
        again.binding.buttonSave.performClick()
        assertFalse(Preferences.isFakeCallImageSelected(app))
    }

    @Test
    fun pickedContactFillsNameAndNumber() {
        TestProviders.contacts().addContact(7, "carol", "Carol", listOf("5550177"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val info = Robolectric.buildActivity(FakeCallCallerInfoActivity::class.java).setup().get()
        info.binding.buttonSelectContact.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(ContactPickActivity::class.java.name, pick.intent.component?.className)
        // The picker's result carries only the lookup key. The screen resolves name and number
        // from the contacts provider itself.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("lookupkey", "carol"))

        assertEquals("Carol", info.binding.editTextName.text.toString())
        assertEquals("5550177", info.binding.editTextNumber.text.toString())
    }

    @Test
    fun blankNumberIsNotSaved() {
        val info = Robolectric.buildActivity(FakeCallCallerInfoActivity::class.java).setup().get()
        info.binding.editTextName.setText("Bob")
        info.binding.editTextNumber.setText("  ")
        info.binding.buttonSave.performClick()

        assertEquals(info.getString(R.string.enter_valid_mobile_number), info.binding.editTextNumber.error)
        // The stored name stays at its default "Boss", because the blank number fails validation
        // before anything is saved.
        assertEquals("Boss", Preferences.getFakeCallerName(app))
        assertFalse(info.isFinishing)
    }

    @Test
    fun scheduleSetsAlarmThatPostsTheFakeCall() {
        val hub = hub()
        hub.binding.layoutSchedule.performClick()
        val request = shadowOf(hub).nextStartedActivityForResult
        // The hub starts the schedule screen with request code 434 and handles its result.
        assertEquals(434, request.requestCode)
        val schedule = Robolectric.buildActivity(FakeCallScheduleActivity::class.java, request.intent).setup().get()
        // Picking row 1 sets an alarm 30 seconds after the result is received, as the trigger-time
        // window below checks.
        clickRow(schedule.binding.recyclerviewSchedule, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(schedule).resultCode)
        val before = System.currentTimeMillis()
        shadowOf(hub).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(schedule).resultIntent)

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // The window runs from 30 s after the moment before receiveResult to 30 s after now, so it
        // brackets the exact delay.
        assertTrue(alarm.triggerAtTime in before + 30_000..System.currentTimeMillis() + 30_000)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
        assertEquals(4, shadowOf(hub).nextStartedActivity.getIntExtra("success_type", 0))

        // When the alarm goes off, the system delivers its broadcast to the receiver.
        AlarmReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        // The fake call is posted as notification 1009, with a full-screen intent to the ringing
        // screen.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1009)
        assertNotNull(posted)
        assertEquals(FakeCallScreenActivity::class.java.name, shadowOf(posted.fullScreenIntent).savedIntent.component?.className)
        // Decline comes first and Accept second; Accept goes to FakeNotificationActionService.
        assertEquals(listOf("FakeDecline", "FakeAccept"), posted.actions.map { shadowOf(it.actionIntent).savedIntent.action })
        assertEquals(FakeNotificationActionService::class.java.name, shadowOf(posted.actions[1].actionIntent).savedIntent.component?.className)
    }

    @Test
    fun acceptOnTheFakeCallScreenPlaysTheCallAudio() {
        // The file only has to exist. ShadowMediaPlayer plays from the media info registered for
        // its path, with a duration of 1000 ms.
        val audio = File(FunctionHelper.getFakeAudioFolder(app), "hello.mp3").apply { writeBytes(byteArrayOf(1)) }
        Preferences.setFakeCallAudioFileName(app, audio.name)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        Preferences.setFakeCallerName(app, "Alice")
        // An empty intent is enough; the receiver reads the caller from Preferences.
        AlarmReceiver().onReceive(app, Intent())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // The full-screen intent opens the ringing screen; answering plays the call audio.
        val screen = Robolectric.buildActivity(FakeCallScreenActivity::class.java,
            shadowOf(notifications.getNotification(1009).fullScreenIntent).savedIntent).setup().get()
        assertEquals("Alice", (screen.binding.textSingleCallerName as android.widget.TextView).text.toString())
        screen.binding.btnIncomingAccept.performClick()
        // Answering starts the call audio and cancels the ringing notification.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen.mediaPlayer).state)
        assertNull(notifications.getNotification(1009))
        (screen.binding.btnDecline as android.view.View).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun notificationAcceptOpensTheAnsweredScreen() {
        AlarmReceiver().onReceive(app, Intent())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val accept = shadowOf(notifications.getNotification(1009).actions[1].actionIntent).savedIntent
        // Runs the service's start command with the Accept intent, as the system would when the
        // action is tapped.
        val service = Robolectric.buildService(FakeNotificationActionService::class.java, accept).create().startCommand(0, 1).get()

        assertNull(notifications.getNotification(1009))
        val started = shadowOf(service).nextStartedActivity
        assertEquals(FakeCallScreenActivity::class.java.name, started.component?.className)
        assertEquals("FakeAccept", started.action)
        // answered: "Incoming call" is gone once the screen is laid out
        val screen = Robolectric.buildActivity(FakeCallScreenActivity::class.java, started).setup().get()
        // An answered call hides the "Incoming call" state text.
        assertEquals(android.view.View.GONE, screen.binding.textSingleCallState.visibility)
    }

    @Test
    fun deviceMp3BecomesTheFakeRingtone() {
        TestMediaStore.addMp3(File(app.cacheDir, "ring.mp3"), "Ring")
        val oldChannel = Preferences.getCurrentNotificationChannelIDName(app)
        val hub = hub()
        hub.binding.layoutRingtone.performClick()
        val ringtone = next<FakeCallRingtoneActivity>(hub)
        ringtone.binding.layoutDeviceRingtone.performClick()
        val select = next<FakeCallSelectRingtoneActivity>(ringtone)
        assertEquals("Ring", select.musicArrayList.single().musicTitle)

        clickRow(select.binding.recyclerViewAudioList, 0)
        waitFor { select.isFinishing }

        // The picked MP3 is copied into the app's own ringtone file, with the bytes the test media
        // store serves.
        assertTrue(FunctionHelper.getFakeRingtoneFile(app).readBytes().contentEquals(byteArrayOf(1, 2, 3, 4)))
        assertEquals(false, Preferences.isFakeCallDefaultRingtoneSelect(app))
        // A new channel id is stored, so the new ringtone takes effect.
        assertTrue(Preferences.getCurrentNotificationChannelIDName(app) != oldChannel)
    }

    @Test
    fun deviceMp3BecomesTheCallAudioAndCanBeCleared() {
        TestMediaStore.addMp3(File(app.cacheDir, "talk.mp3"), "Talk")
        val hub = hub()
        hub.binding.layoutCallAudio.performClick()
        val list = next<FakeCallAudioListActivity>(hub)
        clickRow(list.binding.recyclerViewAudioList, 0)
        waitFor { list.isFinishing }
        // The chosen audio is copied into the fake-audio folder under its original file name.
        assertEquals("talk.mp3", Preferences.getFakeCallAudioFileName(app))
        assertTrue(File(FunctionHelper.getFakeAudioFolder(app), "talk.mp3").exists())

        // With an audio stored, the row offers Change or Clear.
        hub.binding.layoutCallAudio.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // With an audio stored, the negative button of the Change or Clear dialog clears it.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(Preferences.getFakeCallAudioFileName(app))
        // With no audio stored, the row label reads "None".
        assertEquals(String.format(hub.getString(R.string.call_audio), "None"), hub.binding.textCallAudio.text.toString())
    }
}

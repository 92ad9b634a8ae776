/*
 * Exercises the quick-reply list against the app's Room database. A seeded static reply shows
 * first. Blank input in the add dialog is refused with an error. New and edited replies appear in
 * the list, the static reply cannot be edited, and the done icon deletes a row. Database work
 * finishes off the main thread, so rows() idles the looper repeatedly before it reads the list.
 */
package com.belbezo.callscreen.dialer.quick_response

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.database.DatabaseClient
import com.belbezo.callscreen.dialer.database.QuickResponseEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QuickResponseActivityTest {
    private val db = DatabaseClient.getInstance(RuntimeEnvironment.getApplication())!!.appDatabase!!
    private val dao = db.quickResponseDao()

    // The database client is a process-wide singleton: rows other tests stored are still there.
    @Before
    fun clearReplies() { Thread { db.clearAllTables() }.apply { start(); join() } }

    /**
     * Twenty rounds of running main-looper tasks and sleeping 20 ms, about 400 ms in all, give
     * background database work and its posted results time to reach the list.
     */
    private fun idle() { for (i in 0 until 20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }

    private fun rows(list: RecyclerView): List<String> {
        idle()
        // Manual layout in a 1000 by 4000 box creates the row views. Only rows that fit inside it
        // are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_duration).text.toString() }
    }

    private fun dialogSave(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.edit_text_quick_response)!!.text = text
        // Sets the text on the dialog's own field and presses its add/edit view, not a standard
        // AlertDialog button.
        dialog.findViewById<TextView>(R.id.add_or_edit)!!.performClick()
    }

    @Test
    fun addEditDeleteReplies_staticRowNotEditable() {
        // The static flag marks the row that the screen must refuse to edit.
        runBlocking { dao.insert(QuickResponseEntity().apply { id = 0; messageText = "Can't talk now"; valueIsStatic = true }) }
        val activity = Robolectric.buildActivity(QuickResponseActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_quick_response)
        assertEquals(listOf("Can't talk now"), rows(list))

        activity.findViewById<TextView>(R.id.text_add).performClick()
        // Whitespace-only text counts as empty. The dialog stays the latest one and carries the
        // error that the next lines check.
        dialogSave("  ")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.enter_message), dialog.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.text_input_quick_response)!!.error)
        dialogSave("Call you later")
        assertEquals(listOf("Can't talk now", "Call you later"), rows(list))

        // Row 0 is the static reply, so clicking it shows the can-not-edit toast instead of an
        // edit dialog.
        list.getChildAt(0).performClick()
        assertEquals(activity.getString(R.string.can_not_edit_message), ShadowToast.getTextOfLatestToast())

        list.getChildAt(1).performClick()
        // The edit goes through the same dialog as adding, and the row keeps its position.
        dialogSave("On my way")
        assertEquals(listOf("Can't talk now", "On my way"), rows(list))
        // The done icon on a user row deletes that reply.
        list.getChildAt(1).findViewById<android.view.View>(R.id.image_done).performClick()
        assertEquals(listOf("Can't talk now"), rows(list))
    }
}

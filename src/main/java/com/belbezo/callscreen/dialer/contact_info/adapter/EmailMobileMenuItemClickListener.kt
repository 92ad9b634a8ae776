/*
 * Handles the popup menu on one phone or email row of the contact info screen. Item 112 checks the
 * platform's blocked-number list. If the value is already blocked, a confirm dialog opens, and its
 * positive button unblocks it. If not, the value is inserted into the list at once and a toast
 * confirms it. Both paths refresh the activity's emailPhoneAdapter. Item 113 copies the value to
 * the clipboard. The listener holds the row model, the row's view holder, and a ModeAdapter whose
 * onModeClick supplies the clipboard context.
 */
package com.belbezo.callscreen.dialer.contact_info.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.provider.BlockedNumberContract
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
import com.belbezo.callscreen.dialer.contact_info.model.EmailPhoneModel
import com.belbezo.callscreen.dialer.mode.adapter.ModeAdapter

class EmailMobileMenuItemClickListener(
    private val click: EmailPhoneAdapter.OnBlockUnBlockTextClick,
    private val model: EmailPhoneModel,
    private val adapter: ModeAdapter,
    private val holder: EmailPhoneAdapter.EmailMobileViewHolder,
) : PopupMenu.OnMenuItemClickListener {

    // Menu item 112 blocks or unblocks the number, 113 copies it to the clipboard
    @SuppressLint("NotifyDataSetChanged")
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == 112) {
            val value = model.value
            // The click callback also serves as the activity for resources, the content resolver
            // and the adapter refresh. This cast sits before the try, so the catch below does not
            // cover it.
            val activity = click as ContactInfoActivity
            try {
                // The blocked-number calls can throw, for example when the app has no access to
                // that list. The catch only logs, and the menu click still counts as handled.
                if (BlockedNumberContract.isBlocked(activity.applicationContext, value)) {
                    val builder = MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                    builder.setTitle(String.format(activity.getString(R.string.unblock_user), value))
                    val dialog = builder.create()
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.unblock)) { _, _ ->
                        try {
                            BlockedNumberContract.unblock(activity.applicationContext, value)
                            activity.emailPhoneAdapter?.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel)) { _, _ ->
                        dialog.dismiss()
                    }
                    // Showing a dialog on a finishing activity can fail with a window error, so
                    // the dialog is skipped in that case.
                    if (!activity.isFinishing) {
                        dialog.show()
                    }
                    dialog.setOnCancelListener { it.dismiss() }
                } else {
                    val values = ContentValues()
                    // The key matches BlockedNumbers.COLUMN_ORIGINAL_NUMBER, so the raw row value
                    // becomes the number that gets blocked.
                    values.put("original_number", value)
                    activity.contentResolver?.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values)
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.number_block_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.emailPhoneAdapter?.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (item.itemId == 113) {
            // The clipboard comes through a cast of the adapter's context. A null context gives a
            // null clipboard, and the copy is then skipped quietly.
            val clipboard: ClipboardManager? =
                (adapter.onModeClick as Context?)?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip: ClipData = ClipData.newPlainText("Phone Number", model.value)

            clipboard?.setPrimaryClip(clip)
            // The toast context comes from the row's image view.
            Toast.makeText(
                holder.binding.imageMore.context,
                holder.binding.imageMore.context.getString(R.string.copy_number_successfully),
                Toast.LENGTH_SHORT
            ).show()
        }
        // True is returned for every item id, including ones handled by neither branch, so the
        // popup treats the click as consumed.
        return true
    }
}

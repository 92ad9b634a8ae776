/*
 * Shows the overflow popup for a phone row of EmailPhoneAdapter. A block or unblock entry (id 112)
 * is added only when the app is the default dialer and the blocked-number query succeeds; a copy
 * entry (id 113) is always added. Choosing 112 passes the model to blockListener, and choosing 113
 * copies model.value to the clipboard and shows a toast.
 */
package com.belbezo.callscreen.dialer.quick_response

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.provider.BlockedNumberContract
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_info.adapter.EmailPhoneAdapter.EmailMobileViewHolder
import com.belbezo.callscreen.dialer.contact_info.adapter.EmailPhoneAdapter.OnBlockUnBlockTextClick
import com.belbezo.callscreen.dialer.contact_info.model.EmailPhoneModel
import com.belbezo.callscreen.dialer.mode.adapter.ModeAdapter
import com.belbezo.callscreen.dialer.utils.FunctionHelper

class QuickResponseMenuClickListener(
    private val holder: EmailMobileViewHolder,
    private val model: EmailPhoneModel,
    private val blockListener: OnBlockUnBlockTextClick,
    private val modeAdapter: ModeAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val popup = PopupMenu(
            (holder.binding.imageMore as AppCompatImageView).context,
            holder.binding.imageMore as AppCompatImageView
        )
        try {
            // BlockedNumberContract is only usable by the default dialer or messaging app, so
            // other apps skip the block entry entirely.
            if (FunctionHelper.isDefaultDialer((holder.binding.imageMore as AppCompatImageView).context)) {
                // The label follows the number's current state, but both labels share id 112, so
                // blockListener decides whether to block or unblock.
                if (BlockedNumberContract.isBlocked(
                        (holder.binding.imageMore as AppCompatImageView).context,
                        model.value!!
                    )
                ) {
                    popup.menu.add(
                        1, 112, 1,
                        (holder.binding.imageMore as AppCompatImageView).context.getString(
                            R.string.unblock_number
                        )
                    )
                } else {
                    popup.menu.add(
                        1, 112, 1,
                        (holder.binding.imageMore as AppCompatImageView).context.getString(
                            R.string.block_number
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure here, including a null model.value hitting the non-null assertion,
            // leaves the popup without the block entry instead of aborting the click.
            e.printStackTrace()
        }

        // Order 2 places the copy entry after the block entry whenever both are present.
        popup.menu.add(
            1, 113, 2,
            (holder.binding.imageMore as AppCompatImageView).context.getString(
                R.string.copy_number
            )
        )
        popup.setOnMenuItemClickListener { item ->
            if (item.itemId == 112) {
                blockListener.onBlockUnBlockTextClick(model)
            } else if (item.itemId == 113) {
                val clipboard: ClipboardManager =
                    (holder.binding.imageMore as AppCompatImageView).context
                        .getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is fixed; only model.value is copied.
                val clip = ClipData.newPlainText("Copied Number", model.value)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    (holder.binding.imageMore as AppCompatImageView).context,
                    (holder.binding.imageMore as AppCompatImageView).context.getString(
                        R.string.number_copied
                    ), Toast.LENGTH_SHORT
                ).show()
            }
            // Returning true marks every item click as handled, including ids that match neither
            // branch.
            true
        }
        popup.show()
    }
}

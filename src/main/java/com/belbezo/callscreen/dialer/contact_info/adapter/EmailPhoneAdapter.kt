/*
 * Holds no state. It only groups the contact list's row holder with two listener interfaces. The
 * holder keeps both its ModeAdapter and its binding, so row code can reach the adapter and the
 * row's views. The listeners receive the whole EmailPhoneModel of the tapped row, not just its
 * text.
 */
package com.belbezo.callscreen.dialer.contact_info.adapter

import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.contact_info.model.EmailPhoneModel
import com.belbezo.callscreen.dialer.databinding.ItemContactDetailsNumberEmailBinding
import com.belbezo.callscreen.dialer.mode.adapter.ModeAdapter

/**
 * A contact's numbers and e-mail addresses are listed by ModeAdapter's contact constructor
 * (classId 1); this holds that list's row holder and callbacks.
 */
object EmailPhoneAdapter {
    /**
     * Row holder whose root is the binding's root.
     */
    class EmailMobileViewHolder(val adapter: ModeAdapter, val binding: ItemContactDetailsNumberEmailBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The "more" button of a phone row; ContactInfoActivity shows the block/unblock and copy menu.
     */
    interface OnBlockUnBlockTextClick {
        fun onBlockUnBlockTextClick(emailPhoneModel: EmailPhoneModel)
    }

    /**
     * A tap on a number or address.
     */
    interface OnEmailPhoneClick {
        fun onPhoneClick(emailPhoneModel: EmailPhoneModel)
    }
}

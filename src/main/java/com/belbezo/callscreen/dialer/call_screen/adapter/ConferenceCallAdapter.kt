/*
 * Shows each call of a conference as a row with the caller's name and photo, plus split and end
 * buttons that appear only when that call's details report the matching capability. Rows are
 * inflated in onCreateViewHolder and filled in onBindViewHolder, and the buttons act directly on
 * the row's Call. The list is fixed when the adapter is built, and a null list yields no rows.
 */
package com.belbezo.callscreen.dialer.call_screen.adapter

import android.telecom.Call
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ItemManageConferenceBinding
import com.belbezo.callscreen.dialer.utils.FunctionHelper

class ConferenceCallAdapter(private val callList: List<Call>?) :
    RecyclerView.Adapter<ConferenceCallAdapter.ConferenceViewHolder>() {

    /**
     * A null or empty list reports zero rows, so onBindViewHolder is never asked to read from a
     * null list.
     */
    override fun getItemCount(): Int {
        return if (!callList.isNullOrEmpty()) {
            callList.size
        } else
            0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConferenceViewHolder {
        val binding = ItemManageConferenceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ConferenceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConferenceViewHolder, position: Int) {
        // The row's current adapter position picks the Call from the list.
        val item: Call? = callList?.get(holder.adapterPosition)
        holder.binding.apply {

            // Only offer the per-call conference actions the call currently supports
            imageSplitCall.isVisible =
                item?.details?.can(Call.Details.CAPABILITY_SEPARATE_FROM_CONFERENCE) == true
            imageEndCall.isVisible =
                item?.details?.can(Call.Details.CAPABILITY_DISCONNECT_FROM_CONFERENCE) == true

            // Each bind replaces both listeners, so a recycled row acts only on the Call it was
            // last bound to.
            imageEndCall.setOnClickListener {
                item?.disconnect()
            }
            imageSplitCall.setOnClickListener {
                item?.splitFromConference()
            }

            // The name lookup gets the handle's scheme-specific part, for example "555" from
            // "tel:555", or null when the call has no handle.
            textContactNameOrNumber.text =
                FunctionHelper.getContactNameOrNumber(
                    textContactNameOrNumber.context,
                    item?.details?.handle?.schemeSpecificPart
                )

            // The photo skips both memory and disk caches, so every bind reloads it; the
            // unknown-contact drawable shows while loading and when loading fails.
            Glide.with(imageCaller).load(
                FunctionHelper.getContactBitmapFromURI(
                    imageCaller.context,
                    item?.details?.handle?.schemeSpecificPart
                )
            )
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_contact_unknown_white)
                .error(R.drawable.ic_contact_unknown_white).circleCrop()
                .centerCrop()
                .into(imageCaller)
        }
    }

    class ConferenceViewHolder(val binding: ItemManageConferenceBinding) :
        RecyclerView.ViewHolder(binding.root)

}

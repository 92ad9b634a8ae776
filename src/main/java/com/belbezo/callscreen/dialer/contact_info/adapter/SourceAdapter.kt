/*
 * Feeds a RecyclerView from one untyped list, and classId, fixed at construction, decides which of
 * two row kinds every row uses. With classId 0 the items are treated as ContactSource, and each
 * row is a source row whose tap opens that contact data entry. With any other classId the items
 * are treated as RecentCallLogModel, and each row is a call log row labelled and coloured by call
 * type. onCreateViewHolder, getItemCount and onBindViewHolder all branch on the same classId,
 * because the binding step casts the holder and the items to the types the creation step produced.
 */
package com.belbezo.callscreen.dialer.contact_info.adapter

import android.content.ContentUris
import android.content.Intent
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_info.model.ContactSource
import com.belbezo.callscreen.dialer.contact_info.model.RecentCallLogModel
import com.belbezo.callscreen.dialer.databinding.ItemContactDetailsCallLogBinding
import com.belbezo.callscreen.dialer.databinding.ItemContactDetailsSourceBinding
import com.belbezo.callscreen.dialer.utils.FunctionHelper

// classId 0 shows contact sources; any other value shows recent call log entries.
class SourceAdapter(
    val list: ArrayList<*>?,
    val classId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps its adapter so onBindViewHolder can read the list size through the holder when
     * deciding whether to hide the divider.
     */
    class SourceViewHolder(
        val adapter: SourceAdapter,
        val binding: ItemContactDetailsSourceBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * viewType is ignored, since the row kind comes from classId alone, so one adapter never mixes
     * both layouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (classId) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_contact_details_source, parent, false)
                // missingId is advanced before each lookup, so the exception below names the first
                // required child that is absent; e.g. if the icon is found but the label is not,
                // it reports contact_source_label.
                var missingId = R.id.contact_source_icon
                val contactSourceIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.contact_source_icon)
                if (contactSourceIcon != null) {
                    missingId = R.id.contact_source_label
                    val contactSourceLabel = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.contact_source_label)
                    if (contactSourceLabel != null) {
                        missingId = R.id.view_divider
                        val viewDivider = ViewBindings.findChildViewById<View>(view, R.id.view_divider)
                        if (viewDivider != null) {
                            // The root is cast with as, so a layout whose root is not a
                            // ConstraintLayout fails here with ClassCastException.
                            val binding = ItemContactDetailsSourceBinding(view as ConstraintLayout, contactSourceIcon, contactSourceLabel, viewDivider)
                            return SourceViewHolder(this, binding)
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Call log rows use RecentCallLogAdapter's view holder type, which takes this
                // adapter as its owner.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_contact_details_call_log, parent, false)
                var missingId = R.id.call_date
                val callDate = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.call_date)
                if (callDate != null) {
                    missingId = R.id.call_duration
                    val callDuration = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.call_duration)
                    if (callDuration != null) {
                        missingId = R.id.call_type
                        val callType = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.call_type)
                        if (callType != null) {
                            missingId = R.id.dot
                            // The dot view must exist, but it is not kept in the binding.
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.dot) != null) {
                                missingId = R.id.img_call_log_out
                                val imgCallLogOut = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_call_log_out)
                                if (imgCallLogOut != null) {
                                    missingId = R.id.view_divider
                                    val viewDivider = ViewBindings.findChildViewById<View>(view, R.id.view_divider)
                                    if (viewDivider != null) {
                                        val binding = ItemContactDetailsCallLogBinding(view as ConstraintLayout, callDate, callDuration, callType, imgCallLogOut, viewDivider)
                                        return RecentCallLogAdapter.RecentViewHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * With classId 0 a null list throws through !!, while with other classIds a null list means
     * zero rows.
     */
    override fun getItemCount(): Int {
        return when (classId) {
            0 -> {
                list!!.size
            }
            else -> {
                list?.size?:0
            }

        }
    }

    /**
     * Both branches cast the holder without checking, which relies on onCreateViewHolder having
     * used the same classId.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (classId) {
            0 -> {
                val h = holder as SourceViewHolder
                // The item is read by the position argument here, while the divider check below
                // uses adapterPosition.
                val source = list!![position] as ContactSource
                // The intent targets one ContactsContract.Data row by its id and carries the
                // source's MIME type, so the system picks an app that handles that kind of data.
                val favIntent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(
                        ContentUris.withAppendedId(
                            ContactsContract.Data.CONTENT_URI, source.contactDataID
                        ),
                        source.mimeType
                    )
                    // Needed because startActivity is called on the item view's context, which
                    // need not be an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val sourceIcon = h.binding.contactSourceIcon
                // The icon is resolved from the MIME type and the intent, and if Glide fails to
                // load it, the launcher icon is shown instead.
                Glide.with(sourceIcon)
                    .load(FunctionHelper.getIcon(sourceIcon.context, source.mimeType, favIntent))
                    .error(R.mipmap.ic_launcher_round)
                    .into(sourceIcon)

                h.binding.contactSourceLabel.text = source.label
                h.binding.root.setOnClickListener {
                    h.itemView.context.startActivity(favIntent)
                }
                // Only the last row hides its divider; e.g. with 3 sources, that is the row at
                // position 2.
                if (h.adapterPosition == h.adapter.list!!.size - 1) {
                    h.binding.viewDivider.visibility = View.GONE
                }
            }
            else -> {
                val h = holder as RecentCallLogAdapter.RecentViewHolder
                // adapterPosition is -1 when the holder is not tied to a current item, and every
                // read below indexes the list with it, so such holders are left as they are.
                if (h.adapterPosition != -1) {
                    val callTypeView = h.binding.callType
                    // A null list or a null item yields a null call_type, which falls through to
                    // the generic call label.
                    val call_type = (list?.get(h.adapterPosition) as RecentCallLogModel?)?.call_type
                    val status: String?

                    when (call_type) {
                        1 -> {
                            status = callTypeView.context.getString(R.string.call_type_incoming)
                        }
                        2 -> {
                            status = callTypeView.context.getString(R.string.call_type_outgoing)
                        }
                        3 -> {
                            status = callTypeView.context.getString(R.string.call_type_missed)
                        }
                        5 -> {
                            status = callTypeView.context.getString(R.string.call_type_rejected)
                        }
                        null -> {
                            status = callTypeView.context.getString(R.string.call)
                        }
                        else -> {
                            status = callTypeView.context.getString(R.string.call)
                        }
                    }
                    // A null list, item or date becomes an empty string rather than leaving the
                    // earlier text in place.
                    h.binding.callDate.text = (list?.get(h.adapterPosition) as RecentCallLogModel?)?.date.let { it?:"" }
                    callTypeView.text = status
                    h.binding.callDuration.text = (list?.get(h.adapterPosition) as RecentCallLogModel?)?.call_duration.let { it?:"" }
                    // Follows the same last-row rule as the source branch; e.g. with 5 calls, only
                    // position 4 hides its divider.
                    if (list != null && h.adapterPosition == list.lastIndex) {
                        h.binding.viewDivider.visibility = View.GONE
                    }
                    val imgCallLogOut = h.binding.imgCallLogOut
                    // Icon and text colour are set only for types 1, 2 and 3, so 5, null and any
                    // other value leave both unchanged.
                    when ((list?.get(h.adapterPosition) as RecentCallLogModel?)?.call_type) {
                        1 -> {
                            imgCallLogOut.setImageDrawable(null)
                            imgCallLogOut.context?.let {
                                callTypeView.setTextColor(
                                    it.getColor(
                                        R.color.text_color
                                    )
                                )
                            }
                        }
                        2 -> {
                            imgCallLogOut.let {
                                // Outgoing calls are the only type that gets the out_call
                                // drawable, while incoming and missed calls clear the image.
                                Glide.with(it)
                                    .load(R.drawable.out_call)
                                    .into(it)
                            }
                            imgCallLogOut.context?.let {
                                callTypeView.setTextColor(
                                    it.getColor(
                                        R.color.text_color
                                    )
                                )
                            }
                        }
                        // Missed calls are the only type whose label is drawn in red.
                        3 -> {
                            imgCallLogOut.setImageDrawable(null)
                            imgCallLogOut.context?.let {
                                callTypeView.setTextColor(
                                    it.getColor(
                                        R.color.red
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

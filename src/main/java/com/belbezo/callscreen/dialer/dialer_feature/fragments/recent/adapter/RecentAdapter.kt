/*
 * Binds a list of recent call entries to RecyclerView rows, where each null entry is drawn as a
 * "show all history" button row instead of a call row. getItemViewType chooses the row kind from
 * whether the entry is null, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills call rows with the contact name, a relative date, an account and SIM
 * label, a call-type icon and a name colour. Each bind reads the owning RecentFragment's
 * isInEditMode flag, so rows only switch between the call/info icons and the delete icon when they
 * are bound again. Contact names come from the shared AsyncContactNameLoader, whose callback can
 * replace a row's text after binding has finished.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.adapter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.CallLog
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_details.ContactDetailsActivity
import com.belbezo.callscreen.dialer.databinding.ItemRecentListBinding
import com.belbezo.callscreen.dialer.databinding.ItemShowAllHistoryBinding
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.RecentFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.model.RecentModel
import com.belbezo.callscreen.dialer.help.HelpActivityClickListener
import com.belbezo.callscreen.dialer.utils.AsyncContactNameLoader
import com.belbezo.callscreen.dialer.utils.ConstantsExtra
import com.belbezo.callscreen.dialer.utils.FunctionHelper

/**
 * The list may hold null entries, and each null becomes a "show all history" row; both view
 * holders keep a reference back to this adapter so that bind code can reach the fragment and its
 * listeners.
 */
@Suppress("DEPRECATION")
class RecentAdapter(
        val ctx: RecentFragment?,
        val recentCalls: ArrayList<RecentModel?>?,
        private val mAsyncContactNameLoader: AsyncContactNameLoader?,
        val onShowMoreClickedListener: OnShowMoreClickedListener,
        val mContactDeleteClickListener: OnContactDeleteClickListener,
        val mOnContactClickListener: OnContactClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These two values only need to be distinct view type ids; onCreateViewHolder compares against
     * viewTypeItem alone.
     */
    private val viewTypeItem = 235
    private val viewTypeAllHistory = 356

    /**
     * A null list counts as empty, so no rows are shown.
     */
    override fun getItemCount(): Int {
        return recentCalls?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A position of -1 returns 0, which matches neither id, so onCreateViewHolder would build
        // a ShowAllHistoryViewHolder for it.
        if (position == -1) return 0
        // A null entry stands for the "show all history" row
        return if (recentCalls?.get(position) == null) {
            viewTypeAllHistory
        } else {
            viewTypeItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecentCallLogViewHolder) {
            val adapter = holder.adapter
            val binding = holder.binding
            // The holder's current position is used rather than the position parameter, and a
            // holder that has been detached from the adapter is skipped.
            val adapterPosition = holder.adapterPosition

            try {
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return
                }

                val phoneCallLog = adapter.recentCalls?.get(holder.adapterPosition)
                val contactNumber = phoneCallLog?.number

                // The tag records which number this view currently shows, so a late loader
                // callback can tell whether the row has since been rebound to another entry.
                binding.txtCallLogContactNameNumber.let {
                    it.tag = contactNumber
                    // The name returned here is shown straight away, and the callback may replace
                    // it later once the loader finishes.
                    val contactName: String? = mAsyncContactNameLoader?.loadDrawableForContact(contactNumber, object : AsyncContactNameLoader.ImageCallback {
                        override fun imageLoaded(imageName: String?, number: String?) {
                            // The callback is ignored if the recycled row now carries a different
                            // number, which stops a stale name landing on the wrong call.
                            if (number == holder.binding.txtCallLogContactNameNumber.tag) {
                                try {
                                    it.text = if ((phoneCallLog?.ids?.size ?: 0) > 1) "$imageName (${phoneCallLog?.ids?.size})" else imageName
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
                    try {
                        // Grouped calls show their count; an entry with three ids and the name
                        // "Ann" reads "Ann (3)", while a single id shows the bare name.
                        it.text = (if ((phoneCallLog?.ids?.size ?: 0) > 1) "$contactName (${phoneCallLog?.ids?.size})" else contactName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // A date of exactly 0 is taken to mean the call never connected and shows the
                // not_connected string. A null date leaves the text null, and any other value
                // becomes a relative span such as "5 minutes ago".
                val isNotConnected = phoneCallLog?.date != null && phoneCallLog.date == 0L
                val date: CharSequence? = if (isNotConnected) binding.txtCallLogContactDate.context?.getString(R.string.not_connected) else phoneCallLog?.date?.let { DateUtils.getRelativeTimeSpanString(it) }
                binding.txtCallLogContactDate.text = date
                val phoneAccountHandle = phoneCallLog?.phoneAccountHandle
                val sim = phoneCallLog?.simType
                // With an account handle there are four cases, depending on whether the account
                // label and the SIM text are empty. If both are present, for example "Work" and
                // "SIM1", the row shows "Work" followed by " · SIM1", where the dot is the
                // center_dot string.
                if (phoneAccountHandle != null) {
                    val accountLabel = FunctionHelper.getAccountLabel(binding.txtCallLogType.context, phoneAccountHandle)
                    val accountColor = FunctionHelper.getAccountColor(binding.txtCallLogType.context, phoneAccountHandle)
                    val isAccountLabelNullOrEmpty = accountLabel.isNullOrEmpty()
                    val isSimNullOrEmpty = sim.isNullOrEmpty()
                    when {
                        isAccountLabelNullOrEmpty && isSimNullOrEmpty -> {
                            binding.txtCallLogType.text = ""
                            binding.txtPhoneSim.text = ""
                        }
                        isAccountLabelNullOrEmpty && !isSimNullOrEmpty -> {
                            binding.txtCallLogType.text = ""
                            binding.txtPhoneSim.text = sim
                        }
                        !isAccountLabelNullOrEmpty && isSimNullOrEmpty -> {
                            binding.txtCallLogType.text = accountLabel
                            // A colour of 0 from getAccountColor falls back to blue.
                            binding.txtCallLogType.setTextColor(if (accountColor == 0) Color.BLUE else accountColor)
                            binding.txtPhoneSim.text = ""
                        }
                        else -> {
                            binding.txtCallLogType.text = accountLabel
                            binding.txtCallLogType.setTextColor(if (accountColor == 0) Color.BLUE else accountColor)
                            binding.txtPhoneSim.text = " ${binding.txtCallLogType.context.getString(R.string.center_dot)} $sim"
                        }
                    }
                } else {
                    // Without an account handle only the SIM text can appear, and the account
                    // label is cleared.
                    if (sim.isNullOrEmpty()) {
                        binding.txtCallLogType.text = ""
                        binding.txtPhoneSim.text = ""
                    } else {
                        binding.txtCallLogType.text = ""
                        binding.txtPhoneSim.text = sim
                    }
                }
                // A null fragment counts as not in edit mode.
                val isEditMode = adapter.ctx?.isInEditMode == true
                if (isEditMode) {
                    binding.imgCallLogOut.visibility = View.GONE
                    binding.imgCallLogInfo.visibility = View.GONE
                    binding.imgCallLogDelete.visibility = View.VISIBLE
                    // The date's end edge is reattached on every bind. In edit mode it stretches
                    // to the row's end, because the info icon is gone; otherwise it stops at the
                    // info icon's start edge.
                    val set = ConstraintSet()
                    set.clone(binding.rowFG)
                    set.connect(binding.txtCallLogContactDate.id, ConstraintSet.END, binding.rowFG.id, ConstraintSet.END)
                    set.applyTo(binding.rowFG)
                } else {
                    binding.imgCallLogOut.visibility = View.VISIBLE
                    binding.imgCallLogInfo.visibility = View.VISIBLE
                    binding.imgCallLogDelete.visibility = View.GONE
                    val set = ConstraintSet()
                    set.clone(binding.rowFG)
                    set.connect(binding.txtCallLogContactDate.id, ConstraintSet.END, binding.imgCallLogInfo.id, ConstraintSet.START)
                    set.applyTo(binding.rowFG)
                }
                // The listener captures this bind's number and opens ContactDetailsActivity with
                // the number inside a bundle under ConstantsExtra.mData.
                binding.imgCallLogInfo.setOnClickListener { v: View? ->
                    Intent(v?.context, ContactDetailsActivity::class.java).also {
                        val bundle = Bundle()
                        bundle.putString(ConstantsExtra.mNumber, contactNumber)
                        it.putExtra(ConstantsExtra.mData, bundle)
                        adapter.ctx?.startActivity(it)
                    }
                }
                // The delete listener is cast to RecentFragment and receives every call id grouped
                // in this row. Any exception from the cast or the call is printed and ignored.
                binding.imgCallLogDelete.setOnClickListener {
                    try {
                        (adapter.mContactDeleteClickListener as RecentFragment).onContactDeleteClicked(phoneCallLog?.ids)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Tapping the row starts the phone-account chooser for the number only when the
                // fragment exists and is not in edit mode.
                binding.rowFG.setOnClickListener {
                    if (adapter.ctx?.isInEditMode == false) {
                        try {
                            FunctionHelper.startPhoneAccountChooseActivity((adapter.mOnContactClickListener as RecentFragment).activity, phoneCallLog?.number)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Only outgoing calls get the out_call icon, which Glide loads. Incoming and
                // missed calls clear it, and missed calls colour the name red.
                when(phoneCallLog?.callType) {
                    CallLog.Calls.INCOMING_TYPE -> {
                        binding.imgCallLogOut.setImageDrawable(null)
                        binding.imgCallLogOut.context?.let { binding.txtCallLogContactNameNumber.setTextColor(it.getColor(R.color.text_color)) }
                    }
                    CallLog.Calls.OUTGOING_TYPE -> {
                        Glide.with(binding.imgCallLogOut).load(R.drawable.out_call).into(binding.imgCallLogOut)
                        binding.imgCallLogOut.context?.let { binding.txtCallLogContactNameNumber.setTextColor(it.getColor(R.color.text_color)) }
                    }
                    CallLog.Calls.MISSED_TYPE -> {
                        binding.imgCallLogOut.setImageDrawable(null)
                        binding.imgCallLogOut.context?.let { binding.txtCallLogContactNameNumber.setTextColor(it.getColor(R.color.red)) }
                    }
                    else -> {
                        // Any other call type returns early, leaving the icon and the name colour
                        // as the view last had them.
                        return
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else if (holder is ShowAllHistoryViewHolder) {
            val adapter = holder.adapter
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                // Set only when the holder has a position; the shared listener opens the full
                // history from the adapter's RecentFragment.
                holder.binding.buttonShowAllHistory.setOnClickListener(HelpActivityClickListener(adapter, 12))
            }
        }
    }

    /**
     * Every view type other than viewTypeItem, including the 0 returned for position -1, gets the
     * show-all-history layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        @Suppress("PrivatePropertyName") val TYPE_ITEM = viewType == viewTypeItem
        return if (TYPE_ITEM) {
            RecentCallLogViewHolder(this, ItemRecentListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ShowAllHistoryViewHolder(this, ItemShowAllHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Holds the binding for the button row and the adapter that its click listener is given.
     */
    class ShowAllHistoryViewHolder(val adapter: RecentAdapter, val binding: ItemShowAllHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the binding for a call row and the adapter that the bind code reads the list, fragment
     * and listeners from.
     */
    class RecentCallLogViewHolder(val adapter: RecentAdapter, val binding: ItemRecentListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callback with a row position for a tapped contact.
     */
    interface OnContactClickListener {
        fun onContactClicked(pos: Int)
    }

    /**
     * Callback with a row position for a show-more tap.
     */
    interface OnShowMoreClickedListener {
        fun onShowMoreClicked(pos: Int)
    }

    /**
     * Receives the call ids grouped in the row to delete, which may be null.
     */
    interface OnContactDeleteClickListener {
        fun onContactDeleteClicked(pos: ArrayList<String>?)
    }
}

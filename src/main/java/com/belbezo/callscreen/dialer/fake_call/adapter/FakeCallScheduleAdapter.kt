/*
 * Lists the fake-call delay choices in Constants.fakeCallScheduleTiming, one row per entry, each
 * shown as time text built from its value. Tapping a row passes that row's index to the
 * OnItemSelected callback, which can use it to look up the chosen timing.
 */
package com.belbezo.callscreen.dialer.fake_call.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belbezo.callscreen.dialer.databinding.ItemFakeCallScheduleBinding
import com.belbezo.callscreen.dialer.utils.Constants
import com.belbezo.callscreen.dialer.utils.FunctionHelper

class FakeCallScheduleAdapter(val onItemSelected: OnItemSelected) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return Constants.fakeCallScheduleTiming.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter is typed on the base ViewHolder, so this check guards the cast before
        // binding.
        if (holder is FakeCallScheduleViewHolder) {
            holder.binding.apply {

                textScheduleCallTime.text = FunctionHelper.covertMillisTimeToText(
                    textScheduleCallTime.context,
                    Constants.fakeCallScheduleTiming[holder.adapterPosition].toLong()
                )

                root.setOnClickListener {
                    // The position is read when the row is tapped, not when it is bound, so the
                    // index matches the row's current place.
                    onItemSelected.onItemSelect(holder.adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemFakeCallScheduleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FakeCallScheduleViewHolder(binding)
    }


    inner class FakeCallScheduleViewHolder(val binding: ItemFakeCallScheduleBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the tapped row's index into Constants.fakeCallScheduleTiming.
     */
    interface OnItemSelected {
        fun onItemSelect(position: Int)
    }
}

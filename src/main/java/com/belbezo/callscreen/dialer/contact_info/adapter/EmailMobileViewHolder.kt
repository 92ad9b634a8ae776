package com.belbezo.callscreen.dialer.contact_info.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.provider.FontRequest
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.mode.adapter.ModeAdapter

/**
 * Row holder whose root view is read from binding.mProviderAuthority, which must be a
 * ConstraintLayout or the cast throws.
 */
class EmailMobileViewHolder(val adapter: ModeAdapter, val binding: FontRequest) :
    RecyclerView.ViewHolder(binding.mProviderAuthority as ConstraintLayout)

package com.belbezo.callscreen.dialer.contact_info.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_info.model.EmailPhoneModel
import com.belbezo.callscreen.dialer.contact_info.model.MainType
import com.belbezo.callscreen.dialer.databinding.ItemContactDetailsNumberEmailBinding

/**
 * The phone numbers or e-mail addresses of a contact, one row each with its type label; phone rows
 * also get the "more" button for the block/unblock and copy menu.
 */
class EmailPhoneAdapter(
    val context: Context?,
    val list: ArrayList<EmailPhoneModel>,
    private val onBlockUnBlockTextClick: OnBlockUnBlockTextClick,
    private val onEmailPhoneClick: OnEmailPhoneClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmailMobileViewHolder(
            this,
            ItemContactDetailsNumberEmailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as EmailMobileViewHolder
        val item = list[position]
        // Hidden by default; only phone rows show the block/unblock button, so recycled
        // views from phone rows must be reset here.
        viewHolder.binding.imageMore.visibility = View.GONE
        // Starts empty, so an unknown type or a null Context leaves the type label blank.
        var typename: String? = ""
        val type = item.type
        val mainType = item.mainType
        val imageMore = viewHolder.binding.imageMore
        val txtContactType = viewHolder.binding.txtContactDetailsContactType
        // Email codes: 1 home, 2 work, 3 other, 4 mobile, 0 custom; any other value or
        // null keeps the empty label.
        if (mainType == MainType.EMAIL) {
            if (type == null || type != 1) {
                if (type == null || type != 4) {
                    if (type == null || type != 2) {
                        if (type == null || type != 3) {
                            if (type != null && type == 0) {
                                // The Context may be null, giving a null label rather than
                                // a crash.
                                val context = viewHolder.adapter.context
                                typename = context?.getString(R.string.type_custom)
                            }
                        } else {
                            val context = viewHolder.adapter.context
                            typename = context?.getString(R.string.type_other)
                        }
                    } else {
                        val context = viewHolder.adapter.context
                        typename = context?.getString(R.string.type_work)
                    }
                } else {
                    val context = viewHolder.adapter.context
                    typename = context?.getString(R.string.type_mobile)
                }
            } else {
                val context = viewHolder.adapter.context
                typename = context?.getString(R.string.type_home)
            }
            txtContactType.text = typename
            imageMore.visibility = View.GONE
        } else if (mainType == MainType.PHONE) {
            // The chain checks codes in a fixed order, but each code appears once, so the
            // order does not change the result.
            if (type == null || type != 1) {
                if (type == null || type != 2) {
                    if (type == null || type != 3) {
                        if (type == null || type != 5) {
                            if (type == null || type != 4) {
                                if (type == null || type != 12) {
                                    if (type == null || type != 7) {
                                        if (type == null || type != 0) {
                                            if (type == null || type != 6) {
                                                if (type == null || type != 19) {
                                                    if (type == null || type != 8) {
                                                        if (type == null || type != 9) {
                                                            if (type == null || type != 10) {
                                                                if (type == null || type != 11) {
                                                                    if (type == null || type != 20) {
                                                                        if (type == null || type != 13) {
                                                                            if (type == null || type != 14) {
                                                                                if (type == null || type != 15) {
                                                                                    if (type == null || type != 16) {
                                                                                        if (type == null || type != 17) {
                                                                                            if (type != null && type == 18) {
                                                                                                val context = viewHolder.adapter.context
                                                                                                typename = context?.getString(R.string.type_work_pager)
                                                                                            }
                                                                                        } else {
                                                                                            val context = viewHolder.adapter.context
                                                                                            typename = context?.getString(R.string.type_work_mobile)
                                                                                        }
                                                                                    } else {
                                                                                        val context = viewHolder.adapter.context
                                                                                        typename = context?.getString(R.string.type_tty_tdd)
                                                                                    }
                                                                                } else {
                                                                                    val context = viewHolder.adapter.context
                                                                                    typename = context?.getString(R.string.type_telex)
                                                                                }
                                                                            } else {
                                                                                val context = viewHolder.adapter.context
                                                                                typename = context?.getString(R.string.type_radio)
                                                                            }
                                                                        } else {
                                                                            val context = viewHolder.adapter.context
                                                                            typename = context?.getString(R.string.type_other_fax)
                                                                        }
                                                                    } else {
                                                                        val context = viewHolder.adapter.context
                                                                        typename = context?.getString(R.string.type_mms)
                                                                    }
                                                                } else {
                                                                    val context = viewHolder.adapter.context
                                                                    typename = context?.getString(R.string.type_isdn)
                                                                }
                                                            } else {
                                                                val context = viewHolder.adapter.context
                                                                typename = context?.getString(R.string.type_company_main)
                                                            }
                                                        } else {
                                                            val context = viewHolder.adapter.context
                                                            typename = context?.getString(R.string.type_car)
                                                        }
                                                    } else {
                                                        val context = viewHolder.adapter.context
                                                        typename = context?.getString(R.string.type_call_back)
                                                    }
                                                } else {
                                                    val context = viewHolder.adapter.context
                                                    typename = context?.getString(R.string.type_assistant)
                                                }
                                            } else {
                                                val context = viewHolder.adapter.context
                                                typename = context?.getString(R.string.type_pager)
                                            }
                                        } else {
                                            val context = viewHolder.adapter.context
                                            typename = context?.getString(R.string.type_custom)
                                        }
                                    } else {
                                        val context = viewHolder.adapter.context
                                        typename = context?.getString(R.string.type_other)
                                    }
                                } else {
                                    val context = viewHolder.adapter.context
                                    typename = context?.getString(R.string.type_main)
                                }
                            } else {
                                val context = viewHolder.adapter.context
                                typename = context?.getString(R.string.type_work_fax)
                            }
                        } else {
                            val context = viewHolder.adapter.context
                            typename = context?.getString(R.string.type_home_fax)
                        }
                    } else {
                        val context = viewHolder.adapter.context
                        typename = context?.getString(R.string.type_work)
                    }
                } else {
                    val context = viewHolder.adapter.context
                    typename = context?.getString(R.string.type_mobile)
                }
            } else {
                val context = viewHolder.adapter.context
                typename = context?.getString(R.string.type_home)
            }
            // Only phone rows get the more button and its block/unblock callback.
            imageMore.visibility = View.VISIBLE
            txtContactType.text = typename
            imageMore.setOnClickListener { onBlockUnBlockTextClick.onBlockUnBlockTextClicked(item, this, viewHolder) }
        }
        // The last row hides its divider, but no branch shows it again, so a recycled view
        // keeps the divider hidden if it was last once.
        if (viewHolder.adapterPosition == viewHolder.adapter.list.size - 1) {
            viewHolder.binding.viewDivider.visibility = View.GONE
        }
        // The value is shown for both emails and phones, but the tap callback always calls
        // onPhoneClick, even for an email row.
        viewHolder.binding.txtContactDetailsContactNumber.text = item.value
        viewHolder.binding.txtContactDetailsContactNumber.setOnClickListener { onEmailPhoneClick.onPhoneClick(item) }
    }

    /**
     * Row holder; it keeps its adapter so the row menu can refresh the list.
     */
    class EmailMobileViewHolder(val adapter: EmailPhoneAdapter, val binding: ItemContactDetailsNumberEmailBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The "more" button of a phone row; ContactInfoActivity shows the block/unblock and copy menu.
     */
    interface OnBlockUnBlockTextClick {
        fun onBlockUnBlockTextClicked(model: EmailPhoneModel, adapter: EmailPhoneAdapter, holder: EmailMobileViewHolder)
    }

    /**
     * A tap on a number or address.
     */
    interface OnEmailPhoneClick {
        fun onPhoneClick(emailPhoneModel: EmailPhoneModel)
    }
}

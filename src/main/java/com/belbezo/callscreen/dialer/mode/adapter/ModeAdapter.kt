/*
 * Drives one RecyclerView list in one of two modes, fixed by the constructor that is called: a
 * single-choice list of theme values with a check image on the saved value, or a list of contact
 * e-mail and phone entries with a type label and click callbacks. The fields are typed loosely and
 * hold different things in each mode. So getItemCount, onCreateViewHolder, onBindViewHolder and
 * getItemId branch on classId and cast those fields back to what the matching constructor stored.
 * In the theme mode, modeType and modeTypeName are parallel lists read by row index; in the
 * contact mode, modeType holds EmailPhoneModel items and the two callbacks sit in the other
 * fields.
 */
package com.belbezo.callscreen.dialer.mode.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_info.adapter.EmailPhoneAdapter.EmailMobileViewHolder
import com.belbezo.callscreen.dialer.contact_info.adapter.EmailPhoneAdapter.OnBlockUnBlockTextClick
import com.belbezo.callscreen.dialer.contact_info.adapter.EmailPhoneAdapter.OnEmailPhoneClick
import com.belbezo.callscreen.dialer.contact_info.model.EmailPhoneModel
import com.belbezo.callscreen.dialer.contact_info.model.MainType
import com.belbezo.callscreen.dialer.databinding.ItemContactDetailsNumberEmailBinding
import com.belbezo.callscreen.dialer.databinding.ItemSimBinding
import com.belbezo.callscreen.dialer.utils.Preferences
import com.google.android.material.snackbar.ExternalSyntheticLambda1

/**
 * classId is set once in each constructor and never changes, so each override's when branch picks
 * the same mode for the adapter's whole life; any classId other than 0 takes the contact path.
 */
class ModeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: theme mode list, 1: contact e-mail / phone list
    val classId: Int
    /**
     * Row source for getItemCount in both modes. Mode 0 expects Int values, since getItemId casts
     * each entry to Int and binding compares entries with the saved theme; mode 1 expects
     * EmailPhoneModel entries.
     */
    val modeType: ArrayList<*>
    /**
     * Mode 0: the theme value read from Preferences when the adapter is built, which decides which
     * row shows the check image. Mode 1: holds the OnEmailPhoneClick callback, cast back in
     * onBindViewHolder.
     */
    var selectedThemeType: Any? = null
    /**
     * Mode 0: a list of labels indexed like modeType, so it needs at least as many entries as
     * modeType or binding a row throws IndexOutOfBoundsException. Mode 1: holds the
     * OnBlockUnBlockTextClick callback.
     */
    val modeTypeName: Any
    /**
     * Mode 0: the OnModeClick passed in. Mode 1: the Context used to load the type label strings;
     * if it is null, getString is skipped and the label text becomes null.
     */
    val onModeClick: Any?

    constructor(onModeClick: OnModeClick, context: Context, modeType: ArrayList<*>, modeTypeName: ArrayList<*>) {
        // Mode 0 keeps the theme values in modeType and their display names in modeTypeName,
        // matched by index.
        classId = 0
        this.onModeClick = onModeClick
        this.modeType = modeType
        this.modeTypeName = modeTypeName
        // The check image follows the theme read here at construction; a later change to the
        // preference shows only if selectedThemeType is reassigned.
        selectedThemeType = Preferences.getThemeType(context)
    }

    /**
     * Builds the contact mode. Its arguments go into fields named for mode 0, so read onModeClick
     * as the Context, modeTypeName as the block/unblock callback and selectedThemeType as the
     * value-click callback.
     */
    constructor(
        context: Context?,
        modeType: ArrayList<EmailPhoneModel>,
        onBlockUnBlockTextClick: OnBlockUnBlockTextClick,
        onEmailPhoneClick: OnEmailPhoneClick
    ) {
        classId = 1
        onModeClick = context
        this.modeType = modeType
        modeTypeName = onBlockUnBlockTextClick
        selectedThemeType = onEmailPhoneClick
    }



    /**
     * Both branches return modeType.size, so in mode 0 the length of the label list does not limit
     * the row count.
     */
    override fun getItemCount(): Int {
        return when (classId) {
            0 -> {
                this.modeType.size
            }

            else -> {
                this.modeType.size
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (classId) {
            0 -> {
                // ItemSimBinding's inflate takes the parent and does not attach, like the mode 1
                // row, so the row's layout params from the parent are applied.
                ModeViewHolder(
                    this, ItemSimBinding.inflate(
                        LayoutInflater.from(parent.context), parent
                    )
                )
            }

            else -> {
                // Inflated with attachToParent false, because RecyclerView adds the row view to
                // the parent itself.
                EmailMobileViewHolder(
                    this,
                    ItemContactDetailsNumberEmailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    /**
     * Mode 0 reads the adapter's fields through the holder's adapter reference; a ModeViewHolder
     * made by onCreateViewHolder holds this same adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (classId) {
            0 -> {
                if (holder is ModeViewHolder) {
                    val viewHolder = holder
                    // -1 is RecyclerView.NO_POSITION. A holder whose item is gone or not yet laid
                    // out is left unbound rather than indexing the lists with -1.
                    if (viewHolder.adapterPosition != -1) {
                        viewHolder.binding.textPhoneAccount.text = (viewHolder.adapter.modeTypeName as ArrayList<*>)[viewHolder.adapterPosition] as CharSequence?
                        if (viewHolder.adapter.selectedThemeType as Int? == viewHolder.adapter.modeType[viewHolder.adapterPosition]) {
                            // Example: with saved theme 2 and modeType [0, 1, 2], only the third
                            // row shows the image. Every other row sets GONE, so a recycled holder
                            // does not keep an old check. A null saved theme equals no Int entry,
                            // so no row is checked.
                            viewHolder.binding.imagePhoneAccount.visibility = View.VISIBLE
                        } else {
                            viewHolder.binding.imagePhoneAccount.visibility = View.GONE
                        }
                        // Reads adapterPosition at click time, not the bound position, so the
                        // right item is chosen after list changes; the click sets the selection in
                        // the adapter and the screen.
                        viewHolder.binding.rootView.setOnClickListener(ExternalSyntheticLambda1(17, viewHolder.adapter, viewHolder))
                    }
                }
            }

            else -> {
                // Mode 1 takes the item by the position argument, while the divider check further
                // down uses adapterPosition.
                val viewHolder = holder as EmailMobileViewHolder
                val item = modeType[position] as EmailPhoneModel
                val onBlockUnBlockTextClick = modeTypeName as OnBlockUnBlockTextClick
                val onEmailPhoneClick = selectedThemeType as OnEmailPhoneClick
                // Reset first so a recycled row that last showed a phone entry does not keep the
                // more icon; only the PHONE branch shows it again.
                viewHolder.binding.imageMore.visibility = View.GONE
                // Starts empty, so a type with no mapping below leaves the label blank, for
                // example e-mail type 7 or a null type.
                var typename: String? = ""
                val type = item.type
                val mainType = item.mainType
                val imageMore = viewHolder.binding.imageMore
                val txtContactType = viewHolder.binding.txtContactDetailsContactType
                // E-mail types map 1 to home, 4 to mobile, 2 to work, 3 to other and 0 to custom.
                // Each nested test passes only when type is non-null and differs from the value
                // tested, so the first equal value picks the string.
                if (mainType == MainType.EMAIL) {
                    if (type == null || type != 1) {
                        if (type == null || type != 4) {
                            if (type == null || type != 2) {
                                if (type == null || type != 3) {
                                    if (type != null && type == 0) {
                                        val context = viewHolder.adapter.onModeClick as Context?
                                        typename = context?.getString(R.string.type_custom)
                                    }
                                } else {
                                    val context = viewHolder.adapter.onModeClick as Context?
                                    typename = context?.getString(R.string.type_other)
                                }
                            } else {
                                val context = viewHolder.adapter.onModeClick as Context?
                                typename = context?.getString(R.string.type_work)
                            }
                        } else {
                            val context = viewHolder.adapter.onModeClick as Context?
                            typename = context?.getString(R.string.type_mobile)
                        }
                    } else {
                        val context = viewHolder.adapter.onModeClick as Context?
                        typename = context?.getString(R.string.type_home)
                    }
                    // E-mail rows get no more icon and no block/unblock listener.
                    txtContactType.text = typename
                    imageMore.visibility = View.GONE
                } else if (mainType == MainType.PHONE) {
                    // Phone types use the same nesting: 1 home, 2 mobile, 3 work, 5 home fax, 4
                    // work fax, 12 main, 7 other, 0 custom, 6 pager, 19 assistant, 8 callback, 9
                    // car, 10 company main, 11 ISDN, 20 MMS, 13 other fax, 14 radio, 15 telex, 16
                    // TTY/TDD, 17 work mobile, 18 work pager. Example: type 5 fails the tests for
                    // 1, 2 and 3, then reaches type_home_fax.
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
                                                                                                        val context = viewHolder.adapter.onModeClick as Context?
                                                                                                        typename = context?.getString(R.string.type_work_pager)
                                                                                                    }
                                                                                                } else {
                                                                                                    val context = viewHolder.adapter.onModeClick as Context?
                                                                                                    typename = context?.getString(R.string.type_work_mobile)
                                                                                                }
                                                                                            } else {
                                                                                                val context = viewHolder.adapter.onModeClick as Context?
                                                                                                typename = context?.getString(R.string.type_tty_tdd)
                                                                                            }
                                                                                        } else {
                                                                                            val context = viewHolder.adapter.onModeClick as Context?
                                                                                            typename = context?.getString(R.string.type_telex)
                                                                                        }
                                                                                    } else {
                                                                                        val context = viewHolder.adapter.onModeClick as Context?
                                                                                        typename = context?.getString(R.string.type_radio)
                                                                                    }
                                                                                } else {
                                                                                    val context = viewHolder.adapter.onModeClick as Context?
                                                                                    typename = context?.getString(R.string.type_other_fax)
                                                                                }
                                                                            } else {
                                                                                val context = viewHolder.adapter.onModeClick as Context?
                                                                                typename = context?.getString(R.string.type_mms)
                                                                            }
                                                                        } else {
                                                                            val context = viewHolder.adapter.onModeClick as Context?
                                                                            typename = context?.getString(R.string.type_isdn)
                                                                        }
                                                                    } else {
                                                                        val context = viewHolder.adapter.onModeClick as Context?
                                                                        typename = context?.getString(R.string.type_company_main)
                                                                    }
                                                                } else {
                                                                    val context = viewHolder.adapter.onModeClick as Context?
                                                                    typename = context?.getString(R.string.type_car)
                                                                }
                                                            } else {
                                                                val context = viewHolder.adapter.onModeClick as Context?
                                                                typename = context?.getString(R.string.type_call_back)
                                                            }
                                                        } else {
                                                            val context = viewHolder.adapter.onModeClick as Context?
                                                            typename = context?.getString(R.string.type_assistant)
                                                        }
                                                    } else {
                                                        val context = viewHolder.adapter.onModeClick as Context?
                                                        typename = context?.getString(R.string.type_pager)
                                                    }
                                                } else {
                                                    val context = viewHolder.adapter.onModeClick as Context?
                                                    typename = context?.getString(R.string.type_custom)
                                                }
                                            } else {
                                                val context = viewHolder.adapter.onModeClick as Context?
                                                typename = context?.getString(R.string.type_other)
                                            }
                                        } else {
                                            val context = viewHolder.adapter.onModeClick as Context?
                                            typename = context?.getString(R.string.type_main)
                                        }
                                    } else {
                                        val context = viewHolder.adapter.onModeClick as Context?
                                        typename = context?.getString(R.string.type_work_fax)
                                    }
                                } else {
                                    val context = viewHolder.adapter.onModeClick as Context?
                                    typename = context?.getString(R.string.type_home_fax)
                                }
                            } else {
                                val context = viewHolder.adapter.onModeClick as Context?
                                typename = context?.getString(R.string.type_work)
                            }
                        } else {
                            val context = viewHolder.adapter.onModeClick as Context?
                            typename = context?.getString(R.string.type_mobile)
                        }
                    } else {
                        val context = viewHolder.adapter.onModeClick as Context?
                        typename = context?.getString(R.string.type_home)
                    }
                    // Only phone rows show the more icon. A mainType other than EMAIL or PHONE
                    // skips both branches, so the type label is not set and shows whatever the
                    // holder last displayed.
                    imageMore.visibility = View.VISIBLE
                    txtContactType.text = typename
                    // Tapping the icon passes this row's model to the block/unblock callback; the
                    // lambda captures the item, not the position.
                    imageMore.setOnClickListener { onBlockUnBlockTextClick.onBlockUnBlockTextClick(item) }
                }
                // Hides the divider under the last row by comparing adapterPosition with size - 1;
                // with 4 items, only adapterPosition 3 matches.
                if (viewHolder.adapterPosition == viewHolder.adapter.modeType.size - 1) {
                    viewHolder.binding.viewDivider.visibility = View.GONE
                }
                viewHolder.binding.txtContactDetailsContactNumber.text = item.value
                // Tapping the value text calls onPhoneClick with the bound model for every row,
                // e-mail rows included.
                viewHolder.binding.txtContactDetailsContactNumber.setOnClickListener { onEmailPhoneClick.onPhoneClick(item) }
            }
        }
    }

    /**
     * Mode 0 uses the theme value itself as the row id, so ids are distinct only if modeType has
     * no duplicates; a non-Int entry throws ClassCastException.
     */
    override fun getItemId(position: Int): Long {
        return when (classId) {
            0 -> {
                (modeType[position] as Int).toLong()
            }

            else -> {
                // Contact rows fall back to RecyclerView's default, RecyclerView.NO_ID.
                super.getItemId(position)
            }
        }
    }


    /**
     * Keeps the owning adapter so the bind code and the row's click listener can reach
     * modeTypeName, modeType and selectedThemeType from the holder.
     */
    class ModeViewHolder(val adapter: ModeAdapter, val binding: ItemSimBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * The first constructor stores an instance of this type in onModeClick; the interface declares
     * no methods here.
     */
    interface OnModeClick
}

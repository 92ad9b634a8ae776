/*
 * Backs one RecyclerView adapter with four row kinds, fixed when it is constructed: phone
 * accounts, contact sources, music entries or app languages. Each constructor sets the kind and
 * stores two values whose meaning depends on it: the backing list, and in onSimSelectListener
 * either a selection callback for SIM rows or the result of Preferences.getAppLanguageCode for
 * language rows. getItemCount, onCreateViewHolder and onBindViewHolder all switch on the same
 * kind, so the holder type created for a kind is the one cast back when binding. Row taps go to
 * listener objects that receive the adapter or callback together with the holder or item.
 */
package com.belbezo.callscreen.dialer.select_sim

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.telecom.PhoneAccount
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings.findChildViewById
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.ExternalSyntheticLambda1
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_back.adapter.CallBackSourceAdapter
import com.belbezo.callscreen.dialer.call_blocker.CallBlockerActivityExternalSyntheticLambda11
import com.belbezo.callscreen.dialer.contact_info.model.ContactSource
import com.belbezo.callscreen.dialer.databinding.ItemLanguageBinding
import com.belbezo.callscreen.dialer.databinding.ItemMusicListBinding
import com.belbezo.callscreen.dialer.databinding.ItemSimBinding
import com.belbezo.callscreen.dialer.fake_call.adapter.MusicAdapter
import com.belbezo.callscreen.dialer.fake_call.entity.ModelMusic
import com.belbezo.callscreen.dialer.language_select.adapter.LanguageAdapter
import com.belbezo.callscreen.dialer.utils.Constants
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import java.util.Locale

class SimAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Typed Any? so one field can hold whichever input a constructor received; each branch that
     * reads it casts it to ArrayList first.
     */
    val list: Any?
    // Picks the item kind: 0 SIM accounts, 1 call-back sources, 2 music, otherwise languages
    private val classId: Int
    /**
     * For kind 0 it must be an OnSimSelect, because binding casts it. For the language kind it
     * holds the selected language code, which is compared as a String against each row's code.
     */
    var onSimSelectListener: Any? = null

    /**
     * Language constructor: kind 3 falls into every else branch, so rows come from
     * Constants.languageCode. The function passed in is only kept in list and is never read by
     * this adapter.
     */
    constructor (context: Context, list: (Int) -> Unit) : super() {
        this.classId = 3
        this.list = list
        this.onSimSelectListener = Preferences.getAppLanguageCode(context)
    }

    /**
     * SIM picker constructor; list is expected to hold PhoneAccount objects.
     */
    constructor(list: ArrayList<*>?, onSimSelectListener: OnSimSelect) {
        this.classId = 0
        this.list = list
        this.onSimSelectListener = onSimSelectListener
    }

    /**
     * The caller chooses the kind here, so the element types in list and onSimSelectListener must
     * match the casts that onBindViewHolder makes for that kind.
     */
    constructor(list: ArrayList<*>?, onSimSelectListener: Any?, classId: Int) {
        this.classId = classId
        this.list = list
        this.onSimSelectListener = onSimSelectListener
    }

    /**
     * Holds the SIM row binding; binding.rootView becomes the item view.
     */
    class SimViewHolder(val binding: ItemSimBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * Kinds 0 and 2 treat a null list as empty, so a null list with kind 2 gives 0 rows. The
     * language kind ignores list and returns the length of Constants.languageCode.
     */
    override fun getItemCount(): Int {
        return when (classId) {
            0 -> if (list == null || (list as ArrayList<*>).isEmpty()) {
                0
            } else {
                (list as ArrayList<*>).size
            }
            1 -> (list as ArrayList<*>).size
            2 -> (list as ArrayList<*>?)?.size ?: 0
            else -> Constants.languageCode.size
        }
    }

    /**
     * Implemented by the owner of the SIM list and handed to the kind 0 constructor; it receives
     * an adapter position.
     */
    interface OnSimSelect {
        fun onSimSelected(position: Int)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (classId) {
            0 -> {
                val viewHolder = holder as SimViewHolder
                // The safe-call chain turns a null list or null element into a null label and icon
                // instead of throwing.
                val phoneAccount = (list as ArrayList<*>?)?.get(position) as PhoneAccount?
                val onSimSelect = onSimSelectListener as OnSimSelect
                val binding = viewHolder.binding
                binding.textPhoneAccount.text = (phoneAccount?.label)
                // The account's Icon is turned into a Drawable with the image view's context
                // before Glide loads it.
                Glide.with(binding.imagePhoneAccount).load(phoneAccount?.icon?.loadDrawable(binding.imagePhoneAccount.context)).into(binding.imagePhoneAccount)
                // The click listener gets the callback and this holder, not a fixed position.
                binding.rootView.setOnClickListener(ExternalSyntheticLambda1(21, onSimSelect, viewHolder))
            }
            1 -> {
                val itemBinding = holder as CallBackSourceAdapter.SourceViewHolder
                val source = (list as ArrayList<*>)[position] as ContactSource
                val intent = Intent(Intent.ACTION_VIEW)
                // Points at the contact data row by appending the source's contactDataID to
                // ContactsContract.Data.CONTENT_URI, and types the Intent with that row's MIME
                // type.
                val uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, source.contactDataID)
                val mimetype = source.mimeType
                intent.setDataAndType(uri, mimetype)
                // The intent is not started here. FunctionHelper uses it to resolve the icon and
                // label that match this MIME type.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val binding = itemBinding.binding
                val icon = FunctionHelper.getIcon(binding.imagePhoneAccount.context, mimetype, intent)
                // If Glide cannot load the resolved icon, the app's round launcher icon is shown.
                Glide.with(binding.imagePhoneAccount).load(icon).error(R.mipmap.ic_launcher_round).into(binding.imagePhoneAccount)
                val label = FunctionHelper.getLabel(binding.imagePhoneAccount.context, mimetype, intent)
                binding.textPhoneAccount.text = (label)
                // The listener receives the holder's adapter and this source.
                binding.rootView.setOnClickListener(ExternalSyntheticLambda1(4, itemBinding.adapter, source))
            }
            // A holder of any other type is left unbound.
            2 -> if (holder is MusicAdapter.MusicViewHolder) {
                // Skips holders that are no longer attached to an adapter position.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    val binding: ItemMusicListBinding = holder.binding
                    // Reads through holder.adapter.list. That is this adapter's list, because
                    // onCreateViewHolder passes this into the holder.
                    binding.textMusicTitle.setText(((holder.adapter.list as ArrayList<*>?)?.get(holder.getAdapterPosition()) as ModelMusic?)?.musicTitle)
                    binding.textMusicArtist.setText(((holder.adapter.list as ArrayList<*>?)?.get(holder.getAdapterPosition()) as ModelMusic?)?.musicArtist)
                    val list = holder.adapter.list as ArrayList<*>?
                    var s: String? = null
                    if (list != null) {
                        // A null list or null duration leaves s null, while any exception during
                        // the cast or formatting sets it to an empty string. In both cases the
                        // duration text is blanked.
                        try {
                            val modelObj = list[holder.getAdapterPosition()] as ModelMusic?
                            val musicDuration = modelObj?.musicDuration
                            if (musicDuration != null) {
                                s = FunctionHelper.formatMilliSecond(musicDuration.toLong())
                            }
                        } catch (e: Exception) {
                            s = ""
                        }
                    }
                    binding.textMusicDuration.setText(s)
                    binding.root.setOnClickListener(ExternalSyntheticLambda1(15, holder.adapter, holder))
                }
            }
            else -> if (holder is LanguageAdapter.LanguageViewHolder && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The code and the icon are read at the same position. A failed lookup leaves that
                // value null instead of stopping the bind.
                var str: String? = null
                try {
                    str = Constants.languageCode[holder.getAdapterPosition()] as String
                } catch (e: Exception) {
                }
                var language: String? = null
                try {
                    language = Constants.languageIcon[holder.getAdapterPosition()] as String
                } catch (e: Exception) {
                }
                val adapter = holder.adapter
                val selectedLanguage = adapter.onSimSelectListener
                val binding: ItemLanguageBinding = holder.binding
                val selectedLanguageStr = selectedLanguage as String?
                if (selectedLanguageStr == str) {
                    binding.imageDone.setVisibility(View.VISIBLE)
                } else {
                    binding.imageDone.setVisibility(View.GONE)
                }
                // getDisplayLanguage names the language in the device's default locale, so "fr"
                // shows as "French" on an English device.
                val locale = if (str != null) Locale(str) else null
                binding.textLanguage.setText(if (locale != null) locale.getDisplayLanguage() else null)
                binding.iconLanguage.setText(language)
                // The listener gets this row's code, the adapter and the holder, plus the value 3.
                binding.root.setOnClickListener(CallBlockerActivityExternalSyntheticLambda11(str, adapter, holder, 3))
            }
        }
    }

    /**
     * Inflates the layout for the current kind and checks its required children in order.
     * missingId always names the first child not found.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (classId) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sim, parent, false)
                var missingId = R.id.image_phone_account
                val imagePhoneAccount: AppCompatImageView? = findChildViewById(view, R.id.image_phone_account)
                if (imagePhoneAccount != null) {
                    missingId = R.id.text_phone_account
                    val textPhoneAccount: MaterialTextView? = findChildViewById(view, R.id.text_phone_account)
                    if (textPhoneAccount != null) {
                        return SimViewHolder(ItemSimBinding(view as ConstraintLayout, imagePhoneAccount, textPhoneAccount))
                    }
                }
                // The exception names the image view if it is absent, otherwise the text view.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_call_back_icons, parent, false)
                var missingId = R.id.contact_source_icon1
                val sourceIcon: AppCompatImageView? = findChildViewById(view, R.id.contact_source_icon1)
                if (sourceIcon != null) {
                    missingId = R.id.contact_source_label1
                    val sourceLabel: MaterialTextView? = findChildViewById(view, R.id.contact_source_label1)
                    if (sourceLabel != null) {
                        // Kind 1 reuses ItemSimBinding over the call-back icon layout, putting the
                        // source icon and label in its image and text slots. This is why binding
                        // reads imagePhoneAccount and textPhoneAccount for contact sources.
                        return CallBackSourceAdapter.SourceViewHolder(this, ItemSimBinding(view as ConstraintLayout, sourceIcon, sourceLabel))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_music_list, parent, false)
                var missingId = R.id.text_music_artist
                val textMusicArtist: MaterialTextView? = findChildViewById(view, R.id.text_music_artist)
                if (textMusicArtist != null) {
                    missingId = R.id.text_music_duration
                    val textMusicDuration: MaterialTextView? = findChildViewById(view, R.id.text_music_duration)
                    if (textMusicDuration != null) {
                        missingId = R.id.text_music_title
                        val textMusicTitle: MaterialTextView? = findChildViewById(view, R.id.text_music_title)
                        if (textMusicTitle != null) {
                            // The three lookups only choose the error message; the binding itself
                            // is built by ItemMusicListBinding.bind.
                            return MusicAdapter.MusicViewHolder(this, ItemMusicListBinding.bind(view))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
                var missingId = R.id.icon_language
                val iconLanguage: MaterialTextView? = findChildViewById(view, R.id.icon_language)
                if (iconLanguage != null) {
                    missingId = R.id.image_done
                    val imageDone: AppCompatImageView? = findChildViewById(view, R.id.image_done)
                    if (imageDone != null) {
                        missingId = R.id.text_language
                        val textLanguage: MaterialTextView? = findChildViewById(view, R.id.text_language)
                        if (textLanguage != null) {
                            // The holder keeps this adapter, which is how binding reaches
                            // onSimSelectListener for the selected code.
                            return LanguageAdapter.LanguageViewHolder(this, ItemLanguageBinding(view as ConstraintLayout, iconLanguage, imageDone, textLanguage))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}

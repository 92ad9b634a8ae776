/*
 * Lists the given locales as rows labelled by language and country, and shows the image on the row
 * that matches the speak language stored in Preferences. A tapped row's locale goes to the
 * OnItemSelected callback and is then kept in selectedLanguage, which later binds compare against.
 */
package com.belbezo.callscreen.dialer.announcer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.databinding.ItemSimBinding
import com.belbezo.callscreen.dialer.utils.Preferences
import java.util.Locale

class AnnouncerLanguageAdapter(context: Context, val locateList: ArrayList<Locale>?, val onItemSelected: OnItemSelected) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts from the stored speak language; a row shows the image only when its Locale equals
     * this value.
     */
    var selectedLanguage: Locale? = Preferences.getSpeakLanguage(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CallerNameAnnouncerLanguageViewHolder(ItemSimBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder never has to read from it.
        return if (locateList != null) locateList.size else 0
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CallerNameAnnouncerLanguageViewHolder) {
            // -1 is RecyclerView's NO_POSITION, meaning the holder has no current adapter
            // position, so the row is left unbound.
            if (holder.adapterPosition != -1) {
                with(holder.binding) {
                    // Gives labels such as English(United States), built from the display names
                    // with no space before the bracket.
                    val text = locateList?.get(holder.adapterPosition)?.displayLanguage + "(" + locateList?.get(holder.adapterPosition)?.displayCountry + ")"
                    textPhoneAccount.text = text
                    if (selectedLanguage == locateList?.get(holder.adapterPosition)) {
                        imagePhoneAccount.visibility = View.VISIBLE
                    } else {
                        imagePhoneAccount.visibility = View.GONE
                    }

                    root.setOnClickListener {
                        val tempLocate = locateList!![holder.adapterPosition]
                        onItemSelected.onItemClick(tempLocate)
                        selectedLanguage = locateList[holder.adapterPosition]
                    }
                }
            }
        }
    }

    inner class CallerNameAnnouncerLanguageViewHolder(val binding: ItemSimBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemSelected {
        fun onItemClick(position: Locale)
    }
}

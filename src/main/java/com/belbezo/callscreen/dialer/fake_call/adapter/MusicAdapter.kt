package com.belbezo.callscreen.dialer.fake_call.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.databinding.ItemMusicListBinding
import com.belbezo.callscreen.dialer.fake_call.entity.ModelMusic
import com.belbezo.callscreen.dialer.utils.FunctionHelper

/**
 * Lists device MP3 files with title, artist and duration; a row tap reports its position.
 */
class MusicAdapter(var list: ArrayList<ModelMusic>?, val onItemClick: OnItemClick) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MusicViewHolder(this, ItemMusicListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MusicViewHolder && holder.adapterPosition != RecyclerView.NO_POSITION) {
            val music = list?.get(holder.adapterPosition)
            holder.binding.textMusicTitle.text = music?.musicTitle
            holder.binding.textMusicArtist.text = music?.musicArtist
            // A bad duration shows an empty text instead of failing the bind.
            holder.binding.textMusicDuration.text = try {
                music?.musicDuration?.let { FunctionHelper.formatMilliSecond(it.toLong()) }
            } catch (e: Exception) {
                ""
            }
            holder.binding.root.setOnClickListener {
                onItemClick.onItemClick(holder.adapterPosition)
            }
        }
    }

    class MusicViewHolder(val adapter: MusicAdapter, val binding: ItemMusicListBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClick {
        fun onItemClick(position: Int)
    }
}

/*
 * Binds FileTransfer audio entries to select_audio_item rows, showing each entry's file name,
 * formatted size and a checkbox image that follows its select flag. Row clicks create a
 * SelectItemClickListener with the adapter, the position and code 0. The listener slot is assigned
 * by the activity.
 */
package com.gartatra.clone.module.file

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.clone.R
import com.gartatra.clone.di.FileTransfer
import selection.SelectionHelper.formatSize

class SelectAudioAdapter(context: SelectAudioActivity, private val source: ArrayList<FileTransfer>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val activity: SelectAudioActivity = context
    /**
     * Exposes the activity as a plain Context for code outside this class.
     */
    val context: Context
        get() = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.select_audio_item, parent, false)
        return SelectAudioViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = holder as SelectAudioViewHolder
        val audioFile = source.get(position)
        // Shows the last path segment, so "/sdcard/Music/a.mp3" displays "a.mp3". split always
        // returns at least one element, so the check passes even for a path with no slash. A path
        // ending in "/" gives an empty name.
        val split = audioFile.oldFilePath.split("/")
        if (split.isNotEmpty()) {
            item.audioName.text = split[split.size - 1]
        }

        item.audioSize.text = formatSize(audioFile.fileSize)
        val check = audioFile.select
        if (check) {
            item.checkBox.setImageResource(R.drawable.checkbox)
        } else {
            item.checkBox.setImageResource(R.drawable.uncheckbox)
        }
        // The position is captured at bind time, so rows must be rebound after the list changes
        // for clicks to reach the right entry.
        item.itemView.setOnClickListener(SelectItemClickListener(this, position, 0))
    }

    override fun getItemCount(): Int {
        return source.size
    }

    /**
     * Set by SelectAudioActivity to a SelectItemHandler with code 1.
     */
    var listener: SelectItemHandler? = null

    class SelectAudioViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val audioName = itemView.findViewById<TextView>(R.id.audio_name)
        val audioSize = itemView.findViewById<TextView>(R.id.audio_size)
        val checkBox = itemView.findViewById<ImageView>(R.id.img_check)
    }
}

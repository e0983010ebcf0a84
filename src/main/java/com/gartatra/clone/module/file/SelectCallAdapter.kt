/*
 * Binds contact entries, stored as FileTransfer, to select_call_item rows. Each row shows the
 * name, the first phone number, the name's first character as an avatar letter, and a checkbox
 * image that follows the select flag. Row clicks create a SelectItemClickListener with code 1.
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

class SelectCallAdapter(context: SelectCallActivity, private val source: ArrayList<FileTransfer>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val activity: SelectCallActivity = context
    val context: Context
        get() = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.select_call_item, parent, false)
        // This is the adapter's own nested SelectAudioViewHolder, not the one in
        // SelectAudioAdapter.
        return SelectAudioViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = holder as SelectAudioViewHolder
        val audioFile = source.get(position)
        // Only the first number is shown. When the list is empty, the phone text is not set during
        // this bind.
        val fileSet = audioFile.phone
        if (!fileSet.isEmpty()) {
            item.phoneText.text = fileSet[0]
        }

        item.contactName.text = audioFile.name
        // The name must be non-empty, because name[0] throws StringIndexOutOfBoundsException on an
        // empty string. A name starting with "M" shows "M".
        val name = "" +audioFile.name[0]
        item.avatarText.text = name
        val check = audioFile.select
        if (check) {
            item.checkBox.setImageResource(R.drawable.checkbox)
        } else {
            item.checkBox.setImageResource(R.drawable.uncheckbox)
        }
        // The position is captured at bind time, as in the other select adapters.
        item.itemView.setOnClickListener(SelectItemClickListener(this, position, 1))
    }

    override fun getItemCount(): Int {
        return source.size
    }

    var listener: SelectItemHandler? = null

    class SelectAudioViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val contactName = itemView.findViewById<TextView>(R.id.audio_name)
        val phoneText = itemView.findViewById<TextView>(R.id.audio_size)
        val checkBox = itemView.findViewById<ImageView>(R.id.img_check)
        val avatarImage = itemView.findViewById<ImageView>(R.id.image)
        /**
         * The avatar letter goes into a TextView even though its id is img.
         */
        val avatarText = itemView.findViewById<TextView>(R.id.img)
    }
}

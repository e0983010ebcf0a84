/*
 * Binds each entry of the video list to a row with name, formatted size, checkbox and a Glide
 * thumbnail. Taps are only reported as a position to onSelectListener. SelectVideoActivity then
 * flips the item and calls notifyItemChanged, which runs this binding again with the new flag.
 */
package com.gartatra.clone.module.file

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.clone.R
import com.gartatra.clone.di.FileTransfer
import com.bumptech.glide.Glide
import selection.SelectionHelper

class SelectVideoAdapter(
    private val activity: SelectVideoActivity,
    private val videos: ArrayList<FileTransfer>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onSelectListener: OnSelectListener? = null

    fun getContext(): Context {
        return activity
    }

    class SelectVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.image)
        val checkBox: ImageView = view.findViewById(R.id.img_check)
        val videoName: TextView = view.findViewById(R.id.video_name)
        val videoSize: TextView = view.findViewById(R.id.video_size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectVideoViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.select_video_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SelectVideoViewHolder
        vh.videoName.text = videos[position].name
        vh.videoSize.text = SelectionHelper.formatSize(videos[position].fileSize)

        if (videos[position].select) vh.checkBox.setImageResource(R.drawable.checkbox)
        else vh.checkBox.setImageResource(R.drawable.uncheckbox)

        // Loads the thumbnail from the path string directly, where the image adapters wrap the
        // path in a File.
        Glide.with(activity)
            .asDrawable()
            .load(videos[position].oldFilePath)
            .into(vh.thumbnail)

        // Reports the position bound at this moment; the listener uses it to index the shared
        // list.
        vh.itemView.setOnClickListener {
            onSelectListener?.onSelect(position)
        }
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    fun interface OnSelectListener {
        fun onSelect(position: Int)
    }
}

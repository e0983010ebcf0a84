/*
 * Binds one row per file of a single folder: file name, formatted size, thumbnail and checkbox. A
 * tap does not change the item here. It reports the position to onSelectListener, which
 * SelectImageDetailActivity uses to flip select and then calls notifyItemChanged so this binding
 * runs again.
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
import java.io.File
import selection.SelectionHelper

/**
 * mFiles is the folder list taken from the shared map, read by position without copying.
 */
class SelectImageDetailAdapter(private val mFiles: List<FileTransfer>, private val mContext: SelectImageDetailActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onSelectListener: OnSelectListener? = null

    fun getContext(): Context {
        return mContext
    }

    class SelectImageDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.image)
        val checkBox: ImageView = view.findViewById(R.id.img_check)
        val fileName: TextView = view.findViewById(R.id.audio_name)
        val fileSize: TextView = view.findViewById(R.id.img_size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectImageDetailViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.select_image_detail, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SelectImageDetailViewHolder
        val item = mFiles[position]
        // Shows only the last path segment, the file name, while the thumbnail loads from the full
        // path.
        vh.fileName.text = File(item.oldFilePath).name
        vh.fileSize.text = SelectionHelper.formatSize(item.fileSize)
        Glide.with(mContext).asDrawable().load(File(mFiles[position].oldFilePath))
            .into(vh.thumbnail)
        // Reflects the current select flag on each bind, so redrawing a row after a toggle updates
        // its box.
        if (mFiles[position].select) vh.checkBox.setImageResource(R.drawable.checkbox)
        else vh.checkBox.setImageResource(R.drawable.uncheckbox)

        vh.itemView.setOnClickListener {
            onSelectListener?.onSelect(position)
        }
    }

    override fun getItemCount(): Int {
        return mFiles.size
    }

    fun interface OnSelectListener {
        fun onSelect(position: Int)
    }
}

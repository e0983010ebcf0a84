/*
 * Shows one grid tile per folder key in the grouped map: its name, the first image as a thumbnail,
 * a selected/total count and an all-selected checkbox. The adapter does not change selection
 * itself. It forwards the folder key and position to one of two listeners set by
 * SelectImageActivity, which toggles or opens the folder and then asks for a redraw.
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

/**
 * mMap is the same LinkedHashMap the activity fills, so insertion order fixes which folder sits at
 * each position.
 */
class SelectImageAdapter(private val mMap: LinkedHashMap<String, ArrayList<FileTransfer>>, private val mContext: SelectImageActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var onSelectClickListener: OnSelectListener? = null
    @JvmField var onItemClickListener: OnItemClickListener? = null

    fun getContext(): Context {
        return mContext
    }

    class SelectImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
        val directoryName: TextView = view.findViewById(R.id.tv_directory)
        val selectCount: TextView = view.findViewById(R.id.tv_select)
        val checkBox: ImageView = view.findViewById(R.id.img_select)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectImageViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.select_image_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SelectImageViewHolder
        // Finds the key by position by copying the key set in insertion order on each bind, so the
        // cost grows with the number of folders.
        val categoryName = mMap.keys.toMutableList()[position]
        val items = mMap[categoryName]

        vh.directoryName.text = categoryName
        // Uses the first file as the folder thumbnail. The activity never stores an empty group,
        // so index 0 exists.
        Glide.with(mContext)
            .asDrawable()
            .load(File(items!![0].oldFilePath))
            .into(vh.thumbnail)
        // The box shows checked only when every file counts as selected. For example, 2 of 5 shows
        // unchecked with the text 2/5, while 5 of 5 shows checked.
        val selected = items.count { it.select }
        if (selected < items.size) vh.checkBox.setImageResource(R.drawable.uncheckbox)
        else vh.checkBox.setImageResource(R.drawable.checkbox)

        vh.selectCount.text = "$selected/${items.size}"

        // The checkbox view takes its own click for the whole-folder toggle, and the rest of the
        // tile opens the folder. Both report the key and the position bound here.
        vh.itemView.findViewById<ImageView>(R.id.img_select).setOnClickListener {
            onSelectClickListener?.onSelectClick(categoryName, position)
        }
        vh.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(categoryName, position)
        }
    }

    override fun getItemCount(): Int {
        return mMap.keys.size
    }

    fun interface OnItemClickListener {
        fun onItemClick(key: String, position: Int)
    }

    fun interface OnSelectListener {
        fun onSelectClick(key: String, position: Int)
    }
}

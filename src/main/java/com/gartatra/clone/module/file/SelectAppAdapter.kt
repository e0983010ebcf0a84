/*
 * Binds AppItem entries to select_app_item rows. Each row shows the wrapped transfer's app name,
 * its formatted size, the item's icon, and a checked or unchecked box that follows the transfer's
 * select flag. Row clicks pass through a 200 ms ThrottleClickListener to an ItemClickForwarder
 * that carries the row position. The public listener slot holds a SelectItemHandler for callers.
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
import listener.ThrottleClickListener
import com.gartatra.clone.R
import selection.AppItem
import selection.SelectionHelper.formatSize

class SelectAppAdapter(
    val context: Context,
    private val source: ArrayList<AppItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.select_app_item, parent, false)
        return SelectAppViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SelectAppViewHolder.
        val item = holder as SelectAppViewHolder
        val appItem = source[position]
        item.appName.text = appItem.transfer.appName
        item.appSize.text = formatSize(appItem.transfer.fileSize)
        val check = appItem.transfer.select
        if (check) {
            item.checkBox.setImageResource(R.drawable.checkbox)
        } else {
            item.checkBox.setImageResource(R.drawable.uncheckbox)
        }
        item.icon.setImageDrawable(appItem.icon)
        // The position is fixed at bind time, which is why the lint check is suppressed. Items
        // must be rebound after the list changes for clicks to reach the right entry.
        item.itemView.setOnClickListener(ThrottleClickListener(200L, ItemClickForwarder(this, position)))
    }

    override fun getItemCount(): Int {
        return source.size
    }

    /**
     * Null until a caller assigns it.
     */
    var listener: SelectItemHandler? = null


    class SelectAppViewHolder(itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        val appName = itemView.findViewById<TextView>(R.id.app_name)
        val icon = itemView.findViewById<ImageView>(R.id.image)
        val appSize = itemView.findViewById<TextView>(R.id.app_size)
        val checkBox = itemView.findViewById<ImageView>(R.id.img_check)
    }


}

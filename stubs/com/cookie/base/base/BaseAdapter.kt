// Stand-in for the maker's base library (com.cookie.base, served by no registry): a list adapter that binds each
// item to the data-binding row layout of the subclass.
package com.cookie.base.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseAdapter.BindingHolder>() {
    val dataList = ArrayList<T>()

    abstract fun getLayoutId(): Int

    fun setDataList(list: List<T>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun submitList(list: List<T>) = setDataList(list)

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
    )

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.binding.setVariable(ITEM, dataList[position])
        holder.binding.executePendingBindings()
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** Binding variable id of "item" (app/di/BindingKeys). */
        const val ITEM = 1
    }
}

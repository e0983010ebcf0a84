/*
 * Reacts to LiveData changes for two screens, chosen by kind. Kind 0 waits for a true Boolean and
 * then builds the app selection list. It binds a SelectAppAdapter to the view model's
 * selectedVideos, routes row clicks to SelectItemHandler kind 0, refreshes the confirm button and
 * hides the loading view. Other kinds take a list of TransFile records and show them in the record
 * list fragment.
 */
package com.gartatra.clone.module.file

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartatra.clone.data.bean.TransFile
import com.gartatra.clone.databinding.FragmentRecordListBinding
import com.gartatra.clone.databinding.SelectVideoActivityBinding
import com.gartatra.clone.module.middle.RecordListFragment
import com.cookie.base.base.BaseAdapter
import selection.FileSelectionHolder
import selection.SelectionHelper

class FileListObserver(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A false value does nothing, and each true value builds a new adapter.
                value as Boolean
                if (value) {
                    val activity = target as SelectAppActivity
                    val activityBinding = activity.getBinding() as SelectVideoActivityBinding
                    activityBinding.recycleView.setLayoutManager(
                        LinearLayoutManager(
                            activity
                        )
                    )

                    val holder = SelectAppAdapter(
                        activity,
                        activity.viewModel.selectedVideos
                    )
                    (activity.getBinding() as SelectVideoActivityBinding).recycleView.setAdapter(holder)
                    holder.listener = SelectItemHandler(0, holder, activity)

                    val filesList = FileSelectionHolder.appList
                    val binding = (activity.getBinding() as SelectVideoActivityBinding).ensure
                    // SelectAppAction kind 1, when invoked, rewrites the selected-size label from
                    // the current selection.
                    SelectionHelper.updateEnsureButton(
                        filesList,
                        binding,
                        holder,
                        SelectAppAction(
                            activity,
                            1
                        )
                    )

                    activity.mLoadingView.dismiss()
                }
            }
            else -> {
                value as List<TransFile>
                val list = value
                val fragment = target as RecordListFragment
                // rvRecord must already hold a BaseAdapter of TransFile, and a null adapter fails
                // the cast.
                val holder = (fragment.getBinding() as FragmentRecordListBinding).rvRecord.adapter
                (holder as BaseAdapter<TransFile>).submitList(list)
                // In the visibility call below, 8 is View.GONE and 0 is View.VISIBLE, so the empty
                // placeholder shows only when the list has no records.
                list.toString()
                (fragment.getBinding() as FragmentRecordListBinding).empty.setVisibility(
                    if (list.isNotEmpty()) 8 else
                        0
                )
            }
        }
    }
}

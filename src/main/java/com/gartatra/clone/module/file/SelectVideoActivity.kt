/*
 * Lets the user toggle videos from the shared FileSelectionHolder.videoList in a flat list,
 * without grouping. Each tap flips one item's select flag in place, redraws that row, updates the
 * ensure button and recomputes the total selected size. The back icon, the back button and the
 * system back all set RESULT_OK with an empty Intent, since the choice stays in the shared list.
 */
package com.gartatra.clone.module.file

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.gartatra.clone.databinding.SelectVideoActivityBinding
import com.cookie.base.base.BaseVmActivity
import selection.FileSelectionHolder
import selection.SelectionHelper
import com.gartatra.clone.util.UiUtils

class SelectVideoActivity : BaseVmActivity<SelectVideoActivityBinding>() {
    private val viewModel: SelectVideoViewModel by lazy { ViewModelProvider(this)[SelectVideoViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.transparentStatusBar(this)

        val vids = FileSelectionHolder.videoList
        val adapter = SelectVideoAdapter(this, vids)
        binding.recycleView.adapter = adapter
        adapter.onSelectListener = object : SelectVideoAdapter.OnSelectListener {
            override fun onSelect(position: Int) {
                // The position reported by the adapter indexes the same list the adapter shows, so
                // the flag changes on the shared item itself.
                val selected = vids[position]
                selected.select = !selected.select
                adapter.notifyItemChanged(position)
                SelectionHelper.updateEnsureButton(vids, binding.ensure, adapter, null)
                binding.tvSelectFileSize.text = computeSelectedSize()
            }
        }
        // The lambda passed here marks selectAll as true in the view model, creating it lazily on
        // first use, and refreshes the size label.
        SelectionHelper.updateEnsureButton(vids, binding.ensure, adapter, {
            viewModel.selectAll.value = true
            binding.tvSelectFileSize.text = computeSelectedSize()
        })
        binding.imgBack.setOnClickListener {
            val data = Intent()
            setResult(RESULT_OK, data)
            finish()
        }

        // Set once at creation. Afterwards only taps and the button lambda refresh it.
        binding.tvSelectFileSize.text = computeSelectedSize()
        binding.back.setOnClickListener {
            val data = Intent()
            setResult(RESULT_OK, data)
            finish()
        }
        onBackPressedDispatcher.addCallback(this) {
            val data = Intent()
            setResult(RESULT_OK, data)
            finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Adds fileSize over selected videos only. For example, two selected files of 500 and 700
         * give 1200 to SelectionHelper.formatSize, and none selected gives 0.
         */
        fun computeSelectedSize() : String {
            val listToFile = FileSelectionHolder.videoList.filter { it.select }
            val totalBytes = listToFile.sumOf { it.fileSize }
            return SelectionHelper.formatSize(totalBytes)
        }
    }
}

/*
 * Lets the user pick audio files from the shared FileSelectionHolder.audioList. That list feeds a
 * SelectAudioAdapter in a vertical RecyclerView, whose listener is a SelectItemHandler with code
 * 1. SelectionHelper.updateEnsureButton receives the same list, the ensure button, the adapter and
 * a SelectAudioAction. The footer shows the selected total size at creation, and back controls go
 * to BackClickListener and ActivityCallback with code 1.
 */
package com.gartatra.clone.module.file

import android.os.Bundle
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartatra.clone.databinding.SelectVideoActivityBinding
import com.cookie.base.base.BaseVmActivity
import selection.FileSelectionHolder
import selection.SelectionHelper
import selection.SelectionHelper.formatSize
import com.gartatra.clone.util.UiUtils

class SelectAudioActivity : BaseVmActivity<SelectVideoActivityBinding>() {

    /**
     * The SelectAudioAction instance serves as the lazy initializer, so it runs only when
     * viewModel is first read.
     */
    private val viewModel by lazy(SelectAudioAction(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.transparentStatusBar(this)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        // The adapter and updateEnsureButton both receive this same list object from
        // FileSelectionHolder.
        val selectedFiles = FileSelectionHolder.audioList
        val listAudioAdapter = SelectAudioAdapter(this, selectedFiles)
        binding.recycleView.adapter = listAudioAdapter
        listAudioAdapter.listener =
            SelectItemHandler(1, listAudioAdapter, this)
        SelectionHelper.updateEnsureButton(
            selectedFiles,
            binding.ensure,
            listAudioAdapter,
            SelectAudioAction(this, 0)
        )
        binding.imgBack.setOnClickListener(BackClickListener(this, 0))

        binding.tvSelectFileSize.text = totalSelectedSize()
        binding.title.text = "音乐"
        binding.back.setOnClickListener(BackClickListener(this, 1))
        onBackPressedDispatcher.addCallback(this, onBackPressed = ActivityCallback(this, 1))
    }

    companion object {
        const val defaultCode = 0

        /**
         * Only selected entries count. For example, two selected files of 500 and 1500 bytes give
         * formatSize(2000).
         */
        fun totalSelectedSize(): String {
            val selectedFiles = FileSelectionHolder.audioList
            val totalSize = selectedFiles.filter { it.select }.sumOf { it.fileSize }
            return formatSize(totalSize)
        }
    }
}

/*
 * Lets the user pick contacts from the shared FileSelectionHolder.contactList. The list is shown
 * through a SelectCallAdapter whose listener is a SelectItemHandler with code 2, and it is passed
 * to SelectionHelper.updateEnsureButton with a SelectCallAction. The footer counts selected
 * contacts instead of summing sizes.
 */
package com.gartatra.clone.module.file

import android.os.Bundle
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartatra.clone.databinding.SelectVideoActivityBinding
import com.cookie.base.base.BaseVmActivity
import selection.FileSelectionHolder
import selection.SelectionHelper
import com.gartatra.clone.util.UiUtils

class SelectCallActivity : BaseVmActivity<SelectVideoActivityBinding>() {

    /**
     * SelectCallAction with code 0 acts as the lazy initializer and runs only when viewModel is
     * first read.
     */
    private val viewModel by lazy(SelectCallAction(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.transparentStatusBar(this)
        val selectedFiles = FileSelectionHolder.contactList
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        // Alias of the same list. The adapter and updateEnsureButton share it.
        val contacts = selectedFiles
        val listCallAdapter = SelectCallAdapter(this, contacts)
        binding.recycleView.adapter = listCallAdapter
        listCallAdapter.listener =
            SelectItemHandler(2, listCallAdapter, this)
        SelectionHelper.updateEnsureButton(
            selectedFiles,
            binding.ensure,
            listCallAdapter,
            SelectCallAction(this, 1)
        )
        binding.imgBack.setOnClickListener(BackClickListener(this, 0))
        // Computed once at creation. Three selected contacts give "3个联系人", and none gives "0个联系人".
        binding.tvSelectFileSize.text = "${selectedFiles.filter { it.select }.size}个联系人"
        binding.title.text = "联系人"
        binding.back.setOnClickListener(BackClickListener(this, 1))
        onBackPressedDispatcher.addCallback(this, onBackPressed = ActivityCallback(this, 2))
    }

    companion object {
        const val defaultCode = 0
    }
}

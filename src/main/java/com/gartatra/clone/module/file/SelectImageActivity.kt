/*
 * Lets the user pick images grouped by the folder they sit in, working on the shared
 * FileSelectionHolder.imageList. onCreate rebuilds FileSelectionHolder.directories from that list
 * and hands the map to a three-column grid adapter. Tapping a tile opens SelectImageDetailActivity
 * for that folder, and tapping its checkbox toggles the whole folder. Both paths, and the return
 * from the detail screen, then refresh the tile, the ensure button and the selected-size label.
 * Every exit sets RESULT_OK with an empty Intent, because the selection itself lives in the shared
 * holder.
 */
package com.gartatra.clone.module.file

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.gartatra.clone.databinding.SelectImageActivityBinding
import com.gartatra.clone.di.FileTransfer
import com.cookie.base.base.BaseVmActivity
import java.io.File
import selection.FileSelectionHolder
import selection.SelectionHelper
import com.gartatra.clone.util.UiUtils

class SelectImageActivity : BaseVmActivity<SelectImageActivityBinding>() {

    private val viewModel: SelectImageViewModel by lazy { ViewModelProvider(this)[SelectImageViewModel::class.java] }

    var adapter: SelectImageAdapter? = null
    /**
     * Grid position of the folder last opened for detail. It stays -1 until a tile is tapped, and
     * the result callback uses it to redraw only that tile.
     */
    var selectedIndex = -1

    fun returnWithSelection(): Unit {
        val data = Intent()
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        returnWithSelection()
    }

    /**
     * Registered as a property so it exists before the activity starts. The detail screen edits
     * the same FileTransfer objects that imageList holds, so on return only the tapped tile, the
     * button and the size label need redrawing.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            adapter?.notifyItemChanged(selectedIndex)
            SelectionHelper.updateEnsureButton(FileSelectionHolder.imageList, binding.ensure, adapter, null)
            binding.tvSelectFileSize.text = formatSelectedSize()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Sums fileSize over selected images only. For example, selected sizes 1024 and 2048 pass
         * 3072 to SelectionHelper.formatSize, and with nothing selected it formats 0.
         */
        fun formatSelectedSize() : String {
            val total = FileSelectionHolder.imageList.filter { it.select }.sumOf { it.fileSize }
            return SelectionHelper.formatSize(total)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.transparentStatusBar(this)
        // Creates the view model.
        viewModel

        // Cleared first so that reopening the screen does not append the same items to groups left
        // over from an earlier run.
        FileSelectionHolder.directories.clear()

        // Group the images by the name of their parent directory.
        FileSelectionHolder.imageList.forEach { item ->
            val parent = File(item.oldFilePath).parent?.split("/")
            // The key is the last segment of the parent path, so /sdcard/DCIM/Camera/a.jpg goes
            // under Camera. A path with no parent is skipped, and folders with the same name in
            // different places share one group.
            if (parent != null && parent.isNotEmpty()) {
                val directoryName = parent[parent.size - 1]
                // A new group starts out holding the item itself, so no stored list is ever empty,
                // which the adapter relies on for its thumbnail.
                if (!FileSelectionHolder.directories.containsKey(directoryName)) {
                    val initialList = ArrayList<FileTransfer>()
                    initialList.add(item)
                    FileSelectionHolder.directories[directoryName] = initialList
                } else {
                    FileSelectionHolder.directories[directoryName]?.add(item)
                }
            }
        }

        binding.recycleView.layoutManager = GridLayoutManager(this, 3)
        // The adapter reads the same map, so its positions follow the order in which each folder
        // first appeared in imageList.
        adapter = SelectImageAdapter(FileSelectionHolder.directories, this)
        binding.recycleView.adapter = adapter
        adapter?.onItemClickListener = object : SelectImageAdapter.OnItemClickListener {
            override fun onItemClick(key: String, position: Int) {
                selectedIndex = position
                resultLauncher.launch(
                    Intent(
                        this@SelectImageActivity,
                        SelectImageDetailActivity::class.java
                    ).putExtra(
                        "DIR",
                        key
                    )
                )
            }
        }
        adapter?.onSelectClickListener = object : SelectImageAdapter.OnSelectListener {
            override fun onSelectClick(key: String, position: Int) {
                val files = FileSelectionHolder.directories[key]
                if (files != null) {
                    // Toggles the folder as a whole. If any file is unselected, all become
                    // selected, so 2 of 3 turns into 3 of 3. Only when all are already selected
                    // are they all cleared.
                    val selectAll = files.any { !it.select }
                    files.forEach { it.select = selectAll }
                    adapter?.notifyItemChanged(position)
                    SelectionHelper.updateEnsureButton(FileSelectionHolder.imageList, binding.ensure, adapter, null)
                    binding.tvSelectFileSize.text = formatSelectedSize()
                }
            }
        }
        // Initial button state for the whole image list, with a lambda that rewrites the size
        // label.
        SelectionHelper.updateEnsureButton(FileSelectionHolder.imageList, binding.ensure, adapter) {
            binding.tvSelectFileSize.text = formatSelectedSize()
        }
        binding.imgBack.setOnClickListener {
            returnWithSelection()
        }
        binding.back.setOnClickListener {
            returnWithSelection()
        }
        onBackPressedDispatcher.addCallback(this) {
            returnWithSelection()
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on each resume because the shared list may have changed while another screen
        // was on top.
        binding.tvSelectFileSize.text = formatSelectedSize()
    }
}

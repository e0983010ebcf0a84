/*
 * Lists the files of one folder, named by the DIR extra, and lets the user toggle them one at a
 * time. It looks the folder up in the shared FileSelectionHolder.directories, and those lists hold
 * the same FileTransfer objects as imageList. Flipping select here therefore also changes what the
 * calling grid counts and sizes. Each exit sets RESULT_OK with an empty Intent, so the caller
 * redraws the tile it opened.
 */
package com.gartatra.clone.module.file

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartatra.clone.databinding.SelectImageDetailActivityBinding
import com.cookie.base.base.BaseVmActivity
import selection.FileSelectionHolder
import selection.SelectionHelper
import com.gartatra.clone.util.UiUtils

class SelectImageDetailActivity : BaseVmActivity<SelectImageDetailActivityBinding>() {
    fun returnWithSelection() {
        val data = Intent()
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        returnWithSelection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.transparentStatusBar(this)

        binding.recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val dir = intent.getStringExtra("DIR")
        // With no DIR extra, or a key not in the map, no adapter is attached and the list stays
        // empty.
        if (dir != null) {
            val files = FileSelectionHolder.directories[dir]
            files?.let {
                val adapter = SelectImageDetailAdapter(it, this)
                binding.recycleView.adapter = adapter
                adapter.onSelectListener = object : SelectImageDetailAdapter.OnSelectListener {
                    override fun onSelect(position: Int) {
                        val now = it[position]
                        // Flips the flag on the shared object, then redraws that row and updates
                        // the ensure button for this folder's files only.
                        now.select = !now.select

                        adapter.notifyItemChanged(position)
                        SelectionHelper.updateEnsureButton(it, binding.ensure, adapter, null)
                    }
                }
                // Sets the initial button state for this folder before any tap.
                SelectionHelper.updateEnsureButton(it, binding.ensure, adapter, null)
            }
        }
        binding.imgBack.setOnClickListener {
            returnWithSelection()
        }
        binding.btnSure.setOnClickListener {
            returnWithSelection()
        }
        onBackPressedDispatcher.addCallback(this) {
            returnWithSelection()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

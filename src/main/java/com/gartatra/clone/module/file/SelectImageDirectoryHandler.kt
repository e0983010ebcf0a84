/*
 * Reacts to a directory tap on the image picker: mode 0 opens that directory's detail screen for a
 * result, while any other mode toggles the whole directory's selection in
 * FileSelectionHolder.directories and refreshes the row, the ensure button and the selected-size
 * label.
 */
package com.gartatra.clone.module.file

import android.content.Intent
import selection.FileSelectionHolder
import selection.SelectionHelper

class SelectImageDirectoryHandler(
    val activity: SelectImageActivity,
    val mode: Int
) : (String, Int) -> Unit {
    override fun invoke(dir: String, index: Int) {
        when (mode) {
            0 -> {
                val intent = Intent(activity, SelectImageDetailActivity::class.java)
                intent.putExtra("DIR", dir)
                activity.resultLauncher.launch(intent)
                activity.selectedIndex = index
            }

            else -> {
                val list = FileSelectionHolder.directories[dir]
                // An unknown directory skips the toggle and the button update, but the size label
                // below is still refreshed.
                if (list != null) {
                    // Select the whole directory if any item is unselected, otherwise clear it
                    if (list.find { !it.select } == null) {
                        // An empty list also lands here, since find returns null, so nothing
                        // changes.
                        list.onEach {
                            it.select = false
                        }
                    } else {
                        list.onEach {
                            it.select = true
                        }
                    }
                    activity.adapter?.notifyItemChanged(index)
                    SelectionHelper.updateEnsureButton(
                        FileSelectionHolder.imageList,
                        activity.binding.ensure,
                        activity.adapter,
                        null
                    )
                }
                activity.binding.tvSelectFileSize.text =
                    SelectImageActivity.formatSelectedSize()
            }
        }
    }
}

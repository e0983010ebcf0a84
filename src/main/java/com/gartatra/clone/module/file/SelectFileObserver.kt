/*
 * Writes scan results into the select-file page's binding as they arrive, with one observer per
 * kind.
 */
package com.gartatra.clone.module.file

import androidx.lifecycle.Observer
import com.gartatra.clone.databinding.SelectItemMergeBinding

/**
 * The select-file page's scan results. Kinds 0-4 and 7 get a category's count and show it on the
 * row as "0/count" (nothing is selected after a scan); 5 gets the selected size, 6 the estimated
 * time.
 */
class SelectFileObserver(val fragment: SelectFileFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> showCount(binding.appItem, value)
            1 -> showCount(binding.imgItem, value)
            2 -> showCount(binding.messageItem, value)
            3 -> showCount(binding.addressItem, value)
            4 -> showCount(binding.musicItem, value)
            // Kinds 5 and 6 expect a String; any other value type throws ClassCastException.
            5 -> binding.tvChoooseFile.text = value as String
            6 -> binding.tvTime.text = value as String
            else -> showCount(binding.videoItem, value)
        }
    }

    private fun showCount(row: SelectItemMergeBinding, count: Any?) {
        // A count of 12 shows as 0/12. The value is formatted as given, so a null count prints as
        // null.
        row.tvScan.text = "0/$count"
    }
}

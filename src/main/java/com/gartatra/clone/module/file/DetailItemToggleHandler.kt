/*
 * Flips the select flag of the transfer at a tapped index, redraws that adapter row, then has
 * SelectionHelper refresh the activity's ensure button from the whole list.
 */
package com.gartatra.clone.module.file

import com.gartatra.clone.di.FileTransfer
import selection.SelectionHelper

class DetailItemToggleHandler(
    val transfers: List<FileTransfer>,
    val adapter: SelectImageDetailAdapter,
    val activity: SelectImageDetailActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        transfers[index].apply {
            select = !select
        }
        adapter.notifyItemChanged(index)
        SelectionHelper.updateEnsureButton(
            transfers,
            activity.binding.ensure,
            adapter,
            null
        )
    }
}

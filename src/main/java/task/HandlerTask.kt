/*
 * Each run does its work and then reposts itself 1000 ms later on the page's handler; only kind 15
 * ever stops reposting.
 */
package task

import com.gartatra.clone.module.trans.SearchNewDeviceActivity
import com.gartatra.clone.module.trans.SendActivity
import selection.FileSelectionHolder
import selection.SelectionHelper
import com.gartatra.clone.util.UiUtils

/**
 * Tasks that repeat every second on their page's handler. Kind 15 waits on the search page until
 * the new phone is resolved and then tells the user; kind 16 refreshes the send progress (sent
 * size, percent, all sent) until the page closes.
 */
class HandlerTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            15 -> {
                val activity = target as SearchNewDeviceActivity
                // A non-null serviceInfo ends the loop: the toast shows once and nothing is
                // reposted.
                if (activity.serviceInfo == null) activity.handler.postDelayed(this, 1000)
                else UiUtils.toast(activity, "已发现新设备，点击开始传输")
            }

            else -> {
                // Every kind except 15 lands here, so target must be a SendActivity or the cast
                // throws.
                val activity = target as SendActivity
                val model = activity.getViewModel()
                model.transferredBytes = 0
                model.updateSelection(FileSelectionHolder.allFiles, model.isAllSelected)
                // The guard skips the division when the total is 0; for example, 512 of 2048 bytes
                // gives 25.
                if (model.totalSize > 0) model.progress.value = model.transferredBytes * 100f / model.totalSize
                model.totalSizeText.value = SelectionHelper.formatSize(model.transferredBytes)
                activity.handler.postDelayed(this, 1000)
            }
        }
    }
}

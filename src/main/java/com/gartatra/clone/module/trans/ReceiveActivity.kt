/*
 * Shows a receive session's progress while ReceiveService handles the socket. The selected
 * sources' total size is summed once at creation. A one-second handler tick then recomputes
 * transferred bytes, percentage and elapsed time into the view model's LiveData, which the
 * observers render. A SocketConnectEvent marks the model as waiting and reveals the prepare view,
 * while a false waiting value stops the service and closes the screen.
 */
package com.gartatra.clone.module.trans

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.core.view.isVisible
import app.callbacks.ReceiveActivityObserver
import com.gartatra.clone.databinding.SendActivityBinding
import com.cookie.base.base.BaseVmActivity
import selection.FileSelectionHolder
import transfer.SocketConnectEvent
import transfer.SendFinishedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import selection.SelectionHelper
import com.gartatra.clone.util.UiUtils

class ReceiveActivity : BaseVmActivity<SendActivityBinding>() {
    @JvmField var connected = false
    @JvmField var stopped = false
    @get:JvmName("viewModel")
    private val viewModel by lazy { getViewModel<ReceiveViewModel>() }
    /**
     * The handler is created with the activity on the main thread, so the tick runs there and can
     * set LiveData values directly.
     */
    val handler = Handler()
    private val refreshRunnable: Runnable = Runnable {
        viewModel.let {
            // The count is zeroed before updateTransferState on every tick, so nothing from the
            // previous tick carries over here.
            it.transferredSize = 0
            it.updateTransferState(FileSelectionHolder.all_sources, it.allSent)
            // This is skipped when the total is 0, so progress keeps its old value when nothing is
            // selected. For example, 25,000,000 of 100,000,000 bytes gives 25.0.
            if (it.totalSize > 0) it.progress.value = it.transferredSize * 100f / it.totalSize
            it.transferredSizeText.value = SelectionHelper.formatSize(it.transferredSize)
            // Elapsed milliseconds are split into hours mod 24, minutes and seconds, with no zero
            // padding. For example, 3,725,000 ms is 3725 s and shows as 1:2:5, while 125 s shows
            // as 2:5.
            var time = (System.currentTimeMillis() - it.startTime)
            time /= 1000
            val seconds = time % 60
            time /= 60
            val minutes = time % 60
            time /= 60
            val hours = time % 24
            val text =
                if (hours != 0L) {
                    "$hours:${minutes}:${seconds}"
                } else {
                    "$minutes:${seconds}"
                }
            it.timeText.postValue(text)
            // The runnable reschedules itself, giving a one-second tick until onDestroy clears the
            // handler.
            handler.postDelayed(refreshRunnable, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //保持屏幕常亮
        UiUtils.transparentStatusBar(this)
        //设置观察者
        viewModel.transferredSizeText.observe(this, ReceiveActivityObserver(this, 0))
        viewModel.progress.observe(this, ReceiveActivityObserver(this, 1))
        viewModel.timeText.observe(this, ReceiveActivityObserver(this, 2))
        viewModel.totalSizeText.observe(this, ReceiveActivityObserver(this, 3))
        viewModel.allSent.observe(this, ReceiveActivityObserver(this, 5))
        viewModel.currentFile.observe(this) {
            binding.tvFileName.text = it
        }
        handler.postDelayed(refreshRunnable, 1000)
        //计算传输的文件大小
        viewModel.let { viewModel ->
            viewModel.totalSize = 0
            // Only selected sources count. The total comes from all_sources as it stands now and
            // is not recomputed later in this class.
            FileSelectionHolder.all_sources.forEach {
                if (it.select) {
                    viewModel.totalSize += it.fileSize
                }
            }
            viewModel.totalSizeText.value = SelectionHelper.formatSize(viewModel.totalSize)
        }

        viewModel.isConnected.observe(this) {
            if (it != true) {
                binding.tvTitle.text = "waiting for connection..."
            } else {
                binding.tvTitle.text = "client already connected..."
            }
        }
        // The value becomes true once socketConnect runs. Any false value stops ReceiveService and
        // finishes the activity.
        viewModel.isWaiting.observe(this) {
            if (it == true) {
                binding.tvTitle.text = "client already connected..."
                binding.prepare.isVisible = true
            } else {
                stopService(Intent(this@ReceiveActivity, ReceiveService::class.java))
                finish()
            }
        }
        binding.imgBack.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // This is posted after the tick is cancelled and before unregistering, so other
        // subscribers learn that the session screen has closed.
        EventBus.getDefault().post(SendFinishedEvent(System.currentTimeMillis()))
        EventBus.getDefault().unregister(this)
    }

    /**
     * 连接socket
     * @param event SocketConnectEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun socketConnect(event: SocketConnectEvent) {
        viewModel.isWaiting.value = true
    }

    fun getViewModel(): ReceiveViewModel {
        return viewModel
    }
}

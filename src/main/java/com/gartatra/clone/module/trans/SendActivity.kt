/*
 * Shows progress while the selected files are sent. SendViewModel's LiveData is observed through
 * SendActivityObserver, one selector per value. progressTask starts after one second. onCreate
 * sums the sizes of the files selected in FileSelectionHolder, then sets the size text and a time
 * estimate at 7 MB/s. TransferDoneEvent sets isDone. onDestroy cancels the handler and posts
 * SendFinishedEvent for the search screens.
 */
package com.gartatra.clone.module.trans

import android.os.Bundle
import android.os.Handler
import android.view.WindowManager

import task.HandlerTask

import com.gartatra.clone.databinding.SendActivityBinding
import com.gartatra.clone.module.file.ActionClickListener
import com.gartatra.clone.module.file.ViewModelInitializer
import com.cookie.base.base.BaseVmActivity

import app.callbacks.SendActivityObserver

import selection.FileSelectionHolder
import transfer.SendFinishedEvent
import transfer.TransferDoneEvent

import org.greenrobot.eventbus.ThreadMode

import selection.SelectionHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.gartatra.clone.util.UiUtils

class SendActivity : BaseVmActivity<SendActivityBinding>() {

    private val sendViewModel: SendViewModel by lazy(ViewModelInitializer(10, this)) as Lazy<SendViewModel>


    @JvmField var isCompleted = false

    fun getViewModel(): SendViewModel{
        return sendViewModel
    }

    /**
     * Handler() uses the looper of the creating thread, here the main thread, so progressTask runs
     * on the UI thread.
     */
    val handler = Handler()
    private val progressTask = HandlerTask(16, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        UiUtils.transparentStatusBar(this)
        binding.progressBar.progress = 0
        getViewModel().totalSizeText.observe(this, SendActivityObserver(this, 0))

        getViewModel().sizeText.observe(this, SendActivityObserver(this, 1))

        getViewModel().timeText.observe(this, SendActivityObserver(this, 2))

        getViewModel().progress.observe(this, SendActivityObserver(this, 3))

        getViewModel().isAllSelected.observe(this, SendActivityObserver(this, 4))

        // First run after one second; removeCallbacksAndMessages in onDestroy cancels it if it is
        // still pending.
        handler.postDelayed(progressTask,1000)

        // 统计选中文件的总大小
        val model = getViewModel()
        // Only selected files count; totalSize starts again from 0 when the page is recreated.
        model.totalSize = 0
        for (transfer in FileSelectionHolder.allFiles) {
            // For example, selected files of 3145728 and 4194304 bytes give 7340032, which
            // formatDuration turns into "00:00:01".
            if (transfer.select) model.totalSize += transfer.fileSize
        }
        model.sizeText.value = SelectionHelper.formatSize(model.totalSize)
        val timeModel = getViewModel()
        // postValue delivers later on the main thread, unlike the direct assignment used for
        // sizeText just above.
        timeModel.timeText.postValue(timeModel.formatDuration(timeModel.totalSize, 7.0))

        getViewModel().isDone.observe(this, SendActivityObserver(this, 5))

        binding.imgBack.setOnClickListener(ActionClickListener(8, this))

    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // Posted on every destroy, whether or not isDone was reached; both search screens set
        // deviceFound to true when they receive it.
        EventBus.getDefault().post(SendFinishedEvent(System.currentTimeMillis()))
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun socketConnect(event: TransferDoneEvent){
        // Runs on the main thread, so the value is assigned directly.
        getViewModel().isDone.value = true
    }
}

/*
 * Holds the LiveData a receive screen binds to and turns a byte count into an estimated time.
 * updateTransferState sums the lengths of the selected files, decides whether every selected file
 * is sent, and refreshes timeText from totalSize.
 */
package com.gartatra.clone.module.trans

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.gartatra.clone.di.FileTransfer

class ReceiveViewModel(application: Application) : AndroidViewModel(application) {
    val isRunning = MutableLiveData(false)
    val allSent = MutableLiveData(false)
    val isPaused = MutableLiveData(false)
    val isCancelled = MutableLiveData(false)
    val isFinished = MutableLiveData(false)
    val isConnected = MutableLiveData(false)
    val currentFile = MutableLiveData<String>()
    val totalSizeText = MutableLiveData("0MB")
    val transferredSizeText = MutableLiveData("0MB")
    val progress = MutableLiveData(0.0f)
    val isWaiting = MutableLiveData(true)
    val timeText = MutableLiveData<String>()

    /**
     * Set once, when the view model is created.
     */
    val startTime = System.currentTimeMillis()
    var totalSize = 0L//数据总长度
    var transferredSize = 0L//已传输总长度

    /**
     * 按传输速率(MB/s)估算耗时，格式化为 时:分:秒
     */
    fun formatDuration(milliseconds: Long, speed: Double): String {
        // Divides by speed megabytes (speed*1024*1024). At 7.0, a value of 7340032 gives 1.0
        // second and "00:00:01". Parts of a second are cut off, not rounded.
        val seconds = milliseconds / (speed * 1024 * 1024)

        val hours = (seconds / 3600).toInt()
        val minutes = ((seconds % 3600) / 60).toInt()
        val remainingSeconds = (seconds % 60).toInt()

        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    /**
     * 更新卡片传输状态
     */
    fun updateTransferState(fileList:ArrayList<FileTransfer>,completed:MutableLiveData<Boolean>):Boolean{
        //fileList文件选择列表,completed结果是否完成
        var tempCompleted = true
        for (it in fileList) {
            // Each call adds these lengths to whatever transferredSize already holds. Unselected
            // files and zero lengths are skipped.
            if (it.transFileLength != 0L && it.select) transferredSize += it.transFileLength//总传送文件长度
            // An empty list, or one with nothing selected, leaves the result true.
            if (!it.sended && it.select) tempCompleted = false
        }
        completed.value = tempCompleted
        timeText.value = formatDuration(totalSize, 7.0)//耗时
        return tempCompleted
    }
}

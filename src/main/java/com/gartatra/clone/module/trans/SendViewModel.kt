/*
 * Holds the send screen's state as LiveData fields. updateSelection walks the transfer list and
 * adds selected byte counts to transferredBytes. It then reports whether every selected transfer
 * has been sent, and posts a time estimate built by formatDuration from totalSize.
 */
package com.gartatra.clone.module.trans

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.gartatra.clone.di.FileTransfer

class SendViewModel constructor(application: Application) : AndroidViewModel(application) {
    val isSending = MutableLiveData(false)
    val isPaused = MutableLiveData(false)
    val isCancelled = MutableLiveData(false)
    val isFinished = MutableLiveData(false)
    val isError = MutableLiveData(false)
    val isAllSelected = MutableLiveData(false)
    val status: MutableLiveData<Any> = MutableLiveData()
    val sizeText: MutableLiveData<String> = MutableLiveData<String>("0MB")
    val totalSizeText: MutableLiveData<String> = MutableLiveData<String>("0MB")
    val progress: MutableLiveData<Float> = MutableLiveData(0f)
    val isDone: MutableLiveData<Boolean> = MutableLiveData(false)
    val timeText: MutableLiveData<String> = MutableLiveData()
    var totalSize: Long = 0
    var transferredBytes: Long = 0

    /**
     * Converts a byte count and a speed in MB/s into hh:mm:ss. For example, 1073741824 bytes at
     * 7.0 gives 146.28 s, which formats as 00:02:26. A speed of 0 divides to infinity.
     */
    fun formatDuration(bytes: Long, speedMBps: Double): String {
        val totalSeconds: Double = bytes.toDouble() / (speedMBps * 1024 * 1024)
        val hours = (totalSeconds / 3600).toInt()
        val minutes = ((totalSeconds % 3600) / 60).toInt()
        val seconds = (totalSeconds % 60).toInt()

        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * The result and the passed LiveData are true when no selected transfer is still unsent. An
     * empty list gives true. Setting .value requires the main thread.
     */
    fun updateSelection(
        transfers: ArrayList<FileTransfer>, isAllSelected: MutableLiveData<Boolean>,
    ): Boolean {

        var isAllSelectedLocal = true

        for (transfer in transfers) {
            // transferredBytes is never reset here, so each call adds the selected lengths again
            // on top of the earlier total.
            if (transfer.transFileLength != 0L && transfer.select) {
                transferredBytes += transfer.transFileLength
            }
            if (!transfer.sended && transfer.select) {
                isAllSelectedLocal = false
            }
        }

        isAllSelected.value = isAllSelectedLocal
        // The estimate assumes a fixed 7 MB/s and uses totalSize, which the caller must set
        // first.
        val mbps: Double = 7.0
        timeText.value = formatDuration(totalSize, mbps)
        return isAllSelectedLocal
    }
}

/*
 * Rebuilds the view model's selectedVideos from the shared app list, pairing each entry with its
 * loaded info, then posts true to selectAll.
 */
package com.gartatra.clone.module.file

import com.gartatra.clone.di.FileTransfer
import selection.AppItem
import selection.FileSelectionHolder
import selection.SelectionHelper

suspend fun loadFiles(model: SelectVideoViewModel) {

    // Clearing first keeps a reload from duplicating entries.
    model.selectedVideos.clear()

    (FileSelectionHolder.appList as ArrayList<FileTransfer>).forEach { item ->
        val videoPath = SelectionHelper.loadAppInfo(model.app, item.appPath)
        val dataSet = AppItem(videoPath, item)
        model.selectedVideos.add(dataSet)
    }

    model.selectAll.postValue(true)
}

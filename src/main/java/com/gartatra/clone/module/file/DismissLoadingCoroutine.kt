package com.gartatra.clone.module.file

import com.gartatra.clone.di.FileTransfer
import selection.FileSelectionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Rebuilds imageList from the media entries in FileSelectionHolder.list; null entries and
 * non-media entities are skipped.
 */
internal suspend fun dismissLoading(fragment: SelectFileFragment) {
    withContext(Dispatchers.Default) {
        val fileList = mutableListOf<FileTransfer>().apply {
            FileSelectionHolder.list.onEachIndexed { index, multiItemEntity ->
                multiItemEntity?.let {
                    (it as? QGFileEntity.QGMediaFile)?.let { mediaFile ->
                        add(mediaFile.toFileTransfer())
                    }
                }
            }
        }
        // The new list is built before imageList is touched, so the clear and refill happen back
        // to back.
        FileSelectionHolder.imageList.clear()
        FileSelectionHolder.imageList.addAll(fileList)
    }
    // This runs after withContext returns, back on the caller's dispatcher.
    fragment.mLoadingView.dismiss()
}

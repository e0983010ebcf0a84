/*
 * Sealed type for file-list entries. A media file becomes a FileTransfer whose type is the
 * holder's mediaCategory, read at the moment of conversion.
 */
package com.gartatra.clone.module.file

import com.gartatra.clone.di.FileTransfer
import selection.FileSelectionHolder

/** An entry of a file-list adapter; a media file converts to a transfer of its file. */
sealed class QGFileEntity {
    class QGMediaFile(val path: String, val size: Long) : QGFileEntity() {
        fun toFileTransfer() =
            FileTransfer(oldFilePath = path, fileSize = size, fileType = FileSelectionHolder.mediaCategory)
    }
}

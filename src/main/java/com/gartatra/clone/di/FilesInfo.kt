/*
 * Wraps a mutable list of FileTransfer entries in one Serializable object.
 */
package com.gartatra.clone.di

import java.io.Serializable

/**
 * Equality compares list contents, so mutating any contained entry changes it.
 */
data class FilesInfo(
    val source: MutableList<FileTransfer>
) : Serializable

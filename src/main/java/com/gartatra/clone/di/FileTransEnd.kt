/*
 * Serializable message holding a single Long time; equality compares that time.
 */
package com.gartatra.clone.di

import java.io.Serializable

data class FileTransEnd(val time: Long): Serializable

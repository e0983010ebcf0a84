/*
 * Serializable data class holding one fileInfo string, compared by value.
 */
package com.gartatra.clone.di

import java.io.Serializable

data class FileDirectory(val fileInfo: String) : Serializable

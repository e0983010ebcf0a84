package com.gartatra.clone.di

import java.io.Serializable

/**
 * 心跳消息
 */
data class HeartMessage(
    val time: Long = System.currentTimeMillis()
) : Serializable

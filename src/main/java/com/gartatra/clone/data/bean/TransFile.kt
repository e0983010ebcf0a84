package com.gartatra.clone.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One transfer record: fileType is the category label ("图片", "视频", "音乐", "通讯录", "应用"),
 * sendFlag is true for files this phone sent and false for files it received. For contacts path
 * holds the first phone number and size is 0.
 */
@Entity
class TransFile(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    val name: String,
    val fileType: String,
    val size: Long,
    val path: String,
    val sendFlag: Boolean
)

package com.gartatra.clone.di

import java.io.Serializable
import java.util.UUID

/**
 * Every field has a default. Each instance gets a fresh random id, so separately built
 * entries for one file differ; equals also covers the mutable flags and lengths, so changing them
 * breaks set or map lookups.
 */
data class FileTransfer(
    val photoui: String? = "",
    val id: String = UUID.randomUUID().toString(),
    val oldFilePath: String = "",//旧手机的文件路径
    var newFilePath: String = "",//新手机上文件路径
    var fileLength: Long = 0L,//此文件一共要传输的长度
    val name: String = "",//文件名字
    val phone: MutableList<String> = ArrayList(),
    val smsAddress: String = "",
    val smsContent: String = "",
    val smsType: Int = 0,
    val smsDate: Long = System.currentTimeMillis(),
    val fileType: String = "",//文件的类型
    val fileSize: Long = 0L,//文件的大小
    val appName: String = "",
    val appPath: String = "",
    var select: Boolean = true,//是否选中
    var sended: Boolean = false,//是否已经发送
    var imageSource: MutableList<FileTransfer> = ArrayList(),//此类型文件夹下面的文件全部用数组保存
    var audioSource: MutableList<FileTransfer> = ArrayList(),
    var videoSource: MutableList<FileTransfer> = ArrayList(),
    var appSource: MutableList<FileTransfer> = ArrayList(),
    var callSource: MutableList<FileTransfer> = ArrayList(),
    var smsSource: MutableList<FileTransfer> = ArrayList(),
    var transFileLength: Long = 0,//传输的长度
    val batchId: String = "",
    val isGroup: Boolean = false,//是否是一批文件的总信息
    val dbFileType: String = ""//是数据库之中的哪一类

) : Serializable

/*
 * Holds SearchOldDeviceActivity's connected and deviceFound flags, both false at start, and two
 * preset Chinese waiting-screen texts.
 */
package com.gartatra.clone.module.trans

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class SearchOldDeviceModel(myApplication: Application) : AndroidViewModel(myApplication) {
    val connected = MutableLiveData(false)
    val deviceFound = MutableLiveData(false)
    val findTextContent = MutableLiveData<String>("等待旧设备被发现")
    val findTextInfor = MutableLiveData<String>("在另一台设备内的一键互传内打开我是旧设备\n选择要传输的文件并同意我们对WIFI开启或关闭的授权请求")
}

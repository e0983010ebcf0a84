/*
 * Two flags, both false at start, that SearchNewDeviceActivity sets from socket and send-finished
 * events.
 */
package com.gartatra.clone.module.trans

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class SearchNewDeviceModel(application: Application) : AndroidViewModel(application) {
    val connected = MutableLiveData(false)
    val deviceFound = MutableLiveData(false)
}

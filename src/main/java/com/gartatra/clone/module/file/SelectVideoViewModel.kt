package com.gartatra.clone.module.file

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gartatra.clone.di.FileTransfer

/**
 * selectAll starts false and is set to true by the ensure callback in SelectVideoActivity.
 * selectedVideos starts empty.
 */
class SelectVideoViewModel(val app: Application) : AndroidViewModel(app) {
    val selectedVideos: ArrayList<FileTransfer> = ArrayList()
    val selectAll = MutableLiveData(false)
}

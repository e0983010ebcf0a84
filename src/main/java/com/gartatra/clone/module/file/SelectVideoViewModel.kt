/*
 * Holds screen state for SelectVideoActivity, which sets selectAll from false to true through its
 * ensure-button lambda.
 */
package com.gartatra.clone.module.file

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import selection.AppItem

class SelectVideoViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * Created empty; nothing in these screens adds to it.
     */
    val selectedVideos: ArrayList<AppItem> = ArrayList()
    val selectAll = MutableLiveData(false)
}

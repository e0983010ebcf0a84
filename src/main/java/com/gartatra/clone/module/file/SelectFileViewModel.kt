/*
 * Holds the file-selection screen's state in a ViewModel so it outlives view recreation: the
 * selected byte total, the select-all flag, and untyped LiveData slots that the fragment observes
 * and posts formatted text into.
 */
package com.gartatra.clone.module.file

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class SelectFileViewModel(app: Application) : AndroidViewModel(app) {
    var selectedSize = 0L
    val selectAllChecked = MutableLiveData(false)
    val imageFiles = MutableLiveData<Any>()
    val appFiles = MutableLiveData<Any>()
    val videoFiles = MutableLiveData<Any>()
    val musicFiles = MutableLiveData<Any>()
    val smsFiles = MutableLiveData<Any>()
    val callFiles = MutableLiveData<Any>()
    val sizeText = MutableLiveData<Any>()
    val timeText = MutableLiveData<Any>()
}

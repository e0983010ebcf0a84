/*
 * Holds which direction of records to show, the record DAO built when the model is created, and
 * the LiveData that the list fragment fills.
 */
package com.gartatra.clone.module.middle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gartatra.clone.data.bean.TransFile
import com.gartatra.clone.data.dao.MyDatabase
import dao.DatabaseBuilder
import dao.RecordDao

class RecordListViewModel(app: Application) : AndroidViewModel(app) {
    var sendFlag: Boolean = true
    val recordDao: RecordDao

    init {
        // The value is discarded; this read simply comes before the DAO is built.
        MyDatabase.instance
        recordDao = DatabaseBuilder.recordDatabaseBuilder(app).buildDb()
    }

    val files = MutableLiveData<ArrayList<TransFile>>()
}

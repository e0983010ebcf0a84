/*
 * Declares the Room database and a lazily built, process-wide accessor that opens it from the
 * application context, so no activity is kept alive by it.
 */
package com.gartatra.clone.data.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.gartatra.clone.data.bean.TransFile
import dao.RecordDao

/**
 * The record database file "record.db" holding TransFile rows. Every screen and service opens it
 * through create, so all of them share one instance per application.
 */
@Database(entities = [TransFile::class], version = 1, exportSchema = false)
abstract class MyDatabase : RoomDatabase() {
    abstract fun recordDao(): RecordDao

    /**
     * Returns the same DAO that recordDao gives.
     */
    fun buildDb(): RecordDao = recordDao()

    companion object {
        @Volatile
        var instance: MyDatabase? = null

        /** The records page queries on the main thread, so main-thread queries are allowed. */
        @Synchronized
        fun create(context: Context): MyDatabase {
            // Synchronized, with a volatile field, so concurrent first calls build only once; the
            // context passed on later calls is ignored.
            return instance ?: Room.databaseBuilder(context.applicationContext, MyDatabase::class.java, "record.db")
                .allowMainThreadQueries().build().also { instance = it }
        }
    }
}

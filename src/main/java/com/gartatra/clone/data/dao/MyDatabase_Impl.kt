/*
 * Supplies the Room plumbing for MyDatabase: an open helper whose callbacks create, drop and open
 * the one TransFile table, an invalidation tracker on that table, and a DAO made lazily from
 * ViewModelInitializer and cast to RecordDao.
 */
package com.gartatra.clone.data.dao

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.gartatra.clone.module.file.ViewModelInitializer
import dao.RecordDao

/**
 * The implementation Room's builder loads for MyDatabase (what Room's compiler would generate): it
 * creates the TransFile table and hands out one RecordDao_Impl.
 */
class MyDatabase_Impl : MyDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so the DAO is built once, on the first recordDao
     * call.
     */
    private val _recordDao = lazy(ViewModelInitializer(4, this))

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // AUTOINCREMENT keeps the ids of deleted rows from being handed out again;
                // sendFlag is stored as 0 or 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TransFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `fileType` TEXT NOT NULL, `size` INTEGER NOT NULL, `path` TEXT NOT NULL, `sendFlag` INTEGER NOT NULL)")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `TransFile`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The database is stored before the tracker starts on it and before any added
                // callback sees it.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "TransFile")

    override fun clearAllTables() {
        // Room returns early here when allowMainThreadQueries was set, as create does, so no
        // main-thread check applies then.
        super.assertNotMainThread()
        // A plain DELETE leaves sqlite_sequence alone, so new ids continue past the old maximum.
        runInTransaction { openHelper.writableDatabase.execSQL("DELETE FROM `TransFile`") }
    }

    override fun recordDao(): RecordDao = _recordDao.value as RecordDao

    private companion object {
        /** MD5 of the TransFile CREATE statement; a file made for another schema fails to open. */
        const val IDENTITY_HASH = "0ebd0821a020b87dc9f4c78ea3fa2789"
    }
}

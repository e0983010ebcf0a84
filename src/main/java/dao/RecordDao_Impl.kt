/*
 * Implements RecordDao by hand on a RoomDatabase: insert binds a TransFile's six fields into one
 * prepared INSERT inside a transaction; select binds the flag, maps each cursor row back to a
 * TransFile, then closes the cursor and returns the pooled statement.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.gartatra.clone.data.bean.TransFile

/**
 * RecordDao over a Room database (what Room's compiler would generate). Values are bound as
 * statement parameters.
 */
class RecordDao_Impl(private val __db: RoomDatabase) : RecordDao {
    /**
     * nullif turns an id of 0 into NULL, which lets the id column be generated; any other id is
     * written as given, and a duplicate one aborts the insert.
     */
    private val __insertionAdapterOfTransFile = object : EntityInsertionAdapter<TransFile>(__db) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `TransFile` (`id`,`name`,`fileType`,`size`,`path`,`sendFlag`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TransFile) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.name)
            statement.bindString(3, entity.fileType)
            statement.bindLong(4, entity.size)
            statement.bindString(5, entity.path)
            // Booleans are stored as 1 or 0; select maps any nonzero value back to true.
            statement.bindLong(6, if (entity.sendFlag) 1 else 0)
        }
    }

    override fun insert(file: TransFile) {
        __db.assertNotSuspendingTransaction()
        // runInTransaction commits only if the insert returns normally; a failed insert rolls back
        // and its exception propagates.
        __db.runInTransaction { __insertionAdapterOfTransFile.insert(file) }
    }

    override fun select(sendFlag: Boolean): ArrayList<TransFile> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM TransFile WHERE sendFlag = ? ORDER BY id", 1)
        _statement.bindLong(1, if (sendFlag) 1 else 0)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // Columns are looked up by name, so a missing column throws IllegalArgumentException
            // before any row is read.
            val _id = getColumnIndexOrThrow(_cursor, "id")
            val _name = getColumnIndexOrThrow(_cursor, "name")
            val _fileType = getColumnIndexOrThrow(_cursor, "fileType")
            val _size = getColumnIndexOrThrow(_cursor, "size")
            val _path = getColumnIndexOrThrow(_cursor, "path")
            val _sendFlag = getColumnIndexOrThrow(_cursor, "sendFlag")
            val _result = ArrayList<TransFile>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(
                    TransFile(
                        id = _cursor.getLong(_id),
                        name = _cursor.getString(_name),
                        fileType = _cursor.getString(_fileType),
                        size = _cursor.getLong(_size),
                        path = _cursor.getString(_path),
                        sendFlag = _cursor.getInt(_sendFlag) != 0
                    )
                )
            }
            return _result
        } finally {
            _cursor.close()
            // release returns the statement to Room's pool, and the finally block makes it run
            // even when reading a row throws.
            _statement.release()
        }
    }
}

/*
 * Room maps these annotated methods; select compares sendFlag with the 1 or 0 that insert stores.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.gartatra.clone.data.bean.TransFile

/**
 * Access to the transfer records of MyDatabase. RecordDao_Impl is its implementation.
 */
@Dao
interface RecordDao {
    @Insert
    fun insert(file: TransFile)

    /** The records sent (true) or received (false), oldest first. */
    @Query("SELECT * FROM TransFile WHERE sendFlag = :sendFlag ORDER BY id")
    fun select(sendFlag: Boolean): ArrayList<TransFile>
}

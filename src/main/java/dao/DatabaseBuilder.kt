/*
 * Each call delegates to MyDatabase.create with the given context and returns its result.
 */
package dao

import android.content.Context
import com.gartatra.clone.data.dao.MyDatabase

/**
 * Opens the one record database; buildDb on the result hands out its DAO.
 */
object DatabaseBuilder {
    fun recordDatabaseBuilder(context: Context): MyDatabase = MyDatabase.create(context)
}

/*
 * getEntryPoint returns Any, so callers cast it to the interface class they passed.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.EntryPointAccessors

/** The app's preferences and its Hilt entry points, from any context. */
object ContextUtils {

    /**
     * packageName plus _preferences is the file name PreferenceManager's default preferences use.
     */
    @JvmStatic
    fun sp(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getEntryPoint(context: Context, entryPoint: Class<*>): Any =
        EntryPointAccessors.fromApplication(context, entryPoint)
}

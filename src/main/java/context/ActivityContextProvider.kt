/*
 * A Fragment owner yields its host through the require calls; any other owner is cast directly.
 */
package context

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/** The context or activity behind a page (an activity, or a fragment's host). */
object ActivityContextProvider {

    @JvmStatic
    fun getContext(owner: Any): Context = contextOf(owner)

    @JvmStatic
    fun obtainContext(owner: Any): Context = contextOf(owner)

    /**
     * getContext and obtainContext delegate here; an owner that is neither a Fragment nor a
     * Context throws ClassCastException, and a detached fragment throws IllegalStateException.
     */
    @JvmStatic
    fun contextOf(owner: Any): Context = if (owner is Fragment) owner.requireContext() else owner as Context

    @JvmStatic
    fun activityOf(owner: Any): Activity = if (owner is Fragment) owner.requireActivity() else owner as Activity
}

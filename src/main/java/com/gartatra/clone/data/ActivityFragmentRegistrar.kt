/*
 * Registers a fragment listener on every FragmentActivity as it is created, and passes the
 * activity itself to the handler when its class is listed.
 */
package com.gartatra.clone.data

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.gartatra.clone.module.file.SelectItemHandler
import com.cookie.base.base.BaseActivityCallbacks

class ActivityFragmentRegistrar(
    private val adClasses: Set<Class<*>>,
    private val matchAction: SelectItemHandler
) : BaseActivityCallbacks() {

    /**
     * One callback instance is shared by all activities.
     */
    private val fragmentCallback =
        AdFragmentCallback(adClasses, matchAction)

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        super.onActivityCreated(activity, savedInstanceState)

        if (activity is FragmentActivity) {
            // The true flag makes child fragments report too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                fragmentCallback,
                true
            )

            // This is an exact class match, so subclasses are not included.
            if (activity::class.java in adClasses) {
                matchAction(activity)
            }
        }
    }
}

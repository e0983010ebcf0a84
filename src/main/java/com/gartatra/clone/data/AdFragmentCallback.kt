/*
 * Passes each newly created fragment whose exact class is in the set to the handler, which is
 * invoked as a function.
 */
package com.gartatra.clone.data

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gartatra.clone.module.file.SelectItemHandler

class AdFragmentCallback(
    private val adFragmentClasses: Set<Class<*>>,
    private val fragmentAction: SelectItemHandler
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(
        fm: FragmentManager,
        f: Fragment,
        savedInstanceState: Bundle?
    ) {
        // This also fires for fragments recreated from saved state, so the handler can see one
        // screen more than once.
        super.onFragmentCreated(fm, f, savedInstanceState)
        val fragmentClass = f::class.java
        if (fragmentClass in adFragmentClasses) {
            fragmentAction(f)
        }
    }
}

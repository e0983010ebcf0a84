/*
 * Passes a row click to the adapter's current listener with the position fixed at construction,
 * and a null listener ignores the click.
 */
package com.gartatra.clone.module.file

import android.view.View

class ItemClickForwarder(val adapter: SelectAppAdapter, val position: Int) : Function1<View, Any> {
    override fun invoke(it: View): Any {
        val currentListener = adapter.listener
        currentListener?.invoke(position)
        return Unit
    }
}

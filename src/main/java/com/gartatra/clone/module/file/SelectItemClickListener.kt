/*
 * Forwards the row position to the adapter's listener. A null listener ignores the tap, and an
 * adapter that does not match the kind fails its cast.
 */
package com.gartatra.clone.module.file

import android.view.View

/**
 * A tapped row of the music (kind 0) or contacts (kind 1) picker, handed to the adapter's listener
 * as read at click time.
 */
class SelectItemClickListener(val adapter: Any, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (adapter as SelectAudioAdapter).listener?.invoke(position)
            else -> (adapter as SelectCallAdapter).listener?.invoke(position)
        }
    }
}

/*
 * Clicks that come too soon are discarded, not delayed.
 */
package listener

import android.os.SystemClock
import android.view.View

/**
 * Runs action with the clicked view, ignoring clicks that come within interval ms of the last one
 * that ran.
 */
class ThrottleClickListener(private val interval: Long, private val action: (View) -> Any) : View.OnClickListener {
    /**
     * Starting at minus interval lets the first click through: at time 0 with interval 500, 0
     * minus -500 is 500, which is not under 500.
     */
    private var lastClick = -interval

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < interval) return
        lastClick = now
        action(view)
    }
}

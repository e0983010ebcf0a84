/*
 * Shows one fixed toast for any kind, because the when has only an else branch; target must be a
 * SearchNewDeviceActivity or the cast throws.
 */
package app.callbacks

import com.gartatra.clone.util.UiUtils
import com.gartatra.clone.module.trans.SearchNewDeviceActivity

/**
 * Kind 6: the old phone's search page tells the user that the new phone is connected.
 */
class ConnectedToastRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            else -> UiUtils.toast(target as SearchNewDeviceActivity, "连接成功")
        }
    }
}

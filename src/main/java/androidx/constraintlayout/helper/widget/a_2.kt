package androidx.constraintlayout.helper.widget

import com.bumptech.glide.c_2
import com.gartatra.clone.module.trans.SearchNewDeviceActivity

/**
 * Kind 6: the old phone's search page tells the user that the new phone is connected.
 */
class a_2(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            else -> c_2.q(target as SearchNewDeviceActivity, "连接成功")
        }
    }
}

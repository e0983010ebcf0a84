// Stand-in for the maker's base library (com.cookie.base, served by no registry): when the app comes back
// from the background it opens the launcher (splash) activity in background mode, which shows the
// background splash ad (mode 1) and closes again.
package com.cookie.base.base

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BackgroundLifecycleObserver(val application: BaseApplication) : DefaultLifecycleObserver {
    var wentToBackground = false

    override fun onStop(owner: LifecycleOwner) {
        wentToBackground = true
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!wentToBackground) return
        wentToBackground = false
        val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName) ?: return
        // Only the component is kept, so the intent does not match the task's root and opens a new splash.
        val intent = Intent().setComponent(launcher.component)
            .putExtra(BaseSplashActivity.EXTRA_BACKGROUND, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }
}

// Stand-in for the maker's base library (com.cookie.base, served by no registry): the application base.
package com.cookie.base.base

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.gartatra.clone.module.file.ViewModelInitializer
import com.gartatra.clone.util.AppContextHolder

open class BaseApplication : Application() {
    /** Kind 2 builds the BackgroundLifecycleObserver of this application. */
    val backgroundObserver = lazy(ViewModelInitializer(2, this))

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.appContext = this
        initSdks()
        ProcessLifecycleOwner.get().lifecycle.addObserver(backgroundObserver.value as LifecycleObserver)
    }

    /** Subclasses start their SDKs here; it runs once, from onCreate. */
    open fun initSdks() {
    }
}

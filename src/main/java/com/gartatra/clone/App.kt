/*
 * Starts the ad SDK and, at application start, connects screen classes to string keys for ad
 * handling. initSdks reads the debug flag from the Hilt entry point and sets logging from it.
 * onCreate builds two class-to-key maps and registers lifecycle callbacks that pass any listed
 * activity or fragment to one SelectItemHandler.
 */
package com.gartatra.clone

import com.anythink.core.api.ATSDK
import app.di.AppLifecycleCallbacks
import com.gartatra.clone.data.ActivityFragmentRegistrar
import com.gartatra.clone.module.file.SelectFileFragment
import com.gartatra.clone.module.file.SelectItemHandler
import com.gartatra.clone.module.home.HomeFragment
import com.gartatra.clone.module.main.MineFragment
import com.gartatra.clone.module.middle.MiddleFragment
import com.gartatra.clone.module.trans.SearchOldDeviceActivity
import com.gartatra.clone.module.trans.TransFailPage
import com.gartatra.clone.module.trans.TransSucPage
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.EntryPointAccessors
import entrypoint.AppEntryPoint

@HiltAndroidApp
class App : Hilt_App() {
    companion object {
        const val defaultCode = 0
    }

    override fun initSdks() {
        super.initSdks()
        val entryPoint = EntryPointAccessors.fromApplication(this, AppEntryPoint::class.java)
        val isDebug = entryPoint.isDebug()
        ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")
        ATSDK.start()
        ATSDK.setNetworkLogDebug(isDebug)
        // Integration checking runs only when the entry point reports a debug build.
        if (isDebug) {
            ATSDK.integrationChecking(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registered before the ad registrar, so it receives each activity callback first.
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())

        // TransSucPage and TransFailPage use the same key string.
        val adPages = mapOf<Class<*>, String>(
            SelectFileFragment::class.java to "old_phone_select_file_ad",
            SearchOldDeviceActivity::class.java to "new_phone_wait_ad",
            TransSucPage::class.java to "old_phone_select_item_file_ad",
            TransFailPage::class.java to "old_phone_select_item_file_ad",
        )

        val nativeMap = mapOf(
            HomeFragment::class.java to "home_bottom_banner_ad",
            MiddleFragment::class.java to "filetransfer_bottom_banner_ad",
            MineFragment::class.java to "mine_bottom_banner_ad",
        )

        // The union of both key sets decides which classes reach the handler. A class in both maps
        // would appear once.
        val adClasses: Set<Class<*>> =
            adPages.keys + nativeMap.keys
        registerActivityLifecycleCallbacks(
            ActivityFragmentRegistrar(
                adClasses,
                SelectItemHandler(
                    4,
                    adPages,
                    nativeMap,
                )
            )
        )
    }

}

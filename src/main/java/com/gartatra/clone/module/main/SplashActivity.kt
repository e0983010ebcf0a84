/*
 * Splash screen that supplies ad switches, ids, placements, layout and container to its base
 * activity. It animates a progress bar for a fixed time and opens MainActivity when navigateToMain
 * is called.
 */
package com.gartatra.clone.module.main

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import context.ActivityContextProvider
import com.gartatra.clone.R
import com.gartatra.clone.data.AdConfig
import com.gartatra.clone.module.file.ViewModelInitializer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    var launchJob: Job? = null

    val progressLazy = lazy(ViewModelInitializer(1, this))

    /**
     * mode picks the config key: 0 checks splash_ad and 1 checks bg_splash_ad_1, while any other
     * value throws ArrayIndexOutOfBoundsException.
     */
    override fun isAdEnabled(mode: Int): Boolean {
        return serviceConfig.isEnabled(
            arrayOf("splash_ad", "bg_splash_ad_1")[mode]
        )
    }

    override fun getAdIds(): Array<String> {
        return arrayOf("YOUR_PLACEMENT_ID_1", "YOUR_PLACEMENT_ID_2")
    }

    override fun getSplashPlacement() = AdConfig.userAgreementUrl

    override fun getAdPlacement() = AdConfig.privacyPolicyUrl

    override fun getLayoutRes() = R.layout.activity_splash

    override fun getAdContainer(): ViewGroup = findViewById<ViewGroup>(R.id.ad_layout)

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Advance the progress bar by one step every 50 ms
        launchJob = lifecycleScope.launch {
            // 90 steps of 50 ms take about 4.5 seconds and end at progress 90, and lifecycleScope
            // cancels the loop when the activity is destroyed.
            for (i in 0 until 90) {
                delay(50)
                (progressLazy.value as ProgressBar).progress = i + 1
            }
        }
    }

    override fun navigateToMain() {
        startActivity(
            Intent(
                ActivityContextProvider.obtainContext(this),
                MainActivity::class.java
            )
        )
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    companion object{
        const val INITIAL_INDEX = 0
    }
}

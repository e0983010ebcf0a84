// Stand-in for the maker's base library (com.cookie.base, served by no registry): the splash screen. It shows
// the layout of the subclass, the splash ad where the configuration enables it, and then moves on.
package com.cookie.base.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.cookie.base.config.AppConfig
import com.cookie.base.config.ConfigManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseSplashActivity : BaseActivity(), ATSplashAdListener {
    /** Set by the injector before onCreate runs. */
    @JvmField
    var appConfig: AppConfig? = null

    val serviceConfig: ConfigManager
        get() = appConfig!!.serviceConfig

    /** 0 on a cold start; 1 when BackgroundLifecycleObserver opened this screen after the app was in the background. */
    val mode by lazy { if (intent.getBooleanExtra(EXTRA_BACKGROUND, false)) 1 else 0 }
    var splashAd: ATSplashAd? = null
    var adDone = true
    var timeUp = false
    var done = false

    abstract fun isAdEnabled(mode: Int): Boolean

    /** Placement ids of the splash ad, indexed by mode. */
    abstract fun getAdIds(): Array<String>

    abstract fun getSplashPlacement(): String

    abstract fun getAdPlacement(): String

    abstract fun getLayoutRes(): Int

    abstract fun getAdContainer(): ViewGroup

    abstract fun navigateToMain()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutRes())
        if (isAdEnabled(mode)) {
            adDone = false
            splashAd = ATSplashAd(this, getAdIds()[mode], this)
            splashAd!!.loadAd()
        }
        // A cold start keeps the splash up for SPLASH_TIME at least; the background splash only shows its ad.
        if (mode == 0) {
            lifecycleScope.launch {
                delay(SPLASH_TIME)
                timeUp = true
                proceed()
            }
        } else {
            timeUp = true
            proceed()
        }
    }

    /** Leaves once the ad is over and the time is up: to the main screen, or back where the user was. */
    fun proceed() {
        if (done || !adDone || !timeUp) return
        done = true
        if (mode == 0) navigateToMain() else finish()
    }

    fun adFinished() {
        adDone = true
        proceed()
    }

    override fun onAdLoaded() {
        if (!done) splashAd?.show(this, getAdContainer())
    }

    override fun onNoAdError(adError: AdError?) = adFinished()

    override fun onAdDismiss() = adFinished()

    companion object {
        const val EXTRA_BACKGROUND = "background_splash"
        const val SPLASH_TIME = 3000L
    }
}

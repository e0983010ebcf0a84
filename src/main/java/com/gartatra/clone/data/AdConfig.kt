/*
 * Shows an interstitial or a reward video for a lifecycle owner, gated by on/off config keys, and
 * builds two web links. Each show method checks the ConfigManager first. It then shows a ready ad
 * at once, or starts auto-loading and leaves the rest to the load listener.
 */
package com.gartatra.clone.data

import androidx.lifecycle.LifecycleOwner
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.gartatra.clone.R
import com.cookie.base.config.ConfigManager
import kotlin.jvm.internal.Ref
import dagger.hilt.android.EntryPointAccessors
import entrypoint.AppEntryPoint
import context.ActivityContextProvider
import com.gartatra.clone.util.AppContextHolder

object AdConfig {
    /**
     * Both links are built once, when AdConfig is first accessed, with the app name as a query
     * parameter. Their host is the setting clone.web.host.
     */
    private val webHost = System.getProperty("clone.web.host", "203.0.113.10")
    val userAgreementUrl =
        "http://$webHost/user-agreement.html?productName=${
            AppContextHolder.get().getString(R.string.app_name)
        }"
    val privacyPolicyUrl =
        "http://$webHost/privacy-policy.html?productName=${
            AppContextHolder.get().getString(R.string.app_name)
        }"



    /**
     * Does nothing when keyName is disabled in config.
     */
    fun showInterstitialIfEnabled(owner: LifecycleOwner, keyName: String) {
        val appEntry =
            EntryPointAccessors.fromApplication(
                ActivityContextProvider.contextOf(owner).applicationContext,
                AppEntryPoint::class.java
            )
        if ((appEntry.configProvider.get() as ConfigManager).isEnabled(
                keyName
            ).not()
        ) return

        // Width is two thirds of the screen, multiplied before the integer division: 1080 px gives
        // 720.
        ATInterstitialAutoAd.setLocalExtra(
            "YOUR_INTERSTITIAL_PLACEMENT_ID",
            mapOf(
                "key_width" to ActivityContextProvider.contextOf(owner).resources.displayMetrics.widthPixels * 2 / 3
            )
        )
        // A ready ad shows now with the entry point's listener. Otherwise the load listener shows
        // it later, without a listener.
        if (ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
            ATInterstitialAutoAd.show(
                ActivityContextProvider.activityOf(owner),
                "YOUR_INTERSTITIAL_PLACEMENT_ID",
                appEntry.appEntry.interstitialListener
            )
        } else {
            // Shared with the listener, which checks it before showing and clears it inside the
            // show block.
            val shouldShow = Ref.BooleanRef().apply { element = true }
            ATInterstitialAutoAd.init(
                ActivityContextProvider.activityOf(owner),
                arrayOf("YOUR_INTERSTITIAL_PLACEMENT_ID"),
                InterstitialLoadListener(
                    shouldShow,
                    owner
                )
            )
        }
    }

    /**
     * Gated by the fixed key home_send_file_ad. When that key is disabled, onReward runs at once
     * and no ad is touched.
     */
    @JvmStatic
    fun showRewardVideoOrRun(owner: LifecycleOwner, onReward: () -> Unit) {
        val entry = EntryPointAccessors.fromApplication(
            ActivityContextProvider.contextOf(owner).applicationContext,
            AppEntryPoint::class.java
        )

        val enabled = (entry.configProvider.get() as ConfigManager)
            .isEnabled("home_send_file_ad")

        if (enabled.not()) {
            onReward()
            return
        }

        // A ready ad shows now. Otherwise auto-loading starts, and RewardLoadListener receives the
        // owner, entry and onReward.
        if (ATRewardVideoAutoAd.isAdReady("YOUR_REWARD_VIDEO_PLACEMENT_ID")) {
            ATRewardVideoAutoAd.show(
                ActivityContextProvider.activityOf(owner),
                "YOUR_REWARD_VIDEO_PLACEMENT_ID",
                RewardShowListener(entry, onReward)
            )
        } else {
            // Init takes the owner's context here, where the interstitial path takes its activity.
            ATRewardVideoAutoAd.init(
                ActivityContextProvider.contextOf(owner),
                arrayOf("YOUR_REWARD_VIDEO_PLACEMENT_ID"),
                RewardLoadListener(owner, entry, onReward)
            )
        }
    }

}

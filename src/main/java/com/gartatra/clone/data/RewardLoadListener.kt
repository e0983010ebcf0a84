/*
 * Turns an auto-loading reward ad into one payout: the first load result either schedules the
 * video or pays at once, and later results are dropped.
 */
package com.gartatra.clone.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import context.ActivityContextProvider
import entrypoint.AppEntryPoint

class RewardLoadListener(
    private val owner: LifecycleOwner,
    private val entry: AppEntryPoint,
    private val onReward: () -> Unit
) : ATRewardVideoAutoLoadListener {
    /**
     * Only the first result counts, so onReward runs once: later auto loads do nothing.
     */
    private var handled = false

    override fun onRewardVideoAutoLoaded(placementId: String?) {
        if (handled) return
        handled = true
        // Shows the video once the owner is resumed, like InterstitialLoadListener.
        owner.lifecycleScope.launchWhenResumed {
            // RewardShowListener receives onReward, so the payout then comes from the video's
            // callbacks.
            ATRewardVideoAutoAd.show(
                ActivityContextProvider.activityOf(owner),
                "YOUR_REWARD_VIDEO_PLACEMENT_ID",
                RewardShowListener(entry, onReward)
            )
        }
    }

    /**
     * With no video to show, the reward is given at once.
     */
    override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
        if (handled) return
        handled = true
        onReward()
    }
}

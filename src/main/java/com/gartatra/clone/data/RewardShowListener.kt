/*
 * Maps the earned-reward event and a failed playback to the same onReward function.
 */
package com.gartatra.clone.data

import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import entrypoint.AppEntryPoint

class RewardShowListener(
    private val entry: AppEntryPoint,
    private val onReward: () -> Unit
) : ATRewardVideoAutoEventListener {
    override fun onReward() {
        // invoke is needed because a bare onReward() would resolve to this method and recurse.
        onReward.invoke()
    }

    /**
     * A video that cannot play does not hold the user back: the reward is given as if watched.
     */
    override fun onRewardedVideoAdPlayFailed(adError: AdError?) {
        onReward.invoke()
    }
}

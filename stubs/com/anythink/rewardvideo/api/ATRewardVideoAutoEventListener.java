// Stand-in for the TopOn ad SDK's com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener: play events.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoEventListener {
    /** The video was watched: the user earns the reward. */
    void onReward();

    void onRewardedVideoAdPlayFailed(AdError adError);
}

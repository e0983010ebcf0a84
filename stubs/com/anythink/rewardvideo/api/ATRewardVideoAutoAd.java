// Stand-in for the TopOn ad SDK's auto-loading reward video com.anythink.rewardvideo.api.ATRewardVideoAutoAd.
// No ad network is reached, so no video is ever ready: loads fail, and show reports that nothing can play.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATSDK;

public final class ATRewardVideoAutoAd {
    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATSDK.post(() -> listener.onRewardedVideoAdPlayFailed(ATSDK.noAd(placementId)));
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        for (String placementId : placementIds) {
            ATSDK.post(() -> listener.onRewardVideoAutoLoadFail(placementId, ATSDK.noAd(placementId)));
        }
    }
}

// Stand-in for the TopOn ad SDK's splash ad com.anythink.splashad.api.ATSplashAd. No ad network is reached:
// a load ends in onNoAdError, and no splash ad is ever shown.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.anythink.core.api.ATSDK;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.post(() -> listener.onNoAdError(ATSDK.noAd(placementId)));
    }

    public void show(Activity activity, ViewGroup container) {
        ATSDK.post(() -> listener.onNoAdError(ATSDK.noAd(placementId)));
    }
}

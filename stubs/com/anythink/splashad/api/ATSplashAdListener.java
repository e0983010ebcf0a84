// Stand-in for the TopOn ad SDK's com.anythink.splashad.api.ATSplashAdListener: splash ad results.
package com.anythink.splashad.api;

import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void onAdLoaded();

    void onNoAdError(AdError adError);

    void onAdDismiss();
}

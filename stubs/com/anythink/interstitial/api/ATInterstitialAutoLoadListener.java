// Stand-in for the TopOn ad SDK's com.anythink.interstitial.api.ATInterstitialAutoLoadListener: load results.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}

// Stand-in for the TopOn ad SDK's com.anythink.interstitial.api.ATInterstitialAutoEventListener: show events.
// The stand-in never shows an ad, so the only event is a show that fails.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoEventListener {
    void onInterstitialAdVideoError(AdError adError);
}

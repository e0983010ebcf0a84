// Stand-in for the TopOn ad SDK's com.anythink.nativead.api.ATNativeNetworkListener: native load results.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}

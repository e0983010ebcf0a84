// Stand-in for the TopOn ad SDK's com.anythink.nativead.api.ATNativeDislikeListener: the close button of an ad.
package com.anythink.nativead.api;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view);
}

// Stand-in for the TopOn ad SDK's loaded native ad com.anythink.nativead.api.NativeAd. The stand-in loads none,
// so this is only the shape the app drives a loaded ad through.
package com.anythink.nativead.api;

import android.view.View;

public interface NativeAd {
    boolean isNativeExpress();

    void setDislikeCallbackListener(ATNativeDislikeListener listener);

    void renderAdContainer(ATNativeAdView view, View selfRenderView);

    void prepare(ATNativeAdView view, ATNativePrepareExInfo prepareExInfo);

    void setNativeEventListener(ATNativeEventListener listener);

    void destory();

    void onPause();

    void onResume();
}

// Stand-in for the TopOn ad SDK's native ad loader com.anythink.nativead.api.ATNative. No ad network is reached:
// a request fails through the listener and no NativeAd is ever loaded.
package com.anythink.nativead.api;

import android.content.Context;
import com.anythink.core.api.ATSDK;
import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The extras are kept here but no request uses them, unlike the real SDK, which passes them to
     * the native ad request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        ATSDK.post(() -> listener.onNativeAdLoadFail(ATSDK.noAd(placementId)));
    }

    /** The ad a successful request loaded; null, since none ever loads. */
    public NativeAd getNativeAd() {
        return null;
    }
}

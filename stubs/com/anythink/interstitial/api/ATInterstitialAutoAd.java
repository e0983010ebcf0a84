// Stand-in for the TopOn ad SDK's auto-loading interstitial com.anythink.interstitial.api.ATInterstitialAutoAd.
// No ad network is reached, so no interstitial is ever ready: loads fail, and show reports that nothing can show.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATSDK;
import java.util.HashMap;
import java.util.Map;

public final class ATInterstitialAutoAd {
    private static final Map<String, Map<String, Object>> localExtras = new HashMap<>();

    public static void setLocalExtra(String placementId, Map<String, Object> extra) {
        // This stub stores the extras but never passes them to a load, while the real SDK sends
        // them with the placement's requests.
        localExtras.put(placementId, extra);
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (listener != null) ATSDK.post(() -> listener.onInterstitialAdVideoError(ATSDK.noAd(placementId)));
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        for (String placementId : placementIds) {
            ATSDK.post(() -> listener.onInterstitialAutoLoadFail(placementId, ATSDK.noAd(placementId)));
        }
    }
}

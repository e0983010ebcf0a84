// Stand-in for the TopOn (AnyThink) ad SDK's entry point com.anythink.core.api.ATSDK; the SDK is served nowhere.
// It reaches no ad network and serves no ad: every load the app starts fails, reported on the main thread.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ATSDK {
    private static String appId;
    private static boolean started;
    private static boolean networkLogDebug;

    /**
     * Only appId is kept: this stub ignores context and appKey, while the real SDK initializes
     * with its app credentials.
     */
    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    public static void start() {
        started = true;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void integrationChecking(Context context) {
        Log.i("anythink", "app " + appId + ": stand-in SDK, no ad network integrated");
    }

    /** The error every load of placementId ends in; logged when network logging is on. */
    public static AdError noAd(String placementId) {
        AdError error = new AdError(started ? "no_fill" : "not_started",
                (started ? "no ad network serves " : "SDK not started, cannot load ") + placementId);
        if (networkLogDebug) Log.d("anythink", error.toString());
        return error;
    }

    /** Runs a listener callback on the main thread, after the caller's current work, as the SDK reports them. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}

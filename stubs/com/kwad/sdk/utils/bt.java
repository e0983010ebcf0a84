// Stand-in for the Kwai (Kuaishou) ad SDK's thread helper com.kwad.sdk.utils.bt (an R8 name; the SDK is served
// nowhere): runs a runnable on the main thread.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class bt {
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}

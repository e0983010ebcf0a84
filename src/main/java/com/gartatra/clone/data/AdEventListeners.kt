/*
 * Builds both listeners once per instance: the interstitial one logs each event's argument as a
 * warning, and the native one keeps every default method.
 */
package com.gartatra.clone.data

import android.util.Log
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.nativead.api.ATNativeEventListener

/**
 * The app-wide ad event listeners, one instance per app (AppEntryPoint.appEntry). Ad events are
 * only logged.
 */
class AdEventListeners {
    val interstitialListener =
        ATInterstitialAutoEventListener { Log.w("AdEventListeners", "interstitial not shown: $it") }
    val nativeEventListener = object : ATNativeEventListener {}
}

/*
 * Renders and binds a loaded native ad into its view and ties the ad to the owner's lifecycle.
 */
package com.gartatra.clone.data

import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import entrypoint.AppEntryPoint
import kotlin.jvm.internal.Ref

class NativeLoadListener(
    private val nativeAdRef: Ref.ObjectRef<ATNative?>,
    private val adView: ATNativeAdView,
    private val point: AppEntryPoint,
    private val owner: LifecycleOwner
) : ATNativeNetworkListener {
    override fun onNativeAdLoaded() {
        // An empty holder ends the callback, and a null nativeAd skips the setup.
        with(nativeAdRef.element ?: return) {
            with(nativeAd ?: return@with) {
                // Express ads get a dislike callback and are rendered into adView before prepare.
                if (isNativeExpress) {
                    setDislikeCallbackListener(DislikeCallback())
                    renderAdContainer(adView, null)
                }
                prepare(adView, ATNativePrepareExInfo())
                setNativeEventListener(point.appEntry.nativeEventListener)
                // A new observer is added for each load, so the ad pauses, resumes and is
                // destroyed with the owner.
                owner.lifecycle.addObserver(NativeAdLifecycleObserver(this, owner))
            }
        }
    }

    /**
     * Load failures leave the view untouched.
     */
    override fun onNativeAdLoadFail(adError: AdError?) {

    }
}

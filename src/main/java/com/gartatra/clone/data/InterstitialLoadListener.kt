/*
 * Shows the interstitial once it has auto-loaded, if the shared flag still allows it.
 */
package com.gartatra.clone.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import kotlin.jvm.internal.Ref
import context.ActivityContextProvider

class InterstitialLoadListener(
    private val shouldShow: Ref.BooleanRef,
    private val owner: LifecycleOwner
) : ATInterstitialAutoLoadListener {
    override fun onInterstitialAutoLoaded(placementId: String?) {
        if (shouldShow.element) {
            // The show waits until the owner is resumed. The flag is cleared there, not at launch.
            owner.lifecycleScope.launchWhenResumed {
                shouldShow.element = false
                // Shown with no event listener, unlike the ready-ad path in AdConfig.
                ATInterstitialAutoAd.show(
                    ActivityContextProvider.activityOf(owner),
                    "YOUR_INTERSTITIAL_PLACEMENT_ID",
                    null
                )
            }
        }
    }

    /**
     * Load failures are ignored.
     */
    override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
    }
}

/*
 * Forwards pause and resume of a lifecycle owner to a native ad and destroys the ad when the owner
 * is destroyed.
 */
package com.gartatra.clone.data

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.nativead.api.NativeAd

class NativeAdLifecycleObserver(
    private val nativeAd: NativeAd,
    private val owner: LifecycleOwner
) : DefaultLifecycleObserver {

    /**
     * Removes itself from the constructor's owner before destroying the ad, so it gets no later
     * events.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        this.owner.lifecycle.removeObserver(this)
        nativeAd.destory()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        nativeAd.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        nativeAd.onResume()
    }
}

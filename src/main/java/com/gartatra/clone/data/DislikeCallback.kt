/*
 * Answers the close click by setting the ad view GONE; the safe call skips a null view.
 */
package com.gartatra.clone.data

import android.view.View
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener

/**
 * The ad's close button hides the ad view; the page keeps its place for the rest.
 */
class DislikeCallback : ATNativeDislikeListener {
    override fun onAdCloseButtonClick(view: ATNativeAdView?) {
        view?.visibility = View.GONE
    }
}

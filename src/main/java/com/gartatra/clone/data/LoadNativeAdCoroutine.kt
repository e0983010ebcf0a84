/*
 * Requests a native ad for an activity or fragment and hands it to NativeLoadListener, which
 * renders it into the screen's native_ad_view.
 */
package com.gartatra.clone.data

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.gartatra.clone.R
import kotlin.jvm.internal.Ref
import entrypoint.AppEntryPoint
import context.ActivityContextProvider

/**
 * An activity or fragment without native_ad_view returns before any request is made. Owners
 * that are neither Activity nor Fragment throw.
 */
fun loadNativeAdCoroutine(owner: LifecycleOwner, point: AppEntryPoint) {
    // A Fragment must already have its view, as requireView throws otherwise.
    val adView = when (owner) {
        is Activity -> owner.findViewById<ATNativeAdView>(R.id.native_ad_view) ?: return
        is Fragment -> owner.requireView()
            .findViewById<ATNativeAdView>(R.id.native_ad_view)
            ?: return

        else -> throw IllegalStateException()
    }


    // The holder is created first and passed to the listener as this, so the listener can read the
    // ATNative after it is assigned.
    val nativeAdRef = Ref.ObjectRef<ATNative?>().apply {
        element = ATNative(
            ActivityContextProvider.contextOf(owner),
            "YOUR_NATIVE_PLACEMENT_ID",
            NativeLoadListener(
                this,
                adView,
                point,
                owner
            )
        )
    }
    // The requested size follows the screen width, with height half of it: 1080 px wide asks for
    // 1080 by 540.
    val screenWidth =
        ActivityContextProvider.contextOf(owner).resources.displayMetrics.widthPixels
    (nativeAdRef.element as ATNative).setLocalExtra(
        mapOf(
            "key_width" to screenWidth,
            "key_height" to screenWidth / 2,
            "gdtad_height" to ViewGroup.LayoutParams.WRAP_CONTENT
        )
    )
    (nativeAdRef.element as ATNative).makeAdRequest()
}

// Stand-in for the TopOn ad SDK's com.anythink.nativead.api.ATNativeAdView: the container a native ad renders
// into, placed in layouts as @id/native_ad_view. With no ad loaded it stays empty.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }

    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

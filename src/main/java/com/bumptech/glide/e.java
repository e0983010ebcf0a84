package com.bumptech.glide;

import android.content.Context;

/**
 * The app's global application context (an app helper that R8 moved into Glide's package). BaseApplication sets
 * it when the application starts.
 */
public final class e {
    public static Context appContext;

    public static Context f() {
        return appContext;
    }
}

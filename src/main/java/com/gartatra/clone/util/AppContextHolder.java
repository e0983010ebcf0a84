/*
 * Static holder for the application context. get returns null until something assigns appContext.
 */
package com.gartatra.clone.util;

import android.content.Context;

/**
 * The app's global application context. BaseApplication sets it when the application starts.
 */
public final class AppContextHolder {
    public static Context appContext;

    public static Context get() {
        return appContext;
    }
}

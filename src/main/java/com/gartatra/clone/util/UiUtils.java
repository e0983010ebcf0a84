/*
 * Static helpers for the status bar's look and for short toasts, applied to the given activity's
 * window or context.
 */
package com.gartatra.clone.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

/** The app's screen and message helpers. */
public final class UiUtils {

    /** Status bar see-through, over the screen's own background. */
    public static void transparentStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status-bar icons, for light screens. */
    public static void lightStatusBar(Activity activity) {
        // Passing true asks for dark icons, and the insets controller works on the window's decor
        // view.
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(true);
    }

    /** Light status-bar icons, for dark screens. */
    public static void darkStatusBar(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(false);
    }

    /** A short message to the user. */
    public static void toast(Context context, String text) {
        // The toast is built and shown in one call. The caller keeps no handle to it, so it cannot
        // be cancelled early.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Fragment fragment, String text) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        toast(fragment.requireContext(), text);
    }

    /**
     * Called just before each permission request; neither caller uses a result, and nothing the
     * request needs is left to do here.
     */
    public static void beforePermissionRequest(Context context) {
    }
}

package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

/** The app's screen and message helpers (R8 merged them into this package). */
public final class c_2 {

    /** Status bar see-through, over the screen's own background. */
    public static void r(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status-bar icons, for light screens. */
    public static void n(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(true);
    }

    /** Light status-bar icons, for dark screens. */
    public static void o(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(false);
    }

    /** A short message to the user. */
    public static void q(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void p(Fragment fragment, String text) {
        q(fragment.requireContext(), text);
    }

    /**
     * Called just before each permission request; neither caller uses a result, and nothing the
     * request needs is left to do here.
     */
    public static void j(Context context) {
    }
}

/*
 * Shared UI constants, all as ARGB color ints except the first: a 300 ms animation duration, two
 * translucent black overlays and a dark background color.
 */
package app.theme.colors;

import android.graphics.Color;

public abstract class ThemeColors {

    public static final int animDurationMillis = 300;

    public static final int overlayLight = Color.parseColor("#55000000");
    public static final int overlay = Color.parseColor("#7F000000");

    public static final int darkBackground = Color.parseColor("#121212");
}

/*
 * Keeps only the radius, so one instance can outline any number of views.
 */
package app.dialog;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outlines a view as its bounds with corners of the given radius in px.
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {

    public final float radius;

    public RoundOutlineProvider(float radius) {

        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {

        // Width and height are read on each call, so the outline tracks resizes.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}

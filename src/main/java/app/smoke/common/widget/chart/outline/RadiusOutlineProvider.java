/*
 * Gives a view an outline equal to its bounds with corners rounded by radius, computed from the
 * view's current width and height each time the outline is requested.
 */
package app.smoke.common.widget.chart.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded-rectangle outline with a fixed corner radius in pixels.
 */
public class RadiusOutlineProvider extends ViewOutlineProvider {
    public final int radius;

    public RadiusOutlineProvider(int radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}

package app.smoke.common.widget.chart.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Full-round outline: the radius is half the shorter side, so a square view clips to a circle.
 */
public class RoundOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();
        outline.setRoundRect(0, 0, width, height, Math.min(width, height) / 2f);
    }
}

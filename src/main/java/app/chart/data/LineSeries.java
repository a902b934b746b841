/*
 * Holds one chart line: its points, colour and display flags, with optional smoothing segments and
 * control points.
 */
package app.chart.data;

import android.graphics.PointF;

import java.util.List;

public class LineSeries {
    public boolean smooth = false, visible = true;
    public float maxY = 0;
    public int color;
    public List<PointF> points;
    public List<PointQuad> segments;
    public List<PointF> controlPoints;

    public boolean isVisible() {
        return visible;
    }
}

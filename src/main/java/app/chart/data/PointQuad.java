/*
 * Groups four corner points, listed clockwise from top-left; the constructor keeps the given
 * PointF references rather than copying them.
 */
package app.chart.data;

import android.graphics.PointF;

public class PointQuad {
    public PointF topLeft, topRight, bottomRight, bottomLeft;

    public PointQuad(PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}

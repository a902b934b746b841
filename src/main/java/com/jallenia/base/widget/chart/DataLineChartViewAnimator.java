/*
 * Chart view that plays a one-second left-to-right reveal of its line series. animateData loads
 * the data, resets the point cache and starts a ValueAnimator that moves animatedX from 0 to maxX
 * with acceleration, invalidating the view on each frame. While the animator runs, the drawing
 * overrides cut each series, its data points and the vertical marker at animatedX. Once it stops,
 * they fall back to the parent's full drawing.
 */
package com.jallenia.base.widget.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;

import app.nordevio.util.SmokeDataHelper;
import app.chart.data.ChartData;
import app.chart.data.LineSeries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataLineChartViewAnimator extends DataLineChartViewItem {

    public ValueAnimator animator;
    public float animatedX = 0;
    /**
     * Partial point lists keyed by the hashCode of each series' control-point list. The map is
     * created in animateData, the only place animator is assigned, so it exists whenever
     * isAnimating is true.
     */
    public HashMap<Integer, List<PointF>> cachedPoints;

    public DataLineChartViewAnimator(Context context) {
        super(context);
    }

    public DataLineChartViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataLineChartViewAnimator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public float drawSeries(List<PointF> control_points, Canvas canvas, Paint paint, Path path) {
        path.reset();
        int seriesKey = control_points.hashCode();
        if (this.isAnimating()) {
            // The first draw of a series during a run seeds its list with the first control point.
            // Each later draw appends the point at animatedX, so the list grows frame by frame
            // into the revealed curve.
            if (cachedPoints.get(seriesKey) == null) {
                List<PointF> newPoints = new ArrayList<>();
                newPoints.add(control_points.get(0));
                cachedPoints.put(seriesKey, newPoints);
            }
            List<PointF> partialPoints = cachedPoints.get(seriesKey);
            // Until animatedX passes the last control point the series is cut. For example, maxX
            // 100 at fraction 0.5 gives animatedX 50, so a series ending at x 80 is still partial.
            if (animatedX < control_points.get(control_points.size() - 1).x) {
                float interpolatePointY = SmokeDataHelper.interpolateY(animatedX, control_points);
                partialPoints.add(new PointF(animatedX, interpolatePointY));
                return super.drawSeries(partialPoints, canvas, paint, path);
            }
        }
        return super.drawSeries(control_points, canvas, paint, path);
    }

    @Override
    public void drawVerticalMarker(float xVal, Canvas canvas, Paint paint) {
        if (isAnimating()) {
            // Keeps the marker from running ahead of the revealed part of the chart.
            xVal = Math.min(this.animatedX, xVal);
        }
        super.drawVerticalMarker(xVal, canvas, paint);
    }

    @Override
    public void drawDataPoints(Canvas canvas, Paint paint, LineSeries series) {
        if (this.isAnimating()) {
            paint.reset();
            // During a run, draws a circle at the moving tip plus the data points already passed;
            // points at or beyond animatedX are left for later frames.
            if (animatedX < series.controlPoints.get(series.controlPoints.size() - 1).x) {
                float interpolatePointY = SmokeDataHelper.interpolateY(animatedX, series.controlPoints);
                super.drawPointCircle(canvas, paint, animatedX, interpolatePointY, series.color);
                for (PointF point : series.points) {
                    if (point.x < animatedX) {
                        super.drawPointCircle(canvas, paint, point.x, point.y, series.color);
                    }
                }
            } else {
                super.drawDataPoints(canvas, paint, series);
            }
        } else {
            super.drawDataPoints(canvas, paint, series);
        }
    }

    public final boolean isAnimating() {
        return this.animator != null && this.animator.isRunning();
    }

    public void animateData(ChartData chartData) {
        applyLineData(chartData);
        this.cachedPoints = new HashMap<>();
        requestLayout();
        // A run still going would keep moving animatedX alongside the new one.
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = new ValueAnimator();
        this.animator.setDuration(1000);
        this.animator.setFloatValues(0, 1);
        // The reveal starts slowly and speeds up; getAnimatedFraction returns this interpolated
        // value, not elapsed time.
        this.animator.setInterpolator(new AccelerateInterpolator());
        this.animator.addUpdateListener(animation -> {
            float multiplier = animation.getAnimatedFraction();
            this.animatedX = maxX * multiplier;
            // fillPaths is rebuilt each frame with one empty Path per visible series, discarding
            // the previous frame's fill paths.
            this.fillPaths.clear();
            for (LineSeries series : dataSets) {
                if (!series.isVisible()) continue;
                SeriesPath seriesPath = new DataLineChartViewItem.SeriesPath();
                seriesPath.path = new Path();
                fillPaths.add(seriesPath);
            }
            this.invalidate();
        });
        if (this.animator != null) {
            this.animator.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Erases the canvas to transparent before the parent draws, so earlier frames' pixels do
        // not show through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        super.onDraw(canvas);
    }
}

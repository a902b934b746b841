/*
 * Draws a line chart on a Canvas: horizontal grid lines with value labels at the left, day labels
 * along the bottom, an optional dashed vertical marker, one stroked line per series (straight, or
 * smoothed with cubic curves), a fading fill under each visible series, and a ringed circle on
 * each data point. setLineDataSetList passes a ChartData to applyLineData, which stores the labels
 * and scale maxima and builds curve segments for smooth series, and then asks for a new layout and
 * redraw. onMeasure sets leftOffset, topPadding, chartWidth and chartHeight, which mapX and mapY
 * use to turn data values into pixels, so drawing depends on measurement having run. onDraw
 * rebuilds the fill paths and the stroke copies on every frame, then paints the fills, the strokes
 * and the points in that order.
 */
package com.jallenia.base.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.jallenia.base.R;

import app.nordevio.util.SmokeDataHelper;
import app.chart.data.ChartData;
import app.chart.data.LineSeries;
import app.chart.data.PointQuad;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 */
public class DataLineChartViewItem extends View {

    /**
     * Static, so it is shared by every instance; each constructor overwrites it with 12dp. It is
     * the gap between the chart and its labels, and onMeasure also uses it as the top padding.
     */
    public static int labelPadding = 0;

    public List<LineSeries> dataSets;
    public final int textSize;
    public ArrayList<String> yLabels;
    public ArrayList<String> xLabels;
    /**
     * The data value that mapY places on the top edge of the chart area.
     */
    public float maxValue;
    /**
     * The x value that mapX places on the right edge of the chart area.
     */
    public float maxX;
    /**
     * The x value of the dashed marker; onDraw draws the marker only when this is above zero.
     */
    public float markerValue;
    /**
     * Holds one entry per visible series, in dataSets order, so it is shorter than dataSets
     * whenever a series is hidden.
     */
    public ArrayList<SeriesPath> fillPaths;

    /**
     * A scratch path that onDraw uses for series that are not visible, so their outline is still
     * built and stroked while no fill is kept for them.
     */
    public Path gradientPath;
    public int topPadding;
    public int leftOffset;
    /**
     * This and chartHeight stay at -1 until onMeasure has run.
     */
    public int chartWidth = -1;
    public int chartHeight = -1;
    public Paint paint;
    /**
     * Holds the open stroke outlines, one per series in dataSets order; onDraw colours entry i
     * with dataSets.get(i).
     */
    public List<Path> linePaths = new ArrayList<>();

    public DataLineChartViewItem(Context context) {
        this(context, null);
    }

    public DataLineChartViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DataLineChartViewItem(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);

        // Software rendering applies to the whole view; drawPointCircle draws its circles with a
        // shadow layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.paint = new Paint();
        gradientPath = new Path();

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ChartItem);
        // Read as an integer pixel size, defaulting to 12dp converted to pixels.
        textSize = a.getInt(R.styleable.ChartItem_textSize, SizeUtils.dp2px(12.0F));
        labelPadding = SizeUtils.dp2px(12.0F);
        a.recycle();
    }

    /**
     * Picks the longest y label (on equal length the later one wins, because of <=) and measures
     * its pixel width with the label paint. Returns 0 when there are no labels; onMeasure adds the
     * result to the left margin.
     */
    private int getMaxTextLength() {
        if (this.yLabels == null || this.yLabels.size() == 0) {
            return 0;
        }

        String max = "";

        for (String label : yLabels) {
            if (max.length() <= label.length()) {
                max = label;
            }
        }

        paint.reset();
        SmokeDataHelper.setupLabelPaint(paint, textSize);
        Rect rect = new Rect();
        paint.getTextBounds(max, 0, max.length(), rect);
        return rect.width();
    }

    /**
     * Builds a straight polyline through the points into path, keeps a copy of the open line in
     * linePaths, then closes path down to the chart bottom to make the fill area. Returns the
     * largest screen y, which is the lowest point on screen. The points list must not be empty.
     * Example: with topPadding 36, chartHeight 200 and maxValue 100, values 80 and 20 map to 76
     * and 196, so it returns 196.
     */
    public float drawSeries(List<PointF> points, Canvas c, Paint paint1, Path path) {
        float topY = mapY(points.get(0).y);
        float startX = mapX(points.get(0).x);
        float startY = mapY(points.get(0).y);

        path.moveTo(startX, startY);

        final int bottom = topPadding + chartHeight;

        for (int i = 1; i < points.size(); ++i) {
            float toX = mapX(points.get(i).x);
            float toY = mapY(points.get(i).y);
            path.lineTo(toX, toY);
            topY = Math.max(topY, toY);
        }

        // The copy is taken before the closing edges are added, so the stroke is only the data
        // line and not the fill outline.
        linePaths.add(new Path(path));

        float endX = mapX(points.get(points.size() - 1).x);
        float endY = bottom;
        // Drops to the bottom at the last x, runs back to the first x, and returns to the first
        // point.
        path.lineTo(endX, endY);
        path.lineTo(mapX(points.get(0).x), bottom);
        path.lineTo(mapX(points.get(0).x), mapY(points.get(0).y));
        path.close();

        return topY;
    }

    /**
     * 绘制垂直分割线
     */
    public void drawVerticalMarker(float x, Canvas c, Paint paint1) {
        // The line runs from the chart bottom to its top. The label is drawn with this.paint
        // rather than paint1, so the caller's dashed paint is used only for the line. The label
        // shows x cut to an int and shares the baseline of the day labels.
        float mappedX = mapX(x);
        c.drawLine(mappedX, topPadding + chartHeight, mappedX, topPadding, paint1);
        paint.reset();
        SmokeDataHelper.setupLabelPaint(paint, textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(String.valueOf((int) x), mappedX, topPadding + chartHeight
                        + labelPadding + labelPadding,
                paint);
    }

    /**
     * 绘制拐点
     */
    public void drawPointCircle(Canvas c, Paint paint1, float x, float y, int line_color) {
        // Draws a white circle of radius 15 with a semi-transparent shadow blurred by 8, then a
        // series-coloured circle of radius 7 on top of it, which leaves a white ring around a
        // coloured dot.
        paint1.reset();
        paint1.setColor(Color.WHITE);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setAntiAlias(true);
        paint1.setStrokeWidth(8.0f);
        int shadowRadius = 8;
        paint1.setShadowLayer(shadowRadius, 0, 0, 0x80353B50);

        c.drawCircle(mapX(x), mapY(y), shadowRadius + 7, paint1);
        paint1.setColor(line_color);
        paint1.clearShadowLayer();
        c.drawCircle(mapX(x), mapY(y), shadowRadius - 1, paint1);
    }

    /**
     * Draw all data points for a series.
     */
    public void drawDataPoints(Canvas c, Paint paint1, LineSeries series) {
        List<PointF> points = series.points;
        paint1.reset();

        for (PointF point : points) {
            // Points come from series.points, not controlPoints.
            drawPointCircle(c, paint1, point.x, point.y, series.color);
        }
    }

    /**
     * Maps linearly, so 0 lands on leftOffset and maxX on leftOffset + chartWidth. Example: maxX
     * 30, chartWidth 600 and leftOffset 40 send x = 15 to 340. A maxX of zero gives infinity or
     * NaN, because float division does not throw.
     */
    public float mapX(float x) {
        float xrange = maxX;
        return x / xrange * chartWidth + leftOffset;
    }

    /**
     * Screen y grows downward, so 0 lands on the chart bottom (topPadding + chartHeight) and
     * maxValue on topPadding. Example: topPadding 36, chartHeight 200 and maxValue 100 send 25 to
     * 186.
     */
    public float mapY(float y) {
        float yrange = maxValue;
        return chartHeight + topPadding - (y / yrange) * chartHeight;
    }

    public final Shader createFillShader(int color) {
        // The fill starts at 30% opacity at the top and fades to fully transparent.
        return createGradient(color, 0.3f, 0.0f);
    }

    /**
     * Keeps the colour's RGB and replaces its alpha with a0 and a1 scaled to 0..255 and rounded;
     * for example 0.3 gives 76.5 + 0.5, which is 77. The gradient runs from canvas y 0 to the
     * chart bottom whatever the series height, and CLAMP holds the end colours beyond that.
     */
    public final Shader createGradient(int c, float a0, float a1) {
        int rgb = c & 0xFFFFFF;
        float height = topPadding + chartHeight;
        return new LinearGradient(0, 0, 0, height,
                new int[]{(int) (a0 * 255.0F + 0.5F) << 24 | rgb,
                        rgb | (int) (a1 * 255.0F + 0.5F) << 24}, null,
                Shader.TileMode.CLAMP);
    }

    public void applyLineData(ChartData lineDataSet) {
        // The day labels run along x and the value labels along y. The horizontal scale takes maxX
        // and the vertical scale takes maxY.
        dataSets = lineDataSet.series;
        xLabels = lineDataSet.dayLabels;
        yLabels = lineDataSet.valueLabels;
        Log.i("test", "setLineDataSetList mYSplitLinesArr=" + yLabels);
        maxX = lineDataSet.maxX;
        maxValue = lineDataSet.maxY;
        markerValue = lineDataSet.selectedValue;
        fillPaths = new ArrayList<>();
        for (LineSeries series : dataSets) {
            List<PointF> controlPoints = series.controlPoints;
            // Only smooth series that have control points get new segments here; other series keep
            // the segments they already had.
            if (controlPoints.size() != 0 && series.smooth) {
                ArrayList<PointF> dataPoints = new ArrayList<>();
                //第一个点
                dataPoints.add(controlPoints.get(0));
                //中间点
                for (int i = 1; i < controlPoints.size() - 1; i++) {
                    //确定当前数据是波峰还是波谷
                    boolean isCrest = controlPoints.get(i).y >= controlPoints.get(i - 1).y &&
                            controlPoints.get(i).y >= controlPoints.get(i + 1).y;
                    boolean isTrough = controlPoints.get(i).y <= controlPoints.get(i - 1).y &&
                            controlPoints.get(i).y <= controlPoints.get(i + 1).y;
                    // A point equal to both of its neighbours counts as both a crest and a trough.
                    // Points on a strictly rising or falling run are dropped, so the curve passes
                    // only through turning points. Example: y values 1, 3, 2, 4 keep all four,
                    // while 1, 2, 3 keep only 1 and 3.
                    if (isCrest || isTrough) {
                        //波峰和波谷放入列表
                        dataPoints.add(controlPoints.get(i));
                    }
                }

                //添加尾部点
                dataPoints.add(controlPoints.get(controlPoints.size() - 1));

                // For each pair of kept points A and D, both control points sit at the horizontal
                // midpoint, with B at A's height and C at D's height. Example: A(0,10) and D(4,20)
                // give B(2,10) and C(2,20). A single control point is added twice, which gives one
                // segment of zero length.
                ArrayList<PointQuad> segments = new ArrayList<>();
                for (int i = 0; i < dataPoints.size() - 1; i++) {
                    PointF pointA = dataPoints.get(i);
                    PointF pointD = dataPoints.get(i + 1);
                    PointF pointB = new PointF();
                    pointB.x = pointA.x + (pointD.x - pointA.x) * 0.5f;
                    pointB.y = pointA.y;
                    PointF pointC = new PointF();
                    pointC.x = pointA.x + (pointD.x - pointA.x) * 0.5f;
                    pointC.y = pointD.y;
                    PointQuad pointQuadCD = new PointQuad(pointA, pointD, pointB, pointC);
                    segments.add(pointQuadCD);
                }
                series.segments = segments;
            }

            //Generate paths for fills
            if (!series.visible) {
                continue;
            }

            SeriesPath seriesPath = new SeriesPath();
            seriesPath.path = new Path();
            fillPaths.add(seriesPath);
        }

    }

    /**
     * Called from the system to handle UI updates.
     */
    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);

        boolean hasData = dataSets != null && dataSets.size() > 0;

        if (!hasData) {
            return;
        }

        paint.reset();
        // Grid line and label i sit at topPadding + i * yStep, so label 0 is on the top line and
        // the last label is on the bottom line. Example: chartHeight 200 with 5 labels gives a
        // step of 50.
        float yStep = chartHeight / (float) (yLabels.size() - 1);

        paint.setColor(0x4DD7D8DC);
        paint.setStrokeWidth(1.0f);
        for (int i = 0; i < yLabels.size(); ++i) {
            c.drawLine(leftOffset, topPadding + yStep * i, leftOffset
                            + chartWidth, topPadding + yStep * i,
                    paint);
        }
        paint.reset();
        SmokeDataHelper.setupLabelPaint(paint, textSize);
        paint.setTextAlign(Paint.Align.RIGHT);

        // Value labels are right-aligned a third of labelPadding to the left of the chart, and
        // their baseline is moved down by half of labelPadding from their grid line.
        final int labelOffsetX = leftOffset - labelPadding / 3;
        for (int i = 0; i < yLabels.size(); ++i) {
            c.drawText(yLabels.get(i), labelOffsetX,
                    topPadding + yStep * i + labelPadding / 2, paint);
        }

        // With a single day label the step is 0 and that label sits at the right edge.
        float xStep = xLabels.size() > 1 ? (float) chartWidth
                / (xLabels.size() - 1) : 0.0f;

        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xLabels.size(); ++i) {
            // Label 0 is drawn at the right edge of the chart, and each later label is one step
            // further left.
            c.drawText(xLabels.get(i), leftOffset + chartWidth - i * xStep,
                    topPadding + chartHeight + labelPadding
                            + labelPadding,
                    paint);
            c.save();
        }

        if (markerValue > 0) {
            paint.reset();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            int phase = 2;
            paint.setStrokeWidth(4.0f);
            paint.setColor(0xFF16C4C4);
            // The dash is 8px on and 16px off, starting 2px into the pattern.
            paint.setPathEffect(new DashPathEffect(new float[]{8f, 16f}, phase));
            drawVerticalMarker(markerValue, c, paint);
        }

        linePaths.clear();

        // Counts visible series only, and so indexes fillPaths.
        int index = 0;
        for (LineSeries series : dataSets) {
            // The smooth branch below reads segments.get(0), so series with no control points must
            // be skipped before it.
            if (series.controlPoints.size() <= 0) {
                // An empty stroke keeps linePaths in step with dataSets, which give the colours.
                linePaths.add(new Path());
                continue;
            }
            //Paint
            paint.reset();

            Path path = gradientPath;
            //Get appropriate path
            if (series.visible) {
                SeriesPath toFill = fillPaths.get(index);
                path = toFill.path;
            }
            // Each frame builds the path afresh; kept, it would grow by the shapes of earlier frames.
            path.reset();
            float topYFill = 0;
            int bottom = topPadding + chartHeight;

            if (series.smooth) {
                paint.setColor(series.color);
                paint.setStrokeWidth(5.0f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);

                //Draw path
                List<PointQuad> segments = series.segments;
                path.moveTo(mapX(segments.get(0).topLeft.x), mapY(segments.get(0).topLeft.y));
                topYFill = mapY(segments.get(0).topLeft.y);

                for (int i = 0; i < segments.size(); i++) {
                    PointF ctrlPoint1 = segments.get(i).bottomRight;
                    PointF ctrlPoint2 = segments.get(i).bottomLeft;
                    PointF endPoint = segments.get(i).topRight;
                    path.cubicTo(mapX(ctrlPoint1.x), mapY(ctrlPoint1.y), mapX(ctrlPoint2.x), mapY(ctrlPoint2.y), mapX(endPoint.x), mapY(endPoint.y));
                    // Tracks the largest screen y among the segment end points, in the same way
                    // drawSeries does.
                    topYFill = Math.max(topYFill, mapY(segments.get(i).topRight.y));
                }
                // One stroke per series, copied before the fill closes the path, as drawSeries does.
                linePaths.add(new Path(path));
                c.drawPath(path, paint);
                //绘制填充
                path.lineTo(mapX(segments.get(segments.size() - 1).topRight.x), bottom);
                path.lineTo(mapX(segments.get(0).topLeft.x), bottom);
                path.lineTo(mapX(segments.get(0).topLeft.x), mapY(segments.get(0).topLeft.y));
                path.close();

            } else {
                paint.setColor(series.color);
                paint.setStrokeWidth(5.0f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                topYFill = drawSeries(series.controlPoints, c, paint, path);
            }
            // The index advances only here, for visible series, which matches the order in which
            // applyLineData filled fillPaths.
            if (series.visible) {
                SeriesPath seriesPath = fillPaths.get(index++);
                seriesPath.topY = topYFill;
                seriesPath.color = series.color;
            }
        }

        paint.reset();
        Paint paint = this.paint;
        ArrayList<SeriesPath> paths = this.fillPaths;
        gradientPath.reset();
        // Fills are painted before the strokes so the lines stay on top; hidden series have no
        // entry here.
        for (SeriesPath sp : paths) {
            paint.setShader(createFillShader(sp.color));
            c.drawPath(sp.path, paint);
        }

        // With exactly two fills, the second series' fill is painted once more over both.
        if (paths.size() == 2) {
            SeriesPath sp0 = paths.get(0);
            SeriesPath sp1 = paths.get(1);
            Path p0 = sp0.path;
            Path p1 = sp1.path;
            Path pIn = new Path();
            pIn.op(p1, p0, Path.Op.INTERSECT);
            paint.setShader(createFillShader(sp1.color));
            c.drawPath(p1, paint);

            Path pSub1 = new Path();
            pSub1.op(p1, p0, Path.Op.DIFFERENCE);
            paint.setShader(createGradient(sp1.color, 0.3f, 0.0f));

            Path pSub0 = new Path();
            pSub0.op(p0, p1, Path.Op.DIFFERENCE);
            paint.setShader(createFillShader(sp0.color));
        }

        //绘制曲线
        int linePathSize = linePaths.size();
        // Entry i is coloured from dataSets.get(i); the empty placeholder paths keep the two lists
        // the same length.
        for (int i = 0; i < linePathSize; i++) {
            Path path = linePaths.get(i);
            paint.reset();
            LineSeries series = dataSets.get(i);
            paint.setColor(series.color);
            paint.setStrokeWidth(5.0f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            c.drawPath(path, paint);
        }

        //绘制拐点
        for (LineSeries series : dataSets) {
            if (series == null) {
                continue;
            }
            drawDataPoints(c, paint, series);
        }

        c.save();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                         int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * The width margin is width/60 plus the widest value label, taken on both sides. Example: a
     * width of 1080 and a 60px label give leftOffset 78 and chartWidth 924.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int textLen = getMaxTextLength();
        leftOffset = desiredWidth / 60 + textLen;
        topPadding = labelPadding;
        desiredWidth -= (2 * leftOffset);
        chartWidth = desiredWidth;

        int desiredHeight;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            // super.onMeasure has already set the measured height to the spec size. The chart
            // takes that height minus 3 * topPadding, leaving one padding above it and two below
            // it for the day labels.
            desiredHeight = getMeasuredHeight() - topPadding
                    - 2 * topPadding;
            chartHeight = desiredHeight;
            // the height spec is passed through unchanged
            desiredHeight = heightMeasureSpec;
        } else {
            // When the height is not fixed, the chart is half as tall as it is wide, plus 3 *
            // topPadding; for example 924 wide with padding 36 gives 462 + 108 = 570.
            desiredHeight = desiredWidth / 2;
            chartHeight = desiredHeight;
            desiredHeight = chartHeight + topPadding * 2 + topPadding;
        }
        setMeasuredDimension(widthMeasureSpec, desiredHeight);

    }

    /**
     * Layout is requested because new value labels can change their width, and with it leftOffset
     * and chartWidth; invalidate then redraws with the new data.
     */
    public void setLineDataSetList(ChartData lineDataSet) {
        applyLineData(lineDataSet);
        requestLayout();
        invalidate();
    }

    /**
     * Holds the fill path, colour and lowest screen y of one visible series; entries are created
     * in applyLineData and filled in during onDraw.
     */
    public static class SeriesPath {
        public float topY;
        public int color;
        public Path path;
    }

}

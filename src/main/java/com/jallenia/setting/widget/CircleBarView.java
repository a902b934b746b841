/*
 * A square ring view that draws a full grey circle outline and, over it, a yellow arc of
 * sweepAngle degrees starting at the three o'clock position. onMeasure takes the smaller of the
 * resolved width and height, with 100 px as the content size. It then insets the arc rectangle by
 * half the stroke so the stroke stays inside the view. onDraw draws both arcs into that rectangle.
 */
package com.jallenia.setting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

public class CircleBarView extends View {

    /**
     * Degrees of the foreground arc, where 360 draws the whole ring. Because the field is public,
     * a new value shows only after the view is invalidated.
     */
    public float sweepAngle = 360f;
    public Paint progressPaint;
    public Paint backgroundPaint;
    /**
     * Stroke width in pixels, converted from 5 dp. Both paints and the arc inset use it.
     */
    public float strokeWidth = SizeUtils.dp2px(5);
    public int defaultSize;
    public RectF arcBounds;


    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.YELLOW);
        progressPaint.setStrokeWidth(strokeWidth);
        backgroundPaint =new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.GRAY);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        defaultSize = 100;
        arcBounds = new RectF();

    }
    /**
     * Resolves one dimension. EXACTLY takes the parent's size, AT_MOST caps the content size at
     * it, and any other mode uses the content size. For example, content 100 under AT_MOST 80
     * gives 80.
     */
    public final int measureSize(int contentSize, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result;
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(contentSize, specSize);
                break;
            default:
                result = contentSize;
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.d(arcBounds.left, arcBounds.top, arcBounds.right,
                arcBounds.bottom);
        // The grey full circle goes down first so the progress arc paints over it.
        canvas.drawArc(arcBounds,0, 360, false,  backgroundPaint);
        canvas.drawArc(arcBounds,0, sweepAngle, false,  progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int resolveHeight = measureSize(defaultSize, heightMeasureSpec);
        int resolveWidth = measureSize(defaultSize, widthMeasureSpec);
        // With 300 by 200 resolved, both sides become 200, which keeps the ring circular.
        int min = Math.min(resolveWidth, resolveHeight);
        setMeasuredDimension(min,min);
        // 通过匹配measure过程中参数来设置坐标系范围
        if (min >= strokeWidth * 2) {
            // With a 15 px stroke and a size of 200, the bounds run from 7.5 to 192.5, keeping the
            // whole stroke inside the view. Sizes below two strokes keep the previous bounds.
            float l = strokeWidth / 2;
            float t = strokeWidth / 2;
            float r = min - strokeWidth / 2;
            float b = min - strokeWidth /2;
            arcBounds.set(l,t,r,b);
        }
    }
}

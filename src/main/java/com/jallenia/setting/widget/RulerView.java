/*
 * Horizontal number ruler drawn on a canvas: ticks labelled from startNum to endNum in steps of
 * unitNum scroll under a fixed centre indicator. State lives in offset, the committed position of
 * tick 0, and pendingOffset, the displacement of a drag or fling not yet committed; onDraw renders
 * their sum. onTouchEvent drives drags, commits and snaps on release, and may start a Scroller
 * fling, which computeScroll advances each frame, clamping and snapping at the ends. Both paths
 * report getSelectedNum to the NumSelectListener as the position changes.
 */
package com.jallenia.setting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

import com.jallenia.mylibrar.R;

import com.blankj.utilcode.util.LogUtils;
import core.app.setting.widget.NumSelectListener;

/**
 * 尺子控件
 */
public class RulerView extends View {
    /**
     * Fixed height passed to setMeasuredDimension; the fade rectangles and gradients also span it.
     */
    public final static int RULER_HEIGHT = SizeUtils.dp2px(70f);      // 尺子整体高度
    public final static int LINE_TOP_MARGIN = SizeUtils.dp2px(8f);        // 刻度线顶部距顶部距离
    public final static int TEXT_BOTTOM_MARGIN = SizeUtils.dp2px(12f);    // 刻度值与刻度的间距


    public Context context;
    public AttributeSet attrs;
    public Paint textPaint;                // 画刻度值的画笔
    public int textColor;                  // 文字刻度颜色
    public float textHeight;               // 文字刻度值高度

    public Scroller scroller;              // 滑动控制器
    public VelocityTracker velocityTracker;
    /**
     * Scaled minimum fling speed from ViewConfiguration; slower releases only snap, with no fling.
     */
    public float minFlingVelocity;

    public RectF tickRect;                 // 刻度范围
    public int tickWidth;                  // 刻度宽度
    public int tickHeight;                 // 刻度高度
    /**
     * Tick geometry is in pixels converted from dp; tickSpacing also sets viewWidth and every
     * offset bound.
     */
    public int tickSpacing;                // 刻度间距

    public int indicatorColor;             // 指示器颜色
    public int indicatorWidth;             // 指示器宽度
    public int indicatorHeight;             // 指示器高度
    public int indicatorRadius;            // 指示器圆角
    public RectF indicatorRect;

    public Paint fadePaint;                // 渐变画笔
    /**
     * Set once to seven tick spacings and used as the measured width, so the view never stretches
     * to its parent.
     */
    public int viewWidth;                  // 整体宽度
    /**
     * X at ACTION_DOWN; each move measures the whole drag from here rather than from the previous
     * event.
     */
    public float downX;
    public float lastX;
    public float lastY;
    /**
     * Displacement not yet folded into offset: the drag distance during a touch, or the scroller x
     * during a fling. It is cleared to zero once a gesture is committed or clamped.
     */
    public float pendingOffset;

    public LinearGradient leftGradient;
    public LinearGradient rightGradient;
    public RectF leftFadeRect;
    public RectF rightFadeRect;

    // 数值

    public int startNum = 0;
    public int endNum = 40;
    public int unitNum = 1;

    public float offset = 0;                  // 渲染值（ 0 —— -(itemCount-1)*tickSpacing ）确定0刻度的位置
    /**
     * Number of ticks, (endNum - startNum) / unitNum + 1 with integer division: the defaults 0 to
     * 40 step 1 give 41; 0 to 10 step 3 gives 4 (0, 3, 6, 9).
     */
    public int itemCount;

    public NumSelectListener numSelectListener;

    /**
     * Called by the framework while drawing. It advances a running fling with a haptic tick on
     * each frame, and reports the selected number to the listener on every call, whether or not a
     * fling is running.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();

        if (scroller.computeScrollOffset()) {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            // The fling has finished: its distance is committed and snapped as on ACTION_UP, or
            // offset is pinned to whichever end it overran.
            if (scroller.getCurrX() == scroller.getFinalX()) {
                if (offset + pendingOffset <= 0 && offset + pendingOffset >= -(itemCount - 1) * tickSpacing) {
                    offset += pendingOffset;
                    pendingOffset = 0;

                    // With tickSpacing 36, offset -50 has remainder -14, a fraction of 0.39, so it
                    // truncates to -36; offset -60 has a fraction of 0.67, so (int)(-1.67) - 1 =
                    // -2 gives -72.
                    if (Math.abs((offset % tickSpacing) / tickSpacing) < 0.5) {
                        // 按半个刻度间距对齐到最近的刻度
                        offset = ((int) (offset / tickSpacing)) * tickSpacing;
                    } else {
                        offset = (((int) (offset / tickSpacing)) - 1) * tickSpacing;
                    }
                } else if (offset + pendingOffset > 0) {
                    offset = 0;
                    pendingOffset = 0;
                } else {
                    offset = -(itemCount - 1) * tickSpacing;
                    pendingOffset = 0;
                }
            } else {
                // The fling starts at (0, 0), so getStartY is 0 and pendingOffset tracks the
                // scroller's x. Running past either end pins offset there and stops the fling at
                // once.
                pendingOffset = scroller.getCurrX() - scroller.getStartY();
                if (offset + pendingOffset > 0) {
                    offset = 0;
                    pendingOffset = 0;
                    scroller.forceFinished(true);

                } else if (offset + pendingOffset < -(itemCount - 1) * tickSpacing) {
                    offset = -(itemCount - 1) * tickSpacing;
                    pendingOffset = 0;
                    scroller.forceFinished(true);
                }

            }

            postInvalidate();
        } else {
            // No fling is running: a sum at or beyond zero is pulled back to the first tick.
            if (offset + pendingOffset >= 0) {
                offset = 0;
                pendingOffset = 0;
            }
        }

        if (numSelectListener != null) {
            numSelectListener.selectNum(getSelectedNum());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制刻度
        for (int i = 0; i < itemCount; i++) {
            textPaint.setColor(textColor);
            // Tick i is drawn offset + i * tickSpacing from the centre. With the initial offset of
            // -3 spacings, tick 3 (startNum + 3 unitNum) sits under the indicator.
            float startX = offset + pendingOffset + viewWidth / 2f - tickWidth / 2f + i * tickSpacing;
            float endX = startX + tickWidth;

            // 过滤不可见的刻度
            if (endX < 0 || endX > viewWidth) {
                continue;
            }

            tickRect.set(startX, LINE_TOP_MARGIN, endX, LINE_TOP_MARGIN + tickHeight);
            canvas.drawRoundRect(tickRect, tickWidth / 2f, tickWidth / 2f, textPaint);

            // 刻度数值的绘制
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setStrokeWidth(2);

            // The label is startNum + i steps of unitNum, centred on the tick by
            // Paint.Align.CENTER, with its baseline one text height plus TEXT_BOTTOM_MARGIN below
            // tickHeight.
            canvas.drawText(String.valueOf(startNum + i * unitNum), startX + tickWidth / 2f, tickHeight
                    + textHeight + TEXT_BOTTOM_MARGIN, textPaint);

        }

        // 绘制刻度的底横线
        float startLineX = offset + pendingOffset + viewWidth / 2f - tickWidth / 2f;
        // endLineX is the last tick's x; both ends are then cut to the view's bounds, so the base
        // line covers only the visible span.
        float endLineX = startLineX + (itemCount - 1) * tickSpacing;
        // 边界处理
        startLineX = Math.max(0, startLineX);
        endLineX = Math.min(viewWidth, endLineX);

        textPaint.setColor(textColor);
        canvas.drawLine(startLineX, LINE_TOP_MARGIN, endLineX, LINE_TOP_MARGIN, textPaint);

        // 绘制指示器
        indicatorRect.set(viewWidth / 2, 0, viewWidth / 2 + indicatorWidth, indicatorHeight);
        // The indicator's left edge sits at viewWidth / 2, the centre of the selected tick. It is
        // drawn after the ticks and the line, so it stays on top of them.
        textPaint.setColor(indicatorColor);
        canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, textPaint);

        // 左右两边的渐变
        fadePaint.setShader(leftGradient);
        // Drawn last so the gradients lie over ticks and labels, fading both sides and leaving a
        // clear band one spacing either side of the centre.
        canvas.drawRoundRect(leftFadeRect, 0, 0, fadePaint);

        fadePaint.setShader(rightGradient);
        canvas.drawRoundRect(rightFadeRect, 0, 0, fadePaint);
    }

    /**
     * Ignores the measure specs: the size is always viewWidth by RULER_HEIGHT.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(viewWidth, RULER_HEIGHT);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float curX = ev.getX();
        float curY = ev.getY();

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops parents such as a scrolling container from intercepting the rest of the
            // gesture, so horizontal drags stay with the ruler.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        lastX = curX;
        lastY = curY;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Returns true for every event so the view keeps receiving the whole gesture. Every event also
     * feeds the velocity tracker used on release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any fling; its uncommitted pendingOffset is dropped on the next lines.
                scroller.forceFinished(true);

                downX = event.getX();
                pendingOffset = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                float diffX = event.getX() - downX;
                float allOffset = offset + diffX;
                // pendingOffset is the total drag since ACTION_DOWN. offset stays put until
                // release, unless the drag passes an end, where offset pins to 0 or to the last
                // tick.
                pendingOffset = diffX;

                if (allOffset > 0) {
                    offset = 0;
                    pendingOffset = 0;
                } else if (allOffset < -(itemCount - 1) * tickSpacing) {
                    offset = -(itemCount - 1) * tickSpacing;
                    pendingOffset = 0;
                }

                if (numSelectListener != null) {
                    numSelectListener.selectNum(getSelectedNum());
                }

                performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

                postInvalidate();
                break;

            case MotionEvent.ACTION_UP:
                performClick();

                // The drag is committed and snapped to a tick if the sum is in range; otherwise
                // offset is pinned to the end it passed.
                if (offset + pendingOffset <= 0 && offset + pendingOffset >= -(itemCount - 1) * tickSpacing) {
                    offset += pendingOffset;
                    float dis = Math.abs((offset % tickSpacing) / tickSpacing);

                    LogUtils.d("---------- ACTION_UP", pendingOffset, dis, offset, tickSpacing);

                    if (dis < 0.5) {
                        // 按半个刻度间距对齐到最近的刻度
                        offset = ((int) (offset / tickSpacing)) * tickSpacing;
                    } else {
                        offset = (((int) (offset / tickSpacing)) - 1) * tickSpacing;
                    }

                    pendingOffset = 0;
                } else if (offset + pendingOffset > 0) {
                    offset = 0;
                    pendingOffset = 0;
                } else {
                    offset = -(itemCount - 1) * tickSpacing;
                    pendingOffset = 0;
                }

                if (numSelectListener != null) {
                    numSelectListener.selectNum(getSelectedNum());
                }

                // Velocity is in pixels per 500 ms. Above minFlingVelocity it starts a fling from
                // x 0 with no x limits, and computeScroll turns that x into pendingOffset on top
                // of the snapped offset.
                velocityTracker.computeCurrentVelocity(500);
                float xVelocity = velocityTracker.getXVelocity();
                if (Math.abs(xVelocity) > minFlingVelocity) {
                    scroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public int getSelectedNum() {
        // Truncates toward zero: offset -50 with tickSpacing 36 gives startNum + 1 step of
        // unitNum. During a drag the value changes only after a full spacing.
        return (int) (Math.abs((offset + pendingOffset) / tickSpacing)) * unitNum + startNum;
    }

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingRuler);
        startNum = array.getInteger(R.styleable.SettingRuler_setting_start_num, 0);
        endNum = array.getInteger(R.styleable.SettingRuler_setting_end_num, 40);
        unitNum = array.getInteger(R.styleable.SettingRuler_setting_unit_num, 1);
        array.recycle();

        itemCount = (endNum - startNum) / unitNum + 1;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(SizeUtils.dp2px(19f));

        textColor = Color.parseColor("#FFC2C4CA");

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so this is the full text height used to place labels below the
        // ticks.
        textHeight = metrics.descent - metrics.ascent;

        scroller = new Scroller(this.context);
        velocityTracker = VelocityTracker.obtain();
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();

        tickRect = new RectF();
        tickHeight = SizeUtils.dp2px(16f);
        tickWidth = SizeUtils.dp2px(0.5f);
        tickSpacing = SizeUtils.dp2px(36f);

        indicatorColor = Color.parseColor("#FF16C4C4");
        indicatorHeight = SizeUtils.dp2px(32f);
        indicatorWidth = SizeUtils.dp2px(2f);
        indicatorRect = new RectF();
        indicatorRadius = SizeUtils.dp2px(1f);

        // Seven spacings wide with offset -3 spacings, so ticks 0 to 6 fit and the indicator
        // starts on startNum + 3 unitNum.
        viewWidth = tickSpacing * 7;
        offset = -tickSpacing * 3;

        int fadeStartColor = ContextCompat.getColor(this.context, R.color.setting_white_FF);
        int fadeEndColor = ContextCompat.getColor(this.context, R.color.setting_white_00);
        leftGradient = new LinearGradient(0, 0, viewWidth / 2f - tickSpacing, RULER_HEIGHT,
                new int[]{fadeStartColor, fadeEndColor}, null, Shader.TileMode.CLAMP);
        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        rightGradient = new LinearGradient(viewWidth / 2f + tickSpacing, 0, viewWidth, RULER_HEIGHT,
                new int[]{fadeEndColor, fadeStartColor}, null, Shader.TileMode.CLAMP);

        leftFadeRect = new RectF(0, 0, viewWidth / 2f - tickSpacing, RULER_HEIGHT);
        rightFadeRect = new RectF(viewWidth / 2f + tickSpacing, 0, viewWidth, RULER_HEIGHT);

        setHapticFeedbackEnabled(true);

    }

    /**
     * Only itemCount is recomputed; offset keeps its value, so the caller positions the ruler
     * afterwards.
     */
    public void setStartNum(int startNum) {
        this.startNum = startNum;
        itemCount = (endNum - startNum) / unitNum + 1;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
        itemCount = (endNum - startNum) / unitNum + 1;
    }

    /**
     * Replaces any earlier listener; null stops notifications, since every call site checks for
     * null.
     */
    public void setOnNumSelectListener(NumSelectListener listener) {
        this.numSelectListener = listener;
    }
}

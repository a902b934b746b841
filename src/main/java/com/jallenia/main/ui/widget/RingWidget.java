/*
 * Draws a circular score gauge in which textValue, read as a percentage, sets the sweep of a
 * gradient arc and the position of a dot, with the number drawn in the middle. onMeasure derives
 * the radius, stroke width and the two animation sizes from the view size. onDraw reads status (0
 * resting, 1 expanding, 2 expanded, 3 collapsing) and animationProgress to blend colours, dot
 * position and dot size. updateRing runs the size animator that writes those two fields and
 * resizes the layout, then updates the face image and list through MainActivity when it ends.
 * Touches are passed to MainActivity to drag another widget.
 */
package com.jallenia.main.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.main.MainActivity;
import com.jallenia.main.R;

import com.blankj.utilcode.util.LogUtils;
import app.main.binding.HomeBinding;
import app.main.health.ColorInterpolator;

public class RingWidget extends View {

    public Paint progressPaint;//进度画笔
    public Paint trackPaint;//背景画笔
    public Paint dotPaint;//原点笔刷
    public Paint valuePaint;//数字笔刷

    public int height, width;//控件高宽
    /**
     * Arc length in degrees, recomputed in each onDraw as 360 * textValue / 100 with integer
     * maths.
     */
    public int sweepAngle;//具体划过的角度
    /**
     * 0 is resting, 1 is shrinking into the expanded look, 2 is expanded and 3 is growing back;
     * onMeasure, onDraw and updateRing all branch on it.
     */
    public int status = 0;//circle status
    public RectF bounds;//圆环的绘制区域
    public int padding = 40;//内边距
    public int ringRadius;//半径
    public int textValue;//数字
    public int strokeWidth;//圆环宽度

    public Paint hintPaint;//提示字笔刷
    public Paint innerArcPaint;//圆环外沿的渐变细圆弧
    public ScaleAnimation breathAnimation;//缩放

    /**
     * Fraction from 0 to 1 of the running expand or collapse, written by the updateRing animator
     * and read by onDraw.
     */
    public float animationProgress = 0;
    @ColorInt
    public int backgroundColor = Color.parseColor("#FFF2F6F6");//背景颜色
    public static final int[] shadowGradientColors = {Color.parseColor("#28F86951"), Color.parseColor("#28F5891B"), Color.parseColor("#28F9B82C"), Color.parseColor("#281EEDE7"), Color.parseColor("#283CD5E1")};
    public static final int[] gradientColors = {Color.parseColor("#F86951"), Color.parseColor("#F5891B"), Color.parseColor("#F9B82C"), Color.parseColor("#1EEDE7"), Color.parseColor("#3CD5E1")};
    public String hintText = "无烟指数";
    public int hintColor = Color.parseColor("#FFC2C4CA");

    /**
     * Must be a MainActivity, because onTouchEvent casts it to one.
     */
    public CoordinateListener coordinateListener;

    /**
     * Must be a MainActivity, because the end of updateRing's animator casts it to one.
     */
    public RingAnimatorListener ringAnimatorListener;
    /**
     * Refreshed by onMeasure only while status is 0, so it keeps the full resting size while the
     * animation shrinks the view.
     */
    public int minSideSize; // 正方形边长
    public int halfMinSide; // 正方形边长的一半
    /**
     * Half of 72dp in pixels; the expanded dot radius is this minus half the stroke width.
     */
    public int ringSize;
    public int expandedDotRadius; // 展开状态下小球的半径

    public int dotColor; // 小球颜色，透明度调整为 0x33，展开后用作背景色
    public int dotRadius, minDotRadius; // 小球的半径和最小固定半径

    public int animationStartValue = 0, animationEndValue = 0; // 控件宽高动画的起始和终止值

    public RingWidget(Context context) {
        this(context, null);
    }

    public RingWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        innerArcPaint = new Paint();
        innerArcPaint.setAntiAlias(true);
        innerArcPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);

        hintPaint = new Paint();
        hintPaint.setColor(hintColor);
        hintPaint.setAntiAlias(true);

        // Breathing pulse that scales between 95% and 105% about the view centre. Each half takes
        // one second, and it reverses and repeats without end.
        breathAnimation = new ScaleAnimation(0.95f, 1.05f, 0.95f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        breathAnimation.setDuration(1000);
        breathAnimation.setRepeatCount(Animation.INFINITE);
        breathAnimation.setRepeatMode(Animation.REVERSE);

        // Attaches the pulse to the view; updateRing clears it during a resize and attaches it
        // again once the ring has collapsed.
        setAnimation(breathAnimation);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        width = getMeasuredWidth();
        // The animation's start and end sizes are captured only at rest, because every layout
        // change the animator makes runs onMeasure again and would otherwise move the targets
        // mid-run.
        if (status == 0) {
            minSideSize = Math.min(width, height);
            halfMinSide = Math.min(width, height) / 2;
            int mRingSize = 72;
            // The cast rounds before the halving: at density 3, 72 * 3 + 0.5 = 216.5 becomes 216,
            // so ringSize is 108.
            ringSize = (int) (getContext().getResources().getDisplayMetrics().density * mRingSize + 0.5f) / 2;
        }
        // The ring geometry follows the current size, so the ring shrinks with the view as it
        // animates; a 400 by 400 view gives padding 40, ringRadius 160 and strokeWidth 53.
        padding = Math.min(width, height) / 10;
        ringRadius = Math.min(width, height) / 2 - padding;
        strokeWidth = ringRadius / 3;

        // Centred on the origin because onDraw first translates the canvas to the view centre.
        bounds = new RectF(-ringRadius, -ringRadius, ringRadius, ringRadius);

        progressPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeWidth(strokeWidth);
        innerArcPaint.setStrokeWidth(strokeWidth / 10f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(width >> 1, height >> 1);

        // For example, a textValue of 75 gives 270 degrees.
        sweepAngle = 360 * textValue / 100;
        // The track is plain at rest, blends towards the translucent dot colour while expanding,
        // is fully that colour when expanded, and blends back while collapsing.
        if (status == 1) {
            trackPaint.setColor(ColorInterpolator.interpolateColor(backgroundColor, dotColor, animationProgress));
        } else if (status == 2) {
            trackPaint.setColor(dotColor);
        } else if (status == 0) {
            trackPaint.setColor(backgroundColor);
        } else if (status == 3) {
            trackPaint.setColor(ColorInterpolator.interpolateColor(dotColor, backgroundColor, animationProgress));
        }
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        if (status == 0) {
            drawProgressArc(canvas);
            canvas.save();
            // Rotating by 90 degrees makes angle 0 point straight down, so the arcs start at the
            // bottom and sweep clockwise.
            canvas.rotate(90);
            SweepGradient sweepGradient2 = new SweepGradient(0, 0, gradientColors, null); // 渐变
            innerArcPaint.setShader(sweepGradient2);
            // The rectangle is widened by half the stroke width, so the thin gradient line runs
            // along the outer edge of the track.
            canvas.drawArc(bounds.left - strokeWidth / 2, bounds.top - strokeWidth / 2, bounds.right + strokeWidth / 2, bounds.bottom + strokeWidth / 2, 0, sweepAngle, false, innerArcPaint);
            canvas.restore();

            int textSize = SizeUtils.dp2px(12.0f);
            hintPaint.setTextSize(textSize);
            Rect boundsRect = new Rect();
            hintPaint.getTextBounds(hintText, 0, hintText.length(), boundsRect);
            hintPaint.setTypeface(Typeface.DEFAULT);
            // 提示文字的基线位置
            int fixedHeight = SizeUtils.dp2px(27.5f) + SizeUtils.dp2px(8.5f);
            // An x of minus half the measured width centres the hint, and the y of 36dp puts it
            // below the number.
            canvas.drawText(hintText, (boundsRect.left - boundsRect.right) / 2f, fixedHeight, hintPaint);

            drawProgressArc(canvas);
        }
        // With a value of 0 no dot is drawn, and dotColor keeps its last value.
        if (textValue != 0) {
            canvas.save();
            canvas.rotate(90);
            float currentPercentage = textValue * 1.0f / 100;
            ColorInterpolator interpolator = new ColorInterpolator(gradientColors);
            // 按进度在渐变色之间取色
            int color;
            // Finds which pair of neighbouring gradient colours the percentage falls between
            // (index) and how far along that segment it lies (fraction), then blends each channel
            // linearly with rounding; a percentage of 100 or more takes the last colour.
            if (currentPercentage < 1.0f && interpolator.colorCount != 1) {
                float step = interpolator.step;
                int index = (int) (currentPercentage / step);
                int startColor = interpolator.colors[index];
                int endColor = interpolator.colors[index + 1];
                float fraction = (currentPercentage - index * step) / step;
                int red = Color.red(startColor);
                int blue = Color.blue(startColor);
                int green = Color.green(startColor);
                int endRed = Color.red(endColor);
                int endBlue = Color.blue(endColor);
                color = Color.argb(255, (int) ((endRed - red) * fraction + 0.5 + red),
                        (int) ((Color.green(endColor) - green) * fraction + 0.5 + green), (int) ((endBlue - blue) * fraction + 0.5 + blue));
            } else {
                color = interpolator.colors[interpolator.colorCount - 1];
            }
            // 弧度角度
            double angle = 1.0f * sweepAngle * Math.PI / 180;
            dotPaint.setColor(color);
            float x;
            float y;
            if (status == 0) { // 小球位于弧线末端

                dotRadius = minDotRadius = strokeWidth / 5;

                // A distance of ringRadius - strokeWidth from the centre puts the dot inside the
                // inner edge of the track.
                x = (float) ((ringRadius - strokeWidth) * Math.cos(angle));
                y = (float) ((ringRadius - strokeWidth) * Math.sin(angle));


            } else if (status == 1) {// 从弧线末端移动到中心
                // The radius grows linearly from minDotRadius to ringSize - strokeWidth / 2 while
                // the position scales towards the centre; at a progress of 0.5 the dot is halfway
                // in.
                dotRadius = (int) (minDotRadius + (ringSize - strokeWidth / 2 - minDotRadius) * animationProgress);
                x = (float) ((ringRadius - strokeWidth) * Math.cos(angle)) * (1f - animationProgress);
                y = (float) ((ringRadius - strokeWidth) * Math.sin(angle)) * (1f - animationProgress);


            } else if (status == 2) {
                // expandedDotRadius records the full centre radius that status 3 shrinks from.
                dotRadius = expandedDotRadius = ringSize - strokeWidth / 2;
                x = 0;
                y = 0;

            } else if (status == 3) {
                // 从中心移动回弧线末端

                dotRadius = (int) (expandedDotRadius - (ringSize - strokeWidth / 2 - minDotRadius) * animationProgress);

                x = (float) ((ringRadius - strokeWidth) * Math.cos(angle)) * animationProgress;
                y = (float) ((ringRadius - strokeWidth) * Math.sin(angle)) * animationProgress;

            } else {
                x = 0;
                y = 0;
            }
            canvas.drawCircle(x, y, dotRadius, dotPaint);
            canvas.restore();

            // Set after the track is drawn, so the track colour in states 1 to 3 uses the dot
            // colour from the previous frame.
            dotColor = Color.argb(0x33, Color.red(color), Color.green(color), Color.blue(color));
        }

        // The number fades from black to white while expanding and back while collapsing, so it
        // stays readable over the filled dot.
        if (status == 0) {
            valuePaint.setColor(Color.BLACK);
        } else if (status == 1) {
            valuePaint.setColor(ColorInterpolator.interpolateColor(Color.BLACK, Color.WHITE, animationProgress));
        } else if (status == 2) {
            valuePaint.setColor(Color.WHITE);
        } else if (status == 3) {
            valuePaint.setColor(ColorInterpolator.interpolateColor(Color.WHITE, Color.BLACK, animationProgress));
        }
        // digit font size
        int textSize = ringRadius / 3 * 2;
        valuePaint.setTextSize(textSize);
        Rect boundsRect = new Rect();
        valuePaint.getTextBounds(String.valueOf(textValue), 0, String.valueOf(textValue).length(), boundsRect);
        Paint.FontMetrics fontMetrics = valuePaint.getFontMetrics();
        // Moves the baseline so that the font's full line box is centred on y = 0, the view
        // centre.
        float offsetY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        valuePaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirNextCondensed-DemiBold.ttf"));
        // An x of minus half the measured width centres the number horizontally.
        canvas.drawText(String.valueOf(textValue), (boundsRect.left - boundsRect.right) / 2, offsetY, valuePaint);
    }

    /**
     * Draws the translucent gradient arc from the bottom, clockwise by sweepAngle, and expects the
     * canvas to be already translated to the centre.
     */
    public final void drawProgressArc(Canvas canvas) {
        canvas.save();
        canvas.rotate(90);
        SweepGradient sweepGradient = new SweepGradient(0, 0, shadowGradientColors, null);
        progressPaint.setShader(sweepGradient);
        canvas.drawArc(bounds, 0, sweepAngle, false, progressPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lifting the finger ends the drag of the activity's cigarette widget if it is showing,
        // while pressing and moving pass the touch point in this view's coordinates to the
        // activity; a listener that is not a MainActivity fails the cast.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (coordinateListener != null) {
                    MainActivity activity = (MainActivity) coordinateListener;
                    LogUtils.d("-------- action up\uff0c ", activity.binding.cigaretteWidget.getVisibility());
                    if (activity.binding.cigaretteWidget.getVisibility() == View.VISIBLE) {
                        activity.binding.cigaretteWidget.setDragging(false);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (coordinateListener != null) {
                    ((MainActivity) coordinateListener).moveCigaretteWidget(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (coordinateListener != null) {
                    ((MainActivity) coordinateListener).moveCigaretteWidget(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch stops the parent from intercepting the rest of the gesture, so a scrolling
        // container does not take over a drag that starts here.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Jumps straight to the value, and postInvalidate lets it be called from outside the UI
     * thread.
     */
    public void setTextValue(int textValue) {
        this.textValue = textValue;
        postInvalidate();
    }

    /**
     * Counts up from 0 to endValue over one second, then starts the breathing pulse. Each call
     * starts a new animator.
     */
    public void setTextValueWithAnimation(int endValue) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, endValue).setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            textValue = (int) animation.getAnimatedValue();
            postInvalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                breathAnimation.start();
            }
        });
        valueAnimator.start();
    }

    public void setCoordinateListener(CoordinateListener coordinateListener) {
        this.coordinateListener = coordinateListener;
    }

    public interface CoordinateListener {
    }

    public int getRingStatus() {
        return status;
    }

    public void setRingAnimatorListener(RingAnimatorListener ringAnimatorListener) {
        this.ringAnimatorListener = ringAnimatorListener;
    }

    public interface RingAnimatorListener {
    }

    /**
     * Toggles between resting and expanded over 500ms. justSmoked only changes which face is
     * shown after expanding.
     */
    public void updateRing(boolean justSmoked) {
        // Stops the breathing pulse before resizing, even when the call is then ignored because an
        // animation is still running.
        clearAnimation();
        if (status == 1 || status == 3) { // 动画执行过程中不能再一次执行动画
            return;
        }
        // From rest the size shrinks from the full side to half of it, and from the expanded state
        // it grows back from half to the full side.
        if (status == 0){
            status = 1;
            animationStartValue = minSideSize;
            animationEndValue = halfMinSide;
        } else if (status == 2) {
            status = 3;
            animationStartValue = halfMinSide;
            animationEndValue = minSideSize;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(animationStartValue, animationEndValue).setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            // Normalises the animated size to 0..1 in either direction: going from 400 to 200, a
            // value of 300 gives (300 - 400) / (200 - 400) = 0.5.
            animationProgress = 1f * (animatedValue - animationStartValue) / (animationEndValue - animationStartValue);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // Changing the layout size starts a new layout pass, which reruns onMeasure so the
            // ring geometry follows the new size.
            layoutParams.width = animatedValue;
            layoutParams.height = animatedValue;
            setLayoutParams(layoutParams);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A finished expand settles at 2, and a finished collapse settles at 0 and
                // restarts the pulse.
                if (status == 1) {
                    status = 2;
                } else if (status == 3) {
                    status = 0;
                    setAnimation(breathAnimation);
                    breathAnimation.start();
                    Log.d("RingWidget", "onAnimationEnd: Breath start ");
                }

                // The face image and the list are updated only when a listener is registered.
                if (ringAnimatorListener != null) {
                    if (status == 2) {
                        MainActivity activity = (MainActivity) ringAnimatorListener;
                        // Missing LiveData values count as 0.
                        Integer indexValue = activity.viewModel.smokeFreeIndexLive.getValue();
                        int smokeFreeIndex;
                        if (indexValue != null) {
                            smokeFreeIndex = indexValue;
                        } else {
                            smokeFreeIndex = 0;
                        }
                        SelsaToDailyData dailyData = activity.viewModel.dailyDataLive.getValue();
                        int cigaretteNum;
                        if (dailyData != null) {
                            cigaretteNum = dailyData.getCigatetteNum();
                        } else {
                            cigaretteNum = 0;
                        }
                        HomeBinding binding = activity.binding;
                        // After a smoke with an index of 60 or more, over 10 cigarettes shows
                        // face5, 6 to 10 show face4 and fewer show face6, so an index of 70 with 8
                        // cigarettes gives face4; an index of 40 to 59 with 10 or more cigarettes
                        // shows face5; everything else uses the activity's face for the index.
                        if (justSmoked) {
                            if (smokeFreeIndex >= 60) {
                                int faceRes = cigaretteNum > 10 ? R.mipmap.main_face5
                                        : cigaretteNum > 5 ? R.mipmap.main_face4 : R.mipmap.main_face6;
                                binding.faceImage.setImageResource(faceRes);
                            } else if (smokeFreeIndex >= 40 && cigaretteNum >= 10) {
                                binding.faceImage.setImageResource(R.mipmap.main_face5);
                            } else {
                                binding.faceImage.setImageResource(activity.faceIcons[activity.getFaceIndex(smokeFreeIndex)]);
                            }
                        } else {
                            binding.faceImage.setImageResource(activity.faceIcons[activity.getFaceIndex(smokeFreeIndex)]);
                        }
                        // Once expanded, this calls the activity's animateRingVisibility with true
                        // and shows the list; a collapse back to 0 hides the list again.
                        activity.animateRingVisibility(true);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    } else if (status == 0) {
                        ((MainActivity) ringAnimatorListener).binding.recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
        valueAnimator.start();
    }
}
